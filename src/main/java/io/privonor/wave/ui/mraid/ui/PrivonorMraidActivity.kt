/*
 * Hosts a full-screen MRAID ad inside a bottom-sheet activity. onCreate reads the placement from
 * the intent, passes it to the view model and attaches the SDK-wide engine's web view to the main
 * container. It then wires view-model streams to the engine: bridge messages become JavaScript
 * calls and URL requests open a URL. The close button stays behind a countdown kept in the view
 * model's currentCloseTime, which a timer advances and updateCountdownUi turns into either the
 * countdown view or an enabled close button. The sheet callbacks only shift the margins and
 * padding of the close controls and the info container.
 */
package io.privonor.wave.ui.mraid.ui

import android.graphics.Color
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.view.updatePaddingRelative
import androidx.lifecycle.ViewModelProvider
import io.privonor.wave.ActivityMraidBinding
import io.privonor.wave.PrivonorBottomSheetActivity
import io.privonor.wave.BridgeWebViewClient
import io.privonor.wave.MainViewState
import io.privonor.wave.MraidWebViewClient
import io.privonor.wave.SecondaryViewModel
import io.privonor.wave.PrivonorWaveSdk
import io.privonor.wave.TrackingEvent
import io.privonor.wave.ViewModelFactory
import io.privonor.wave.TaskExecutor
import io.privonor.wave.Telemetry
import io.privonor.wave.api.shared.placement.v1.PlacementType
import io.privonor.wave.tryOptional
import io.privonor.wave.ui.vast.widget.CountDownView

class PrivonorMraidActivity : PrivonorBottomSheetActivity() {

    lateinit var binding: ActivityMraidBinding

    val viewModel: SecondaryViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(this))
            .get(SecondaryViewModel::class.java)
    }

    /**
     * Delegates to PrivonorWaveSdk.placementRepository, so every read returns the SDK's engine
     * rather than one owned by this activity, yet onDestroy still destroys it.
     */
    internal val mraidEngine by PrivonorWaveSdk::placementRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMraidBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setupWindowInsets(binding.root, binding.infoContainer)

        val placementId = intent.getStringExtra("Privonor_Ad_Placement_Id")
        // A missing extra defaults to VIDEO_INTERSTITIAL's value, and a value fromValue cannot map
        // (null) also ends at VIDEO_INTERSTITIAL.
        val placementType = PlacementType.fromValue(
            intent.getIntExtra(
                "Privonor_Ad_Placement_Type",
                PlacementType.VIDEO_INTERSTITIAL.value,
            ),
        ) ?: PlacementType.VIDEO_INTERSTITIAL
        // finish() does not return from onCreate: the engine is still attached and every observer
        // registered even when no placement id was passed.
        if (placementId.isNullOrEmpty()) {
            finish()
        } else {
            viewModel.setPlacement(placementId, placementType)
        }

        // The engine is handed to the wrapping client together with an MraidWebViewClient built on
        // the view model; nothing is set if the engine has no web view yet.
        mraidEngine.webView?.webViewClient = BridgeWebViewClient(MraidWebViewClient(viewModel), mraidEngine)

        mraidEngine.attachTo(binding.mainContainer)

        // Close shows a pending install prompt first, else closes through the bridge (methodCall).
        binding.close.setOnClickListener(ad.actions.ActionClickListener(this, 2))

        bindTouchListeners(
            viewModel,
            binding.countdownClose,
            binding.skipVideo,
            binding.close,
            binding.installPrompt,
        )

        // Binding the web view too lets touches inside the creative reach the view model, not just
        // those on the overlay buttons.
        mraidEngine.webView?.let { bindTouchListeners(viewModel, it) }

        // Null or empty messages are dropped so no blank script is evaluated.
        viewModel.bridgeMessages.observe(this) { if (!it.isNullOrEmpty()) mraidEngine.evaluateJavascript(it) }
        viewModel.readyEvent.observe(this, app.callbacks.DispatchingCallback(this, 6))
        viewModel.openUrl.observe(this) { Telemetry.ActivityUtils.openUrl(this, it) }
        // CLOSE tells the app the ad closed (and, for a rewarded ad, that it was earned), then finishes.
        viewModel.methodCall.observe(this, app.web.BannerObserver(this, 7))

        // A mocked run loads the page from a local path; it ends in onPageReady, which decides
        // whether the engine loads or only resumes.
        if (intent.getBooleanExtra("isMocked", false)) {
            val path = intent.getStringExtra("mockedMraidPath")
            if (!path.isNullOrEmpty()) {
                // The file is read on the IO executor, and onPageReady is posted back to the UI
                // thread because it drives the web view.
                TaskExecutor.executeIo(PrivonorWaveSdk.preferenceStore) {
                    val html = java.io.File(path).readText()
                    runOnUiThread { onPageReady(html) }
                }
            }
        }

        // Runs after the engine is attached to mainContainer, since the measured positions depend
        // on that layout.
        reportViewport()
        super.bindBottomSheetViews()

        binding.info.setOnClickListener(ad.actions.DialogClickListener(this, 2))
    }

    override fun onSheetDraggingChanged(isDragging: Boolean) {
        moveViewToGroup(binding.infoLayout, binding.infoContainer)
        binding.infoLayout.setBackgroundColor(Color.BLACK)
    }

    override fun onSheetHidden() {
        binding.infoLayout.setBackgroundColor(Color.WHITE)
    }

    override fun onSheetShown() {
        applyMargins(this, binding.close)
        applyMargins(this, binding.skipVideo)
        applyMargins(this, binding.countdownClose)
    }

    override fun onSheetSlide(slideOffset: Int) {
        setRightMargin(binding.close, slideOffset)
        setRightMargin(binding.skipVideo, slideOffset)
        setRightMargin(binding.countdownClose, slideOffset)
    }

    override fun onSheetStateChanged(newRightMargin: Int) {
        binding.infoContainer.updatePaddingRelative(end = newRightMargin)
        setRightMargin(binding.close, newRightMargin)
        setRightMargin(binding.skipVideo, newRightMargin)
        setRightMargin(binding.countdownClose, newRightMargin)
    }

    override fun onSheetOffsetChanged(newStartPadding: Int) {
        binding.infoContainer.updatePaddingRelative(start = newStartPadding)
    }

    override fun onSheetHeightChanged(newTopMargin: Int) {
        setTopMargin(binding.close, newTopMargin)
        setTopMargin(binding.skipVideo, newTopMargin)
        setTopMargin(binding.countdownClose, newTopMargin)
    }

    private fun reportViewport() {
        val displayMetrics = resources.displayMetrics

        // The screen rect always starts at 0,0 and spans the full display in pixels.
        viewModel.metrics.updateViewRect("screen", 0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)

        // With no web view, only the screen rect is reported; otherwise the rects are read once
        // measureView's callback fires, when sizes are available.
        mraidEngine.webView?.let { webView ->
            measureView(webView) { _, _ ->
                val rootLocation = IntArray(2)
                binding.mainContainer.getLocationOnScreen(rootLocation)

                viewModel.metrics.updateViewRect("root_view", rootLocation[0], rootLocation[1], binding.mainContainer.width, binding.mainContainer.height)

                val webViewLocation = IntArray(2)
                with(webView) {
                    getLocationOnScreen(webViewLocation)

                    // default_view and current_view start out identical; updateSizes then pushes
                    // the recorded rects on.
                    viewModel.metrics.updateViewRect("default_view", webViewLocation[0], webViewLocation[1], width, height)
                    viewModel.metrics.updateViewRect("current_view", webViewLocation[0], webViewLocation[1], width, height)
                    viewModel.updateSizes()
                }
            }
        }
    }

    internal fun startCountdown() {
        scheduleTimer {
            // Each tick adds period to a value kept in the view model, so elapsed time survives a
            // pause and resumes from where it stopped.
            viewModel.currentCloseTime += period
            runOnUiThread { updateCountdownUi() }
        }
    }

    internal fun updateCountdownUi() {
        val elapsed = viewModel.currentCloseTime.toInt()

        // Example: with an initialDelay of 5, elapsed 5 still shows the countdown (<=), while 6
        // cancels the timer and enables close.
        val countdownLimit = if (viewModel.adState is MainViewState) maxDelay else initialDelay

        if (elapsed <= countdownLimit) {
            binding.countdownClose.isVisible = true
            CountDownView.update(
                binding.countdownClose,
                elapsed,
                countdownLimit,
            )
        } else {
            cancelTimer()
            binding.close.isVisible = true
            binding.close.isEnabled = true
            binding.countdownClose.isVisible = false
        }
    }

    // Back navigation is intentionally ignored while the ad is shown.
    override fun onBackPressed() = Unit

    override fun onDestroy() {
        tryOptional {
            mraidEngine.destroy()

            binding.mainContainer.removeView(mraidEngine.webView)
            binding.root.removeView(binding.installPrompt)
            binding.installPrompt.removeAllViews()
            binding.installPrompt.destroy()
        }
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops ticking while hidden; onResume restarts it only if time had already accumulated,
        // so a countdown that never began is not started there.
        cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        if (viewModel.currentCloseTime > 0) {
            startCountdown()
        }
    }

    internal fun onPageReady(html: String) {
        viewModel.trackEvent(
            TrackingEvent("CREATIVEVIEW"),
        )

        // Not busy: full load with the ad response. Busy, still loading and not yet attached: mark
        // attached, resume the web view and start the view model. Busy and already attached:
        // nothing happens, so a repeat call does not restart the ad.
        if (!mraidEngine.isBusy()) {
            mraidEngine.load(html, viewModel.adResponse)
        } else if (!mraidEngine.attachedFlag.get() && mraidEngine.loadingFlag.get()) {
            // Setting the flag first makes a second call fall through both branches.
            mraidEngine.attachedFlag.set(true)
            mraidEngine.webView?.onResume()
            viewModel.start()
        }
    }
}
