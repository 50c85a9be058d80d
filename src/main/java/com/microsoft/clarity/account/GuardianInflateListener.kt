/*
 * When the guardian stub inflates, the inflated layout is bound and the binding is published on
 * the fragment. The binding is tied to the view lifecycle and the view model, and is filled from
 * the user info.
 */
package com.microsoft.clarity.account

import android.view.View
import android.view.ViewStub
import androidx.databinding.DataBindingUtil
import com.lannotix.sso.account.models.UserInfo
import com.lannotix.sso.account.view.AccountFragment
import com.lannotix.sso.databinding.LayoutGuardianBinding

/**
 * Binds the guardian form once its stub inflates and fills it from the stored user info.
 */
class GuardianInflateListener(
    private val fragment: AccountFragment,
    private val userInfo: UserInfo
) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub?, inflated: View) {
        // If the view has no data binding, nothing is set and the fragment's guardianBinding keeps
        // its old value.
        val guardianBinding = DataBindingUtil.bind<LayoutGuardianBinding>(inflated) ?: return
        fragment.guardianBinding = guardianBinding
        guardianBinding.lifecycleOwner = fragment.viewLifecycleOwner
        guardianBinding.setVariable(83, fragment.accountViewModel)
        guardianBinding.guardianNameField.setText(userInfo.parentGuardianFullName)
        guardianBinding.guardianEmailField.setText(userInfo.parentGuardianEmail)
        guardianBinding.guardianIdField.setText(userInfo.parentGuardianDocNumber)
    }
}
