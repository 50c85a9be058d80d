/*
 * Shows the card-details request screen. It binds the fragment-scoped RequestCardDetailsViewModel
 * to the layout and passes it the BIN settings held by the activity-scoped
 * CreditCardListViewModel. It leaves the screen once the view model's creditCardLiveData delivers
 * a resource that carries data. Card input fields are kept out of saved view state, the terms text
 * links to the web view destination, and the keyboard is hidden on submit focus and on destroy.
 * When the view is destroyed, the card result is reset to null.
 */
package com.lannotix.ui.menu.views

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.views.UiUtils
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.core.utils.setClickableString
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentRequestCardDetailsBinding
import com.lannotix.model.CreditCardListViewModel
import com.lannotix.model.RequestCardDetailsViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class RequestCardDetailsFragment :
    BaseFragment<FragmentRequestCardDetailsBinding>() {

    /**
     * SaveCardRequest reads the customer id from this helper when it builds the user details.
     */
    internal val preferenceHelper by inject<PreferenceHelper>()

    private val requestCardDetailsViewModel by viewModel<RequestCardDetailsViewModel>()

    /**
     * Scoped to the activity, so BIN settings loaded elsewhere in that activity are visible here
     * and to SaveCardRequest.
     */
    internal val creditCardListViewModel by activityViewModels<CreditCardListViewModel>()

    override var customStyleId: Int? = CoreR.style.MaterialTheme


    override val layoutId: Int
        get() = R.layout.fragment_request_card_details

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    /**
     * SaveCardRequest also goes through this accessor to get payment codes and to submit the save.
     */
    fun viewModel() = requestCardDetailsViewModel

    override fun onDestroy() {
        super.onDestroy()
        viewModel().onClear()
        activity?.run { UiUtils.hideKeyBoard(this) }
    }

    override fun onDestroyView() {
        // Clears the last result before the view goes, so the observer registered on a later view
        // does not receive old data and navigate up at once.
        viewModel().creditCardLiveData.postValue(null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            setViewModel(viewModel())
            // Uses only the BIN settings already loaded at this moment; if none are loaded, null
            // is passed on.
            viewModel().updateBinSettings(creditCardListViewModel.binSettingsData.value?.data)
            toolbar.setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }
        viewModel().onClear()
        binding?.run {
            // With state saving off, these fields do not restore their text after recreation, so
            // card number, expiry and security code start empty.
            etCardNumber.isSaveEnabled = false
            etExpiredDate.isSaveEnabled = false
            etSecurityCode.isSaveEnabled = false

            val tncString = getString(R.string.tnc)
            tvTermsAndConditions.setClickableString(tncString, R.color.color_4B4FA6) {
                findNavController().navigate(R.id.action_to_webViewFragment)
            }
        }

        // A null resource, or one without data, is ignored; only a resource carrying data pops the
        // screen.
        viewModel().creditCardLiveData.observe(viewLifecycleOwner) { resource ->
            resource?.data?.let { findNavController().navigateUp() }
        }
        binding?.btnSubmit?.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                activity?.run { UiUtils.hideKeyBoard(this) }
            }
        }
    }

    companion object {

        /**
         * Lowercases the culture code and turns dashes into path separators, for example "en-GB"
         * becomes "en/gb" inside the returned address.
         */
        fun getTermsAndConditions(cultureCode: String): String {
            return "https://www.airline.example/about-us/" + cultureCode.lowercase(Locale.getDefault()).replace("-", "/") + "/terms-and-conditions.html"
        }
    }

}
