/*
 * Reacts to Resource updates for the activate-pass screen, with the index choosing which stream it
 * serves. The sheet-text case fills the fragment's labels from a SuperPlusGsheetResponse and then
 * reveals the root layout. The other case drives the name update: it shows and hides the loading
 * dialog, reports errors, and on success navigates to the redeem screen and refreshes the passes.
 * Views are reached through the nullable binding, so an update that arrives while the binding is
 * null changes no views.
 */
package app.teltezo.listeners

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.teltezo.model.SuperPlusGsheetResponse
import com.lannotix.teltezo.model.UnlimitedUserData
import com.lannotix.teltezo.ui.ActivatePassFragment
import com.lannotix.teltezo.ui.ActivatePassFragmentDirections

// Index 0 observes the sheet texts, any other index the user data update.
class ActivatePassResourceObserver(val fragment: ActivatePassFragment, val index: Int) : Observer<Resource<*>> {

    override fun onChanged(resource: Resource<*>) {
        when (index) {
            0 -> {
                // Only SUCCESS updates the texts, so loading, error and a lost connection leave the root
                // layout as it was.
                if (resource.status == Resource.Status.SUCCESS) {
                    // A SUCCESS with null data skips every text update but still shows the root
                    // layout; non-null data must be a SuperPlusGsheetResponse or the cast throws.
                    resource.data?.let { data ->
                        (data as SuperPlusGsheetResponse).apply {

                            fragment.binding?.redemptionGreetingMessage?.text = whoisUsingPass
                            fragment.binding?.redemptionMessage?.text = fillTravellerDetails
                            fragment.binding?.warningMessage?.text = nameChangeWarning
                            fragment.binding?.redemptionNameMsg?.text = stateNameAsInId
                            fragment.binding?.redemptionMsg?.text = singleWordName

                            // The submit button takes the update text when extraNeedEdit is true
                            // and the submit text otherwise.
                            if (fragment.navArgs.extraNeedEdit){
                                fragment.binding?.submitButton?.text = update
                            }else{
                                fragment.binding?.submitButton?.text = submit
                            }

                            fragment.binding?.passesSubscribed?.text = nameAppliesToAllPasses
                        }
                    }

                    fragment.binding?.rootLayout?.show()
                }
            }
            else -> {
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        fragment.hideLoadingDialog()
                        (resource.data as UnlimitedUserData?).let { data ->

                            val fileName = data?.response?.firstName  + " " + data?.response?.lastName

                            // The joined name goes to the redeem screen together with the active
                            // pass and the lob widget, both taken unchanged from this screen's
                            // navigation arguments; for example, firstName "Asha" and lastName
                            // "Rao" become "Asha Rao", and Kotlin's String?.plus writes a missing
                            // part as the text null.
                            val direction = ActivatePassFragmentDirections.actionActivatePassFragmentToRedeemPassFragment(
                                fileName,
                                fragment.navArgs.extraActivePass,
                                fragment.navArgs.extraLobWidget

                            )

                            fragment.findNavController().navigate(
                                direction
                            )
                        }
                        // The pass list is reloaded on every SUCCESS, after the navigation call
                        // has been made.
                        fragment.telteZoViewModel.getPasses(true)
                    }
                    Resource.Status.ERROR -> {
                        // A null message shows an empty snackbar text, while the analytics call
                        // receives the raw message, which can be null.
                        fragment.showSnackBar(resource.message.orEmpty())
                        fragment.hideLoadingDialog()
                        fragment.analyticsWrapper.trackUnlimitedUpdateNameFailure(resource.message)
                    }
                    Resource.Status.NETWORK_NOT_CONNECTED -> {
                        fragment.hideLoadingDialog()
                        // A lost connection swaps the main content for the no-connection layout, and the
                        // retry click in ActivatePassClickListener swaps them back.
                        fragment.binding?.mainContent?.hide()
                        fragment.binding?.noConnectionLayout?.root?.show()
                    }
                    Resource.Status.LOADING -> {
                        // LOADING is the only status that opens the dialog; SUCCESS, ERROR and
                        // NETWORK_NOT_CONNECTED each close it, and any other status is ignored.
                        fragment.showLoadingDialog()
                    }
                    else -> {}
                }
            }
        }
    }

}
