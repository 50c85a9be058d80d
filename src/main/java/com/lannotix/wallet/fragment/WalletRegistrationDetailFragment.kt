/*
 * Runs the wallet registration details step: it builds a WalletRegistrationForm from the view
 * model or from saved user preferences, sets up the form widget, terms link and buttons, and logs
 * analytics for taps. A back press opens a confirmation dialog, and confirming returns to the
 * wallet home screen. onActivateClick shows a loading dialog and passes the form to the view
 * model. The onboarding observer then dismisses the dialog and moves to the completion screen, the
 * verification bottom sheet or the failure handler. The view model is scoped to the activity, so
 * form and onboarding state outlive this fragment's view.
 */
package com.lannotix.wallet.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.FirebaseAnalyticsConstants
import com.lannotix.analytics.FirebaseParam
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.OnClickableTextListener
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.setClickableString
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.databinding.WalletFragmentWalletDetailsBinding
import com.lannotix.wallet.view.CountryClickListener
import com.lannotix.wallet.view.WalletRegistrationForm
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.android.ext.android.inject

class WalletRegistrationDetailFragment : BaseFragment<WalletFragmentWalletDetailsBinding>(), WalletInfoVerifyClickListener {

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    /**
     * Activity scope means formLiveData and onBoardingLiveData keep their values when this
     * fragment's view is destroyed and recreated.
     */
    private val viewModel by activityViewModels<WalletViewModel>()

    private val preferenceHelper: IPreferenceHelper by inject<IPreferenceHelper>()


    private val analyticsWrapper: AnalyticsWrapper by inject<AnalyticsWrapper>()

    /**
     * Last onboarding result acted on. It is compared by reference in the observer, so a result
     * delivered again to a new view's observer does not navigate or open the sheet a second time.
     */
    private var handledOnBoardingResult: Any? = null


    /**
     * Built with enabled set to true, so once registered it takes each back press and asks for
     * confirmation instead of leaving.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Null when the fragment is not attached to an activity; then every chained call is
            // skipped and no dialog appears.
            val builder = activity?.let { MaterialAlertDialogBuilder(it, R.style.AddressesAlertDialogTheme) }
            builder
                ?.setTitle(context?.getRemoteString(R.string.wallet_registration_text_popup_going_back_title))
                ?.setMessage(context?.getRemoteString(R.string.wallet_registration_text_popup_back_message))
                ?.setNegativeButton(context?.getRemoteString(R.string.wallet_registration_button_popup_back_cancel)) { dialog, _ ->
                    dialog.cancel()
                }
                ?.setPositiveButton(context?.getRemoteString(R.string.wallet_registration_button_popup_back_proceed)) { _, _ ->
                    findNavController().popBackStack(R.id.walletHomeFragment, false)
                    // Logged after popping back to walletHomeFragment, which stays on the stack
                    // because inclusive is false.
                    analyticsWrapper.googleAnalyticLogs(
                        FirebaseAnalyticsConstants.WALLET_GET_STARTED,
                        FirebaseAnalyticsConstants.HIGH_SEVERITY,
                        analyticsWrapper.appendDefaultParamList(
                            arrayOf(
                                FirebaseParam.Event to "button",
                                FirebaseParam.Contents to "b:wallet_registration_details.back.back_confirmed",
                                FirebaseParam.ScreenName to "/WalletRegistration"
                            )
                        )
                    )
                }
            // Not cancelable, so tapping outside or pressing back cannot dismiss the dialog; only
            // its two buttons close it.
            builder?.setCancelable(false)
            builder?.create()?.show()
        }
    }

    override val toolbarView: Toolbar?
        get() {
            return binding?.toolbar
        }

    /**
     * The nationality tap is logged before navigating to the country list.
     */
    val countryClickListener =
        CountryClickListener {
            analyticsWrapper.googleAnalyticLogs(
                FirebaseAnalyticsConstants.WALLET_GET_STARTED,
                FirebaseAnalyticsConstants.HIGH_SEVERITY,
                analyticsWrapper.appendDefaultParamList(
                    arrayOf(
                        FirebaseParam.Event to "button",
                        FirebaseParam.Contents to "b:wallet_registration_details.nationality.open",
                        FirebaseParam.ScreenName to "/WalletRegistration"
                    )
                )
            )
            findNavController().navigate(R.id.action_walletRegistrationDetailFragment_to_countryListFragment)
        }

    /**
     * This listener only logs the next-button event through the view model, and only when a
     * context is available.
     */
    private val actionClickListener = View.OnClickListener {
        context?.let { context ->
            viewModel.logAnalyticsButtons(context, FirebaseAnalyticsConstants.START_REGISTRATION_BUTTONS, "b:wallet_registration_details.next")
        }
    }

    override val layoutId: Int
        get() = R.layout.wallet_fragment_wallet_details


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { walletFragmentWalletDetailsBinding ->
            context?.let { context ->
                walletFragmentWalletDetailsBinding.tvTermsAndConditionsWallet.setClickableString(
                    text = context.getRemoteString(R.string.wallet_registration_text_terms_and_conditions),
                    color = R.color.color_4B4FA6,
                    onClickableTextListener = OnClickableTextListener {
                        // The context captured when the view was created is the one passed to the
                        // terms dialog.
                        viewModel.openTNCDialogScreen(context)
                    }
                )
            }
        }
        binding?.let { walletFragmentWalletDetailsBinding ->
            walletFragmentWalletDetailsBinding.lifecycleOwner = viewLifecycleOwner
            walletFragmentWalletDetailsBinding.viewModel = viewModel
            // An existing form is kept. Otherwise name, email and date of birth are prefilled from
            // saved preferences, and the remaining fields start empty.
            val form = viewModel.formLiveData.value ?: WalletRegistrationForm(
                null,
                preferenceHelper.getUserFirstName() + " " + preferenceHelper.getUserLastName(),
                null,
                preferenceHelper.getPersonalEmail(),
                null,
                null,
                preferenceHelper.getDOB()
            )
            // With first name Ana and last name Ruiz in preferences, a new form gets the name "Ana
            // Ruiz". postValue is asynchronous, so the same local form is handed straight to the
            // widget below instead of being read back from the LiveData.
            viewModel.formLiveData.postValue(form)

            walletFragmentWalletDetailsBinding.walletForm.let {
                it.setLifeCycleOwner(viewLifecycleOwner)
                it.setCountryClickedListener(countryClickListener)
                // The lifecycle owner and country listener are set before the initial values are
                // applied.
                it.setInitialValue(form)
            }
            walletFragmentWalletDetailsBinding.nextButton.setOnClickListener(actionClickListener)
            // Applies pending data-binding expressions now rather than on the next frame.
            walletFragmentWalletDetailsBinding.executePendingBindings()
        }


        viewModel.onBoardingLiveData.observe(viewLifecycleOwner, Observer {
            // A null result is ignored.
            if (it != null && it !== handledOnBoardingResult) {
                handledOnBoardingResult = it
                dismissLoadingDialog()
                // match true with status created leads to completion. match true without created
                // opens the verify sheet. match false goes to onActivateFailed whatever the
                // status.
                if (it.match && it.status.isCreated) {
                    val action = WalletRegistrationDetailFragmentDirections.actionWalletRegistrationDetailFragmentToWalletRegistrationComplete()
                    findNavController().navigate(action)
                } else if (it.match && !it.status.isCreated) {
                    // The sheet gets this fragment as its WalletInfoVerifyClickListener and is
                    // shown on the activity's fragment manager.
                    WalletInfoVerifyBottomSheet(this).show(requireActivity().supportFragmentManager, WalletInfoVerifyBottomSheet::class.java.name)
                } else {
                    onActivateFailed()
                }
            }
        })
        binding?.walletForm?.let {
            it.registerForActivityResult(this)
        }
    }

    override fun onActivateClick(activity: Activity, walletRegistrationForm: WalletRegistrationForm) {
        // In this file the loading dialog is dismissed only by the onboarding observer, when a new
        // non-null result arrives.
        showLoadingDialog()
        viewModel.registrationContinue(activity, walletRegistrationForm)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // requireActivity throws if the fragment is no longer attached at this point.
        CoreUtils.hideKeyboard(requireActivity())
    }

    companion object {
        const val defaultIndex = 0
    }
}
