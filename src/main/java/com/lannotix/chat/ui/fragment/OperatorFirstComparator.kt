package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.chat.cls.Member

/**
 * Sort based on the operator property True(Admin) first
 */
internal class OperatorFirstComparator : Comparator<Member> {
    override fun compare(o1: Member, o2: Member): Int {
        // The arguments are swapped, so true sorts before false.
        return compareValues(o2.isOperator, o1.isOperator)
    }
}
