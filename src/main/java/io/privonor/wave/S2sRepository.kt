/*
 * Sends ad click and view tracking calls through a gRPC client, each carrying tracking parameters
 * built from the ad cache. Clicks block and return the service response, while views are queued
 * asynchronously, sent at most once per bid response id and reported on failure.
 */
package io.privonor.wave

import io.privonor.wave.Telemetry.ActivityUtils.reportError

import io.privonor.wave.CrashReporter.Companion.report

import com.squareup.wire.GrpcCall
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickRequest
import io.privonor.wave.api.s2s_wrapper.service.v1.ClickResponse
import io.privonor.wave.api.s2s_wrapper.service.v1.S2SWrapperServiceClient
import io.privonor.wave.api.s2s_wrapper.service.v1.ViewRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.io.IOException

class S2sRepository internal constructor(
    private val clickServiceClient: S2SWrapperServiceClient,
    private val metadataRepository: AdCache,
    private val sentryReport: ErrorReporter,
    private val auctionIds: ItemStore<String>
) {

    /**
     * Blocks the calling thread until the service answers, and exceptions from executeBlocking
     * reach the caller.
     */
    fun sendClick(clickUrl: String, adResponse: RequestAdResponse): ClickResponse {
        val request =  ClickRequest(clickUrl, metadataRepository.buildTrackingParameters(adResponse))
        return clickServiceClient.click().executeBlocking(request)
    }

    /**
     * Serializes callers so the id check and the enqueue complete as one step per call.
     */
    @Synchronized
    fun sendView(viewUrl: String, adResponse: RequestAdResponse) {
        try {
            val id = adResponse.bid_response.id

            // A false result marks a repeated id, so the view is reported and not sent.
            if (!auctionIds.add(id)) {
                reportError(sentryReport, "FAIL_S2S_VIEW", PrivonorException("duplicate auction ids"), adResponse)
                return
            }

            val requestData = ViewRequest(viewUrl, metadataRepository.buildTrackingParameters(adResponse))

            // Returns at once, and a later network failure arrives in onFailure, outside this try
            // block.
            clickServiceClient.view().enqueue(requestData, object : GrpcCall.Callback<ViewRequest, Unit> {
                override fun onFailure(call: GrpcCall<ViewRequest, Unit>, exception: IOException) {
                    Logger.logWithDefaults("onFailure: failed to trigger view", exception)
                    reportError(sentryReport, "FAIL_S2S_VIEW", exception, adResponse)
                }

                override fun onSuccess(call: GrpcCall<ViewRequest, Unit>, response: Unit) {
                }
            })
        } catch (e: Exception) {
            // Exceptions raised before or during queuing are logged, and forwarded to the event
            // provider only once the SDK is initialized.
            Logger.logWarning("tryOptional WARNING", e)
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
            } else {
                Logger.logIfLoggable("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
    }
}
