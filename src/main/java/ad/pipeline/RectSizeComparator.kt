package ad.pipeline

import android.graphics.Rect

/**
 * Orders rects by the sum of width, height, left and top, smallest first
 */
class RectSizeComparator<T : Rect> : Comparator<T> {

    /**
     * For example, 10x20 at (1,2) scores 33 and sorts before 5x5 at (30,0), which scores 40.
     */
    override fun compare(left: T, right: T): Int {
        var leftSize = left.width() + left.height()
        leftSize += left.left + left.top
        var rightSize = right.width() + right.height()
        rightSize += right.left + right.top
        return leftSize.compareTo(rightSize)
    }
}
