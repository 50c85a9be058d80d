/*
 * Shows the default-address delete message in the snackbar, suspending the caller until the
 * snackbar is dismissed.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.material.SnackbarHostState
import com.lannotix.sso.models.AddressDetailStrings

internal suspend inline fun showDefaultAddressDeleteMessage(
    snackbarHostState: SnackbarHostState,
    strings: AddressDetailStrings,
) {
    snackbarHostState.showSnackbar(strings.defaultAddressDeleteMessage)
}
