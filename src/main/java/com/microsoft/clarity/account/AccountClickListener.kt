/*
 * One listener class serves several controls of the personal info form, choosing its action by the
 * kind fixed at construction. Most actions show the fragment's loading dialog and start a view
 * model request. The result arrives later through AccountLiveDataCallback, which hides the dialog
 * and may carry the flow on. Saving runs in two steps. save asks whether a typed phone number
 * needs verifying, and that answer, delivered to the callback's kind 4, leads either to
 * requestEmailOtp or to saveUserInfo. The form's values are read from binding fields whose names
 * differ from what the code reads out of them.
 */
package com.microsoft.clarity.account

import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import com.lannotix.core.ui.countryCodeSearch.DialingCodeSearchActivity
import com.lannotix.sso.account.models.UserInfo
import com.lannotix.sso.account.view.AccountFragment
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Clicks of the personal info form. kind: 0 save, 1 dialing code picker, 2 verify the new number,
 * 3 date of birth picker, 4 edit the email.
 */
class AccountClickListener(private val fragment: AccountFragment, private val kind: Int) : View.OnClickListener {

    /**
     * The clicked view is ignored. A kind outside 0 to 4 does nothing.
     */
    override fun onClick(view: View?) {
        when (kind) {
            0 -> save()
            // The picked code returns through the fragment's activityLauncher, not through this
            // listener.
            1 -> fragment.activityLauncher.launch(Intent(fragment.context, DialingCodeSearchActivity::class.java))
            2 -> requestEmailOtp()
            3 -> pickDateOfBirth()
            4 -> {
                // Uses the number and language stored in preferenceHelper, not the one typed in
                // the form.
                val helper = fragment.preferenceHelper
                fragment.showLoadingDialog()
                fragment.accountViewModel.requestPhoneOtpForEmailUpdate(
                    helper.dialingCode, helper.phoneNumberWithoutDial, helper.languageOrDefault
                )
            }
        }
    }

    /** A changed number that is not verified yet is checked first; otherwise the form is saved. */
    private fun save() {
        val viewModel = fragment.accountViewModel
        // firstNameInput is read as the dialing code with "+ " removed, so "+ 34" becomes "34". A
        // missing binding gives "".
        val dialingCode = fragment.binding?.firstNameInput?.text?.toString()?.replace("+ ", "") ?: ""
        // confirmPasswordInput is read as the phone number.
        val phoneNumber = fragment.binding?.confirmPasswordInput?.text?.toString() ?: ""
        // A null LiveData value counts as not verified. An empty number skips the check and saves
        // at once.
        if (phoneNumber.isNotEmpty() && viewModel.isMobileNumberVerifiedLiveData.value != true) {
            fragment.showLoadingDialog()
            // The answer comes back as a Boolean to AccountLiveDataCallback kind 4, which hides
            // this dialog.
            viewModel.checkIfVerificationRequired(VerificationRequiredRequestBody(dialingCode, phoneNumber))
        } else {
            saveUserInfo()
        }
    }

    /**
     * Public because AccountLiveDataCallback calls it on a new listener after the verification
     * check. The listener's kind plays no part here.
     */
    fun requestEmailOtp() {
        fragment.showLoadingDialog()
        fragment.accountViewModel.requestEmailOtpForPhoneNumberUpdate(
            fragment.preferenceHelper.personalEmail, fragment.preferenceHelper.languageOrDefault
        )
    }

    fun saveUserInfo() {
        // With no binding, nothing is sent and no loading dialog shows.
        val binding = fragment.binding ?: return
        val viewModel = fragment.accountViewModel
        val dob = binding.lastNameInput.text?.toString().orEmpty()
        // Guardian fields are sent only when the view model marks the user a minor. Otherwise all
        // three are null.
        val guardian = fragment.guardianBinding?.takeIf { viewModel.minor }
        fragment.showLoadingDialog()
        // mobilePhone joins the dialing code and the number with no separator: "+ 34" and
        // "600111222" give "34600111222". An empty number sends null. The result comes back
        // through the callback's kind 5.
        viewModel.updateUserInfo(
            UpdateUserInfoRequest(
                firstName = binding.mobilePhoneInput.text?.toString(),
                lastName = binding.passwordInput.text?.toString(),
                gender = viewModel.gender,
                dateOfBirth = runCatching {
                    // Turns "05/03/1990" into "05031990". Empty or unparsable text makes parse
                    // throw, so the date goes as null. SimpleDateFormat is lenient by default, so
                    // "31/02/1990" rolls over to "03031990".
                    SimpleDateFormat("ddMMyyyy", Locale.ENGLISH)
                        .format(SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(dob)!!)
                }.getOrNull(),
                parentGuardianFullName = guardian?.guardianNameField?.text?.toString(),
                parentGuardianEmail = guardian?.guardianEmailField?.text?.toString(),
                parentGuardianDocNumber = guardian?.guardianIdField?.text?.toString(),
                mobilePhone = binding.confirmPasswordInput.text?.toString()?.takeIf { it.isNotEmpty() }
                    ?.let { binding.firstNameInput.text?.toString()?.replace("+ ", "") + it },
            )
        )
    }

    private fun pickDateOfBirth() {
        // Without a context, no picker opens.
        val context = fragment.context ?: return
        val calendar = Calendar.getInstance()
        // The picker opens on today's date. Calendar months are 0-based, so the month goes to set
        // as given.
        DatePickerDialog(context, { _, year, month, day ->
            calendar.set(year, month, day)
            // Before the account data has loaded, an empty UserInfo is passed.
            val info = fragment.accountViewModel.immutableAccountLiveData.value?.info ?: UserInfo()
            fragment.applyDateOfBirth(calendar.time, info)
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }
}
