/*
 * Watches the stored account and copies its user info into the account form's binding. It reveals
 * the form and fills the name, username, dialing code, number and gender fields. It then sets the
 * completion nudge and hands a parsed date of birth to the fragment.
 */
package com.microsoft.clarity.account

import androidx.lifecycle.Observer
import com.lannotix.sso.R
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.view.AccountFragment
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Fills the form from the stored account and shows the form once it is there.
 */
class AccountObserver(private val fragment: AccountFragment) : Observer<Account?> {

    override fun onChanged(value: Account?) {
        val info = value?.info ?: return
        fragment.binding?.apply {
            formScroll.visibility = android.view.View.VISIBLE
            mobilePhoneInput.setText(info.firstName)
            passwordInput.setText(info.lastName)
            emailInput.setText(info.username)
            info.dialingCode?.let { firstNameInput.setText("+ ${it.replace("+", "")}") }
            // Strips the raw dialing code from the number, e.g. "+447700" with "+44" gives "7700";
            // a null code removes nothing.
            confirmPasswordInput.setText(info.mobilePhone?.removePrefix(info.dialingCode ?: ""))
            when (info.gender?.lowercase()) {
                "male" -> genderGroup.check(R.id.radio_button_male)
                "female" -> genderGroup.check(R.id.radio_button_female)
            }
            fragment.accountViewModel.shouldShowCompleteNudgeLiveData.value =
                info.firstName.isNullOrEmpty() || info.dateOfBirth.isNullOrEmpty()
        }
        // This runs even when the binding is null; "05031990" parses as 5 March 1990, and a parse
        // failure skips the call.
        info.dateOfBirth?.let { dob ->
            runCatching { SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).parse(dob) }.getOrNull()?.let {
                fragment.applyDateOfBirth(it, info)
            }
        }
    }
}
