/*
 * Groups the collaborators DeviceInfoData uses for advertiser and user IDs.
 */
package io.privonor.wave

import android.content.Context

class DeviceInfoDeps(
    val appContext: Context?,
    val deviceUtil: DeviceInfoCollector,
    val metadataRepository: AdCache,
    val userRepository: UserIdStore,
)
