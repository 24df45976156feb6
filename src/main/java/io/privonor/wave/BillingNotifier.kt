/*
 * Sends billing notifications for won ads over gRPC and keeps the ones that failed in shared
 * preferences. notifyBurl builds a NotifyRequest from the ad response and rejects a bid id already
 * held in pendingIds. It then runs a RetryingBurlCall on the executor holder's executor. On
 * failure, the request is stored Base64-encoded in a string set under BILLING_REQUEST, and
 * loadRequests, saveRequests and removeRequest read or rewrite that whole set.
 */
package io.privonor.wave

import android.util.Base64
import com.squareup.wire.GrpcCall
import com.squareup.wire.GrpcException
import com.squareup.wire.GrpcStatus
import io.privonor.wave.api.billing_tracker.service.v1.BillingTrackerServiceClient
import io.privonor.wave.api.billing_tracker.service.v1.NotifyRequest
import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import java.io.IOException
import java.util.concurrent.ConcurrentSkipListSet

class BillingNotifier(
    private val metadataRepository: AdCache,
    httpCall: HttpRequester,
    val billingTrackerServiceClient: BillingTrackerServiceClient,
    val sentryReport: ErrorReporter,
    private val grpcRetryCall: ExecutorHolder,
    val sharedPref: PrefRepository,
    private val executor: TaskExecutor,
    val pendingIds: ItemStore<String>
) {

    // Retry unless the server answered with this specific gRPC status
    private val retryPredicate: (Exception) -> Boolean = { exception ->
        !(exception is GrpcException && exception.grpcStatus == GrpcStatus.INVALID_ARGUMENT)
    }

    /**
     * A null placement or placement type becomes an empty string, so all five keys are always
     * present.
     */
    fun buildTrackingParams(retry: Int, request: NotifyRequest): Map<String, String> {
        return mapOf(
            "retry" to retry.toString(),
            "placement.id" to request.tracking.placement?.id.orEmpty(),
            "placement.type" to request.tracking.placement?.type?.name.orEmpty(),
            "bidder.name" to request.tracking.auction.bidder_name,
            "res.auctionId" to request.tracking.auction.id,
        )
    }

    /**
     * A missing key yields an empty set; each stored string is Base64-decoded without line wraps
     * and parsed with the Wire adapter, reversing saveRequests.
     */
    fun loadRequests(): Set<NotifyRequest> {
        return sharedPref
            .prefs
            .getStringSet(BILLING_REQUEST, emptySet())
            ?.let(::ConcurrentSkipListSet)
            .orEmpty()
            .map { NotifyRequest.ADAPTER.decode(Base64.decode(it, Base64.NO_WRAP)) }
            .toSet()
    }

    /**
     * Whole-set read-modify-write: the request is matched by value equality of the Wire message,
     * and saving the remainder deletes the key if nothing is left. The preference keyed by the
     * request's auction id is removed as well.
     */
    fun removeRequest(request: NotifyRequest): Unit? = tryOptional {
        loadRequests()
            .toMutableSet()
            .also {
                it.remove(request)
            }
            .let(::saveRequests)

        sharedPref.remove(request.tracking.auction.id)
    }

    fun notifyBurl(adResponse: RequestAdResponse) {
        val params = metadataRepository.buildTrackingParameters(adResponse)

        val timestamp = TimestampProvider.createTimestamp()

        val request =
            NotifyRequest(
                timestamp,
                params,
                adResponse.bid_response.billing
            )

        // add into set
        if (!pendingIds.add(adResponse.bid_response.id)) {
            // add returns false when this bid id is already pending, so the duplicate is reported
            // and no second notification is sent.
            Telemetry.ActivityUtils.reportError(sentryReport, "FAIL_BURL",
                PrivonorException("duplicate auction ids"), adResponse)
            return
        }

        val adsNetworkCallback = object : GrpcCall.Callback<NotifyRequest, Unit> {
            override fun onFailure(call: GrpcCall<NotifyRequest, Unit>, exception: IOException) {
                Logger.warn("onFailure: failed to call burl" )
                Telemetry.ActivityUtils.reportError(sentryReport, "FAIL_BURL",
                    exception, adResponse)
                // Releasing the id lets a later response with the same bid id be notified again;
                // the request is then appended to the persisted set.
                pendingIds.remove(adResponse.bid_response.id)

                val requests = loadRequests().toMutableSet()
                requests.add(request)
                saveRequests(requests)
            }

            override fun onSuccess(call: GrpcCall<NotifyRequest, Unit>, response: Unit) {
                pendingIds.clear()
            }
        }

        val runnable = RetryingBurlCall(
            request = request,
            shouldRetry = retryPredicate,
            callback = adsNetworkCallback
        )

        TaskExecutor.submit(grpcRetryCall.executor) {
            grpcRetryCall.execute(runnable)
        }
    }

    /**
     * An empty set removes the key instead of storing an empty set, so loadRequests falls back to
     * its empty default.
     */
    fun saveRequests(requests: Set<NotifyRequest>) {
        if (requests.isEmpty()) {
            sharedPref.remove(BILLING_REQUEST)
        } else {
            sharedPref.put(
                BILLING_REQUEST,
                requests
                    .map { Base64.encodeToString(NotifyRequest.ADAPTER.encode(it), Base64.NO_WRAP) }
                    .toSet()
            )
        }
    }

    /**
     * Inner so its call factory can reach billingTrackerServiceClient; each instance gets its
     * Notify call from that lambda.
     */
    inner class RetryingBurlCall(
        request: NotifyRequest,
        shouldRetry: (Exception) -> Boolean,
        callback: GrpcCall.Callback<NotifyRequest, Unit>
    ) : RetryableRequest<NotifyRequest, Unit>(
        request,
        { billingTrackerServiceClient.Notify() },
        shouldRetry,
        callback,
    )

    companion object {
        private const val BILLING_REQUEST = "io.privonor.wave.BILLING_REQUEST"
    }
}
