/*
 * Holds the passkey management page state in one MutableStateFlow, and every change is a
 * copy-based update of it. Add and delete record their progress in updatedPasskey as a pair of a
 * State and a flag that is true for add and false for delete, while fetch records its progress in
 * fetchRegisteredPasskeyState. Each action first checks connectivity. When offline it writes a
 * no-internet error and launches nothing; otherwise it launches on the IO dispatcher with a
 * handler that logs thrown exceptions and writes a generic error. registeredPasskeys and
 * userHasDevicePasskey are written only by the collector started in init.
 */
package com.lannotix.sso.account.passkey

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.launchSafe
import com.lannotix.sso.R
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import com.lannotix.sso.account.passkey.model.toUIModel
import com.lannotix.sso.client.SsoClientManager
import io.quateza.kmp.core.await
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PasskeyViewModel(app: Application) : AndroidViewModel(app), KoinComponent {

    private val ssoClientManager: SsoClientManager by inject()
    val analyticsWrapper: AnalyticsWrapper by inject()


    /**
     * Read-only view that returns the same flow object as mutablePageStateFlow, so collectors see
     * every update made through that field.
     */
    val passkeyPageState: StateFlow<PasskeyPageState>
        get() = pageStateFlow


    /**
     * Every writer goes through update with a copy, so writes from IO coroutines and from the init
     * collector replace only the fields they name and keep the others.
     */
    val mutablePageStateFlow = MutableStateFlow(PasskeyPageState())
    private val pageStateFlow = mutablePageStateFlow


    fun deletePasskey(passkeyId: String) {
        // Loading is written before the connectivity check, so an offline call goes from Loading
        // straight to the no-internet error; false in the pair marks the outcome as a delete.
        mutablePageStateFlow.update { it.copy(updatedPasskey = Pair(State.Loading, false)) }
        if (NetWorkManager.isDisconnected()) {
            mutablePageStateFlow.update {
                it.copy(
                    updatedPasskey = Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.NO_INTERNET,
                                getApplicationContext().getRemoteString(R.string.error_no_internet_Connection)
                            )
                        ), false
                    )
                )
            }
            // Nothing is launched while offline, so the state stays at this error until another
            // action runs.
            return
        }

        // Handles only exceptions thrown out of the coroutine below; failures returned by the call
        // go to onFailure instead. It logs the exception, reports it to analytics and writes a
        // generic error.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)

            val errorMessage = getApplicationContext().getRemoteString(R.string.sso_passkey_management_text_could_not_delete_passkey)

            // The resource key is passed as a literal string together with its resolved text.
            analyticsWrapper.trackDeletePasskeyApiError(
                throwable.message,
                "sso_passkey_management_text_could_not_delete_passkey",
                errorMessage,
                null
            )

            mutablePageStateFlow.update {
                it.copy(
                    updatedPasskey = Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.GENERIC_ERROR,
                                getApplicationContext().getRemoteString(R.string.sso_passkey_management_text_could_not_delete_passkey)
                            )
                        ), false
                    )
                )
            }
        }
        // The handler is added to the launch context, so uncaught exceptions reach it rather than
        // the default handler.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            // A returned failure ends in the same generic error text as a thrown one, but only the
            // thrown path is logged and reported.
            ssoClientManager.deletePasskey(passkeyId)
                .onSuccess {
                    // The flag stays false, so this success is still marked as coming from a
                    // delete.
                    mutablePageStateFlow.update { state -> state.copy(updatedPasskey = Pair(State.Success, false)) }
                }
                .onFailure { error ->
                    mutablePageStateFlow.update { state ->
                        state.copy(
                            updatedPasskey = Pair(
                                State.Error(
                                    ErrorDetails(
                                        ErrorDetails.ErrorType.GENERIC_ERROR,
                                        getApplicationContext().getRemoteString(R.string.sso_passkey_management_text_could_not_delete_passkey)
                                    )
                                ), false
                            )
                        )
                    }
                }
        }
    }


    fun addNewPasskey() {
        // Same sequence as deletePasskey, except every State in updatedPasskey is paired with true
        // to mark an add.
        mutablePageStateFlow.update {
            it.copy(
                updatedPasskey = Pair(State.Loading, true)
            )
        }
        if (NetWorkManager.isDisconnected()) {
            mutablePageStateFlow.update {
                it.copy(
                    updatedPasskey = Pair(
                        State.Error(
                            ErrorDetails(
                                ErrorDetails.ErrorType.NO_INTERNET,
                                getApplicationContext().getRemoteString(R.string.error_no_internet_Connection)
                            )
                        ), true
                    )
                )
            }
            return
        }

        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)

            val errorMessage = getApplicationContext().getRemoteString(R.string.sso_passkey_management_text_could_not_create_passkey)

            // This report carries one more argument than the delete report, the literal
            // "passkeys".
            analyticsWrapper.trackAddPasskeyApiError(
                throwable.message,
                "sso_passkey_management_text_could_not_create_passkey",
                errorMessage,
                null,
                "passkeys"
            )

            // Reuses the already resolved errorMessage, which is the same text the onFailure
            // branch below resolves again.
            mutablePageStateFlow.update {
                it.copy(
                    updatedPasskey = Pair(
                        State.Error(
                            ErrorDetails(
                            ErrorDetails.ErrorType.GENERIC_ERROR,
                            errorMessage
                        )
                        ), true
                    )
                )
            }
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            // Either outcome leaves updatedPasskey at Success or Error paired with true, which
            // replaces the Loading written at the start.
            ssoClientManager.registerNewPasskey()
                .onSuccess {
                    mutablePageStateFlow.update { state -> state.copy(updatedPasskey = Pair(State.Success, true)) }
                }
                .onFailure { error ->
                    mutablePageStateFlow.update { state ->
                        state.copy(
                            updatedPasskey = Pair(
                                State.Error(
                                    ErrorDetails(
                                        ErrorDetails.ErrorType.GENERIC_ERROR,
                                        getApplicationContext().getRemoteString(R.string.sso_passkey_management_text_could_not_create_passkey)
                                    )
                                ), true
                            )
                        )
                    }
                }
        }
    }

    /**
     * Unlike add and delete, Loading is set inside the coroutine after the connectivity check, so
     * an offline fetch goes straight to the no-internet error without passing through Loading.
     */
    fun fetchPasskeys() {
        if (NetWorkManager.isDisconnected()) {
            mutablePageStateFlow.update {
                it.copy(
                    fetchRegisteredPasskeyState =
                    State.Error(
                        ErrorDetails(
                            ErrorDetails.ErrorType.NO_INTERNET,
                            getApplicationContext().getRemoteString(R.string.error_no_internet_Connection)
                        )
                    )
                )
            }
            return
        }
        // Here the error text is the exception's own message, which may be null, rather than a
        // resource string.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            mutablePageStateFlow.update {
                it.copy(
                    fetchRegisteredPasskeyState =
                    State.Error(
                        ErrorDetails(
                        ErrorDetails.ErrorType.GENERIC_ERROR,
                        throwable.message
                        )
                    )
                )
            }
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            // Loading is written on the IO dispatcher; this is safe because MutableStateFlow
            // accepts updates from any thread.
            mutablePageStateFlow.update {
                it.copy(fetchRegisteredPasskeyState = State.Loading)
            }
            ssoClientManager.fetchRegisteredPasskeys()
                .onSuccess {
                    // Only the status changes here; the list itself is written only by the
                    // collector in init.
                    mutablePageStateFlow.update { state -> state.copy(fetchRegisteredPasskeyState = State.Success) }
                }
                .onFailure { error ->
                    mutablePageStateFlow.update { state ->
                        state.copy(
                            fetchRegisteredPasskeyState =
                            State.Error(
                                ErrorDetails(
                                    ErrorDetails.ErrorType.GENERIC_ERROR,
                                    error.message
                                )
                            )
                        )
                    }
                }
        }
    }

    init {
        // Keeps the page state in sync with the registered passkeys
        viewModelScope.launchSafe {
            // collectLatest cancels the work for an older emission if a newer list arrives while
            // userHasDevicePasskey is still being awaited, so only the newest list is written.
            ssoClientManager.getRegisteredPasskeysFlow().await().collectLatest { passkeys ->
                val passkeyUIState = passkeys.map { it.toUIModel() }
                mutablePageStateFlow.update {
                    it.copy(
                        registeredPasskeys = passkeyUIState,
                        userHasDevicePasskey = ssoClientManager.userHasDevicePasskey().await()
                    )
                }
            }
        }
    }

}

// Matches the messages the credential providers report when the user backs out of the passkey flow.
fun ClientException.isUserCancelled(): Boolean =
    message in setOf(
        "activity is cancelled by the user.",
        "[16] Cancelled by user.",
        "User canceled the request",
        "User cancelled the selector",
    )
