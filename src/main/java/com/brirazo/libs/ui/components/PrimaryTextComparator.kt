/*
 * Orders ListModel values by comparing their primaryText with compareValues.
 */
package com.brirazo.libs.ui.components

private class PrimaryTextComparator<T> : Comparator<ListModel> {
    override fun compare(first: ListModel, second: ListModel): Int = compareValues(first.primaryText, second.primaryText)
}
