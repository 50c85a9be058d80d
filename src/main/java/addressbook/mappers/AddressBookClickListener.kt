/*
 * Handles clicks on the address book screen, with one listener per control chosen by the integer
 * type given to the constructor. onClick switches on that type to do one of four things: open the
 * address details screen, refresh the list through the fragment's view model, or go back. The add
 * path first reads the loaded address list from the view model's live data, so it can refuse when
 * the list is full.
 */
package addressbook.mappers

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.sso.R
import com.lannotix.sso.account.addresses.AddressBookFragment
import com.lannotix.sso.account.addresses.AddressBookFragmentDirections
import com.lannotix.sso.databinding.FragmentAddressBookBinding
import com.google.android.material.snackbar.Snackbar

class AddressBookClickListener(
    val fragment: AddressBookFragment,
    val type: Int
) : View.OnClickListener {

    companion object {
        val Call_button = 0
        val Add_btn = 1
        val Btn_refresh_addresses = 2
        val Back_icon = 3
    }

    override fun onClick(v: View?) {
        when(type) {
            // Passes null and true as the details destination's arguments, unlike the add path,
            // which uses the defaults.
            Call_button -> {
                fragment.findNavController().navigate(
                    AddressBookFragmentDirections.actionAddressBookFragmentToAddressDetailsFragment(
                        null, true)
                )
            }

            Add_btn -> {
                val addresses =
                    fragment.viewModel.addressListLiveData.value?.data
                // At most 10 addresses can be saved.
                if ((addresses?.size ?: 0) >= 10) {
                    (fragment.binding as? FragmentAddressBookBinding?)?.root?.run {
                        Snackbar.make(
                            this,
                            R.string.addresses_max_count_reached,
                            Snackbar.LENGTH_SHORT,
                        ).show()
                    }
                } else {
                    fragment.findNavController().navigate(
                        AddressBookFragmentDirections.actionAddressBookFragmentToAddressDetailsFragment()
                    )
                }
            }

            // Any other type, Back_icon (3) included, reaches the else branch below and presses
            // back on the activity, doing nothing once the fragment is detached.
            Btn_refresh_addresses -> fragment.viewModel.fetchAddressList()
            else -> fragment.activity?.onBackPressed()
        }
    }
}
