/*
 * Always returns the same fragment it was built with.
 */
package com.lannotix.home.view

import androidx.fragment.app.Fragment

class OwnerFragmentSupplier(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment


}
