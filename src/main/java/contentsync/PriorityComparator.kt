/*
 * Orders downloadable keyboard themes by createdAt through compareValues, smaller values first.
 */
package contentsync

import app.themes2.DownloadableKeyboardTheme

class PriorityComparator<T> : Comparator<DownloadableKeyboardTheme> {
    override fun compare(a: DownloadableKeyboardTheme, b: DownloadableKeyboardTheme): Int = compareValues(a.createdAt, b.createdAt)
}
