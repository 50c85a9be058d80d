/*
 * Orders recommendation focuses by their type's rank in the given map, ascending. Types missing
 * from the map get Int.MAX_VALUE and sort last.
 */
package com.lannotix.homepage.v3

import com.lannotix.homepage.v3.model.RecommendationFocus

class RecommendationFocusComparator(private val order: Map<String, Int>):
    Comparator<RecommendationFocus> {
    override fun compare(
        o1: RecommendationFocus,
        o2: RecommendationFocus
    ): Int {
        return compareValues(
            order[o1.type] ?: Int.MAX_VALUE,
            order[o2.type] ?: Int.MAX_VALUE
        )
    }
}
