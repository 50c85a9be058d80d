/*
 * Drives the wallet screen's linked payment account by publishing balance, unlink, full-unlink,
 * consent and token states for the UI, reading everything through the injected
 * PaymentClientManager. Balance collection starts in init, and fetchBriraZoBalance starts it again
 * only when its job is no longer active. reload, link cancellation and a delayed reset move
 * balanceLiveData between loading and success. Linking and consent both call linkBriraZo with the
 * user's three-letter country code, then report through analytics and deep-link models sent to
 * CoreManager. Most actions are skipped while the maintenance flag is on, and the link actions
 * also return early when the companion's root and email checks deny linking.
 */
package com.lannotix.wallet

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.mvvm.updateData
import com.lannotix.core.utils.applicationContext
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.genericcountrylisting.CountriesListingRepository
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.payment.models.Balance
import com.lannotix.phoenix.pages.ModalView
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State.ERROR
import com.brirazo.libs.models.State.INITIAL
import com.brirazo.libs.models.State.LOADING
import com.brirazo.libs.models.State.SUCCESS
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.await
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class PaymentViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * These Koin injections are lazy, so each dependency is resolved on first use rather than at
     * construction.
     */
    private val paymentClientManager: PaymentClientManager by inject()
    private val preferenceHelper: IPreferenceHelper by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()
    private val countriesRepository: CountriesListingRepository by inject()

    /**
     * Public so callers can store a pending task, which linkBriraZoCanceled cancels and sets back
     * to null.
     */
    var linkTask: Task<*>? = null
    private var isReloading: Boolean = false
    /**
     * Job of the coroutine collecting balances, kept so fetchBriraZoBalance does not start a
     * second collector while this one is active.
     */
    private var balanceCollectJob: Job? = null

    /**
     * The URL is chosen once per instance from CoreManager.isProduction, and the same rule picks
     * the transfer URL below.
     */
    val briraZoTopUpUrl = if (CoreManager.isProduction())
        "https://login.tallevel.com/topup"
    else
        "https://login.l.bigpaymedev.com/topup"

    val briraZoTransferUrl = if (CoreManager.isProduction())
        "https://login.tallevel.com/scanqr"
    else
        "https://login.l.bigpaymedev.com/scanqr"


    /**
     * The maintenance flag is read on every call here, unlike the single read in init, so turning
     * it on makes the device report as unlinked right away.
     */
    fun isUserDeviceLinked() = !CoreManager.isFlagEnabled("brirazo_maintenance_mode") && paymentClientManager.isBriraZoLinked()


    /**
     * Starts as success with null data, so the first balance emission in init goes through
     * updateData rather than toSuccess.
     */
    val balanceLiveData = MutableLiveData<Resource<List<Balance>?>>(Resource.success(null))

    fun getBriraZoBalanceLiveData(): LiveData<Resource<List<Balance>?>> = balanceLiveData

    /**
     * Moves from INITIAL to LOADING, then to SUCCESS, whose message carries the master consent id,
     * or to ERROR.
     */
    private val consentIdFlow = MutableStateFlow(ResponseData(INITIAL))
    val consentIdFlowData: StateFlow<ResponseData> = consentIdFlow

    /**
     * Moves through INITIAL, LOADING and SUCCESS or ERROR, and resetUnLinkBriraZo and getConsentID
     * put it back to INITIAL.
     */
    private val fullUnlinkFlow = MutableStateFlow(ResponseData(INITIAL))
    val briraZoFullUnlinkFlowData:StateFlow<ResponseData> = fullUnlinkFlow

    /**
     * Has no initial value, so observers receive nothing until performUnlinking posts loading;
     * postValue lets the callbacks set it from any thread.
     */
    private val unlinkStatusLiveData = MutableLiveData<Resource<Boolean?>>()
    val briraZoUnlinkStatus: LiveData<Resource<Boolean?>>
        get() = unlinkStatusLiveData

    /**
     * Success with null data is the idle state, and resetBrirazoTokenLiveData restores it.
     */
    private val brirazoTokenFlow = MutableStateFlow<Resource<String?>>(Resource.success(null))
    val brirazoTokenStateFlow: StateFlow<Resource<String?>> = brirazoTokenFlow

    /**
     * The flag is read again on each call, so a change takes effect on the next action.
     */
    private fun runIfNotMaintenance(function: () -> Unit) {
        if (!CoreManager.isFlagEnabled("brirazo_maintenance_mode"))
            function()
    }

    fun showErrorDialog(context: Context?, fragmentManager: FragmentManager) {
        // A null context returns without showing anything, and the texts come from getRemoteString
        // with local resource ids.
        context ?: return
        val dialog = ModalView.Dialog()
        val title = context.getRemoteString(R.string.wallet_brirazo_error_modal_text_title)
        val message = context.getRemoteString(R.string.wallet_brirazo_error_modal_text_desc)
        val okBtnText = context.getRemoteString(R.string.wallet_brirazo_error_modal_button_ok)

        dialog.show(
                fragmentManager,
                ModalView.Model(
                        title = title,
                        description = message,
                        showXCloseButton = true,
                        primaryButton = ModalView.Model.ModalButton(
                                okBtnText,
                        ),
                ),
                object : ModalView.ModalListener() {
                    // The listener captures the same dialog instance that was shown, so the OK
                    // button can dismiss it.
                    override fun onPrimaryButtonClicked(buttonAction: String?, buttonActionURL: String?) {
                        super.onPrimaryButtonClicked(buttonAction, buttonActionURL)
                        dialog.dismiss()
                    }
                }
        )
    }

    /**
     * The maintenance flag is checked only once, at construction. The balance source is picked by
     * enableBriraZoTNPL: a single nullable Balance, or a list of balances.
     */
    init {
        if (!CoreManager.isFlagEnabled("brirazo_maintenance_mode"))
            viewModelScope.launchSafe {
                // Publishes this coroutine's Job so that fetchBriraZoBalance can see a collector
                // is already running.
                balanceCollectJob = coroutineContext[Job]
                if (!enableBriraZoTNPL) {
                    // Null emissions are ignored and the last list is kept, while a non-null
                    // balance is wrapped in a one-item list.
                    paymentClientManager.getBriraZoBalanceFlow().collectLatest {
                        Timber.d("#### BriraZo Balance received: $it")
                        if (it != null) {
                            // Any status other than SUCCESS, such as LOADING after reload, is
                            // ended with toSuccess, and otherwise only the data is replaced.
                            if (balanceLiveData.value?.status != Resource.Status.SUCCESS)
                                balanceLiveData.toSuccess(listOf(it))
                            else
                                balanceLiveData.updateData(listOf(it))
                        }
                    }
                } else {
                    // The Task is awaited to get the flow before collecting, and each emitted list
                    // is published as it arrives.
                    paymentClientManager.getBriraZoBalancesFlow().await().collectLatest {
                        Timber.d("#### BriraZo TNPL Balances received: $it")
                        if (balanceLiveData.value?.status != Resource.Status.SUCCESS)
                            balanceLiveData.toSuccess(it)
                        else
                            balanceLiveData.updateData(it)
                    }
                }
            }
    }

    /**
     * Starts collection again only when no collector is active, for example after init's coroutine
     * has completed or been cancelled, and it branches on enableBriraZoTNPL the same way init
     * does.
     */
    fun fetchBriraZoBalance() {
        Timber.d("#### fetchBriraZoBalance() called")
        runIfNotMaintenance {
            // The label leaves only the lambda, so nothing is launched when a collector is already
            // running.
            if (balanceCollectJob?.isActive == true) return@runIfNotMaintenance
            viewModelScope.launchSafe {
                balanceCollectJob = coroutineContext[Job]
                if (enableBriraZoTNPL) {
                    paymentClientManager.getBriraZoBalancesFlow().await().collectLatest {
                        Timber.d("#### BriraZo TNPL Balances received: $it")
                        if (balanceLiveData.value?.status != Resource.Status.SUCCESS) {
                            balanceLiveData.toSuccess(it)
                            // This skips updateData for this emission only, and collection goes on
                            // with the next value.
                            return@collectLatest
                        }
                        balanceLiveData.updateData(it)
                    }
                } else {
                    paymentClientManager.getBriraZoBalanceFlow().collectLatest {
                        Timber.d("#### BriraZo Balance received: $it")
                        // Gives the same result as init: a null balance never changes the
                        // LiveData.
                        if (it != null && balanceLiveData.value?.status != Resource.Status.SUCCESS) {
                            balanceLiveData.toSuccess(listOf(it))
                            return@collectLatest
                        }
                        if (it != null) balanceLiveData.updateData(listOf(it))
                    }
                }
            }
        }
    }

    fun performUnlinking() {
        runIfNotMaintenance {
            // Loading is posted first, then the unlink callbacks post success(true) or
            // error(false).
            unlinkStatusLiveData.postValue(Resource.loading())

            paymentClientManager.unLinkBriraZo()
                    .onSuccessUI {
                        unlinkStatusLiveData.postValue(Resource.success(true))
                    }
                    .onFailureUI {
                        unlinkStatusLiveData.postValue(Resource.error(false))
                    }
        }
    }


    /**
     * Skipped entirely when linking is denied for this user or device.
     */
    fun reload() {
        if (rootByPassEnabled()) return
        runIfNotMaintenance {
            // When the account is linked, the loading state ends at the next balance emission,
            // because the collectors call toSuccess whenever the status is not SUCCESS.
            balanceLiveData.toLoading()
            paymentClientManager.reload()
            viewModelScope.launchSafe {
                delay(3000)
                // After 3000 ms, a still-unlinked account whose balance is still loading is set
                // back to success, so the loading state cannot last past that wait.
                if (!paymentClientManager.isBriraZoLinked()) {
                    if (balanceLiveData.value?.status == Resource.Status.LOADING) {
                        balanceLiveData.toSuccess()
                    }
                }
            }.run {
                // This block runs as soon as the coroutine is launched, not after the 3000 ms
                // wait.
                isReloading = false
            }
        }
    }

    /**
     * Unlike the other link actions, this one is not gated by the maintenance flag.
     */
    fun linkBriraZoCanceled() {
        if (rootByPassEnabled()) return
        // The loading state ends only if it is still current, and a success status is left as it
        // is.
        if (balanceLiveData.value?.status == Resource.Status.LOADING) {
            balanceLiveData.toSuccess()
        }
        linkTask?.cancel("state rest already")
        linkTask = null
    }

    fun linkBriraZoApproved() {
        if (rootByPassEnabled()) return
        runIfNotMaintenance {
            // The approval is read back from the user's profile, whose link state brings the
            // balance.
            reload()
        }
    }

    // True when BriraZo linking is not allowed for the signed-in user.
    private  fun rootByPassEnabled(): Boolean = isBriraZoLinkingFlagEnabled(preferenceHelper.personalEmail).not()

    /**
     * After 60000 ms the balance is set to success whatever status it holds at that time.
     */
    private fun resetBalanceAfterDelay() {
        viewModelScope.launchSafe {
            delay(60000)
            balanceLiveData.toSuccess()
        }
    }

    /**
     * Launches the link call and, at the same moment, schedules the one-minute balance reset;
     * finished is never called when linking is denied or maintenance is on.
     */
    fun requestBriraZoLink(deeplinkFromRouter: Uri, finished: () -> Unit) {
        if (rootByPassEnabled()) {
            return
        }
        runIfNotMaintenance {
            viewModelScope.launchSafe {
                linkBriraZoAfterCountryCode(deeplinkFromRouter, finished)
            }
            resetBalanceAfterDelay()
        }
    }

    fun performBpFullUnlink() {
        runIfNotMaintenance {
            // Any later success or failure replaces this LOADING state, and a failure with no
            // message gives an empty message.
            fullUnlinkFlow.value = ResponseData(LOADING)
            paymentClientManager.unLinkBriraZo()
                .onSuccessUI {
                    // The balance reset is scheduled before SUCCESS is published and the unlink is
                    // tracked.
                    resetBalanceAfterDelay()
                    fullUnlinkFlow.value = ResponseData(SUCCESS)
                    analyticsWrapper.trackUnlinkBriraZo()
                }
                .onFailureUI { fullUnlinkFlow.value = ResponseData(ERROR, message = it.message ?: "") }
        }
    }

    /**
     * The stored country code is converted to its three-letter form before the link request. On
     * success, or on failure after the failure event is tracked, finished is invoked.
     */
    private suspend fun linkBriraZoAfterCountryCode(uri: Uri? = null, finished: () -> Unit) {
        paymentClientManager
            .linkBriraZo(
                countriesRepository.getCountryCode3C(
                    applicationContext,
                    preferenceHelper.countryCode
                )
            )
            .onSuccess {
                // A missing source parameter or a null uri compares as false and takes the payment
                // branch, which tracks the link event and sends the flow deep link.
                if (uri?.getQueryParameter(Constants.KEY_SOURCE)?.equals(Constants.KEY_MIGRATION_FLOW) == true) {
                    // The migration branch sends its deep link without tracking the link event.
                    CoreManager.sendDeepLinkModel(
                        DeepLinkModel(
                            action = "trigger_brirazo_link",
                            source = DeepLinksRouter.SOURCE_MIGRATION
                        )
                    )

                } else {
                    // A null linking timestamp is sent as an empty date.
                    analyticsWrapper.trackBriraZoLinkApi(date = it.linkingTimeStamp ?: "", status = "success")
                    // The action is built from the flow type parameter. For example, a value of
                    // "x" gives "trigger_brirazo_x_flow", and a missing parameter gives
                    // "trigger_brirazo__flow".
                    CoreManager.sendDeepLinkModel(
                        DeepLinkModel(
                            action = "trigger_brirazo_${uri?.getQueryParameter(Constants.PAYMENT_FLOW_TYPE).orEmpty()}_flow",
                            source = DeepLinksRouter.SOURCE_PAYMENT
                        )
                    )
                }
                finished.invoke()
            }
            .onFailure {
                analyticsWrapper.trackBriraZoLinkApi(date = "", status = "failure")
                finished.invoke()
            }
    }

    /**
     * A StateFlow keeps its last value for new collectors, so this and the next two reset
     * functions put the idle value back.
     */
    fun resetUnLinkBriraZo() {
        fullUnlinkFlow.value = ResponseData(INITIAL)
    }

    fun resetConsentId() {
        consentIdFlow.value = ResponseData(INITIAL)
    }

    fun resetBrirazoTokenLiveData() {
        brirazoTokenFlow.value = (Resource.success(null))
    }

    /**
     * This uses the same linkBriraZo call as linking. On success it returns the full-unlink state
     * to INITIAL before publishing the consent data.
     */
    fun getConsentID() {
        runIfNotMaintenance {
            viewModelScope.launchSafe {
                consentIdFlow.value = ResponseData(LOADING)
                paymentClientManager
                    .linkBriraZo(countriesRepository.getCountryCode3C(applicationContext, preferenceHelper.countryCode))
                    .onSuccess {
                        analyticsWrapper.trackBriraZoConsentIdApi(date = it.consentTimeStamp ?: "", status = "success")
                        // Clears any finished full-unlink state before the consent id is
                        // published.
                        resetUnLinkBriraZo()
                        consentIdFlow.value =
                            ResponseData(SUCCESS, message = it.masterConsentId)
                    }
                    .onFailure {
                        analyticsWrapper.trackBriraZoConsentIdApi(date = "", status = "failure")
                        consentIdFlow.value =
                            ResponseData(ERROR, message = it.message ?: "")
                    }
            }
        }
    }

    /**
     * Publishes loading, then success with the token or error with null data.
     */
    fun getBriraZoUidToken() {
        runIfNotMaintenance {
            brirazoTokenFlow.value = Resource.loading()
            paymentClientManager.getBriraZoUidToken()
                .onSuccess {
                    brirazoTokenFlow.value = Resource.success(it)
                }
                .onFailure {
                    brirazoTokenFlow.value = Resource.error(null)
                }
        }

    }

    companion object {

        /**
         * Each flag here is read once per process on first access, so later flag changes are not
         * seen by these values.
         */
        val isCnhEnabled: Boolean by lazy { CoreManager.isFlagEnabled("cnh_enabled") }

        val enableBriraZoTNPL: Boolean by lazy { CoreManager.isFlagEnabled("enable_brirazo_tnpl") }

        /**
         * The bypass list is read once on first use by rootByPassBriraZoLinkingEnabled.
         */
        private val bypassEmails: List<String> by lazy { CoreManager.getStringList("brirazo_linking_bypass_emails") }

        /**
         * Runs once per process, when the companion object is first initialized, not once per view
         * model.
         */
        init {
            CrashlyticsHolder.sendLog("###PaymentViewModel is initiated")
        }

        /**
         * A rooted device always returns false, even when the global flag is on or the email is in
         * the bypass list. Otherwise the result comes from rootByPassBriraZoLinkingEnabled.
         */
        fun isBriraZoLinkingFlagEnabled(email: String?): Boolean {
            // The root check runs before the flag and the email checks, so a rooted device never
            // reaches them.
            return if (CoreManager.isDeviceRooted()) false else rootByPassBriraZoLinkingEnabled(email)
        }

        /**
         * The global "brirazo_linking_enabled" flag allows every user. Without it, only emails in
         * the bypass list pass, compared ignoring case. A null email never matches.
         */
        fun rootByPassBriraZoLinkingEnabled(email: String?): Boolean {
            if (CoreManager.isFlagEnabled("brirazo_linking_enabled")) return true
            bypassEmails.forEach {
                // A null email makes the comparison null, which is not true, so it never matches.
                if (email?.equals(it, ignoreCase = true) == true) {
                    return true
                }
            }
            return false

        }

    }

    override fun onCleared() {
        super.onCleared()
        // Logged when the view model is cleared; the coroutines in viewModelScope, including the
        // balance collector, are cancelled with it.
        CrashlyticsHolder.sendLog("###PaymentViewModel OnCleared is triggered")
    }
}
