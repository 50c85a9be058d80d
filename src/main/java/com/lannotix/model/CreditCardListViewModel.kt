/*
 * Backs a saved-card list screen: it loads the user's cards, deletes or updates one card, checks a
 * penny-drop status and loads BIN settings, each as a coroutine on the view model scope that posts
 * a Resource carrying loading, success or error. Loaded and trimmed lists go into
 * creditCardInfoLiveData, which feeds mediatorLiveData together with the cached account from the
 * user info repository, and that cache is written back after each non-null fetch and each
 * successful delete. Thrown failures are logged to Crashlytics, and delete, fetch and update
 * failures are also sent through the analytics wrapper.
 */
package com.lannotix.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.updateData
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.mobile.R
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.sso.bigclick.model.BinSettingsResponse
import com.lannotix.sso.bigclick.model.CreditCardDeleteRequest
import com.lannotix.sso.bigclick.model.CreditCardListRequest
import com.lannotix.sso.bigclick.model.CreditCardRequestV2
import com.lannotix.sso.bigclick.model.Data
import com.lannotix.sso.bigclick.repository.CreditCardListingRepository
import com.lannotix.sso.userInfo.UserInfoApiRepository
import kotlin.collections.sortedWith
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class CreditCardListViewModel : ViewModel(), KoinComponent {
    var isDeleted: Boolean = false
    private val userInfoRepository: UserInfoApiRepository by inject()
    private val creditCardListingRepository: CreditCardListingRepository by inject()
    private val preferenceHelper: IPreferenceHelper by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    /**
     * First of the pair is the card list and second is a flag: fetchAllCards puts isCardAdded
     * there and a successful delete puts false. The list is null when the repository returned no
     * cards.
     */
    private val creditCardInfoLiveData: MutableLiveData<Resource<Pair<List<BriraZo>?, Boolean?>>> =
        MutableLiveData()
    private val resId: MutableLiveData<Int> =
        MutableLiveData(R.drawable.ic_credit_card_default_logo) // default image

    /**
     * Starts as a success with null data, so observers see a settled state before
     * initializeBinSettings runs.
     */
    private val _binSettingsData: MutableLiveData<Resource<BinSettingsResponse>> =
        MutableLiveData(Resource.success(null))
    val binSettingsData: MutableLiveData<Resource<BinSettingsResponse>> get() = _binSettingsData

    /**
     * Merges the cached account and the network list, and the source that posted last decides what
     * observers see.
     */
    val mediatorLiveData = MediatorLiveData<Resource<Pair<List<BriraZo>?, Boolean?>>>()

    var creditCardLiveData = MutableLiveData<Resource<Pair<Data, String?>>>()
    var statusCheckLiveData = MutableLiveData<Resource<String>>()
    var statusCount: Int = 5

    /**
     * Sources are attached at construction so that nothing posted by an early fetch is missed by
     * the mediator.
     */
    init {
        addSourcesToMediator()
    }

    private fun addSourcesToMediator() {
        // Each cache emission is passed to updateData on the mediator's current value with the
        // flag forced to false.
        mediatorLiveData.addSource(getImmutableCachedLiveData()) { account ->
            account?.bigPays?.let { bigPays ->
                mediatorLiveData.value.updateData(
                    Pair(bigPays.toMutableList(), false)
                ).apply {
                    val value = data?.first?.size ?: 0
                    // Posting only a non-empty list means an account whose cached list is empty
                    // never replaces a list already shown; for example, a cache with 0 cards posts
                    // nothing.
                    if (value > 0) mediatorLiveData.postValue(this)
                }
            }
        }
        // Network results pass through with their status and message, and the list is copied into
        // a new mutable list.
        mediatorLiveData.addSource(creditCardInfoLiveData) {
            mediatorLiveData.postValue(
                Resource(
                    it.status,
                    Pair(it.data?.first?.toMutableList(), it.data?.second),
                    it.message
                )
            )
        }
    }

    private fun deleteBriraZoCache(ssoUserId: String, briraZo: BriraZo) {
        // Runs on IO and is not awaited, so the cache may change after the caller has moved on.
        viewModelScope().launch(Dispatchers.IO) {
            userInfoRepository.deleteBriraZoCache(ssoUserId, briraZo)
        }
    }

    private fun getImmutableCachedLiveData(): LiveData<Account?> {
        return userInfoRepository.immutableCachedLiveData
    }

    private fun updateBriraZoCache(ssoUserId: String, t: List<BriraZo>) {
        viewModelScope().launch(Dispatchers.IO) {
            // The list is copied into a new ArrayList before being handed to the cache.
            userInfoRepository.updateBriraZoCache(ssoUserId, ArrayList(t))
        }
    }

    /**
     * Posts loading and then success with the repository's data. If statusCheck returns null,
     * nothing follows the loading state.
     */
    fun checkCardStatus(pennyDropRef: String) {

        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            statusCheckLiveData.postValue(Resource.error())
        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            statusCheckLiveData.postValue(Resource.loading())
            creditCardListingRepository.statusCheck(pennyDropRef)?.apply {
                statusCheckLiveData.postValue(Resource.success(this.data))
            }
        }
    }

    fun deleteCreditCard(creditCardObject: BriraZo?) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            creditCardInfoLiveData.postValue(Resource.error())
            val errorMap = CleverTapHolderHelper.getAPIErrorMap(
                throwable,
                ConstantHolder.getCreditCardApiBaseUrl() + "api/v3/pan/profile/delete",
                "BriraZoCheckout Delete",
                true
            )
            analyticsWrapper.trackApiErrors(
                throwable.message, throwable.message,
                if (throwable is HttpException) {
                    throwable.code().toString()
                } else {
                    throwable.message
                },
                "account-payment", "", "", "Delete card", "Payments", "Payments|delete"
            )
            analyticsWrapper.pushEvent("aa_all_app_errors", errorMap)
        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            // The current list is kept inside the loading Resource so the cards stay visible while
            // the delete runs.
            val bigPaysList = creditCardInfoLiveData.value?.data
            creditCardInfoLiveData.postValue(Resource(Resource.Status.LOADING, bigPaysList))
            val request =
                CreditCardDeleteRequest(
                    customerId = preferenceHelper.customerId,
                    accessToken = SsoManager.suspendGetAccessToken(),
                    userId = SsoManager.getUserId(),
                    username = SsoManager.suspendGetUserEmail(),
                    virtualNo = creditCardObject?.virtualNo
                )

            // With a null response or success not equal to true, no further value is posted and
            // the state stays loading.
            creditCardListingRepository.deleteCreditCard(request)?.let {
                if (it.success == true) {
                    creditCardObject?.let {
                        // The cache entry is removed under the user id from SsoManager and not
                        // under a passed-in id.
                        deleteBriraZoCache(SsoManager.getUserId(), it)
                    }
                    // The trimmed list is built from whatever creditCardInfoLiveData holds once
                    // the network call returns.
                    val listUpdatedWithRemovedObject = creditCardInfoLiveData.value?.data?.first?.toMutableList()
                    // Removal uses equals on BriraZo; if the card is null or not in the list, the
                    // list is posted unchanged.
                    listUpdatedWithRemovedObject?.remove(creditCardObject)
                    // The message SUCCESS_DELETE lets observers tell this success from a plain
                    // fetch.
                    creditCardInfoLiveData.postValue(
                        Resource.success(
                            Pair(listUpdatedWithRemovedObject, false),
                            SUCCESS_DELETE
                        )
                    )
                }
            }
        }
    }

    fun fetchAllCards(ssoUserId: String, isCardAdded: Boolean, isRefresh: Boolean) {
        val creditCardsData = creditCardInfoLiveData.value
        // Loading is shown only when there is no list yet, a card was just added, or a refresh was
        // asked for; otherwise the old list stays on screen while the new one loads. For example,
        // a second call with both flags false and data already present posts no loading.
        if (creditCardsData?.data == null || isCardAdded || isRefresh)
            creditCardInfoLiveData.postValue(Resource.loading())
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            creditCardInfoLiveData.postValue(Resource.error())
            val errorMap = CleverTapHolderHelper.getAPIErrorMap(
                throwable,
                ConstantHolder.getCreditCardApiBaseUrl() + "api/v3/pan/listing",
                "Menu-BriraZoCheckout",
                true
            )
            analyticsWrapper.pushEvent("aa_all_app_errors", errorMap)
            analyticsWrapper.trackApiErrors(
                throwable.message, throwable.message,
                if (throwable is HttpException) {
                    throwable.code().toString()
                } else {
                    throwable.message
                },
                "account-payment", "", "", "Fetch all cards", "Payments", "Payments|listing"
            )
        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            val request = CreditCardListRequest(
                preferenceHelper.customerId,
                SsoManager.suspendGetAccessToken(),
                SsoManager.getUserId(),
                SsoManager.suspendGetUserEmail(),
                false,
                true
            )
            val result = creditCardListingRepository.getCreditCardsV2(request)
            var bigPays: List<BriraZo>? = null
            if (result != null) {
                // Cards are ordered by expiry reformatted from MMyyyy to yyyyMM, so 122024 becomes
                // 202412 and comes before 032025, which becomes 202503, and ties are broken by the
                // card type's string.
                bigPays =
                    result.sortedWith(compareBy<BriraZo>(
                        { it.expiryDate.getDateFormatter("MMyyyy", "yyyyMM") },
                        { it.cardType.toString() }
                    ))
                // The cache is written only when the repository returned a list.
                updateBriraZoCache(ssoUserId, bigPays)
            }
            // A null result still posts success, carrying a null list.
            creditCardInfoLiveData.postValue(Resource.success(Pair(bigPays, isCardAdded)))
        }
    }

    fun initializeBinSettings(localBinSettings: BinSettingsResponse?) {
        // Local settings are shown at once and replaced by the remote ones when they arrive. A
        // failure is only logged, so the local value stays.
        binSettingsData.updateData(localBinSettings)
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            binSettingsData.updateData(creditCardListingRepository.getCreditCardBinSettings())
        }
    }

    fun setImage(cardBrand: String?) {
        // Maps a two-letter brand code to a drawable, and null or any unlisted code gets the
        // default black logo.
        resId.value = when (cardBrand) {
            "VI", "VH" -> R.drawable.ic_visa_card
            "AX" -> R.drawable.ic_american_express_card
            "MC", "MD" -> R.drawable.ic_mastercard
            "UP" -> R.drawable.ic_union_pay
            "JB" -> R.drawable.ic_jcb
            "BM" -> R.drawable.ic_brirazo_black
            else -> R.drawable.ic_credit_card_default_logo_black
        }
    }

    fun updateCreditCard(creditCardUpdateRequest: CreditCardRequestV2) {
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            creditCardLiveData.postValue(Resource.error())
            val errorMap = CleverTapHolderHelper.getAPIErrorMap(
                throwable,
                ConstantHolder.getCreditCardApiBaseUrl() + "v2/sc/update",
                "BriraZoCheckout Delete",
                true
            )
            analyticsWrapper.pushEvent("aa_all_app_errors", errorMap)
            analyticsWrapper.trackApiErrors(
                throwable.message, throwable.message,
                if (throwable is HttpException) {
                    throwable.code().toString()
                } else {
                    throwable.message
                },
                "account-payment", "", "Having some issue , please try later", "update card", "Payments", "Payments|update"
            )
        }

        viewModelScope().launch(DispatchersProvider.IO + coroutineExceptionHandler) {
            // Posts loading, then success with the updated data paired with the form data that
            // createFormData builds from it. A null response or null data leaves the state at
            // loading.
            creditCardLiveData.postValue(Resource.loading())
            val response = creditCardListingRepository.updateCreditCard(creditCardUpdateRequest)
            if (null != response) {
                response.data?.let {
                    creditCardLiveData.postValue(
                        Resource.success(
                            Pair(
                                it,
                                creditCardListingRepository.createFormData(it)
                            )
                        )
                    )
                }
            }
        }
    }

    companion object {
        const val SAVED_SUCCESSFULLY = "SAVED_SUCCESSFULLY"
        const val FAILED_TO_SAVE = "FAILED_TO_SAVE"
        const val NON_REDIRECT = "NON-REDIRECT"
        const val CARD_NOT_FOUND = "CARD_NOT_FOUND"
        const val STILL_PENDING = "STILL_PENDING"
        const val REDIRECT = "REDIRECT"
        /**
         * Used as the success message after a card is deleted.
         */
        const val SUCCESS_DELETE = "deleted"
        const val PENNY_REF = "pennyDropRef"
    }
}
