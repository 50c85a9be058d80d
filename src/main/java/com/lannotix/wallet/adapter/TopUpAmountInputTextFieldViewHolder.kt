/*
 * Binds the top-up amount field to WalletViewModel and writes each edited amount back into
 * topUpLiveData. bind connects the data-binding layout to the view model and its live form, then
 * attaches the text watcher. It may then prefill the field from the contact data's remaining
 * balance.
 */
package com.lannotix.wallet.adapter

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.data.TopUpModel
import com.lannotix.wallet.databinding.WalletLayoutInputAmountTextFieldBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class TopUpAmountInputTextFieldViewHolder(
    private val binding: WalletLayoutInputAmountTextFieldBinding,
    private val walletViewModel: WalletViewModel
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val amountTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Only text that differs from the stored amount is posted, so text equal to the
            // current amount causes no update.
            if (s.toString() != walletViewModel.topUpLiveData.value?.data?.amount) {
                // With no current data, a new TopUpModel carrying the typed amount is posted.
                walletViewModel.topUpLiveData.value.toSuccess(
                    walletViewModel.topUpLiveData.value?.data?.copy(amount = s.toString())
                        ?: TopUpModel(amount = s.toString())
                ).let {
                    // postValue applies the value later on the main thread, so a quick second edit
                    // can still be compared against the older stored amount.
                    walletViewModel.topUpLiveData.postValue(it)  }
            }
        }
    }

    fun bind(item: TopUpMethod?, lo: LifecycleOwner) {

        binding.lifecycleOwner = lo
        binding.viewModel = walletViewModel

        binding.form = walletViewModel.topUpLiveData
        binding.executePendingBindings()

        // The same watcher instance is taken off the inner edit text before it is added again, so
        // a rebind starts by detaching it.
        binding.amountField.binding.editText.removeTextChangedListener(amountTextWatcher)
        binding.amountField.addTextChangedListener(amountTextWatcher)
        walletViewModel.contactLiveData.value?.data?.remainingBalance?.let {
            // This runs after the watcher is attached, so the prefilled balance can reach
            // topUpLiveData through afterTextChanged.
            binding.amountField.setText(it)
        }
    }

    private val analyticsWrapper: AnalyticsWrapper by inject()
}
