/*
 * Reacts to a view gaining focus by reading card fields from one of two card fragments and
 * starting a background card request. The constructor mode picks both the branch and the fragment
 * cast: mode 0 expects a DeleteCardFragment and calls the credit card list view model's
 * deleteCard, while any other mode expects a RequestCardDetailsFragment and calls
 * saveRequestCardDetails. Both branches hide the keyboard and act only when the screen's
 * save-button LiveData holds 1. When NetWorkManager reports a disconnect, they show a
 * no-connection toast instead. The listener keeps one piece of state: the lifecycle owner its
 * result observer was last registered with, so that repeated focus events do not stack observers.
 */
package com.lannotix.ui.menu.views

import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import deletecard.callbacks.DeleteCardResultObserver
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentDeleteCardBinding
import kotlinx.coroutines.launch

// Mode 0 serves the delete-card screen, any other mode the request-card-details screen
class CardFocusListener(@JvmField val fragment: BaseFragment, @JvmField val mode: Int) :
    View.OnFocusChangeListener {

    /**
     * Lifecycle owner the delete result observer is attached to. It is compared by identity, so a
     * new observer is added only after the fragment gets a new view lifecycle owner.
     */
    private var resultObserverOwner: LifecycleOwner? = null

    /**
     * Losing focus does nothing in either mode; only gaining focus triggers work.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast inside each branch throws ClassCastException if mode and fragment type do not
        // match, for example mode 0 with a RequestCardDetailsFragment.
        when (mode) {
            0 -> {
                if (hasFocus) {
                    val binding: FragmentDeleteCardBinding?
                    var mYear: String

                    (fragment as DeleteCardFragment).let {

                        fragment.activity?.let { view ->
                            UiUtils.hideKeyBoard(view)
                        }

                        val deleteCardMenuEnabled =
                            fragment.requestCardDetailsViewModel.showUpdateSaveButtonLiveData

                        // Any other value, including null before the LiveData is set, leaves the
                        // focus event without effect.
                        if (deleteCardMenuEnabled.value == 1) {
                            if (!NetWorkManager.isDisconnected()) {
                                binding = fragment.binding

                                val expDate = binding?.thirdInput?.text
                                // split always returns at least one element, so index 0 below
                                // exists even for empty text, and a missing year part becomes an
                                // empty string.
                                val expirationMonthList = expDate.toString().split("/")
                                // For "08/27" this gives month "08" and year "27", so
                                // formattedExpiry is "082027"; for "08" alone it is "0820".
                                mYear = expirationMonthList.getOrNull(1) ?: ""
                                val cvvNumber = fragment.binding?.fourthInput?.text.toString()
                                // Expiry is typed as MM/YY and sent as MM20YY
                                val formattedExpiry = expirationMonthList[0] + "20" + mYear
                                val saveCheckBox =
                                    fragment.binding?.consentCheckBox?.isChecked ?: false
                                val cardNumber = fragment.binding?.secondInput?.text.toString()

                                val cardType = fragment.cardObject.cardType
                                // Registration happens once per view lifecycle owner. Without this
                                // check, every focus gain would add another
                                // DeleteCardResultObserver to creditCardLiveData, and each result
                                // would be handled several times.
                                if (resultObserverOwner !== fragment.viewLifecycleOwner) {
                                    fragment.creditCardListViewModel.creditCardLiveData.observe(
                                        fragment.viewLifecycleOwner,
                                        Observer(DeleteCardResultObserver(fragment, 1))
                                    )
                                    resultObserverOwner = fragment.viewLifecycleOwner
                                }
                                // The delete call runs on the IO dispatcher inside the fragment's
                                // lifecycleScope, so it is cancelled when the fragment is
                                // destroyed. Its result comes back through the LiveData observed
                                // above.
                                fragment.lifecycleScope.launch(DispatchersProvider.IO) {
                                    fragment.creditCardListViewModel.deleteCard(
                                        cardType,
                                        cvvNumber,
                                        formattedExpiry,
                                        saveCheckBox,
                                        cardNumber
                                    )
                                }
                            } else {
                                // While offline, nothing is read from the form and no request is
                                // sent.
                                Toast.makeText(
                                    fragment.context,
                                    fragment.getString(R.string.error_no_conn),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }
                    }
                }
            }
            else -> if (hasFocus) {
                (fragment as RequestCardDetailsFragment).let {

                    fragment.activity?.let { view ->
                        UiUtils.hideKeyBoard(view)
                    }
                    val value = fragment.viewModel.showSaveButtonLiveData.value
                    if (value == 1) {
                        if (!NetWorkManager.isDisconnected()) {
                            // Spaces are stripped here, unlike the delete branch, which sends the
                            // card number as typed.
                            val cardNumber = fragment.binding?.cardNumberInput?.text.toString()
                                .replace(" ", "")
                            val cvvNumber = fragment.binding?.cvvInput?.text.toString()
                            val expDate = fragment.binding?.expiryInput?.text
                            val expirationMonthList = expDate.toString().split("/")
                            val mYear = expirationMonthList.getOrNull(1) ?: ""
                            // Expiry is typed as MM/YY and sent as MM20YY
                            val formattedExpiry = expirationMonthList[0] + "20" + mYear
                            val agreeCheckBox =
                                fragment.binding?.agreeCheckBox?.isChecked ?: false
                            val cardHolderName =
                                fragment.binding?.cardHolderInput?.text.toString()
                            val cardType = fragment.viewModel.cardType.value
                            // A card type of "NA" blocks the save and shows the invalid-number
                            // toast instead; a null card type passes this check.
                            if (cardType == "NA") {
                                Toast.makeText(
                                    fragment.activity, fragment.getString(
                                        R.string.enter_a_valid_number
                                    ), Toast.LENGTH_LONG
                                )
                                    .show()
                            } else {
                                // Unlike the delete branch, no result observer is registered here;
                                // the save simply runs on IO within the fragment's lifecycleScope.
                                fragment.lifecycleScope.launch(DispatchersProvider.IO) {
                                    fragment.viewModel.saveRequestCardDetails(
                                        cardNumber,
                                        cvvNumber,
                                        formattedExpiry,
                                        agreeCheckBox,
                                        cardHolderName
                                    )
                                }
                            }
                        } else {
                            Toast.makeText(
                                fragment.context,
                                fragment.getString(R.string.error_no_conn),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
