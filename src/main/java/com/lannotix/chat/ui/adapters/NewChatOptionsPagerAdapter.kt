/*
 * Supplies the fragments for the new-chat pager. The page count comes straight from the
 * constructor.
 */
package com.lannotix.chat.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.lannotix.chat.ui.fragment.ContactsFragment
import com.lannotix.chat.ui.fragment.SearchUserFragment

class NewChatOptionsPagerAdapter(fm: FragmentManager, private val totalTabs: Int) :
    FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return totalTabs
    }

    /**
     * Position 0 gives contacts and 1 gives user search. Any other position falls back to
     * contacts, so with totalTabs of 3, page 2 repeats the contacts fragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        0 -> ContactsFragment.newInstance(false)
        1 -> SearchUserFragment.newInstance(false)
        else -> ContactsFragment.newInstance(false)
    }

}
