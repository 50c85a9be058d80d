/*
 * Builds a Koin ViewModelOwner that uses the same fragment as both store owner and state registry
 * owner.
 */
package com.lannotix.sso.account.view

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

private class ViewModelOwnerProvider(
    private val fragment: Fragment
) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner =
        ViewModelOwner.from(fragment, fragment)
}
