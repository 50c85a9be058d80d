/*
 * Handles clicks on the address details form, one listener per control, selected by the type
 * passed in. The three picker types open the shared country listing through launchers held by the
 * form view in the binding, so they do nothing if the binding is another type or a launcher is
 * missing. The clear and submit types read the form state from the view model's live data and
 * branch on whether an existing address is being edited. When editing, clear becomes a delete
 * confirmation and submit becomes an edit call; otherwise, clear empties the form and submit adds
 * a new address.
 */
package addressbook.mappers

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lannotix.genericcountrylisting.CountryListingHelper
import com.lannotix.sso.R
import com.lannotix.sso.account.addresses.AddressDetailsFragment
import com.lannotix.sso.databinding.FragmentAddressDetailsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AddressDetailsClickListener(
    val fragment: AddressDetailsFragment,
    val type: Int
) : View.OnClickListener {

    companion object {
        /**
         * Type values given to the constructor; BACK_ICON (5) and any unknown value fall to the
         * else branch, which presses back.
         */
        const val DIALLING_CODE = 0
        const val COUNTRY_NAME = 1
        const val STATE_OR_PROVINCE = 2
        const val CLEAR_FORM = 3
        const val SUBMIT_NEW_ADDRESS = 4
        const val BACK_ICON = 5
    }

    override fun onClick(v: View?) {
        when (type) {

            DIALLING_CODE -> {
                (fragment.binding as? FragmentAddressDetailsBinding?)?.addressForm?.dialCodeRequestLauncher?.let { launcher ->
                    CountryListingHelper.launcher(
                        fragment,
                        CountryListingHelper.TYPE.COUNTRY_DIALING_CODES,
                        null,
                        null,
                        launcher
                    )
                }
            }

            COUNTRY_NAME -> {
                (fragment.binding as? FragmentAddressDetailsBinding?)?.addressForm?.countryNameRequestLauncher?.let { launcher ->
                    CountryListingHelper.launcher(
                        fragment,
                        CountryListingHelper.TYPE.COUNTRY_NAMES,
                        null,
                        null,
                        launcher
                    )
                }
            }

            STATE_OR_PROVINCE -> {
                // States are listed per country, so the picker opens only once the form holds a
                // country code; without one, the click is ignored.
                fragment.viewModel.formLiveData.value?.countryCode?.let { countryCode ->
                    (fragment.binding as? FragmentAddressDetailsBinding?)?.addressForm?.statesRequestLauncher?.let { launcher ->
                        CountryListingHelper.launcher(
                            fragment,
                            CountryListingHelper.TYPE.COUNTRY_STATES,
                            countryCode,
                            null,
                            launcher
                        )
                    }
                }
            }

            // Does nothing while the form live data has no value.
            CLEAR_FORM -> fragment.viewModel.formLiveData.value?.run {
                if (this.inEditMode) {
                    // A preferred address is never offered for deletion; the user only sees a
                    // snackbar.
                    if (this.isPreferred) {
                        fragment.getString(R.string.cannot_delete_default_address).run {
                            fragment.showSnackbar(this)
                        }
                    } else {
                        // The positive button hands off to a DialogClickListener built with this
                        // fragment and 10, and the negative one to a different DialogClickListener
                        // class built with 16.
                        MaterialAlertDialogBuilder(
                            fragment.requireContext(),
                            com.lannotix.core.R.style.AddressesAlertDialogTheme
                        ).setTitle(R.string.delete_shipping_address_dialog_title)
                            .setMessage(R.string.delete_shipping_address_dialog_message)
                            .setPositiveButton(
                                R.string.yes,
                                app.vallelia.DialogClickListener(fragment, 10)
                            )
                            .setNegativeButton(
                                R.string.no,
                                app.callbacks.DialogClickListener(16)
                            )
                            .create().show()
                    }
                } else {
                    (fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)?.let { manager ->
                        fragment.view?.windowToken?.run {
                            // Hides the keyboard only while the fragment has a view with a window
                            // token, then clears the form either way.
                            manager.hideSoftInputFromWindow(this, 0)
                        }
                    }
                    (fragment.binding as? FragmentAddressDetailsBinding?)?.addressForm?.clear()
                }
            }

            SUBMIT_NEW_ADDRESS -> {
                fragment.viewModel.formLiveData.value?.run {
                    // An invalid form is neither edited nor submitted, and this branch shows no
                    // message for it.
                    if (this.isFormValid()) {
                        // Chooses between edit and create from inEditMode on the live data's
                        // current value.
                        if (fragment.viewModel.formLiveData.value?.inEditMode == true) {
                            fragment.viewModel.editAddress()
                        } else {
                            fragment.viewModel.submitNewAddress()
                        }
                    }
                }
            }

            else -> {
                fragment.activity?.onBackPressed()
            }
        }
    }
}
