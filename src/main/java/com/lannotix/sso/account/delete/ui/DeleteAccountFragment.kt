/*
 * Screen that starts the account deletion flow. When its view is created, it subscribes to the
 * view model's cached account data, attaches the delete button's click handler and asks for the
 * credit account balance using the JWT credentials from ConstantHolder.
 */
package com.lannotix.sso.account.delete.ui

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import app.ui.lambdas.ClickActionListener

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.BaseFragment
import com.lannotix.sso.R
import com.lannotix.sso.account.delete.AccountDeletionViewModel
import com.lannotix.sso.databinding.FragmentDeleteAccountBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeleteAccountFragment : BaseFragment<FragmentDeleteAccountBinding>() {
    override var customStyleId: Int? = R.style.MaterialTheme
    override val layoutId: Int get() = R.layout.fragment_delete_account
    /**
     * Null whenever the binding is not set.
     */
    override val toolbarView: Toolbar? get() = binding?.toolbar
    val analyticsWrapper: AnalyticsWrapper by inject()
    private val viewModel: AccountDeletionViewModel by viewModel()
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.cachedAccountLiveData.observe(viewLifecycleOwner, ::onCachedAccountChanged)
        binding?.btnDeleteAccount?.setOnClickListener(ClickActionListener(this, 6))
        // The request is issued after the observer is registered.
        viewModel.getCreditAccountBalance(
            ConstantHolder.GET_JWT_TOKEN_USERNAME,
            ConstantHolder.getJwtCreditAccountPassword()
        )
    }

    fun onCachedAccountChanged(account: Any?) {
    }

}
