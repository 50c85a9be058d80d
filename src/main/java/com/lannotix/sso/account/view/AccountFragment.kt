/*
 * Drives an account form backed by AccountViewModel: it wires the data-binding layout, the click
 * and gender listeners, and observers for the view model's user, email, mobile, rate-limit, update
 * and verification streams. onViewCreated attaches all of these to the view lifecycle, then
 * requests user info, and uses feature flags plus stored verification state to pick which header
 * control and label appear. A text watcher recomputes verification and error states on each
 * change. applyDateOfBirth decides from a birth date whether the guardian section is inflated or
 * hidden. The static ssoBridge exposes navigation and flag hooks that other code must assign,
 * because nothing here sets it.
 */
package com.lannotix.sso.account.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.lannotix.core.CoreManager
import com.lannotix.core.R as CoreR
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.sso.R
import com.lannotix.sso.account.models.UserInfo
import com.lannotix.sso.account.viewmodel.AccountViewModel
import com.lannotix.sso.databinding.FragmentAccountBinding
import com.lannotix.sso.databinding.LayoutGuardianBinding
import com.lannotix.sso.otp.OtpModel
import com.google.android.material.snackbar.Snackbar
import com.microsoft.clarity.account.AccountClickListener
import com.microsoft.clarity.account.AccountLiveDataCallback
import com.microsoft.clarity.account.AccountObserver
import com.microsoft.clarity.account.ActivityResultHandler
import com.microsoft.clarity.account.GenderCheckedListener
import com.microsoft.clarity.account.GuardianInflateListener
import com.microsoft.clarity.account.VerifiedNumberListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountFragment : BaseFragment<FragmentAccountBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_account

    override var customStyleId: Int? = CoreR.style.MaterialTheme

    val preferenceHelper: PreferenceHelper by inject()

    override val toolbarView: Toolbar?
        get() = binding?.toolbar

    val accountViewModel: AccountViewModel by viewModel()

    /**
     * Registered in a property initializer, so registration happens at construction, before the
     * fragment is created, as the Activity Result API requires; results go to
     * ActivityResultHandler.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultHandler(this)
        )
    /**
     * These two instances are kept in fields and attached to footerText and dividerTop; every
     * AccountClickListener in this class gets its own integer code, 0 through 4, and the others
     * are created inline in onViewCreated.
     */
    val actionClickListener = AccountClickListener(this, 2)
    val secondaryClickListener = AccountClickListener(this, 3)
    /**
     * Null until the guardian stub has been inflated and something assigns it, so every use below
     * goes through a safe call.
     */
    var guardianBinding: LayoutGuardianBinding? = null
    val accountObserver = AccountObserver(this)

    companion object {
        // Held in the companion, so all instances share it; this class never assigns it, and it
        // stays null until outside code does.
        var ssoBridge: SSOBridge? = null
    }

    interface SSOBridge {
        fun navigateToMainFragment(context: Context)
        fun navigationToOtp(fragment: Fragment, otpModel: OtpModel)
        fun navigationToOtpRateLimit(accountFragment: Fragment, otpRateLimit: Int)
        fun openFeedBack(parentFragment: Fragment?, feedbackUrl: String)
        fun isSSOV3FlagEnabled(): Boolean
        fun isSocialProfileV6RevampEnabled(): Boolean
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // LiveData redelivers its latest value to each new observer, so clearing it here keeps the
        // next view's verification observer from replaying an old result; that observer receives
        // null instead and must tolerate it.
        accountViewModel.checkVerificationRequiredLiveData.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setFragmentResultListener("verified_number", VerifiedNumberListener(this))
        binding?.apply {
            viewModel = accountViewModel
            // mobilePhoneWatcher is declared further down but initialised at construction, so it
            // is already non-null when the binding receives it here.
            mobilePhoneTextWatcher = mobilePhoneWatcher
            // The form starts hidden, and nothing in this file shows it again.
            formScroll.visibility = View.GONE
            submitButton.setOnClickListener(AccountClickListener(this@AccountFragment, 0))
            dividerBottom.setOnClickListener(AccountClickListener(this@AccountFragment, 1))
            footerText.setOnClickListener(actionClickListener)
            dividerTop.setOnClickListener(secondaryClickListener)
            genderGroup.setOnCheckedChangeListener(GenderCheckedListener(this@AccountFragment))
        }

        // Every stream is observed with viewLifecycleOwner, so observers detach when the view is
        // destroyed and are added fresh for each new view; the codes 0 to 5 passed to
        // AccountLiveDataCallback distinguish the handlers.
        accountViewModel.immutableAccountLiveData.observe(viewLifecycleOwner, accountObserver)

        accountViewModel.immutableUsersInfoLiveData.observe(
            viewLifecycleOwner,
            AccountLiveDataCallback(this, 0)::invoke
        )

        accountViewModel.statusOfEmailLiveData.observe(
            viewLifecycleOwner,
            AccountLiveDataCallback(this, 1)::invoke
        )

        accountViewModel.statusOfMobileNumberLiveData.observe(
            viewLifecycleOwner,
            AccountLiveDataCallback(this, 2)::invoke
        )
        accountViewModel.switchToOtpRateLimitFragmentLiveData.observe(
            viewLifecycleOwner,
            AccountLiveDataCallback(this, 3)::invoke
        )
        accountViewModel.immutableUpdateInfoLiveData.observe(
            viewLifecycleOwner,
            AccountLiveDataCallback(
                this,
                5
            )::invoke
        )
        accountViewModel.checkVerificationRequiredLiveData.observe(
            viewLifecycleOwner,
            AccountLiveDataCallback(
                this,
                4
            )::invoke
        )

        // Requested only after every observer above is attached.
        accountViewModel.fetchUserInfo()
        // With update_emailId off, the back image is always hidden and disabled. With it on, it is
        // shown and clickable only when the phone is recorded as verified or phone verification is
        // required.
        if (!CoreManager.isFlagEnabled("update_emailId")) {
            binding?.backImage?.isEnabled = false
            binding?.backImage?.hide()
        } else {
            if (preferenceHelper.isUserPhoneNumberVerified || preferenceHelper.isPhoneVerificationRequired) {
                binding?.backImage?.isEnabled = true
                binding?.backImage?.show()
                binding?.backImage?.setOnClickListener(
                    AccountClickListener(this, 4)
                )
            } else {
                binding?.backImage?.isEnabled = false
                binding?.backImage?.hide()
            }
        }
        // Email flag off shows rootLayout, and the label names email_or_phone if the mobile flag
        // is also off, otherwise email_id. Email flag on with the mobile flag off shows rootLayout
        // and names phone. With both flags on, rootLayout and the label are left untouched here.
        if (!CoreManager.isFlagEnabled("update_emailId")) {
            binding?.rootLayout?.show()
            if (!CoreManager.isFlagEnabled("update_mobile_number")) {
                binding?.mobileLabelText?.text =
                    resources.getString(R.string.personal_info_alert,
                        resources.getString(R.string.email_or_phone))
            } else {
                binding?.mobileLabelText?.text =
                    resources.getString(
                        R.string.personal_info_alert,
                        resources.getString(R.string.email_id)
                    )
            }
        } else {
            if (!CoreManager.isFlagEnabled("update_mobile_number")) {
                binding?.rootLayout?.show()
                binding?.mobileLabelText?.text =
                    resources.getString(
                        R.string.personal_info_alert,
                        resources.getString(R.string.phone)
                    )
            }
        }
    }

    /**
     * Whatever field triggered the change, it reads confirmPasswordInput as the second value and
     * firstNameInput as the number, with "+ " stripped.
     */
    val mobilePhoneWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {

            var password = binding?.confirmPasswordInput?.text?.toString() ?: ""
            var phoneNumber = binding?.firstNameInput?.text?.toString()?.replace("+ ", "") ?: ""
            var isVerified = false
            // The verified flag is recomputed only when both values are present; otherwise
            // isMobileNumberVerifiedLiveData keeps its previous value. The starting guess is
            // verified exactly when verification is not required. For example, entries 98765 and
            // x, with a latest pair of (98765, x), are verified even when verification is
            // required.
            if (phoneNumber.isNotEmpty() && password.isNotEmpty()) {
                isVerified = !preferenceHelper.isPhoneVerificationRequired
                val verifiedInfo = accountViewModel.latestVerifiedNumber
                val verifiedPhoneNumber = verifiedInfo?.first ?: "N/A"
                val verifiedPassword = verifiedInfo?.second ?: "N/A"
                // Entries matching the last verified pair count as verified
                if (phoneNumber == verifiedPhoneNumber && password == verifiedPassword) {
                    isVerified = true
                }
                accountViewModel.isMobileNumberVerifiedLiveData.value = isVerified
            }
            // Unlike the verified flag, both error values update on every change:
            // dialingCodeErrorLiveData is true whenever the number is non-empty, and
            // phoneNumberErrorLiveData is -1 for an empty second value and 1 otherwise.
            accountViewModel.dialingCodeErrorLiveData.value = phoneNumber.isNotEmpty()
            accountViewModel.phoneNumberErrorLiveData.value =
                if (password.isEmpty()) {
                    -1
                } else {
                    1
                }
        }
    }

    /**
     * Shows nothing and returns null when the binding is gone.
     */
    fun showSnackbar(message: String) =
        binding?.let {
            Snackbar.make(
                it.coordinatorLayout, message, Snackbar.LENGTH_SHORT
            ).show()
        }

    fun applyDateOfBirth(dateOfBirth: Date, userBindingData: UserInfo) {
        var dobCalendar = Calendar.getInstance()
        dobCalendar.time = dateOfBirth

        var todayCalendar = Calendar.getInstance()

        // The check below uses raw field differences. A year difference of 18 with birth month
        // index 4 and current month index 2 gives a month difference of -2, which marks a minor.
        // The same year difference with a month difference of 0 and a day difference of 3 marks an
        // adult. A year difference of 17 is always a minor, and 19 never is.
        val userAge = todayCalendar.get(Calendar.YEAR) - dobCalendar.get(Calendar.YEAR)
        val month = todayCalendar.get(Calendar.MONTH) - dobCalendar.get(Calendar.MONTH)
        val day = todayCalendar.get(Calendar.DAY_OF_MONTH) - dobCalendar.get(Calendar.DAY_OF_MONTH)

        // Under 18, or turning 18 this year without the birthday having passed yet
        if (userAge <= 18 && !(userAge >= 18 && (month > 0 || (month >= 0 && day >= 0)))) {
            // A stub that is null or detached from its parent has already been replaced by the
            // inflated guardian layout, so that layout is just shown again. Otherwise the listener
            // receives userBindingData when inflation happens.
            binding?.stubContainer?.let { stubContainer ->
                if (stubContainer.viewStub?.parent == null) {
                    guardianBinding?.root?.show()
                } else {
                    stubContainer.viewStub?.setOnInflateListener(
                        GuardianInflateListener(
                            this, userBindingData
                        )
                    )
                    stubContainer.viewStub?.inflate()
                }
            }
            accountViewModel.minor = true
        } else {
            // For adults the keyboard action on confirmPasswordInput becomes Done, and the
            // guardian layout is hidden if it was ever inflated.
            binding?.confirmPasswordInput?.imeOptions = EditorInfo.IME_ACTION_DONE
            guardianBinding?.root?.visibility = View.GONE
            accountViewModel.minor = false
        }
        // Written into lastNameInput as a two-digit day, a two-digit month and a four-digit year
        // separated by slashes; the fixed locale keeps the output independent of the device's
        // language settings.
        binding?.lastNameInput?.setText(
            SimpleDateFormat(
                "dd/MM/yyyy",
                Locale.ENGLISH
            ).format(dateOfBirth)
        )
    }

}
