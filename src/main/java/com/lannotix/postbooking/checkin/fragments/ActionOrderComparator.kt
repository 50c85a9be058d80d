/*
 * Sorts actions into the declaration order of their CheckInAction type.
 */
package com.lannotix.postbooking.checkin.fragments

import com.lannotix.phoenix.models.Action
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2.CheckInAction

class ActionOrderComparator : Comparator<Action> {
    override fun compare(o1: Action, o2: Action): Int {
        // Unmatched types get -1, so they sort before all known actions.
        val a1 = CheckInAction.getAction(o1.type)?.ordinal ?: -1
        val a2 = CheckInAction.getAction(o2.type)?.ordinal ?: -1
        return compareValues(a1, a2)
    }
}
