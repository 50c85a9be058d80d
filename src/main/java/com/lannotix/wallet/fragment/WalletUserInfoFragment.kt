/*
 * Shows an editable user-profile form bound to the activity-scoped WalletViewModel, and on save
 * either sends the user to OTP verification or validates a PIN and posts the profile. Observers
 * registered in onViewCreated rebuild the form model into formProfileLiveData from wallet or
 * onboarding data, and switch the form's loading and mobile-verified states. The pinCheckPending
 * flag links verifyPin to validatePinObserver, so that only a SUCCESS arriving after this screen
 * asked for validation posts the profile or backs out. Back navigation re-emits the current wallet
 * data as SUCCESS before popping.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.WalletData
import com.lannotix.wallet.databinding.WalletFragmentUserInfoDetailsBinding
import com.lannotix.wallet.view.WalletUserInfoForm

class WalletUserInfoFragment : BaseFragment<WalletFragmentUserInfoDetailsBinding>() {

    var alertDialog: AlertDialog? = null
    /**
     * Replaces any LOADING or ERROR status on walletLiveData with SUCCESS while keeping its
     * current data, which is null if nothing was loaded, and then pops this screen.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.walletLiveData.value = Resource.success(viewModel.walletLiveData.value?.data)
            findNavController().popBackStack()
        }
    }
    private val nextClickListener = View.OnClickListener {
        verifyPin()
    }
    /**
     * Set only when verifyPin starts a PIN validation. LiveData replays its last value to a new
     * observer, so without this flag a SUCCESS already held in validatePinActionLiveData would
     * post the profile or navigate back as soon as the view is created.
     */
    private var pinCheckPending = false
    private val dialCodeClickListener = View.OnClickListener {
        CountryCodeActivity.start(requireActivity(),binding?.userInfoForm?.currentLocale,REQUEST_CODE_DIAL_CODE)
    }

    private val mobileNumberVerifyListener = View.OnClickListener {
        // The !! throws if the binding or form is gone. An empty number skips the view-model call
        // and marks the phone invalid directly.
        val countryCode = binding?.userInfoForm?.getCountryCallingCode()!!
        val phone = binding?.userInfoForm?.mobileNumber?.text.toString()
        if (phone.isEmpty()){ // empty is invalid case no need for call
            binding?.userInfoForm?.setPhoneInvalid()
        } else {
            viewModel.onVerifyPhone(countryCode, phone)
        }
    }

    /**
     * Scoped to the host activity, so other fragments of that activity see this same instance and
     * its LiveData.
     */
    private val viewModel: WalletViewModel by activityViewModels()

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    private fun openVerifyFragment() {
        val directions = WalletUserInfoFragmentDirections.actionWalletUserProfileToWalletVerifyOtpFragment()
        findNavController().navigate(directions)
    }

    /**
     * Ignores emissions that have no data or arrive while the form is missing. The form model is
     * republished only when the mobile number is verified, so an unverified result leaves
     * formProfileLiveData as the user left it.
     */
    private val walletObserver = Observer<Resource<WalletData?>> { walletDataResource ->
        if (walletDataResource?.data == null || binding?.userInfoForm == null) {
            return@Observer
        }
        val profileForm = WalletUserInfoForm.profileData(walletDataResource.data?.userData)
        // onVerifyPhone call for success case so update profile on success case only
        if (walletDataResource?.data?.userData?.mobileVerified == true){
            viewModel.formProfileLiveData.postValue(profileForm)
        }
        // SUCCESS and ERROR both stop the spinner and show the verified flag. That flag counts as
        // false when user data is absent.
        when(walletDataResource.status){
            Resource.Status.SUCCESS ->{
                binding?.userInfoForm?.setLoading(false)
                binding?.userInfoForm?.setVerifyMobileStatus(walletDataResource.data?.userData?.mobileVerified == true)
            }
            Resource.Status.LOADING->{
                binding?.userInfoForm?.setLoading(true)
            }
            Resource.Status.ERROR->{
                binding?.userInfoForm?.setLoading(false)
                binding?.userInfoForm?.setVerifyMobileStatus(walletDataResource.data?.userData?.mobileVerified == true)
            }
            else -> {}
        }
    }


    /**
     * Does nothing if the form fails validation. If the form reports changed user info, the user
     * goes to OTP verification. Otherwise pinCheckPending is set and validatePin is called, and
     * its result arrives through validatePinObserver.
     */
    private fun verifyPin() {
        if (binding?.userInfoForm?.validate() == true) {
            val profileForm = viewModel.formProfileLiveData.value
            // When preSetData yields null, initMsisdn is skipped and verifyOtpMsisdn takes
            // whatever msisdn already holds.
            AppUtils().preSetData(requireContext())?.let { viewModel.initMsisdn(it) }
            viewModel.verifyOtpMsisdn = viewModel.msisdn
            if (profileForm?.isUserInfoUpdated() == true) { //navigate to verify pin page else call pin validate for apply button case
                openVerifyFragment()
            } else {
                pinCheckPending = true
                viewModel.validatePin()
            }
        }
    }
    override var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme
    /**
     * ERROR clears the pending flag, so a later SUCCESS is ignored. LOADING and null emissions
     * leave the flag unchanged.
     */
    private val validatePinObserver: Observer<Resource<WalletData?>?> =
        Observer { walletDataResource ->
            when (walletDataResource?.status) {
                Resource.Status.ERROR -> {
                    pinCheckPending = false
                }
                Resource.Status.SUCCESS -> {
                    if (!pinCheckPending) return@Observer
                    pinCheckPending = false
                    // A null data or null isWalletExist counts as no wallet and triggers back
                    // navigation through the dispatcher.
                    if (walletDataResource?.data?.isWalletExist ?: false){ // wallet is created
                        val profileForm = viewModel.formProfileLiveData.value
                        viewModel.postProfile(profileForm)
                    } else {//wallet is not created
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        //  please setup your wallet first
                    }
                    return@Observer
                }
                else -> {
                }
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        CoreUtils.hideKeyboard(requireActivity())
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.setLifecycleOwner(viewLifecycleOwner)
            it.viewModel = viewModel
            // postValue applies the value asynchronously, so setInitialValue below receives this
            // local profileForm rather than reading the LiveData back.
            val profileForm = WalletUserInfoForm.profileData(viewModel.walletLiveData.value?.data?.userData)
            viewModel.formProfileLiveData.postValue(profileForm)
            it.userInfoForm.setDialCodeClickedListener(dialCodeClickListener)
            it.userInfoForm.verifyMobileNumberListener(mobileNumberVerifyListener)
            it.userInfoForm.setLifeCycleOwner(viewLifecycleOwner)
            it.userInfoForm.setInitialValue(profileForm)

            it.saveButton.setOnClickListener(nextClickListener)
            it.executePendingBindings()
            it.toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view does not stack duplicates.
        viewModel.walletLiveData.observe(viewLifecycleOwner,walletObserver)
        viewModel.validatePinActionLiveData.observe(viewLifecycleOwner, validatePinObserver)
        // Each onboarding emission overwrites the form model, even when its user data is null.
        viewModel.onBoardingLiveData.observe(viewLifecycleOwner){onBoardingData->
            val profileForm = WalletUserInfoForm.profileData(onBoardingData?.data?.userData)
            viewModel.formProfileLiveData.postValue(profileForm)
        }
        this.binding?.userInfoForm?.registerForActivityResult(this)
    }

    override val layoutId: Int get() = R.layout.wallet_fragment_user_info_details
    companion object{
        const val defaultValue = 0
    }


}
