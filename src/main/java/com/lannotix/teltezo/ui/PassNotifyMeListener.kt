/*
 * Sends the email submitted from the notify-me sheet to the fragment's view model, then dismisses
 * that sheet.
 */
package com.lannotix.teltezo.ui

class PassNotifyMeListener(
    private val fragment: TelteZoOnboardingFragment,
    private val notifyMeSheet: NotifyMeBottomSheet
): NotifyMeBottomSheet.NotifyMeInterface{

    override fun onSubmit(email: String) {
        fragment.viewModel.notifyByEmail(
            email
        )
        notifyMeSheet.dismiss()
    }
}
