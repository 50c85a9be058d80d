package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.AddGroupMemberData
import kotlin.comparisons.compareValues

class AddGroupMemberNameComparator : Comparator<AddGroupMemberData> {
    /**
     * Compares two AddGroupMemberData objects by their name property.
     * Used for sorting group member lists alphabetically.
     */
    override fun compare(o1: AddGroupMemberData, o2: AddGroupMemberData): Int {
        // compareValues sorts a null name ahead of any non-null one and treats two nulls as equal.
        return compareValues(o1.name, o2.name)
    }
}
