/*
 * Decides, when the wallet entry screen opens, whether to go straight to recent transactions or to
 * set up the pocket wallet. The screen name comes from the activity's launching intent and is
 * stored on the activity-scoped WalletViewModel. On the setup path it marks the pocket as opened,
 * sends any temporary wallet ID as a user info update, and observes onboarding and wallet data.
 * inflateSplashStub shows the error stub and calls onBoarding when the stub is first inflated.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.core.databinding.FragmentSplashBinding
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.show
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.wallet.PaymentViewModel
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import org.koin.android.ext.android.inject

class WalletSplashFragment : BaseFragment<FragmentSplashBinding>() {
    private val walletViewModel: WalletViewModel by activityViewModels()
    val preferenceHelper: IPreferenceHelper by inject()

    override val layoutId: Int
        get() = R.layout.fragment_splash

    val wallletViewModel: WalletViewModel
        get() = walletViewModel

    fun inflateSplashStub() {
        binding?.apply {
            val splashStub = stubSomethingWentWrong
            splashStub.setOnInflateListener { _, _ ->
                wallletViewModel.onBoarding()
            }
            // The listener is set before inflating, so the first inflation calls onBoarding; later
            // calls only show the existing root.
            if (!splashStub.isInflated) {
                splashStub.viewStub?.inflate()
            } else {
                splashStub.binding?.root?.show()
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra may be absent, leaving screenName null, which counts as any name other than
        // aaPocket.
        wallletViewModel.screenName =
            activity?.intent?.getStringExtra("WalletScreenName")
        // Unless aaPocket was requested, skip pocket setup when the BriraZo flag is on for this
        // email and no wallet ID is stored.
        if (wallletViewModel.screenName != "aaPocket" && PaymentViewModel.isBriraZoLinkingFlagEnabled(
                iPreferenceHelper.personalEmail
            ) && !iPreferenceHelper.walletId.isSet()
        ) {
            // Example: screenName null, flag on for the stored email, wallet ID unset, so this
            // navigates and nothing else runs.
            findNavController().safeNavigate(
                WalletSplashFragmentDirections.actionSplashFragmentToWalletRecentTransactionFragment())
            return
        } else {
            // Reached when aaPocket was requested, the flag is off, or a wallet ID is set; even
            // then briraZoWallet goes to recent transactions.
            if (wallletViewModel.screenName == "briraZoWallet") {
                findNavController().safeNavigate(
                    WalletSplashFragmentDirections.actionSplashFragmentToWalletRecentTransactionFragment())
                return
            }
            preferenceHelper.setAAPocketOpened(true);
            // An empty temporary ID sends no user info update.
            if (preferenceHelper.tempWalletID.isNotEmpty()) {
                wallletViewModel.updateUserInfo(
                    UpdateUserInfoRequest(
                        walletId = preferenceHelper.tempWalletID
                    )
                )
            }
            // Both observers ignore their values and only keep these LiveData observed while the
            // view lives.
            wallletViewModel.onBoardingLiveData.observe(
                viewLifecycleOwner
            ) {
            }
            wallletViewModel.walletLiveData.observe(
                viewLifecycleOwner
            ) {
            }
        }

    }
}
