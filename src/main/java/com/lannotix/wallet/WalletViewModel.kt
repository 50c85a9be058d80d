/*
 * Holds wallet screen state as LiveData of Resource values, each filled by its own method.
 * updateUserInfo uploads user info on the IO dispatcher and records the resulting wallet ID,
 * fetchMethods builds the top-up list from the current wallet data, and onBoarding rebuilds
 * onboarding state from preferences. The wallet ID written by updateUserInfo is what onBoarding
 * later reads to decide whether the wallet exists.
 */
package com.lannotix.wallet

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.data.wallet.ContactData
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.wallet.data.OnBoarding
import com.lannotix.wallet.data.PaymentData
import com.lannotix.wallet.data.TopUpMethod
import com.lannotix.wallet.data.TopUpModel
import com.lannotix.wallet.data.TransactionData
import com.lannotix.wallet.data.ValidatePinData
import com.lannotix.wallet.data.WalletContactFormModel
import com.lannotix.wallet.data.WalletData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WalletViewModel : ViewModel(), KoinComponent {
    companion object {}

    private val userInfoApiRepository: UserInfoApiRepository by inject()
    private val preferenceHelper: IPreferenceHelper by inject()

    var screenName: String? = null

    /**
     * Only onBoardingLiveData and topUpLiveData are written in this class; the other LiveData
     * fields are public for other code to fill and observe.
     */
    val scanQRodeLiveData = MutableLiveData<Resource<ContactData?>>()
    val transactionLiveData = MutableLiveData<Resource<TransactionData?>>()
    val onBoardingLiveData = MutableLiveData<Resource<OnBoarding?>>()
    val walletLiveData = MutableLiveData<Resource<WalletData?>>()
    val validatePinActionLiveData = MutableLiveData<Resource<ValidatePinData?>>()
    val paymentLiveData = MutableLiveData<Resource<PaymentData?>>()
    val topUpLiveData = MutableLiveData<Resource<TopUpModel>>()
    val contactLiveData = MutableLiveData<Resource<WalletContactFormModel>>()


    fun updateUserInfo(updateUserInfoRequest: UpdateUserInfoRequest) {
        // Posts loading before the request starts; the success and error results are posted from
        // the IO coroutine, which is why postValue is used throughout.
        onBoardingLiveData.postValue(onBoardingLiveData.value.toLoading())
        // Any failure in the coroutine is logged and replaced by an error Resource with no data
        // and the key wallet_id_failed _to_upload.
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            onBoardingLiveData.postValue(Resource.error(null, "wallet_id_failed _to_upload"))
        }) {
            var userInfo = userInfoApiRepository.updateUserInfo(updateUserInfoRequest, true)
            // Keeps the current onboarding flags and sets walletCreated, or starts a fresh
            // OnBoarding with only walletCreated set when none is stored yet.
            var updatedOnBoardingLiveData =
                onBoardingLiveData.value?.data?.copy(walletCreated = true)
                    ?: OnBoarding(walletCreated = true)
            //Update Wallet ID
            preferenceHelper.walletId = userInfo.walletId.orEmpty()
            // The temporary ID is emptied once the permanent one is saved; a null walletId is
            // stored as an empty string, which onBoarding treats as no wallet.
            preferenceHelper.tempWalletID = ""
            onBoardingLiveData.postValue(onBoardingLiveData.value.toSuccess(updatedOnBoardingLiveData))
        }
    }

    /**
     * The top-up list: the balance header, the amount rows, the methods (online banking, card) and
     * the card message, with the wallet's current and maximum balance.
     */
    fun fetchMethods(context: Context) {
        // With no wallet data loaded, the header and both balance fields get null.
        val wallet = walletLiveData.value?.data
        topUpLiveData.postValue(
            topUpLiveData.value.toSuccess(
                TopUpModel(
                    list = listOf(
                        TopUpMethod.getHeader(wallet?.eMoneyMaxAmount, wallet?.currentBalance),
                        TopUpMethod.getTopUpAmountTextView(),
                        TopUpMethod.getTopUpButtons(),
                        TopUpMethod.getInputAmountTextView(),
                        TopUpMethod.getTopUpMethodsTextView(),
                        TopUpMethod(0, context.getRemoteString(R.string.wallet_top_up_text_payment_method_online_banking)),
                        TopUpMethod(5, context.getRemoteString(R.string.wallet_top_up_text_payment_method_credit_card)),
                        TopUpMethod.getTopUpMessageView()
                    ),
                    maximumBalance = wallet?.eMoneyMaxAmount,
                    currentBalance = wallet?.currentBalance
                )
            )
        )
    }

    /** Restarts onboarding from what is stored: the wallet counts as created once a wallet ID is saved. */
    fun onBoarding() {
        // Builds a new OnBoarding rather than copying the current one, so flags set earlier, such
        // as walletCreated from updateUserInfo, are recomputed or reset to OnBoarding's defaults.
        onBoardingLiveData.postValue(
            onBoardingLiveData.value.toSuccess(
                OnBoarding(isInitialized = true, walletCreated = preferenceHelper.walletId.isNotEmpty())
            )
        )
    }
}
