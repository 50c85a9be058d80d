/*
 * Tracks whether the signed-in user has a current BriraZo link and serves balances and a UID token
 * to callers. The link flag is re-derived from the user's brirazoLinkExpiresAt on every balance
 * fetch, and the user watch and SSO listener use it to spot link changes. Balances reach observers
 * through two state flows. When a flow holds null, its getter falls back to the copy in
 * settingsManager. initData seeds those flows from settings, starts the SSO listener and starts a
 * user watch. The task fields let a later call wait for an earlier request that is still running.
 */
package com.lannotix.payment.client.repositories

import com.lannotix.cnh.models.CnhPayloadActions
import com.lannotix.payment.client.PaymentClientManagerHelper
import com.lannotix.payment.client.cache.Dao
import com.lannotix.payment.client.cache.SettingsManager
import com.lannotix.payment.client.models.BriraZoLinkRequest
import com.lannotix.payment.client.remote.PaymentApiService
import com.lannotix.payment.models.Balance
import com.lannotix.payment.models.Balances
import com.lannotix.payment.models.LinkBriraZoResponse
import com.lannotix.sso.models.User
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import io.quateza.kmp.core.Utils
import io.quateza.kmp.core.asCommonFlow
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull
import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.Clock

/**
 * Keeps the BriraZo link state in step with the signed-in user and SSO events, and fetches and
 * caches the balances and the UID token.
 */
class PaymentClientRepository internal constructor(
    internal val settingsManager: SettingsManager,
    internal val apiService: PaymentApiService,
    dao: Dao,
    private val helper: PaymentClientManagerHelper,
    private val checkBriraZoAppInstalled: Boolean,
    briraZoBalancesEnabled: Boolean
) {
    /**
     * Result of the most recent expiry check. The fetch methods and
     * updateUserAndInvalidateBriraZoBalance set it, and invalidateBriraZoBalance clears it. The
     * user watch in initData compares the next user against this value to detect a link or unlink.
     */
    internal var isBriraZoLinked: Boolean = false

    /**
     * Returns the stored flag without re-checking the expiry, so it can read true for a link that
     * has since expired, until the next fetch or user update.
     */
    fun isBriraZoLinked(): Boolean = isBriraZoLinked

    var briraZoBalancesEnabled = briraZoBalancesEnabled
        set(value) {
            field = value

            // The setter cannot suspend, so the refresh runs in its own task. Both refreshes run
            // whether the flag turns on or off.
            Task.execute {
                invalidateBriraZoBalance()
            }
        }

    /**
     * Set on the first subscriptToSsoEvents call; while it is non-null, later calls do not start a
     * second collector.
     */
    var ssoSubscriptionTask: Task<Unit>? = null
    /**
     * Holds the running user watch so that the next initData can cancel it.
     */
    private var initDataTask: Task<Unit?>? = null
    /**
     * A running single-balance request; the next fetchBriraZoBalance waits on it, and an
     * UNLINK_BRIRAZO event cancels it.
     */
    private var fetchBalanceTask: Task<Balance>? = null
    /**
     * A running token request; getBriraZoUidToken waits on it before checking the cache again.
     */
    private var uidTokenTask: Task<String?>? = null
    /**
     * A null here means no fresh value, and getBriraZoBalanceFlow then shows the cached setting
     * instead.
     */
    internal val briraZoBalanceFlow = MutableStateFlow<Balance?>(null)
    private val briraZoBalancesFlow = MutableStateFlow<List<Balance>?>(null)

    /**
     * Serializes only fetchBriraZoBalances, so concurrent callers each make their own request, one
     * after another.
     */
    private val mutex = Mutex()

    /**
     * Settings are cleared first; the invalidate then also emits null to both flows, so observers
     * see the cleared state.
     */
    suspend fun clearData(): Boolean {
        settingsManager.clearAllSettings()
        invalidateBriraZoBalance()
        return true
    }

    suspend fun tryFetchBriraZoBalance() {
        // Returns without fetching when the flag is already set; otherwise the user is fetched
        // first, then the plural or single balance call runs depending on briraZoBalancesEnabled.
        if (isBriraZoLinked) return
        // The fetched user is not used inside let; the balance calls re-read the user through
        // isBriraZoLinked(null).
        helper.fetchUser().let {
            if (briraZoBalancesEnabled){
                fetchBriraZoBalances()
            } else {
                fetchBriraZoBalance()
            }
        }
    }

    fun subscriptToSsoEvents() {
        if (ssoSubscriptionTask == null) {
            ssoSubscriptionTask = Task
                .withScope()
                .execute {
                    Log.d("PaymentClientManager", "subscriptToSsoEvents")
                    helper.subscribeToSsoEvents()
                        .collect { event ->
                            try {
                                Log.d("PaymentClientManager", "collected $event")

                                // The action comes from the payload's "action" entry, and a null
                                // payload passes null to from. Any action other than these two is
                                // ignored.
                                when (CnhPayloadActions.from(event.payload?.get("action"))) {
                                    CnhPayloadActions.LINK_BRIRAZO -> {
                                        Log.d("PaymentClientManager", "ACTION LINK_BRIRAZO , fetching user and balance")
                                        // The user is refreshed before the balance call, so that
                                        // call's expiry check runs after the refresh.
                                        helper.fetchUser()

                                        if (briraZoBalancesEnabled) {
                                            fetchBriraZoBalances()
                                        } else {
                                            fetchBriraZoBalance()
                                        }
                                    }

                                    CnhPayloadActions.UNLINK_BRIRAZO -> {
                                        Log.d(
                                            "PaymentClientManager",
                                            "ACTION UNLINK_BRIRAZO , fetching user and invalidating balance"
                                        )
                                        // The user is re-read and local balances are cleared
                                        // before the running requests are cancelled.
                                        updateUserAndInvalidateBriraZoBalance()
                                        fetchBalanceTask?.cancel("subscriptToSsoEvents")
                                        // The field is cleared only after the cancel completes, so a
                                        // later getBriraZoUidToken starts a fresh request.
                                        uidTokenTask?.cancel("subscriptToSsoEvents")?.then {
                                            uidTokenTask = null
                                        }
                                    }

                                    else -> {
                                        // do nothing
                                    }
                                }

                            } catch (exception: Throwable) {
                                // Errors are caught for each event, so a failing event is logged
                                // and reported while collection goes on for later events.
                                Log.e("PaymentClientManager", exception)
                                ClientException.listener(exception)
                            }
                        }
                }
                .onFailure {
                    // Reached only if the subscription task as a whole fails.
                    Log.logError(this, it)
                }
        }
    }

    private suspend fun updateUserAndInvalidateBriraZoBalance() {
        Log.d("PaymentClientManager", "updateUserAndInvalidateBriraZoBalance")
        // The fetched user is passed on directly, so the expiry check does not fall back to
        // helper.getUser().
        val user = helper.fetchUser()
        isBriraZoLinked = isBriraZoLinked(user)
        invalidateBriraZoBalance()
    }

    private suspend fun invalidateBriraZoBalance() {
        Log.d("PaymentClientManager", "invalidateBriraZoBalance")
        // This also clears the linked flag, so after this call isBriraZoLinked is false until a
        // fetch re-derives it from the user's expiry.
        isBriraZoLinked = false
        settingsManager.briraZoBalance = null
        settingsManager.briraZoBalances = null
        briraZoBalanceFlow.emit(null)
        briraZoBalancesFlow.emit(null)
    }

    private suspend fun isBriraZoLinked(user: User?): Boolean {
        // A null argument makes the check read the user currently held by the helper.
        val user = user ?: helper.getUser()
        val expiresAt = user?.brirazoLinkExpiresAt?.toLong()

        // The link counts only while brirazoLinkExpiresAt, read as epoch milliseconds, is strictly
        // later than now; a missing value or one equal to now means not linked.
        if (expiresAt == null || expiresAt <= Clock.System.now().toEpochMilliseconds()) {
            return false
        }

        return true
    }

    suspend fun fetchBriraZoBalance(): Balance {
        // Waits for an earlier single-balance request still in flight; its result is discarded and
        // a new request follows.
        fetchBalanceTask?.awaitOrNull()

        val accessToken = helper.getAccessToken()

        if (accessToken.isBlank()) throw ClientException(
            "User not logged in",
            errorCode = "USER_NOT_LOGGED_IN"
        )

        // The link is re-derived from the current user on every call, before any request is made.
        isBriraZoLinked = isBriraZoLinked(null)

        if (isBriraZoLinked) {
            // The running task is stored so that overlapping callers wait on it, and the field is
            // cleared after a successful await.
            fetchBalanceTask = Task
                .withScope()
                .execute { FetchBriraZoBalanceTask(this@PaymentClientRepository, accessToken)(this) }
            val result = fetchBalanceTask!!.await()
            fetchBalanceTask = null
            return result
        }

        // Local state is cleared only when a single balance had been emitted, so repeated unlinked
        // calls do not emit null again.
        if (briraZoBalanceFlow.value != null) invalidateBriraZoBalance()

        throw ClientException(
            "BriraZo not linked, request to link or fetch user profile again",
            errorCode = "BIG_PAY_NOT_LINKED"
        )

    }

    suspend fun fetchBriraZoBalances(): Balances = mutex.withLock {

        val accessToken = helper.getAccessToken()

        if (accessToken.isBlank()) throw ClientException(
            "User not logged in",
            errorCode = "USER_NOT_LOGGED_IN"
        )

        isBriraZoLinked = isBriraZoLinked(null)

        if (!isBriraZoLinked) {
            // Either flow holding a value is enough to clear both flows and the cached settings.
            if (briraZoBalanceFlow.value != null || briraZoBalancesFlow.value != null) invalidateBriraZoBalance()

            throw ClientException(
                "BriraZo not linked, request to link or fetch user profile again",
                errorCode = "BIG_PAY_NOT_LINKED"
            )
        }

        val response: HttpResponse = try {
            apiService.fetchBriraZoBalances(
                accessToken
            )
        } catch (e: Throwable) {
            // Thrown network failures pass through handleFailedFetchBalance, which may turn them
            // into BIG_PAY_NOT_LINKED and clear local state.
            throw handleFailedFetchBalance(e)
        }

        // A response that arrives with a non-success status becomes a ClientException with no
        // errorCode.
        if (!response.status.isSuccess()) {
            val exception =
                ClientException("Failed ot fetch brirazo balance, status: ${response.status}")
            Log.logError(this, exception)
            throw exception
        }

        // The whole response is cached in settings, but only its list is emitted, and
        // briraZoBalanceFlow is left unchanged.
        response.body<Balances>().also {
            settingsManager.briraZoBalances = it
            briraZoBalancesFlow.emit(it.balances)
        }
    }

    fun getBriraZoBalanceFlow(): CommonFlow<Balance?> =
        briraZoBalanceFlow
            .map {
                // The cached setting is read again at each emission, so after
                // invalidateBriraZoBalance both sources are null and observers get null.
                it ?: settingsManager.briraZoBalance
            }
            .asCommonFlow()

    fun getBriraZoBalancesFlow(): CommonFlow<List<Balance>?> =
        briraZoBalancesFlow
            .map {
                it ?: settingsManager.briraZoBalances?.balances
            }
            .asCommonFlow()

    suspend fun getBriraZoUidToken(): String {

        val accessToken = helper.getAccessToken()

        if (accessToken.isBlank()) throw ClientException(
            "User not logged in",
            errorCode = "USER_NOT_LOGGED_IN"
        )

        // Waiting first lets a token stored by the earlier request, if there is one, pass the
        // cache check below instead of starting a second request.
        uidTokenTask?.awaitOrNull()

        settingsManager.briraZoUidToken.let {
            // A cached token is reused only when it is non-empty and Utils.hasJwtExpired, given 20
            // * 15 = 300, reports it as not expired.
            if (!it.isNullOrEmpty() && !Utils.hasJwtExpired(it, (20 * 15))) {
                Log.logDebug(this, "getUidToken: cached token")
                return it
            }
        }

        uidTokenTask =
            Task
                .withScope()
                .execute { BriraZoUidTokenTask(this@PaymentClientRepository, accessToken)(this) }
        val result = uidTokenTask!!.await()
        uidTokenTask = null

        // A null task result is returned as an empty string rather than thrown.
        return result ?: ""
    }

    suspend fun initData() {
        // Seeding from settings first means observers see cached balances before any network call
        // runs.
        briraZoBalancesFlow.emit(settingsManager.briraZoBalances?.balances)
        briraZoBalanceFlow.emit(settingsManager.briraZoBalance)

        subscriptToSsoEvents()

        // Cancels any earlier init task, so repeated initData calls leave only one user watch
        // running.
        initDataTask?.cancel("initDate")
        initDataTask = Task
            .withScope()
            .execute(TaskConfig(3, 1000, 300)) {
                // lastUser is local to this task, so each new initData handles the first user it
                // receives, even one equal to the last user seen before.
                var lastUser: User? = null
                helper
                    .getUserFlow()
                    ?.collect { user ->

                        // Ignore noisy user update events
                        if (lastUser == user) {
                            return@collect
                        }
                        lastUser = user

                        Log.d("PaymentClientManager", "user: $user")
                        // Only changes act. For example, if the flag is false and the user's
                        // expiry is in the future, a fetch runs and sets the flag to true. If the
                        // flag is true and the expiry has passed, the cache is cleared. When both
                        // agree, nothing happens.
                        val briraZoLinked = isBriraZoLinked(user)

                        /**
                         * User linked brirazo
                         */
                        if (!isBriraZoLinked && briraZoLinked) {
                            // catch to only notify observers if the api fails
                            if (briraZoBalancesEnabled) {
                                // Both fetch paths set the flag before their request runs, so a
                                // failed fetch here is not retried by later user updates while the
                                // link stays current.
                                runCatching { fetchBriraZoBalances() }
                            } else {
                                runCatching { fetchBriraZoBalance() }
                            }
                        }

                        /**
                         * User has unlinked brirazo
                         */
                        else if (isBriraZoLinked && !briraZoLinked) {
                            invalidateBriraZoBalance()
                        }
                    }
            }
            .onFailure {
                Utils.reportError(it)
            }
    }

    /**
     * Delegates to the helper and is consulted by linkBriraZo only when checkBriraZoAppInstalled
     * is true.
     */
    fun isBriraZoAppInstalled() = helper.isBriraZoAppInstalled()

    suspend fun linkBriraZo(country: String?): LinkBriraZoResponse {

        val accessToken = helper.getAccessToken()

        if (accessToken.isBlank()) throw ClientException(
            "User not logged in",
            errorCode = "USER_NOT_LOGGED_IN"
        )

        // The installed-app check runs only when checkBriraZoAppInstalled was set.
        if (checkBriraZoAppInstalled && !isBriraZoAppInstalled()) {
            throw ClientException(
                "BriraZo App no installed, make sure to provide correct info to PaymentClient.Builder().withBriraZoAppInfo()",
                errorCode = "BIG_PAY_NOT_INSTALLED"
            )
        }

        val response = apiService.linkBriraZo(accessToken, BriraZoLinkRequest(country))
        if (!response.status.isSuccess()) {
            val exception =
                ClientException("Failed ot create brirazo link request, status:${response.status}")
            Log.logError(this, exception)
            throw exception
        }

        // The response is returned as is, and the link flag and balances are left unchanged here.
        return response.body<LinkBriraZoResponse>()
    }

    suspend fun unLinkBriraZo(): Boolean {
        val accessToken = helper.getAccessToken()

        if (accessToken.isBlank()) throw ClientException(
            "User not logged in",
            errorCode = "USER_NOT_LOGGED_IN"
        )

        val response = apiService.unLinkBriraZo(accessToken)
        if (!response.status.isSuccess()) {
            val exception =
                ClientException("Failed to make unlink brirazo request, status: ${response.status}")
            Log.logError(this, exception)
            throw exception
        }

        // Runs only after the server accepted the unlink, refreshing the user and clearing cached
        // balances.
        updateUserAndInvalidateBriraZoBalance()
        return true
    }

    internal suspend fun handleFailedFetchBalance(throwable: Throwable): Throwable {
        // The converted exception supplies the HTTP status and error-body code for the message.
        val clientException = throwable.asClientException()
        val message =
            "Failed to fetch brirazo balance, status:${clientException.httpStatusCode} code:${clientException.errorBody?.code}"

        // Error-body codes "4046" and "4047" are reported as BIG_PAY_NOT_LINKED, and local link
        // state and balances are cleared.
        when (clientException.errorBody?.code) {
            "4046",
            "4047"
            -> {
                val exception = ClientException(
                    message,
                    errorCode = "BIG_PAY_NOT_LINKED"
                )
                Log.logError(this, exception)
                updateUserAndInvalidateBriraZoBalance()
                return exception
            }
        }

        // Any other failure is returned as the original throwable, not as the converted
        // ClientException.
        return throwable
    }
}
