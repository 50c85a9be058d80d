/*
 * Stores the checked gender as the lowercase strings that AccountObserver matches.
 */
package com.microsoft.clarity.account

import android.widget.RadioGroup
import com.lannotix.sso.R
import com.lannotix.sso.account.view.AccountFragment

/**
 * Keeps the chosen gender in the view model.
 */
class GenderCheckedListener(private val fragment: AccountFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        // Any other id, including -1 when the group is cleared, stores null.
        fragment.accountViewModel.gender = when (checkedId) {
            R.id.radio_button_male -> "male"
            R.id.radio_button_female -> "female"
            else -> null
        }
    }
}
