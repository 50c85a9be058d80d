/*
 * Handles a generic dialog for the home fragment: its button goes to OTP verification, while
 * cancelling or closing schedules a delayed tooltip task.
 */
package com.lannotix.home.view

import com.lannotix.dialog.generic.ui.GenericDialog
import tasks.DelayedTooltipTask

class MobileVerifyFirstDialogListener(private val fragment: HomeFragmentV2) : GenericDialog.GenericDialogListener() {

    override fun onGenericDialogButtonClicked(buttonAction: String?, buttonActionURL: String?) {
        fragment.navigateToOtpVerification()
    }

    override fun onGenericDialogCanceled() {
        // Posted 200 ms later on the fragment's view with 3 for cancel; nothing is scheduled if
        // the view is null.
        fragment.view?.postDelayed(
            DelayedTooltipTask(fragment, 3), 200)
    }

    override fun onGenericDialogClosed() {
        // Same 200 ms delay, but passes 2 for a close.
        fragment.view?.postDelayed(
            DelayedTooltipTask(fragment, 2), 200)
    }
}
