package io.privonor.wave

import io.privonor.wave.CrashReporter.Companion.report

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.core.hardware.display.DisplayManagerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.google.android.material.bottomsheet.BottomSheetDialog

import ad.actions.ActionClickListener
import ad.actions.DialogClickListener
import ad.actions.DialogDismissListener
import ad.actions.DialogShowListener
import ad.actions.OptInAcceptClickListener
import androidx.core.view.OnApplyWindowInsetsListener

import io.privonor.wave.api.ssp.service.v1.RequestAdResponse
import io.privonor.wave.ui.vast.widget.CountDownView

import java.util.Timer
import java.util.TimerTask

open class PrivonorBottomSheetActivity : AppCompatActivity() {

    lateinit var bottomSheetBinding: BottomSheetBinding

    private val bottomSheetDialog by lazy {
        BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
    }
    private var isFullHeight = true
    var isDismissible = true

    val period: Long = 100
    val initialDelay = 5000

    val maxDelay = 10000

    private var timer: Timer? = null

    val dataPrivacyRepositoryRef = PrivonorWaveSdk::networkMonitor
    val optinPrivacyViewRef = PrivonorWaveSdk::eventQueue
    private var display: Display? = null

    companion object {
        fun toggleDialog(activity: PrivonorBottomSheetActivity, flags: Int) {
            val isFullHeight = (flags and 2) != 0
            val isDismissible = (flags and 1) != 0
            activity.isFullHeight = isFullHeight
            activity.isDismissible = isDismissible
            if (activity.bottomSheetDialog.isShowing) {
                activity.bottomSheetDialog.dismiss()
            } else {
                activity.bottomSheetDialog.show()
            }
        }

        fun applyMargins(activity: PrivonorBottomSheetActivity, view: View, rightMargin: Int? = null) {
            val leftMargin = activity.resources.getDimensionPixelSize(R.dimen.right_left_controller_margin)
            val actualRightOrLeftMargin = rightMargin ?: activity.resources.getDimensionPixelSize(R.dimen.right_left_controller_margin)
            val topMargin = activity.resources.getDimensionPixelSize(R.dimen.top_controller_margin)
            (view.layoutParams as? MarginLayoutParams)?.setMargins(
                leftMargin ,
                topMargin,
                actualRightOrLeftMargin,
                (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
            )
        }
    }

    /**
     * Sets up an OnTouchListener for the given views.
     * A CountDownView is additionally bound to [viewModel] on the next UI loop.
     */
    internal fun bindTouchListeners(viewModel: AdViewModel, vararg views: View) {
        val listener = ViewTouchListener(viewModel)
        views.forEach { v ->
            if (v is CountDownView) {
                v.post {
                    v.bind(viewModel)
                }
            }
            v.setOnTouchListener(listener)
        }
    }

    internal open fun bindBottomSheetViews() {
        val view = layoutInflater.inflate(R.layout.privonor_bottom_sheet, null, false)

        var rid = R.id.button_about
        val buttonAbout: Button? = view.findViewById(rid)
        if (buttonAbout == null) {
            val missingId = view.getResources().getResourceName(rid)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        rid = R.id.button_system_info
        val buttonSystemInfo: Button? = view.findViewById(rid)
        if (buttonSystemInfo == null) {
            val missingId = view.getResources().getResourceName(rid)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        rid = R.id.close_sheet
        val closeSheet: ImageView? = view.findViewById(rid)
        if (closeSheet == null) {
            val missingId = view.getResources().getResourceName(rid)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }


        rid = R.id.info_container
        val infoContainer: LinearLayout? = view.findViewById(rid)
        if (infoContainer == null) {
            val missingId = view.getResources().getResourceName(rid)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        rid = R.id.shield
        val shield: ImageView? = view.findViewById(rid)
        if (shield == null) {
            val missingId = view.getResources().getResourceName(rid)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }


        rid = R.id.spacer
        val spacer: FrameLayout? = view.findViewById(rid)
        if (spacer == null) {
            val missingId = view.getResources().getResourceName(rid)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        bottomSheetBinding = BottomSheetBinding(view as LinearLayout, buttonAbout, buttonSystemInfo, closeSheet, spacer)
        bottomSheetDialog.setContentView(bottomSheetBinding.root)
        bottomSheetDialog.setDismissWithAnimation(true)
        bottomSheetDialog.behavior.isHideable = false
        bottomSheetDialog.setCancelable(false)

        // Assign close button click listener
        bottomSheetBinding.closeButton.setOnClickListener(OptInAcceptClickListener(this@PrivonorBottomSheetActivity, 1))

        // Handle bottom sheet dismiss and show events
        bottomSheetDialog.setOnDismissListener(DialogDismissListener(this@PrivonorBottomSheetActivity))
        bottomSheetDialog.setOnShowListener(DialogShowListener(this@PrivonorBottomSheetActivity))

        // Handle buttons click actions in the bottom sheet
        bottomSheetBinding.aboutButton.setOnClickListener(DialogClickListener(this@PrivonorBottomSheetActivity, 1))

        bottomSheetBinding.systemInfoButton.setOnClickListener(ActionClickListener(this@PrivonorBottomSheetActivity, 1))
    }

    /**
     * Periodically executes the given [block] function every [period] milliseconds.
     */
    internal fun scheduleTimer(
        block: () -> Unit
    ) {
        if (timer == null) {
            timer = Timer().apply {
                scheduleAtFixedRate(object : TimerTask() {
                    override fun run() = block()
                }, 0, period)
            }
        }
    }

    /**
     * Sets the left margin of the given view to [leftMargin],
     * keeping its other margins.
     */
    internal fun setLeftMargin(view: View, leftMargin: Int) {
        val l = leftMargin
        val r = view.layoutParams as? MarginLayoutParams
        if (r != null) {
            r.setMargins(l, r.topMargin, r.rightMargin, r.bottomMargin)
        }
    }

    /**
     * Sets the right margin of the given view.
     * If [rightOrLeftMargin] is provided (> 0), it is applied directly;
     * otherwise, a default dimension is used.
     */
    internal fun setRightMargin(view: View, rightOrLeftMargin: Int) {
        val actualRightOrLeftMargin = if (rightOrLeftMargin > 0) rightOrLeftMargin else resources.getDimensionPixelSize(R.dimen.right_left_controller_margin)
        val topMargin = resources.getDimension(R.dimen.top_controller_margin).toInt()
        (view.layoutParams as? MarginLayoutParams)?.setMargins(
            (view.layoutParams as? MarginLayoutParams)?.leftMargin ?: 0,
            topMargin,
            actualRightOrLeftMargin,
            (view.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0
        )
    }

    /**
     * Sets the top margin of the given view.
     * The right margin is taken from a predefined dimension resource.
     */
    internal fun setTopMargin(view: View, top: Int) {
        val right = resources.getDimension(R.dimen.right_left_controller_margin).toInt()
        val t = top
        val r = view.layoutParams as? MarginLayoutParams
        if (r != null) {
            r.setMargins(r.leftMargin, t, right, r.bottomMargin)
        }
    }

    /**
     * Cancels the currently scheduled timer if it exists.
     * Sets the timer reference to null after cancellation.
     */
    internal fun cancelTimer() {
        timer?.cancel()
        timer = null
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        display = try {
            DisplayManagerCompat.getInstance(this).getDisplay(Display.DEFAULT_DISPLAY)
        } catch (e: Exception) {
            Logger.log("tryOptional WARNING", 4)
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
            } else {
                Logger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
            null
        }
        val rotation = display?.rotation

        val orientation =
            when (rotation) {
                Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> {
                    val configOrientation = resources.configuration.orientation
                    when (configOrientation) {
                        Configuration.ORIENTATION_PORTRAIT ->
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                        Configuration.ORIENTATION_LANDSCAPE ->
                            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                        else -> ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                    }
                }
            }

        requestedOrientation = orientation
    }

    /**
     * Draws the content edge to edge, forwards window insets to [rootLayout]
     * and hides the status and navigation bars.
     */
    fun setupWindowInsets(rootContent: View, rootLayout: View) {
        try {
            ViewCompat.setOnApplyWindowInsetsListener(rootContent, SheetInsetsListener(this, rootLayout))
            WindowCompat.setDecorFitsSystemWindows(window, false)
            WindowInsetsControllerCompat(window, rootContent).apply {
                hide(WindowInsetsCompat.Type.statusBars())
                hide(WindowInsetsCompat.Type.navigationBars())
            }
        } catch (e: Exception) {
            Logger.log("tryOptional WARNING", 4)
            if (PrivonorWaveSdk.isInitialized) {
                PrivonorWaveSdk.eventProvider.report("TRY_OPTIONAL", e, LogLevel2.WARNING)
            } else {
                Logger.error("Please make sure you call PrivonorWave.initialize(applicationContext);")
            }
        }
    }

    /**
     * If the [bottomSheetBinding] has been initialized, this function:
     * - Removes [view] from its current parent.
     * - Adds [view] to the spacer view within [bottomSheetBinding].
     */
    fun updateSpacerView(view: View) {
        if (this::bottomSheetBinding.isInitialized) {
            val parent = view.parent as ViewGroup
            parent.removeView(view)
            bottomSheetBinding.spacer.apply {
                addView(view)
            }
        }
    }

    /**
     * Moves the given [view] from its current parent to the specified [targetGroup].
     *
     * Steps:
     * - Cast the view's parent to a ViewGroup and remove the view.
     * - Add the view to the [targetGroup].
     */
    internal fun moveViewToGroup(view: View, targetGroup: ViewGroup) {
        val currentGroup = view.parent as ViewGroup
        currentGroup.removeView(view)
        targetGroup.addView(view)
    }


    /**
     * Measures the given [view] and provides the resulting [DisplayMetrics] through the [onMeasured] callback.
     * If the view has already been measured, it immediately returns the measured dimensions.
     * If not yet measured, it attaches a pre-draw listener to capture the dimensions after layout.
     *
     * @param view The view whose dimensions are to be measured.
     * @param onMeasured A callback that provides the measured dimensions as [DisplayMetrics].
     */
    internal fun measureView(view: View, onMeasured: (View, DisplayMetrics) -> Unit) {
        var width = view.width
        var height = view.height
        val displayMetrics = DisplayMetrics()

        if (width > 0 || height > 0) {
            displayMetrics.apply {
                widthPixels = width
                heightPixels = height
            }
            onMeasured(view, displayMetrics)
        } else {
            view.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                    width = view.width
                    height = view.height
                    displayMetrics.apply {
                        widthPixels = width
                        heightPixels = height
                    }
                    onMeasured(view, displayMetrics)
                    return true
                }
            })
        }
    }

    /**
     * Configures and loads installation prompt content into the provided WebView.
     *
     * The function performs the following:
     * - Sets the WebView to be invisible while loading.
     * - Enables JavaScript and file access.
     * - Adds a JavaScript interface named "Android" backed by [viewModel].
     * - Constructs and loads the URL using data from [installPromptModel] and [adResponse].
     *
     * @param webView The WebView instance to be configured.
     * @param viewModel The current ViewModel handling the ad logic.
     * @param installPromptModel Provides the local path of the template.
     * @param adResponse The response containing the URL params for the installation prompt.
     */
    internal fun setupWebView(
        webView: WebView,
        viewModel: AdViewModel,
        installPromptModel: InstallPromptModel,
        adResponse: RequestAdResponse
    ) {
        webView.visibility = View.INVISIBLE
        webView.settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true
        }
        webView.isClickable = false
        webView.isScrollContainer = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = WebChromeClient()
        webView.addJavascriptInterface(ClickJsInterface(viewModel), "Android")

        val uri = "file:///" + installPromptModel.downloadedTemplatePath + adResponse.bid_response.ext?.privonor_ext?.install_prompt?.params
        webView.loadUrl(uri)
    }

    /**
     * Pads [root] by the navigation bar insets and hands the side insets and the display cutout
     * height to the sheet hooks. The insets are returned unchanged, so they are never consumed.
     */
    class SheetInsetsListener(private val sheet: PrivonorBottomSheetActivity, private val root: View) :
        OnApplyWindowInsetsListener {
        override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
            sheet.onSheetShown()
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            // Portrait pads only the bottom edge. Landscape pads left, right and bottom, and
            // forwards the side inset that matches the rotation.
            when (root.resources.configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> root.setPaddingRelative(0, 0, 0, insets.bottom)
                Configuration.ORIENTATION_LANDSCAPE -> {
                    root.setPadding(insets.left, 0, insets.right, insets.bottom)
                    when (sheet.display?.rotation) {
                        Surface.ROTATION_90 -> sheet.onSheetStateChanged(insets.right)
                        Surface.ROTATION_270 -> sheet.onSheetOffsetChanged(insets.left)
                    }
                }
            }
            // Only the first bounding rectangle of the cutout is used, and only its height.
            val boundingRect = windowInsets.displayCutout?.boundingRects?.firstOrNull() ?: return windowInsets
            when (sheet.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> when (sheet.display?.rotation) {
                    Surface.ROTATION_270 -> sheet.onSheetSlide(boundingRect.height())
                    Surface.ROTATION_90 -> sheet.onSheetRotationChanged(boundingRect.height())
                }
                // In portrait the height is forwarded only when the cutout touches x = 0.
                Configuration.ORIENTATION_PORTRAIT -> if (boundingRect.left == 0 || boundingRect.right == 0) {
                    sheet.onSheetHeightChanged(boundingRect.height())
                }
            }
            return windowInsets
        }
    }

    // Hooks for subclasses; they do nothing by default.

    open fun onSheetShown() {}

    open fun onSheetHidden() {}

    open fun onSheetOffsetChanged(offset: Int) {}

    open fun onSheetStateChanged(newState: Int) {}

    open fun onSheetHeightChanged(height: Int) {}

    open fun onSheetRotationChanged(rotation: Int) {}

    open fun onSheetDraggingChanged(dragged: Boolean) {}

    open fun onSheetSlide(slideOffset: Int) {}
}
