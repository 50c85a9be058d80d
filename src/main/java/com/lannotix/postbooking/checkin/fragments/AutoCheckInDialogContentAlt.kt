/*
 * Composable wrapper that likewise renders the fragment's auto check-in dialog when invoked.
 */
package com.lannotix.postbooking.checkin.fragments

import androidx.compose.runtime.Composable

class AutoCheckInDialogContentAlt(
    private val fragment: CheckInFragmentV2
) {
    @Composable
    operator fun invoke() {
        fragment.autoCheckInDialog()
    }
}
