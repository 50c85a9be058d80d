/*
 * Reacts to the two-factor pending flag: true shows the mobile verification dialog, while false or
 * missing data dismiss any dialog fragment tagged 2FA1.
 */
package com.lannotix.home.view

import androidx.fragment.app.DialogFragment
import com.lannotix.core.mvvm.Resource

internal class HomePageResourceObserver(private val fragment: HomeFragmentV2) :
    Function1<Resource<Boolean>, Unit> {
    override fun invoke(booleanResource: Resource<Boolean>) {
        // The safe cast makes null or non-Boolean data count as not pending.
        val is2FaPendingForVerification = booleanResource.data as? Boolean == true

        if (is2FaPendingForVerification) {
            fragment.showMobileVerifyFirstDialog()
        } else {
            val dialogFragment =
                fragment.childFragmentManager.findFragmentByTag("2FA1")
            (dialogFragment as? DialogFragment)?.dismiss()
        }
    }

}
