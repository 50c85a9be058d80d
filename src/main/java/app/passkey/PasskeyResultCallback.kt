/*
 * Turns the outcome of a passkey operation into page state on a PasskeyViewModel, acting as a
 * one-argument function whose behaviour is fixed by the kind given at construction. Kinds 0 and 1
 * handle success and failure of creating a passkey, 2 and 3 of deleting one, and 4 and any other
 * value the success and failure of fetching registered passkeys. Failure kinds expect a
 * ClientException as the argument, log it to Crashlytics and publish an error state, while success
 * kinds ignore the argument. Every path writes to the view model's mutablePageStateFlow and
 * returns Unit.
 */
package app.passkey

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.getRemoteString
import com.lannotix.sso.R
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.passkey.PasskeyViewModel
import com.lannotix.sso.account.passkey.isUserCancelled
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import io.quateza.kmp.core.models.ClientException
import kotlinx.coroutines.flow.update

class PasskeyResultCallback(
    viewModel: PasskeyViewModel,
    kind: Int,
) : (Any?) -> Any? {
    /**
     * Kept as a property so invoke can reach the view model's state flow, analytics wrapper and
     * application context.
     */
    val viewModel: PasskeyViewModel = viewModel
    val kind: Int = kind

    override fun invoke(p1: Any?): Any? {
        // Any value other than 0 to 4, negatives included, falls through to the fetch-failure
        // branch.
        when (kind) {
            0 -> {
                // update retries the copy against the latest state, so fields changed concurrently
                // elsewhere are kept; true in the pair marks the add flow, and the delete branches
                // use false.
                viewModel.mutablePageStateFlow.update {
                    it.copy(
                        updatedPasskey = Pair(first = State.Success, second = true)
                    )
                }
            }
            1 -> {
                // The cast throws ClassCastException if the argument is anything other than a
                // ClientException, null included.
                val exp = p1 as ClientException
                CrashlyticsHolder.logException(exp)
                // The localized text is resolved before the cancellation check, but only the
                // non-cancelled branch uses it.
                val txt = com.lannotix.core.utils.getRemoteString(
                    context = viewModel.getApplicationContext(),
                    R.string.sso_passkey_management_text_could_not_create_passkey
                )

                // A user cancellation still produces an error state, but with a null title,
                // whereas other failures carry the could-not-create text.
                if (exp.isUserCancelled()) {
                    viewModel.analyticsWrapper.trackPasskeyAddPasskeyUserCancelled(
                        passkeyCode = exp.code,
                        passkeyMessage = exp.message,
                        category = "passkeys"
                    )
                    viewModel.mutablePageStateFlow.update {
                        it.copy(
                            updatedPasskey = Pair(
                                State.Error(
                                    errorDetails = ErrorDetails(
                                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                        errorTitle = null
                                    )
                                ),
                                true
                            )
                        )
                    }
                } else {
                    // The resource key is sent as a literal string next to its resolved text, so
                    // analytics receives both the key and the wording.
                    viewModel.analyticsWrapper.trackAddPasskeyApiError(
                        reason = exp.message,
                        value = "sso_passkey_management_text_could_not_create_passkey",
                        description = txt,
                        null,
                        category = "passkeys"
                    )
                    viewModel.mutablePageStateFlow.update {
                        it.copy(
                            updatedPasskey = Pair(
                                State.Error(
                                    errorDetails = ErrorDetails(
                                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                        errorTitle = txt
                                    )
                                ),
                                true
                            )
                        )
                    }
                }
            }
            2 -> {
                // Delete success is tracked, while add success at kind 0 records no analytics.
                viewModel.analyticsWrapper.trackDeletePasskeySuccessful()
                viewModel.mutablePageStateFlow.update {
                    it.copy(
                        updatedPasskey = Pair(
                            first = State.Success,
                            second = false
                        )
                    )
                }
            }
            3 -> {
                val exp = p1 as ClientException
                CrashlyticsHolder.logException(exp)
                val description = com.lannotix.core.utils.getRemoteString(
                    context = viewModel.getApplicationContext(),
                    R.string.sso_passkey_management_text_could_not_delete_passkey
                )

                // Mirrors the create-failure branch, except that the pair's second value is false
                // and this analytics call passes no category.
                if (exp.isUserCancelled()) {
                    viewModel.analyticsWrapper.trackPasskeyDeletePasskeyUserCancelled(
                        passkeyCode = exp.code,
                        passkeyMessage = exp.message
                    )

                    viewModel.mutablePageStateFlow.update {
                        it.copy(
                            updatedPasskey = Pair(
                                State.Error(
                                    errorDetails = ErrorDetails(
                                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                        errorTitle = null
                                    )
                                ),
                                false
                            )
                        )
                    }
                } else {
                    // Unlike the create branch, the exception code is passed positionally where
                    // that branch passes null.
                    viewModel.analyticsWrapper.trackDeletePasskeyApiError(
                        reason = exp.message,
                        value = "sso_passkey_management_text_could_not_delete_passkey",
                        description = description,
                        exp.code
                    )
                    viewModel.mutablePageStateFlow.update {
                        it.copy(
                            updatedPasskey = Pair(
                                State.Error(
                                    errorDetails = ErrorDetails(
                                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                        errorTitle = description
                                    )
                                ),
                                false
                            )
                        )
                    }
                }
            }
            4 -> {
                // Only fetchRegisteredPasskeyState changes, and updatedPasskey keeps its current
                // value.
                viewModel.mutablePageStateFlow.update {
                    it.copy(
                        fetchRegisteredPasskeyState = State.Success
                    )
                }
            }
            else -> {
                val exp = p1 as ClientException
                CrashlyticsHolder.logException(exp)
                viewModel.mutablePageStateFlow.update {
                    // The title is the error body's code, so it is null when the exception has no
                    // error body; it is never a localized string.
                    it.copy(
                        fetchRegisteredPasskeyState = State.Error(
                            errorDetails = ErrorDetails(
                                type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                errorTitle = exp.errorBody?.code
                            )
                        )
                    )
                }
            }
        }
        // Unit is returned for every kind; callers get nothing beyond the state updates.
        return Unit
    }
}
