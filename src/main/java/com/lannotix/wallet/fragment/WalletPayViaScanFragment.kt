/*
 * Shows a form for paying a scanned merchant an entered amount, pre-filled from the wallet balance
 * held in the activity-scoped WalletViewModel. When the view is created, it may fetch a banner if
 * a remote flag is on and logs a view event. It then builds a WalletPayViaScanForm from the
 * current balance and fills the title, balance header, spending-limit message and verification tag
 * from LiveData snapshots. The submit button runs the form's validation and, only if it passes,
 * hands the typed amount to WalletPay.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.databinding.WalletFragmentWalletPayViaScanBinding
import com.lannotix.wallet.view.WalletPayViaScanForm
import org.koin.android.ext.android.inject
import com.lannotix.core.R as CoreR

/**
 * Scan barcode and pay for input amount
 **/
class WalletPayViaScanFragment : BaseFragment<WalletFragmentWalletPayViaScanBinding>() {

    /**
     * Scoped to the host activity, so this fragment reads wallet and payment data that other
     * screens of the same activity loaded.
     */
    private val walletViewModel: WalletViewModel by activityViewModels()

    private val analyticsWrapper: AnalyticsWrapper by inject()

    private var alertDialog : AlertDialog?=null



    override var customStyleId: Int? = CoreR.style.MaterialTheme

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override val layoutId: Int get() {
        return R.layout.wallet_fragment_wallet_pay_via_scan
    }

    private val onClickListener: View.OnClickListener = View.OnClickListener { view ->
        when (view.id) {
            R.id.submitButton -> {
                // A missing binding or form makes this comparison false, so no amount is
                // submitted.
                if (binding?.scanForm?.performValidation(true) == true){
                    val amount =binding?.scanForm?.amountEditText?.text.toString()
                    // The second argument is the fixed defaultValue of 0.
                    WalletPay.getInstance().provideUpdatedAmount(amount,Companion.defaultValue)
                }

            }
        }

    }
    private fun observe() {
        walletViewModel.paymentLiveData.observe(viewLifecycleOwner) {
        }
        walletViewModel.walletLiveData.observe(viewLifecycleOwner) {
        }
        walletViewModel.validatePinActionLiveData.observe(viewLifecycleOwner) {
        }

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (CoreManager.isFlagEnabled(
                "android_enable_pocket_AAMoney_Banner_version"
            )
        ) {
            walletViewModel.fetchWalletAAMoneyBanner()
        }
        // Logged on every view creation, including returns from the back stack.
        analyticsWrapper.trackPocketQrPaymentView()
        binding?.let {
            it.viewModel = walletViewModel
            // Lets LiveData expressions in the layout update the views.
            it.lifecycleOwner = this
            val scanForm = it.scanForm
            scanForm.setLifeCycleOwner(this)
            // Reads the current value once, with no observer, so a balance loaded after this point
            // is not reflected in the form or header.
            val walletData=walletViewModel.walletLiveData.value?.data
            val currentBalance = walletData?.currentBalance
            val payViaScanForm =
                WalletPayViaScanForm(amountEditText = currentBalance)
            // postValue applies the form asynchronously on the main thread, so the form is also
            // set directly below.
            walletViewModel.payViaScanFormLiveData.postValue(payViaScanForm)
            val remoteString = context?.run {
                getRemoteString(this,
                    R.string.wallet_pay_text_vendor_name,
                    walletViewModel.paymentLiveData.value?.data?.merchantName
                )
            }
            it.titleText.text = remoteString
            scanForm.setInitialValue(payViaScanForm)
            it.submitButton.setOnClickListener(onClickListener)
            val balanceLayout = it.headerBinding
            balanceLayout.etCurrentBalance.text = currentBalance.toString()
            balanceLayout.tvMaxBalanceMsg.text = context?.run {
                getRemoteString(
                    this,
                    R.string.wallet_pay_text_max_spending_msg,
                    walletData?.eMoneyMaxAmount.toString()
                )
            }
            context?.run {
                // Boolean? gives three cases: verified shows the pro tag, unverified shows the
                // lite tag, and null leaves the default.
                when (walletData?.userData?.isVerified) {
                    true -> {
                        balanceLayout.pocketType.text=getRemoteString(this, R.string.wallet_home_text_common_kyc_status_pro)
                        balanceLayout.pocketType.setTextColor(ContextCompat.getColor(this, R.color.white))
                        balanceLayout.pocketType.setBackgroundResource(R.drawable.wallet_premium_tag_bg)
                    }
                    false -> {
                        balanceLayout.pocketType.text=getRemoteString(this, R.string.wallet_home_text_common_kyc_status_lite)
                        balanceLayout.pocketType.setTextColor(ContextCompat.getColor(this,R.color.color_212124))
                        balanceLayout.pocketType.setBackgroundResource(R.drawable.background_custom_listpopupwindow)
                    }
                    // unknown verification status leaves the tag untouched
                    null -> {}
                }
            }
            // Applies pending binding changes now, before the observers are attached.
            it.executePendingBindings()
            observe()
        }

    }
    companion object{
        private const val defaultValue=0
    }
}
