package io.privonor.wave

import android.content.Context

/**
 * The body of one crash report post (an ErrorEvent built from a queued report) and the headers
 * it is sent with.
 */
class ReportData(val event: ErrorEvent) {
    var headers: Map<String, String> = emptyMap()

    fun toJSON(): String = event.toJsonString()

    companion object {
        fun setBody(report: CrashReporter.ErrorReport, provider: DeviceInfoData, context: Context): ReportData {
            val event = ErrorEvent(provider, report.level, null, SentryMessage(report.msg), report.t)
            event.tags.putAll(report.tags)
            event.tags["app.package"] = context.packageName
            return ReportData(event)
        }
    }
}
