/*
 * Records the screen coordinates where each touch ends into the view model's touchUpPoint, without
 * consuming the event.
 */
package io.privonor.wave

import android.view.MotionEvent
import android.view.View

class ViewTouchListener(private val viewModel: AdViewModel) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (event?.actionMasked == MotionEvent.ACTION_UP) {
            val x = event.rawX
            val y = event.rawY
            viewModel.touchUpPoint.set(x, y)
        }
        // Returns false, so the view still handles the touch normally.
        return false
    }
}
