/*
 * Orders VAST media files by how close their pixel area (width times height) is to the target
 * area, so the closest file sorts first.
 */
package io.privonor.wave

import java.util.Comparator

import kotlin.math.abs

class AreaComparator(private val targetArea: Int) : Comparator<VastMediaFile> {
    override fun compare(file1: VastMediaFile, file2: VastMediaFile): Int {
        val area1 = file1.width * file1.height
        val area2 = file2.width * file2.height
        // With target 100000, a 320x240 file (diff 23200) sorts before a 640x480 file (diff
        // 207200); equal differences tie.
        val diff1 = abs(area1 - targetArea)
        val diff2 = abs(area2 - targetArea)
        return when {
            diff1 < diff2 -> -1
            diff1 > diff2 -> 1
            else -> 0
        }
    }
}
