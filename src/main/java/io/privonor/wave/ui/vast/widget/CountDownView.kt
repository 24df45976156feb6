package io.privonor.wave.ui.vast.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import io.privonor.wave.AdViewModel

/**
 * Shows the seconds left before an ad's close (or skip) control appears.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    /** The ad this countdown belongs to. */
    var viewModel: AdViewModel? = null
        private set

    fun bind(viewModel: AdViewModel) {
        this.viewModel = viewModel
    }

    /** Shows the time left of [delayMs] after [elapsedMs], in whole seconds rounded up. */
    fun animate(elapsedMs: Int, delayMs: Int) {
        text = ((delayMs - elapsedMs).coerceAtLeast(0) + 999).div(1000).toString()
    }

    companion object {
        fun update(view: CountDownView, elapsedMs: Int, limitMs: Int) = view.animate(elapsedMs, limitMs)
    }
}
