/*
 * Builds the delete callback for a saved address. For the preferred address it shows a snackbar
 * message instead of deleting; for any other address it asks the view model to delete it.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.material.SnackbarHostState
import com.lannotix.sso.models.AddressDetailStrings
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.ui.SsoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Callback invoked when the user selects the delete action for a saved address. */
private fun DeleteAddressAction(
    address: ShippingAddress,
    strings: AddressDetailStrings,
    viewModel: SsoViewModel,
    snackbarHostState: SnackbarHostState,
    scope: CoroutineScope,
): () -> Unit = {
    if (address.isPreferred == true) {
        scope.launch {
            showDefaultAddressDeleteMessage(snackbarHostState, strings)
        }
    } else {
        // A null isPreferred counts as not preferred, and a null shippingAddressId is sent as an
        // empty string.
        viewModel.deleteAddress(address.shippingAddressId ?: "")
    }
}
