/*
 * Shows the onboarding OTP form pre-filled with the dialing code and phone number saved in
 * preferences, and moves to the OTP verification screen when the submit button is pressed. On view
 * creation the form model is built from preferences, posted to the activity-scoped WalletViewModel
 * and also applied directly to the form view. When a dialing code is saved, a fragment-scoped
 * country list is fetched, and each country code it yields updates the dial code image on the
 * form.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.genericcountrylisting.CountryListingViewModel
import com.lannotix.genericcountrylisting.R as CountryListingR
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.OtpFormModel
import com.lannotix.wallet.databinding.WalletOtpGeneratedWalletBinding
import org.koin.android.ext.android.inject

/**
 * Fragment class with logic and layout inflation to trigger generating of SMS OTP for onboarding
 *
 * Depends on:
 * - [WalletViewModel]
 * - [CountryListingViewModel]
 */
class WalletOtpGenerateFragment : BaseFragment<WalletOtpGeneratedWalletBinding>() {
    // region :: variables
    override var customStyleId: Int? = CoreR.style.MaterialTheme
    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * the form LiveData it holds.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()
    private val preferenceHelper: IPreferenceHelper by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    /**
     * Scoped to this fragment, so a new instance, and a fresh country list fetch, comes with each
     * new fragment instance.
     */
    private val countryListingViewModel: CountryListingViewModel by viewModels()
    // endregion

    // region :: Base Fragment Methods
    /**
     * inflate the layout
     */
    override val layoutId: Int
        get() = R.layout.wallet_otp_generated_wallet

    /**
     * toolbar view
     */
    override val toolbarView: Toolbar?
        get() = binding?.toolbar
    // endregion

    // region :: Android-lifecycle functions
    /**
     * set up the created fragment view
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.otpFormView?.registerForActivityResult(this)
        binding?.let {
            it.viewModel = walletViewModel
            it.lifecycleOwner = viewLifecycleOwner
            val otpFormView = it.otpFormView
            otpFormView.setLifeCycleOwner(viewLifecycleOwner)
            otpFormView.setDialCodeClickedListener(dialCodeClickedListener)
            // Runs on every view creation, so returning to this screen records another screen
            // view.
            analyticsWrapper.trackPocketActivateAccountScreenView()

            // set the form ui
            val formModel = OtpFormModel(
                preferenceHelper.getDialingCode(),
                preferenceHelper.getPhoneNumber(),
                null,
                context?.getRemoteString(R.string.dialing_code)
            )
            // postValue delivers the model on a later main-thread pass, which is why the form view
            // is also given the model synchronously further down.
            walletViewModel.otpModelFormLiveData.postValue(formModel)

            // With no saved dialing code there is nothing to map to a country, so both the
            // observer and the country list fetch are skipped.
            if (preferenceHelper.getDialingCode().isNotEmpty()) {
                // The observer is tied to the view lifecycle, so it is removed when the view is
                // destroyed and re-added on the next view creation.
                countryListingViewModel.dialingCodeToCountryCode.observe(viewLifecycleOwner, Observer { countryCode ->
                    otpFormView.setDialCodeImage(countryCode)
                })

                // Context is null once the fragment is detached; the fetch is then skipped and no
                // dial code image is set.
                context?.let { context ->
                    countryListingViewModel.fetchCountryList(
                        context,
                        getRemoteString(CountryListingR.string.popular_countries)
                    )
                }
            }

            otpFormView.setInitialValue(formModel)

            it.submitButton.setOnClickListener(continueClickListener)
            // Applies the bound view model to the layout immediately instead of on the next frame.
            it.executePendingBindings()
        }
        walletViewModel.onBoardingLiveData.observe(viewLifecycleOwner, Observer { })
    }
    // endregion

    // region :: Fragment custom Methods

    /**
     * trigger a navigation to next fragment
     */
    private val continueClickListener = View.OnClickListener {
        // The action carries no arguments, so the verification screen has to read the number from
        // shared state rather than from navigation arguments.
        findNavController().navigate(
            WalletOtpGenerateFragmentDirections.actionOtpGeneratedFragmentToWalletVerifyOtpFrgament()
        )
    }

    /**
     * Listener for clicks on the dial code field
     */
    private val dialCodeClickedListener = View.OnClickListener {
    }
    // endregion

    // region :: companion object
    companion object {
        val defaultIndex = 0
    }
    // endregion
}
