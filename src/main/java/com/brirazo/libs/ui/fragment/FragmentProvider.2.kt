package com.brirazo.libs.ui.fragment

import androidx.fragment.app.Fragment

/**
 * Always returns the same fragment instance given at construction, never a new one.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
