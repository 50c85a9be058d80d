package com.brirazo.libs.ui.components

private class PrimaryTextComparator<T> : Comparator<ListModel> {
    /**
     * Orders by primaryText; compareValues puts null before any non-null text.
     */
    override fun compare(comparator1: ListModel, comparator2: ListModel): Int = compareValues(comparator1.primaryText, comparator2.primaryText)
}
