/*
 * Keeps pixel rectangles and their density-scaled copies for four views: screen, root_view,
 * default_view and current_view. updateViewRect picks the pair of rects matching the tag. It sets
 * the first rect from left, top, width and height, then fills the second with each edge of the
 * first divided by density and rounded. An unknown tag changes nothing.
 */
package io.privonor.wave

import android.graphics.Rect

class MraidMetrics(
    val density: Float, val screenPosition: Rect, val screenSize: Rect,
    val rootPosition: Rect, val rootSize: Rect,
    val currentPosition: Rect, val currentSize: Rect,
    val defaultPosition: Rect, val defaultSize: Rect
) {

    fun updateViewRect(tag: String , left: Int, top: Int, width: Int, height: Int) {
        val pair: Pair<Rect, Rect>? = when (tag) {
            "screen" -> Pair(screenPosition, screenSize)
            "root_view" -> Pair(rootPosition, rootSize)
            "default_view" -> Pair(defaultPosition, defaultSize)
            "current_view" -> Pair(currentPosition, currentSize)
            else -> null
        }

        pair?.run {
            first.set(left, top, left + width, top + height)
            second.set(scaleValue(first.left, density), scaleValue(first.top, density),
                scaleValue(first.right, density), scaleValue(first.bottom, density))
        }
    }

    /**
     * Adding 0.5 before truncation rounds halves up for non-negative values: 300 at density 2.0
     * gives 150.5, then 150, and 301 gives 151.0, then 151.
     */
    fun scaleValue(originalValue: Int, density: Float) = (originalValue / density + 0.5).toInt()

    fun formatRectSize(rect: Rect) = "${rect.width()}, ${rect.height()}"
}
