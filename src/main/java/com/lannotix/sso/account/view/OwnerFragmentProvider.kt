/*
 * Hands back the same fragment given at construction on every call.
 */
package com.lannotix.sso.account.view

import androidx.fragment.app.Fragment

private class OwnerFragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
