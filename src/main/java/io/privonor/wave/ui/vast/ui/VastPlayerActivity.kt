/*
 * Plays a VAST video ad inside a bottom-sheet host and can switch to an end card whose close
 * button appears only after a countdown. onCreate reads the placement from the intent, hands it to
 * VastViewModel and registers LiveData observers that load the video, pause or resume it, switch
 * to the end card and start the countdown. The view model holds the shared state: adState, the
 * elapsed close time, the playback position and the shown and closed flags. The sheet callbacks
 * only move the close, skip, countdown and mute controls by the offsets they receive. onPause
 * writes the view model's progress into its stateHandle, and onResume restores playback or the end
 * card according to adState.
 */
package io.privonor.wave.ui.vast.ui

import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import ad.actions.ActionClickListener
import ad.actions.DialogClickListener
import app.callbacks.RoutingCallback
import app.web.DebugPreferenceListener
import io.privonor.wave.AdWebViewController
import io.privonor.wave.PrivonorBottomSheetActivity
import io.privonor.wave.PrivonorException
import io.privonor.wave.Logger
import io.privonor.wave.MainViewState
import io.privonor.wave.ParcelableSingleton
import io.privonor.wave.ParcelableSingleton2
import io.privonor.wave.ParcelableSingleton3
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.TrackingEvent
import io.privonor.wave.VastModel
import io.privonor.wave.VastPlayerBinding
import io.privonor.wave.VastPlayerStatusHandler
import io.privonor.wave.VastViewModel
import io.privonor.wave.ViewModelFactory
import io.privonor.wave.api.event_tracker.service.v1.TrackRequest
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.tryOptional
import java.io.File

class VastPlayerActivity : PrivonorBottomSheetActivity() {

    /**
     * Delegated to a property reference, so every read goes to PrivonorWaveSdk.placementRepository
     * and sees the controller it holds at that moment.
     */
    val mraidEngineRef: AdWebViewController by PrivonorWaveSdk::placementRepository

    /**
     * Assigned first thing in onCreate; every other method reads it, so none of them may run
     * before onCreate has set it.
     */
    lateinit var binding: VastPlayerBinding

    /**
     * Built on first access through ViewModelFactory and scoped to this activity by
     * ViewModelProvider, so every read returns the same instance.
     */
    val viewModel: VastViewModel by lazy {
        val viewModelFactory = ViewModelFactory(this)
        ViewModelProvider(this, viewModelFactory)[VastViewModel::class.java]
    }

    /**
     * Read through mraidEngineRef on each access, so it follows the controller's current web view
     * and may be null.
     */
    val webView: WebView? by mraidEngineRef::webView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VastPlayerBinding.inflate(layoutInflater, null, false).also {
            setContentView(it.root)
            setupWindowInsets(it.root, it.bottomContainer)
        }

        // Close starts disabled; scheduleCloseReveal enables it once the countdown passes its
        // delay.
        binding.close.isEnabled = false
        // Close and skip end the activity; finish() handles the close (reward included) first.
        binding.close.setOnClickListener { finish() }
        binding.skipVideo.isEnabled = true
        binding.skipVideo.setOnClickListener { finish() }
        binding.mute.visibility = View.VISIBLE
        binding.mute.setOnClickListener { DialogClickListener(this, 3).onClick(it) }
        super.bindBottomSheetViews()
        binding.info.setOnClickListener { ActionClickListener(this, 3).onClick(it) }

        bindTouchListeners(
            viewModel,
            binding.countdownClose,
            binding.videoPlayer,
            binding.adImageHolder,
            binding.skipVideo,
            binding.close,
            binding.installPrompt,
        )

        // The type falls back to VIDEO_INTERSTITIAL both when the extra is absent and when
        // fromValue returns null for an unknown value.
        val placementId = intent.getStringExtra("Privonor_Ad_Placement_Id")
        val placementType =
            PlacementType.fromValue(
                intent.getIntExtra(
                    "Privonor_Ad_Placement_Type",
                    PlacementType.VIDEO_INTERSTITIAL.value
                )
            ) ?: PlacementType.VIDEO_INTERSTITIAL

        // Without a placement id nothing can load: the failure is sent both as a tracked event and
        // to the repository, and the method returns before any observer is registered. Because
        // binding is already set, the overridden finish can still reach the player.
        if (placementId == null) {
            val exception = PrivonorException("Internal Error loading Ad")
            viewModel.reportErrorEvent(
                "ERROR_SHOW_AD",
                exception,
                viewModel.adResponse,
                mapOf("placement.type" to placementType.toString())
            )
            viewModel.notifyRepository.reportError(exception, placementType, placementId)
            finish()
            return
        }

        viewModel.setPlacement(placementId, placementType)

        binding.adImageHolder.isClickable = false
        // Player status callbacks come back to this activity through VastPlayerStatusHandler,
        // while player events go to the view model's listener.
        binding.videoPlayer.callback = VastPlayerStatusHandler(this@VastPlayerActivity)
        binding.videoPlayer.setEventListener(viewModel.eventListener)

        // setup observes
        with(viewModel) {
            // showAd ignores null, so only a non-null model reaches the player.
            vastAdData.observe(this@VastPlayerActivity) { showAd(it) }
            // The end card's resource is tracked and shown (RoutingCallback); a click's URL opens.
            resourceData.observe(this@VastPlayerActivity, RoutingCallback(this@VastPlayerActivity, 0))
            clickUrl.observe(this@VastPlayerActivity) { if (it != null) DebugPreferenceListener(this@VastPlayerActivity, 0).h(it) }
            // A non-null fallback URL replaces the video with the end card.
            fallbackUrl.observe(this@VastPlayerActivity) { if (it != null) showCompanionAd() }
            // The companion's downloaded image goes into the end card's holder, shown with the end card.
            companionData.observe(this@VastPlayerActivity) { companion ->
                companion?.staticResourceFilePath?.takeIf { it.isNotEmpty() }
                    ?.let { binding.adImageHolder.setImageBitmap(BitmapFactory.decodeFile(it)) }
            }
            // Pausing only happens while adState is MainViewState; see pausePlayback.
            urlData.observe(this@VastPlayerActivity) { if (it != null) pausePlayback() }
            // LiveData calls observers in the order they were registered, so showAd loads a new
            // model before this observer resumes it.
            vastAdData.observe(this@VastPlayerActivity) { if (it != null) resumePlayback() }
            mergedLiveData.observe(this@VastPlayerActivity) { if (it != null) startCountdown() }
        }
    }

    /**
     * Mute takes the close button's right margin, or 0 when close's layout params carry no
     * margins, and then its left margin follows the rotation value.
     */
    override fun onSheetRotationChanged(rotationX: Int) {
        with(binding.mute) {
            applyMargins(this@VastPlayerActivity, this, rightMargin = binding.close.layoutParams.let {
                (it as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            })
        }
        setLeftMargin(binding.mute, rotationX)
    }

    /**
     * The info layout is white while the web view is visible and black otherwise, including when
     * no web view exists. Only the start of a drag restarts playback and the countdown.
     */
    override fun onSheetDraggingChanged(isDragging: Boolean) {
        moveViewToGroup(binding.infoLayout, binding.infoContainer)
        binding.infoLayout.setBackgroundColor(
            if (mraidEngineRef.webView?.visibility == View.VISIBLE) Color.WHITE
            else Color.BLACK
        )
        if (isDragging) {
            resumePlayback()
            startCountdown()
        }
    }

    override fun onSheetShown() {
        applyMargins(this, binding.close)
        applyMargins(this, binding.skipVideo)
        applyMargins(this, binding.countdownClose)
        applyMargins(this, binding.mute)
    }

    /**
     * Only the three top controls follow the slide offset; mute keeps its margins.
     */
    override fun onSheetSlide(offset: Int) {
        setRightMargin(binding.close, offset)
        setRightMargin(binding.skipVideo, offset)
        setRightMargin(binding.countdownClose, offset)
    }

    /**
     * Stopping the timer here freezes currentCloseTime, so the countdown resumes from the same
     * value when it is started again.
     */
    override fun onSheetHidden() {
        binding.infoLayout.setBackgroundColor(Color.WHITE)
        pausePlayback()
        cancelTimer()
    }

    /**
     * newState is used as a pixel amount: it becomes the container's end padding and the right
     * margin of close, skip and countdown.
     */
    override fun onSheetStateChanged(newState: Int) {
        binding.bottomContainer.apply {
            setPaddingRelative(
                paddingStart,
                paddingTop,
                newState,
                paddingBottom
            )
        }
        setRightMargin(binding.close, newState)
        setRightMargin(binding.skipVideo, newState)
        setRightMargin(binding.countdownClose, newState)
    }

    /**
     * offsetX becomes the container's start padding and mute's left margin, and mute's top margin
     * is reset to 0.
     */
    override fun onSheetOffsetChanged(offsetX: Int) {
        binding.bottomContainer.apply {
            setPaddingRelative(
                offsetX,
                paddingTop,
                paddingEnd,
                paddingBottom
            )
        }
        setLeftMargin(binding.mute, offsetX)
        setTopMargin(binding.mute, 0)
    }

    /**
     * Mute first copies close's right margin, then all four controls take the height offset as
     * their top margin.
     */
    override fun onSheetHeightChanged(heightOffset: Int) {
        with(binding.mute) {
            applyMargins(this@VastPlayerActivity, this, rightMargin = binding.close.layoutParams.let {
                (it as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            })
        }
        setTopMargin(binding.close, heightOffset)
        setTopMargin(binding.skipVideo, heightOffset)
        setTopMargin(binding.countdownClose, heightOffset)
        setTopMargin(binding.mute, heightOffset)
    }

    /**
     * Loads the model at viewModel.currentDuration, so a model delivered again after recreation
     * continues from the saved position. The shown notification is sent at most once per
     * notifiedShown flag, which is set even when adResponse is null and nothing is sent; the SHOW
     * tracking event is sent on every call.
     */
    fun showAd(vastModel: VastModel?) {
        if (vastModel == null) return
        binding.videoPlayer.load(
            ad = vastModel,
            position = viewModel.currentDuration,
        )
        with(viewModel) {
            if (!notifiedShown) {
                notifiedShown = true
                adResponse?.let { notifyRepository.notifyAdShown(it.placement.type, it.placement.id) }
            }
        }
        viewModel.trackEvent(TrackingEvent("SHOW"), TrackRequest.Extras.Click.Location.VIDEO)
    }

    override fun onBackPressed() {
        // back navigation is ignored while the ad is shown
    }

    /**
     * Switches to the end card. It sets adState to ParcelableSingleton2, blacks out the
     * backgrounds and tries to show the video frame at the last position in the image holder.
     */
    fun showCompanionAd() {
        viewModel.setAdState(ParcelableSingleton2)
        binding.adContainer.setBackgroundColor(Color.BLACK)
        binding.infoLayout.setBackgroundColor(Color.BLACK)
        binding.bottomContainer.setBackgroundColor(Color.BLACK)
        binding.videoPlayer.getVideoUrl()?.let { videoUrl ->
            val duration = viewModel.currentDuration?.takeIf { it >= 0 }
            // getFrameAtTime takes microseconds, so currentDuration is scaled from milliseconds.
            // For example, 12000 becomes 12000000, which is 12 s, and a null or negative value
            // becomes 0. OPTION_CLOSEST_SYNC returns the sync frame nearest that time.
            val timeUs = ((duration ?: 0) * 1000).toLong()
            var bitmap: Bitmap? = null
            var retriever: MediaMetadataRetriever? = null
            try {
                retriever = MediaMetadataRetriever()
                val file = File(videoUrl)
                // Only an existing local file is read; any other video URL leaves bitmap null, and
                // the holder keeps whatever it showed.
                if (file.exists()) {
                    retriever.setDataSource(file.absolutePath)
                    bitmap = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                }
            } catch (e: Exception) {
                // a missing preview frame is not fatal
            } finally {
                // Runs whether or not a frame was taken, once a retriever has been created.
                retriever?.release()
            }
            if (bitmap != null) {
                binding.adImageHolder.apply {
                    setImageBitmap(bitmap)
                    visibility = View.VISIBLE
                }
            }
        }
        webView?.visibility = View.GONE
        // Close is hidden and the countdown shown, so the end card's close appears only when
        // scheduleCloseReveal enables it.
        binding.close.visibility = View.INVISIBLE
        binding.videoPlayer.visibility = View.GONE
        binding.installPrompt.visibility = View.VISIBLE
        binding.countdownClose.visibility = View.VISIBLE
        // Resetting to 0 makes the end card count its own delay from the start instead of carrying
        // over the video's elapsed time.
        viewModel.currentCloseTime = 0L
        startCountdown()
        viewModel.trackEvent(TrackingEvent("SHOW"), TrackRequest.Extras.Click.Location.INSTALL_PROMPT)
    }

    /**
     * Pauses only while adState is MainViewState and returns true then; in any other state it
     * returns false without touching the player.
     */
    fun pausePlayback(): Boolean = (viewModel.adState is MainViewState)
        .takeIf { it }
        ?.also { binding.videoPlayer.pause() }
        ?: false

    /**
     * Uses the same state gate. It returns true in MainViewState even when vastAd is null and
     * nothing is resumed.
     */
    fun resumePlayback(): Boolean =
        (viewModel.adState is MainViewState)
            .takeIf { it }
            ?.also { viewModel.vastAd?.let { binding.videoPlayer.resumeWithAd(it) } }
            ?: false

    override fun finish() {
        // The player's timers are cancelled before handleClose runs; onDestroy later calls
        // handleClose again, with the reward flag false.
        binding.videoPlayer.cancelTimers()
        viewModel.handleClose(hasEarnedUserReward = true)
        super.finish()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // In portrait the start padding of the info layout and the progress bar is reset to 0 and
        // their other paddings are kept; landscape leaves them as they are.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.infoLayout.setPaddingRelative(0, binding.infoLayout.paddingTop, binding.infoLayout.paddingEnd, binding.infoLayout.paddingBottom)
            binding.progress.setPaddingRelative(0, binding.progress.paddingTop, binding.progress.paddingEnd, binding.progress.paddingBottom)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        viewModel.handleClose(hasEarnedUserReward = false)
        binding.videoPlayer.reset()
        binding.videoPlayer.cancelTimers()
        tryOptional {
            // The steps run in order: the web view leaves the container before its controller is
            // destroyed, and the install prompt is detached before it is cleared and destroyed.
            binding.adContainer.removeView(webView)
            mraidEngineRef.destroy()
            binding.root.removeView(binding.installPrompt)
            binding.installPrompt.removeAllViews()
            binding.installPrompt.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        // Playback is completed in ParcelableSingleton2 and paused in MainViewState; any other
        // state is only logged.
        when (viewModel.adState) {
            is ParcelableSingleton2 -> binding.videoPlayer.completePlayback()
            is MainViewState -> pausePlayback()
            else -> Logger.debug("VastPlayerActivity#onPause: currentState is: ${viewModel.adState}")
        }
        cancelTimer()
        with(viewModel) {
            // The close time, both flags, the position and the state are written to the view
            // model's stateHandle each time the activity pauses.
            stateHandle["currentCloseTime"] = currentCloseTime
            stateHandle["notifiedShown"] = notifiedShown
            stateHandle["notifiedClosed"] = notifiedClosed
            stateHandle["currentDuration"] = currentDuration
            stateHandle["currentViewState"] = adState
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Without an ad response nothing restarts, neither the countdown nor playback.
        if (!viewModel.hasAdResponse()) return

        startCountdown()

        Logger.debug("VastPlayerActivity#onResume: ${viewModel.adState}")

        when (viewModel.adState) {
            is ParcelableSingleton -> {
                // When neither the image nor the web view is visible, handleShow is asked to show
                // the ad again and nothing else runs.
                if (
                    binding.adImageHolder.visibility != View.VISIBLE &&
                    mraidEngineRef.webView?.visibility != View.VISIBLE
                ) {
                    viewModel.handleShow()
                    return
                }

                // The visible resource is resumed by its type; any other resourceData value
                // changes nothing.
                when (viewModel.resourceData.value) {
                    "HTMLResource" -> mraidEngineRef.webView?.onResume()
                    "StaticResource" -> binding.adImageHolder.visibility = View.VISIBLE
                }
            }

            is ParcelableSingleton2 -> binding.videoPlayer.setVisibility(View.GONE)
            is MainViewState -> resumePlayback()
            is ParcelableSingleton3 ->
                Logger.debug("VastPlayerActivity#onResume: state is ${viewModel.adState}")
        }
    }

    fun startCountdown() {
        val state = viewModel.adState
        val isRewardedState = state is MainViewState
        // Rewarded placements get no countdown while adState is MainViewState. Kotlin's and
        // evaluates both sides, so the state check runs in every case.
        if (viewModel.isRewardedPlacement() and isRewardedState) {
            return
        }

        // Each tick adds period to currentCloseTime, then, through runOnUiThread, picks skip in
        // MainViewState and close otherwise. For example, with a period of 1000 three ticks give
        // 3000.
        scheduleTimer {
            viewModel.currentCloseTime += period
            runOnUiThread {
                val source =
                    if (viewModel.adState is MainViewState) {
                        binding.skipVideo
                    } else {
                        binding.close
                    }

                scheduleCloseReveal(source, viewModel.currentCloseTime.toInt())
            }
        }
    }

    fun scheduleCloseReveal(source: View, currentCloseTime: Int) {
        // Close waits for initialDelay, and any other source waits for maxDelay.
        val delay = if (source == binding.close) {
            initialDelay
        } else {
            maxDelay
        }

        // At or below the delay the countdown view animates from currentCloseTime toward delay.
        // With a delay of 5000, a value of 5000 still counts down and 6000 reveals the control.
        if (currentCloseTime <= delay) {
            binding.countdownClose.apply {
                visibility = View.VISIBLE
                animate(currentCloseTime, delay)
            }
        } else {
            // Once the delay is passed, the timer stops, the source is shown and enabled, and
            // clickHandled is cleared through a post on the source view.
            cancelTimer()
            source.apply {
                visibility = View.VISIBLE
                isEnabled = true
                binding.countdownClose.visibility = View.GONE
                post { viewModel.clickHandled.set(false) }
            }
        }
    }

    /**
     * Hides mute, progress and skip, shows the given view and leaves the player invisible but
     * still laid out. In ParcelableSingleton, passing maxDelay to scheduleCloseReveal keeps skip
     * at its limit, so the countdown is shown. The close time then restarts from 0, and later
     * ticks target close because the state is not MainViewState.
     */
    internal fun resetControls(
        viewToBeShown: View?
    ) {
        binding.mute.visibility = View.GONE
        binding.progress.visibility = View.GONE
        binding.skipVideo.visibility = View.GONE
        viewToBeShown?.visibility = View.VISIBLE
        binding.videoPlayer.visibility = View.INVISIBLE
        if (viewModel.adState is ParcelableSingleton) {
            scheduleCloseReveal(binding.skipVideo, maxDelay)
            viewModel.currentCloseTime = 0
            startCountdown()
        }
    }

    companion object {
        /** Lets the ad take a click again once a click's URL launch has been tried. */
        @JvmStatic
        fun resetReadyFlag(activity: VastPlayerActivity) {
            // Clears the same flag that scheduleCloseReveal clears after it reveals a control.
            activity.viewModel.clickHandled.set(false)
        }
    }
}
