package com.brirazo.libs.ui.fragment

import androidx.fragment.app.Fragment

/**
 * A simple wrapper class that provides the same [fragment] in its [invoke] method.
 *
 * @param fragment The fragment to provide; always this same instance, never a new one.
 */
class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    /** Returns [fragment]. */
    override fun invoke(): Fragment = fragment
}
