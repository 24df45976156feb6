package io.privonor.wave

import android.view.SurfaceView
import android.widget.RelativeLayout
import android.widget.TextView

/** View binding of R.layout.privonor_player (the VastPlayer view). */
class PrivonorPlayerBinding(
    val root: RelativeLayout,
    val loader: RelativeLayout,
    val loaderText: TextView,
    val surface: SurfaceView,
)
