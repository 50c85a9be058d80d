/*
 * Returns the same captured fragment on every call, unchanged.
 */
package com.lannotix.homepage.v3

import androidx.fragment.app.Fragment

internal class FragmentLambda(private val fragment: Fragment) : () -> Fragment {
  public override fun invoke(): Fragment = fragment
}
