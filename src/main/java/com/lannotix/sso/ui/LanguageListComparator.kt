/*
 * Orders string pairs by their first element alone, in natural string order; equal first elements
 * tie.
 */
package com.lannotix.sso.ui

import kotlin.comparisons.compareValues

internal class LanguageListComparator<T> : Comparator<Pair<String, String>> {
    override fun compare(first: Pair<String, String>, second: Pair<String, String>) =
        compareValues(first.first, second.first)
}
