/*
 * Handles the outcome of adding a passkey from the account screen and writes the result into a
 * MutableState the caller shares. Action 0 treats the call as a success: it tracks creation and
 * sets State.Success. Any other action expects a ClientException: a real failure is logged,
 * tracked and turned into a generic error state, while a user cancellation is only tracked.
 */
package app.account

import androidx.compose.runtime.MutableState
import com.lannotix.account.fragments.AccountFragmentV3
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.isUserCancelled
import io.quateza.kmp.core.models.ClientException

class PasskeyResultHandler(
    private val fragment: AccountFragmentV3,
    private val state: MutableState<State?>,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (action) {
            // 0 – passkey created: track and set success state
            0 -> {
                val isUserVerified = result as Boolean
                fragment.analyticsWrapper.trackPasskeyCreated("Account");
                // Success is set after the analytics call, replacing whatever state was held
                // before.
                state.value =
                    State.Success
            }

            // 1 – add passkey failed: log and track error, or track user cancellation
            else -> {
                val clientException = result as ClientException;
                val isUserCancelled = clientException.isUserCancelled()
                // A cancellation skips crash logging and leaves the state unchanged, so no error
                // is shown for it.
                if (!isUserCancelled) {
                    CrashlyticsHolder.logException(clientException)
                    fragment.analyticsWrapper.trackAddPasskeyApiError(
                        clientException.message, null, null,
                        clientException.code, "Account"
                    );
                    // The exception message, which may be null, becomes the text of a
                    // GENERIC_ERROR state.
                    val errorMessage = clientException.message as String?
                    val errorState = State.Error(
                        ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR, errorMessage)
                    )
                    state.value = errorState
                } else {
                    fragment.analyticsWrapper.trackPasskeyAddPasskeyUserCancelled(
                        clientException.code, clientException.message,
                        "Account"
                    )
                }
            }
        }
    }
}
