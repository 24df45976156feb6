/*
 * Supplies timestamps as the current epoch milliseconds plus the default time zone's offset at
 * that moment, and an ISO formatter that is built only on API 26 and above, where java.time
 * exists.
 */
package io.privonor.wave

import android.os.Build
import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import java.time.format.DateTimeFormatter
import java.util.Calendar

object TimestampProvider {
    val ISO_FORMATTER = tryOptional {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ")
        else
            null
    }
    fun createTimestamp(): Timestamp {
        return Timestamp(
            System.currentTimeMillis(),
            Calendar.getInstance().timeZone.getOffset(System.currentTimeMillis())
        )
    }
}
