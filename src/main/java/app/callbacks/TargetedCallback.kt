package app.callbacks

import android.content.Context
import android.content.res.Configuration
import android.view.Surface
import android.view.View
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import io.privonor.wave.PrivonorBottomSheetActivity
import settings.ui.SettingsFragment

class TargetedCallback(val target: Any, val extra: Any) :
    Preference.OnPreferenceChangeListener, OnApplyWindowInsetsListener {

    /**
     * The insets are returned unchanged after padding is applied, so they are never consumed here.
     */
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val sheet = target as PrivonorBottomSheetActivity
        val root = extra as View
        sheet.onSheetShown()

        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        // Portrait pads only the bottom edge. Landscape pads left, right and bottom, and forwards
        // the side inset that matches the rotation: right for 90 degrees, left for 270. Other
        // orientations are left untouched.
        when (root.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Apply the insets paddings to the view.
                root.setPaddingRelative(0, 0, 0, insets.bottom)
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                root.setPadding(insets.left, 0, insets.right, insets.bottom)
                when (sheet.display?.rotation) {
                    Surface.ROTATION_90 -> {
                        sheet.onSheetStateChanged(insets.right)
                    }
                    Surface.ROTATION_270 -> {
                        sheet.onSheetOffsetChanged(insets.left)
                    }
                }
            }
        }

        // Handles the display cutout
        val cutoutCompat: DisplayCutoutCompat? = windowInsets.displayCutout
        // Only the first bounding rectangle is used, and only its height is forwarded.
        cutoutCompat?.let { cutout ->
            if (cutout.boundingRects.isNotEmpty()) {
                val boundingRects = cutout.boundingRects
                val boundingRect = boundingRects[0]
                if (sheet.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    when (sheet.display?.rotation) {
                        Surface.ROTATION_270 -> {
                            sheet.onSheetSlide(boundingRect.height())
                        }
                        Surface.ROTATION_90 -> {
                            sheet.onSheetRotationChanged(boundingRect.height())
                        }
                    }
                }
                if (sheet.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait, the height is forwarded only when the cutout rectangle touches
                    // x = 0 on either its left or right edge.
                    if (boundingRect.left == 0 || boundingRect.right == 0) {
                        sheet.onSheetHeightChanged(boundingRect.height())
                    }
                }
            }
        }
        return windowInsets
    }

    /**
     * This answers whether any stored event exists for the transport context. With no context id
     * the answer is false, and LIMIT 1 stops at the first match. (SQLiteEventStore.Function and the
     * store's context-id lookup are not public in datatransport; hasPendingEventsFor runs this query.)
     */
    fun apply(input: Any?): Any? {
        val reporter = target as SQLiteEventStore
        val event = extra as TransportContext

        // Find the context_id for the transport context, and then run a simple query
        // to check whether it has events on disk.
        return reporter.hasPendingEventsFor(event)
    }

    override fun onPreferenceChange(preference: Preference, value: Any?): Boolean {
        val fragment = target as SettingsFragment
        val context = extra as Context
        if (value is String) {
            val userAgentManager = fragment.userAgentManager
            // Only the exact string "Yes" stores true. Any other string stores false, and the main
            // app is relaunched in either case.
            val shouldSkip = "Yes" == value
            userAgentManager.store.putBoolean("should_skip_ad", shouldSkip)
            fragment.launchMainApp(context)
            return true
        }
        return false
    }
}
