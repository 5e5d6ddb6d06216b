/*
 * Sorts keyboard themes by ascending sortOrder; any element that is not a KeyboardTheme makes
 * compare throw ClassCastException.
 */
package com.qualeren.sdk.internal.repository.keyboardthemes

import com.qualeren.sdk.KeyboardTheme

class KeyboardThemeSortOrderComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as KeyboardTheme).sortOrder, (o2 as KeyboardTheme).sortOrder)
    }
}
