package com.lannotix.sso.account.view

import androidx.fragment.app.Fragment

/**
 * Lambda providers for the fragment's ViewModel
 */
private class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Always returns the fragment captured at construction.
     */
    override fun invoke(): Fragment = fragment
}
