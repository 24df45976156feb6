package io.privonor.wave

import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

/** View binding of R.layout.privonor_bottom_sheet. */
class BottomSheetBinding(
    val root: LinearLayout,
    val aboutButton: Button,
    val systemInfoButton: Button,
    val closeButton: ImageView,
    val spacer: FrameLayout,
)
