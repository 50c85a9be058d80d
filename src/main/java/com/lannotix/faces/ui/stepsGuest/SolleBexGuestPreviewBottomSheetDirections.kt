package com.lannotix.faces.ui.stepsGuest

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.faces.R

/**
 * Navigation directions out of the guest travel-document preview sheet, as Safe Args would write
 * them: its "update passport" button goes back to the passport step.
 */
abstract class SolleBexGuestPreviewBottomSheetDirections private constructor() {
    public companion object {
        public fun actionSolleBexPreviewBottomSheetToPassportStepFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_solleBexPreviewBottomSheet_to_passportStepFragment)
    }
}
