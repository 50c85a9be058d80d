/*
 * Orders string map entries by key in natural string order; values are ignored, so equal keys tie.
 */
package com.lannotix.sso.ui

import kotlin.comparisons.compareValues

internal class MapEntryKeyComparator<T> : Comparator<Map.Entry<String, String>> {
    override fun compare(first: Map.Entry<String, String>, second: Map.Entry<String, String>) =
        compareValues(first.key, second.key)
}
