/*
 * Shows the address book screen in Compose and wires its callbacks to navigation. The page renders
 * whatever address state the view model exposes, and the address list is requested once when the
 * content first composes. Back pops the stack. Adding or selecting an address opens the details
 * screen with an optional address and a preferred flag.
 */
package com.lannotix.sso.account.addresses.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.models.Theme
import com.lannotix.sso.account.addresses.ui.AddressBookPage
import com.lannotix.sso.account.addresses.viewModel.AddressBookViewModelV2
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AddressBookFragmentV2 : ThemedFragment() {
    /**
     * Koin's sharedViewModel resolves this from the hosting activity's scope, so other fragments
     * under that activity read and update the same address state.
     */
    private val viewModel: AddressBookViewModelV2 by sharedViewModel()
    @Composable
    override fun ThemedContent(theme: Theme) {
        val addressDataStateCollector =
            viewModel.addressDataState.collectAsStateWithLifecycle()
        // Keyed on Unit, so the fetch runs once when this content enters composition, not again on
        // recompositions caused by new state.
        LaunchedEffect(key1 = Unit) {
            viewModel.fetchAddressList()
        }
        PhoenixTheme(theme, false, Color.Transparent, false) {
            AddressBookPage(
                addressDataStateCollector.value,
                {
                    // The first callback returns to the previous screen.
                    findNavController().popBackStack()
                },
                {
                    // A new address becomes the preferred one when there is no address data yet
                    findNavController().navigate(
                        AddressBookFragmentV2Directions.actionAddressBookFragmentToAddressDetailsV2Fragment(
                            null, addressDataStateCollector.value == null
                        )
                    )
                },
                {
                    // A selected address opens details for editing with preferred false. Null
                    // opens an empty form marked preferred.
                    if (it != null) {
                        findNavController().navigate(
                            AddressBookFragmentV2Directions.actionAddressBookFragmentToAddressDetailsV2Fragment(
                                it, false
                            )
                        )
                    } else
                        findNavController().navigate(
                            AddressBookFragmentV2Directions.actionAddressBookFragmentToAddressDetailsV2Fragment(
                                null, true
                            )
                        )
                }

            )
        }

    }
}
