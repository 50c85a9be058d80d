/*
 * Lets the user send money to the contact passed in the navigation arguments. The layout is bound
 * to that contact and to the view model's contact form live data. Typing in the amount field
 * writes the amount into that form, and the transfer button calls sendMoney with the contact. When
 * the payment live data reports success, the screen goes to one of two success destinations,
 * chosen by the same feature flag that also decides whether a banner is fetched. Pressing back
 * clears the contact form and the scan state, then pops the back stack.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.DecimalPointInputFilter
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.data.WalletContactFormModel
import com.lannotix.wallet.databinding.WalletFragmentTransferMoneyBinding
import org.koin.android.ext.android.inject

class TransferMoneyFragment : BaseFragment<WalletFragmentTransferMoneyBinding>() {

    private val navArgs: TransferMoneyFragmentArgs by navArgs()
    val viewModel: WalletViewModel by activityViewModels()
    private val analytics: AnalyticsWrapper by inject()

    override fun getPressBackCallback(): OnBackPressedCallback = pressBackCallback
    override val layoutId: Int get() = R.layout.wallet_fragment_transfer_money
    override val toolbarView: Toolbar? get() = binding?.toolbar
    override fun getCustomStyleId(): Int? = customStyleId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is checked here and again when the payment succeeds. Each check reads it at
        // that moment, so the banner fetch and the success route both follow the flag's current
        // value.
        if (CoreManager.isFlagEnabled("android_enable_pocket_AAMoney_Banner_version")) {
            viewModel.fetchWalletAAMoneyBanner()
        }

        binding?.apply {
            contact = navArgs.contactData
            // The binding gets the LiveData object itself, not a snapshot of its value.
            form = viewModel.getContactLiveData()
            amountField.apply {
                addTextChangedListener(amountTextWatcher)
                filter = DecimalPointInputFilter()
            }
            transferButton.setOnClickListener(onClickListener)
            // The first character of walletName becomes the avatar text, so "Ana" gives "A"; a
            // null or empty name gives an empty string.
            val firstCharString = navArgs.contactData.walletName?.firstOrNull()?.toString() ?: ""
            icon.text = firstCharString
        }
        viewModel.getPaymentLiveData().observe(viewLifecycleOwner) { result ->
            result.onSuccess {
                if (CoreManager.isFlagEnabled("android_enable_pocket_AAMoney_Banner_version")) {
                    navigate(TransferMoneyFragmentDirections.moneySent())
                } else {
                    navigate(TransferMoneyFragmentDirections.actionSuccessTransfer())
                }
            }
        }
        // The empty body only keeps an active observer on the wallet live data while the view
        // exists; the values are not used.
        viewModel.getWalletLiveData().observe(viewLifecycleOwner) { }
    }

    /**
     * This starts as the core MaterialTheme. setCustomStyleId can replace it, and getCustomStyleId
     * returns it.
     */
    private var customStyleId: Int? = com.lannotix.core.R.style.MaterialTheme
    override fun setCustomStyleId(customStyleId: Int?) {
        this.customStyleId = customStyleId
    }

    /**
     * The method reference is wrapped once, so the button always gets the same listener instance.
     */
    private val onClickListener = View.OnClickListener(::onClick)
    private fun onClick(view: View) {
        // This does nothing while the fragment is not attached to an activity.
        activity?.let {
            viewModel.sendMoney(it, navArgs.contactData)
        }
    }

    private val amountTextWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Plain let, not ?.let, so the block also runs when the form data is null; then
            // it?.amount is null, the check below passes, and a value is posted.
            viewModel.getContactLiveData().value?.data.let {
                // This posts only when the text differs from the stored amount, which skips
                // updates that would change nothing.
                if (s.toString() != it?.amount) {
                    viewModel.getContactLiveData().apply {
                        // postValue is asynchronous, so observers see the new amount later on the
                        // main thread, not during this callback.
                        postValue(value.toSuccess(value?.data?.copy(amount = s.toString()) ?: WalletContactFormModel()))
                    }
                }
            }
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    /**
     * Passing true enables the callback as soon as it is created.
     */
    private val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Both live data values are reset before the pop, so the next visit starts with an
            // empty form and a cleared scan result.
            viewModel.getContactLiveData().postValue(null)
            viewModel.getScanQRodeLiveData().postValue(Resource.success(null))
            findNavController().popBackStack()
        }
    }
}
