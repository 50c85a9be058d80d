/*
 * Orders members by operator flag.
 */
package com.lannotix.chat.ui.fragment

import com.lannotix.chat.model.chat.cls.Member

class MemberOperatorComparator : Comparator<Member> {
    override fun compare(
        o1: Member,
        o2: Member,
    ): Int = compareValues(o2.isOperator, o1.isOperator)
}
