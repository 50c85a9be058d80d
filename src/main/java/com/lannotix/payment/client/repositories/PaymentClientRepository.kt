package com.lannotix.payment.client.repositories

import com.lannotix.cnh.client.CnhClientActions
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.payment.client.PaymentClientManagerHelper
import com.lannotix.payment.models.Balance
import com.lannotix.sso.models.User
import io.quateza.kmp.core.Log
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

/**
 * Keeps the BriraZo link state in step with the signed-in user and SSO events, and refreshes the
 * cached balances when that state changes.
 */
class PaymentClientRepository : KoinComponent {

    private val helper: PaymentClientManagerHelper = get()
    private val settingsManager: PaymentClientSettingsManager = get()
    private val paymentClientManager by inject<PaymentClientManager>()

    /**
     * With replay 1 and DROP_OLDEST, emit never suspends and a late collector still receives the
     * latest balance.
     */
    private var briraZoBalanceFlow: MutableSharedFlow<Balance> = MutableSharedFlow(
        replay = 1, // Deliver only the last value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private var briraZoBalancesFlow: MutableSharedFlow<List<Balance>> = MutableSharedFlow(
        replay = 1, // Deliver only the last value
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * Starts false, so the first user seen with a linked account counts as a new link.
     */
    internal var isBriraZoLinked = false

    var briraZoBalancesEnabled = false
        set(value) {
            field = value

            // The setter cannot suspend, so the single-balance refresh runs in its own coroutine.
            // Both refreshes run whether the flag turns on or off.
            CoroutineScope(Dispatchers.IO).launch {
                invalidateBriraZoBalance()
            }
            invalidateBriraZoBalances()
        }

    fun initData() {
        CoroutineScope(Dispatchers.IO).launch {

            var lastUser: User? = null
            helper
                .getUserFlow()!!
                .collect { user ->

                    // Ignore noisy user update events
                    if (lastUser == user) {
                        // Depends on User equality, so an equal user arriving again causes no
                        // refetch.
                        return@collect
                    }
                    lastUser = user

                    Log.d("PaymentClientManager", "user: $user")
                    val briraZoLinked = isBriraZoLinked(user)

                    /**
                     * User linked brirazo
                     */
                    if (!isBriraZoLinked && briraZoLinked) {
                        // Set before fetching, so later events for the same linked user reach the
                        // else branch and return early.
                        isBriraZoLinked = briraZoLinked

                        if (briraZoBalancesEnabled) {
                            runCatching { fetchBriraZoBalances() } // catch to oly notify observer if api fails
                            // Emits even when the fetch failed, falling back to the cached value
                            // or an empty list.
                            val balances =
                                settingsManager.briraZoBalances?.balances ?: emptyList()
                            briraZoBalancesFlow.emit(balances)
                        } else {
                            runCatching { fetchBriraZoBalance() } // catch to oly notify observer if api fails
                            val balance = settingsManager.briraZoBalance ?: Balance()
                            briraZoBalanceFlow.emit(balance)
                        }
                    }

                    /**
                     * User is brirazo linked or user has unlinked brirazo
                     */
                    else {

                        // Early return if the brirazo's state has not changed
                        if (isBriraZoLinked == briraZoLinked) {
                            return@collect
                        }

                        // Else the user has unlinked brirazo

                        isBriraZoLinked = briraZoLinked

                        // On unlink only the single balance is refreshed here.
                        invalidateBriraZoBalance()
                    }
                }
        }
    }

    private suspend fun isBriraZoLinked(user: User?): Boolean {
        // A null user or null accounts counts as not linked.
        return user?.accounts?.any { it.isBriraZoLinkedAccount } == true
    }

    internal fun subscriptToSsoEvents(ssoEvents: Flow<ClientMessage>) {
        CoroutineScope(Dispatchers.IO).launch {
            ssoEvents.collect { event ->

                try {
                    Log.d("PaymentClientManager", "collected $event")

                    // A missing or unrecognised action falls through to the else branch.
                    when (CnhClientActions.from(event.payload?.get("action"))) {
                        CnhClientActions.LINK_BRIRAZO -> {
                            Log.d("PaymentClientManager", "ACTION LINK_BRIRAZO , fetching user and balance")
                            helper.fetchUser()

                            if (briraZoBalancesEnabled) {
                                fetchBriraZoBalances()
                            } else {
                                fetchBriraZoBalance()
                            }
                        }

                        CnhClientActions.UNLINK_BRIRAZO -> {
                            Log.d(
                                "PaymentClientManager",
                                "ACTION UNLINK_BRIRAZO , fetching user and invalidating balance"
                            )
                            updateUserAndInvalidateBriraZoBalance()
                        }

                        else -> {
                            // do nothing
                        }
                    }

                } catch (exception: Throwable) {
                    // Caught per event, so one failing event does not stop collection of later
                    // events.
                    Log.e("PaymentClientManager", exception)
                    ClientException.listener(exception)
                }
            }
        }
    }

    private suspend fun updateUserAndInvalidateBriraZoBalance() {
        // The user is refetched first, then both balances are refreshed.
        helper.fetchUser()

        invalidateBriraZoBalance()
        invalidateBriraZoBalances()
    }

    private suspend fun invalidateBriraZoBalance() {
        paymentClientManager.getBriraZoBalance()
    }

    private fun invalidateBriraZoBalances() {
        paymentClientManager.apply {
            CoroutineScope(Dispatchers.IO).launch {
                getBriraZoBalances()
            }
        }
    }

}
