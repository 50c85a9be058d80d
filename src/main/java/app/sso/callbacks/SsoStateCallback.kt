/*
 * Turns results of SSO requests into updates of the shared SsoViewModel state. Each instance is
 * built with one fixed type number, and the instance itself is the (Any?) -> Unit callback, so it
 * can be passed wherever such a lambda is expected. When invoked, it casts the payload to the type
 * that number expects and calls one private handler. Success handlers mark a screen state as
 * successful and no longer submitting. Error handlers first split on viewModel.isNetworkError;
 * some also send analytics events or pass the exception on to ClientException.listener.
 */
package app.sso.callbacks

import androidx.navigation.NavOptionsBuilder

import app.util.CommonHelpers

import com.lannotix.common.models.DateTimeParser
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.ActivationKeyResponse
import com.lannotix.sso.models.BigMemberSearchResponse
import com.lannotix.sso.models.FavouriteMemberResponse
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.models.NoContentResponse
import com.lannotix.sso.models.ShippingAddressList
import com.lannotix.sso.models.SsoErrors
import com.lannotix.sso.models.SolleBexResponse
import com.lannotix.sso.models.UpdateFavouriteMemberResponse
import com.lannotix.sso.models.UpdateShippingAddressResponse
import com.lannotix.sso.models.User
import com.lannotix.sso.models.UserDetailChangeConfigurationResponse
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.pages.AccountState
import com.lannotix.sso.ui.pages.ForgetPasswordErrorState
import com.lannotix.sso.ui.pages.RequestOTPErrorState

import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json

// One callback class for many responses; the type number selects the handler.
class SsoStateCallback(
    val viewModel: SsoViewModel,
    val type: Int
) : (Any?) -> Unit {

    // The scope is accepted but not used.
    constructor(viewModel: SsoViewModel, scope: CoroutineScope, type: Int) : this(viewModel, type)

    /**
     * Every branch does an unchecked cast, so the type number and the payload must agree: a null
     * payload or one of another class makes the cast throw before any state changes. For example,
     * type 4 needs an Int, and passing it a ClientException fails at the cast.
     */
    override fun invoke(payload: Any?) {

        when (type) {
            0 -> {
                // The builder is changed in place, so the pop-up and single-top options only take
                // effect if the caller applies this builder to its navigate call.
                handleNavigateToLogin(payload as NavOptionsBuilder)
            }

            1 -> {
                handleAddressDetailsConfig(payload as UserDetailChangeConfigurationResponse)
            }

            2 -> {
                handleSearchValleLia(payload as BigMemberSearchResponse)
            }

            3 -> {
                handleSearchValleLiaError(payload as ClientException)
            }

            4 -> {
                handleSignupUsername(payload as Int)
            }

            5 -> {
                handleSignupUsernameError(payload as ClientException)
            }

            6 -> {
                handleDeleteAddress(payload as NoContentResponse)
            }

            7 -> {
                handleDeleteAddressError(payload as ClientException)
            }

            8 -> {
                handleDeleteValleLia(payload as NoContentResponse)
            }

            9 -> {
                handleDeleteValleLiaError(payload as ClientException)
            }

            10 -> {
                handleEditAddress(payload as UpdateShippingAddressResponse)
            }

            11 -> {
                handleEditAddressError(payload as ClientException)
            }

            12 -> {
                handleEditValleLia(payload as UpdateFavouriteMemberResponse)
            }

            13 -> {
                handleEditValleLiaError(payload as ClientException)
            }

            14 -> {
                handleAddressList(payload as ShippingAddressList)
            }

            15 -> {
                handleAddressListError(payload as ClientException)
            }

            16 -> {
                handleFetchValleLia(payload as FavouriteMemberResponse)
            }

            17 -> {
                handleFetchValleLiaError(payload as ClientException)
            }

            18 -> {
                handleGetAvailableChannels(payload as ClientException)
            }

            19 -> {
                handleOtpFetch(payload as Boolean)
            }

            20 -> {
                handleOtpFetchError(payload as ClientException)
            }

            21 -> {
                handleTravelDocumentList(payload as SolleBexResponse)
            }

            22 -> {
                handleTravelDocumentListError(payload as ClientException)
            }

            23 -> {
                handleForgetPassword(payload as NoContentResponse)
            }

            24 -> {

                handleForgetPasswordError(payload as ClientException)

            }

            25 -> {

                handleEmailActivation(payload as ActivationKeyResponse)

            }

            26 -> {

                handleEmailActivationError(payload as ClientException)

            }

            27 -> {
                handleSuccessLogin(payload as AccessTokenResponse)
            }

            28 -> {
                handleRequestOtpError(payload as ClientException)
            }

            else -> {

                // Any type number without its own branch lands here, such as 29 or -1, and the
                // payload must then be a User.
                handlePasskeyUser(payload as User)

            }
        }
    }

    private fun handleNavigateToLogin(builder: NavOptionsBuilder) {
        // Inclusive popUpTo removes the login destination itself, along with everything above it,
        // from the back stack. The view model's verify-OTP error state is reset while the options
        // are being set.
        builder.popUpTo(SsoPages.Login.route) { inclusive = true }
        builder.launchSingleTop = true
        viewModel.resetVerifyOtpErrorState()
    }

    /**
     * Only the login method and the user are replaced; copy keeps every other login field,
     * including any earlier error message.
     */
    private fun handlePasskeyUser(user: User) {
        viewModel.loginMutableState.update {
            it.copy(loginMethod = LoginMethod.PASSKEY, user = user)
        }
    }

    private fun handleOtpFetch(b: Boolean) {
        viewModel.loginMutableState.update {
            // requestedOtp is set to true whatever boolean was passed in.
            it.copy(requestedOtp = true)
        }
    }

    /**
     * The message prefers the server error body over the exception text. The error type is set
     * only when the body carries a code, so an exception with no body leaves loginErrorType null.
     */
    private fun handleOtpFetchError(e: ClientException) {

        viewModel.loginMutableState.update {
            it.copy(
                loginMethod = LoginMethod.USER_NAME,
                loginErrorMessage = e.errorBody?.message ?: e.message,
                loginErrorType = e.errorBody?.code?.let { code -> SsoErrors.from(code) },
                isNetworkError = false
            )
        }

    }

    /**
     * The raw status code is stored as it is, so a 200 arrives as 200. The error path writes the
     * HTTP status into the same flow, so observers read a single integer whichever way the check
     * ended.
     */
    private fun handleSignupUsername(statusCode: Int) {
        viewModel._userNameCheckState.value = statusCode
    }

    private fun handleSignupUsernameError(e: ClientException) {
        viewModel._userNameCheckState.value = e.httpStatusCode
        // Only the error path hands the exception to the shared ClientException.listener, and only
        // after the status has been stored.
        ClientException.listener.invoke(e)
    }

    private fun handleEditValleLia(response: UpdateFavouriteMemberResponse) {
        // update from kotlinx.coroutines applies the lambda atomically and may run it again if the
        // value changes concurrently. Because of it?.copy, a state that is still null stays null,
        // so nothing is shown for it.
        viewModel._addValleLiaState.update {
            it?.copy(
                success = true,
                submitting = false,
                successState = "edited"
            )
        }
    }

    private fun handleEditValleLiaError(e: ClientException) {
        // When the error is not a network error, this branch copies the exception message but does
        // not touch isNetworkError, so an earlier true value remains. The same shape is repeated
        // in every add, delete, list and fetch error handler below.
        if (viewModel.isNetworkError(e)) {
            viewModel._addValleLiaState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._addValleLiaState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * Delete writes to the same state as edit; observers can only tell the two successes apart by
     * the successState text, "deleted" versus "edited".
     */
    private fun handleDeleteValleLia(response: NoContentResponse) {
        viewModel._addValleLiaState.update {
            it?.copy(
                success = true,
                submitting = false,
                successState = "deleted"
            )
        }
    }

    private fun handleDeleteValleLiaError(e: ClientException) {
        if (viewModel.isNetworkError(e)) {
            viewModel._addValleLiaState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._addValleLiaState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * Same pattern as the favourite-member edit above, but written to _addAddressState, which
     * address deletion also shares.
     */
    private fun handleEditAddress(response: UpdateShippingAddressResponse) {
        viewModel._addAddressState.update {
            it?.copy(
                success = true,
                submitting = false,
                successState = "edited"
            )
        }
    }

    private fun handleEditAddressError(e: ClientException) {
        if (viewModel.isNetworkError(e)) {
            viewModel._addAddressState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._addAddressState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * Deletion reuses _addAddressState, so success plus successState "deleted" is the only sign
     * that the address was removed rather than edited.
     */
    private fun handleDeleteAddress(response: NoContentResponse) {

        viewModel._addAddressState.update {
            it?.copy(
                success = true,
                submitting = false,
                successState = "deleted"
            )
        }

    }

    private fun handleDeleteAddressError(e: ClientException) {
        if (viewModel.isNetworkError(e)) {
            viewModel._addAddressState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._addAddressState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * The whole ShippingAddressList is stored next to the success flag, replacing any list held
     * before.
     */
    private fun handleAddressList(addressList: ShippingAddressList) {

        viewModel._addressBookState.update {
            it?.copy(success = true, submitting = false, shippingAddressList = addressList)
        }

    }

    private fun handleAddressListError(e: ClientException) {
        if (viewModel.isNetworkError(e)) {
            viewModel._addressBookState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._addressBookState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * A search success sets only the fixed key "success_search" on _valleLiaState.
     */
    private fun handleSearchValleLia(response: BigMemberSearchResponse) {
        viewModel._valleLiaState.update {
            it?.copy(
                success = true,
                submitting = false,
                bigMemberSearchMessage = "success_search"
            )
        }
    }

    private fun handleSearchValleLiaError(e: ClientException) {
        if (viewModel.isNetworkError(e)) {
            viewModel._valleLiaState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._valleLiaState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * Fetching stores its response in the same _valleLiaState that search uses, so the success
     * flag there can be set by either request.
     */
    private fun handleFetchValleLia(response: FavouriteMemberResponse) {
        viewModel._valleLiaState.update {
            it?.copy(
                success = true,
                submitting = false,
                favouriteMemberResponse = response
            )
        }
    }

    private fun handleFetchValleLiaError(e: ClientException) {
        if (viewModel.isNetworkError(e)) {
            viewModel._valleLiaState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._valleLiaState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }
    }

    /**
     * The response is kept on _solleBexState as a whole, together with success and a cleared
     * submitting flag.
     */
    private fun handleTravelDocumentList(response: SolleBexResponse) {

        viewModel._solleBexState.update {
            it?.copy(
                success = true,
                submitting = false,
                solleBexResponse = response
            )
        }

    }

    private fun handleTravelDocumentListError(e: ClientException) {

        if (viewModel.isNetworkError(e)) {
            viewModel._solleBexState.update {
                it?.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }
        } else {
            viewModel._solleBexState.update {
                it?.copy(
                    errorMessage = e.message,
                    submitting = false
                )
            }
        }

    }

    /**
     * The configuration replaces the flow value outright rather than copying into it, so any value
     * held before is discarded.
     */
    private fun handleAddressDetailsConfig(userDetailChangeConfig: UserDetailChangeConfigurationResponse) {
        viewModel._userDetailsChangeState.value = userDetailChangeConfig
    }


    private fun handleForgetPasswordError(e: ClientException) {

        // The analytics message falls back from the exception message to the cause's message and
        // then to an empty string, so tracking always gets a non-null string.
        val message = e.message ?: e.cause?.message ?: ""
        SsoAnalytics.trackLoginErrorApiForgotPassword(message)

        val isNetworkError = viewModel.isNetworkError(e)
        if (isNetworkError) {
            viewModel._forgetPasswordPageState.update {
                it.copy(
                    submitting = false,
                    isNetworkError = true
                )
            }

            // Only the network branch also records the fixed pop-up text in analytics.
            SsoAnalytics.trackPopUpError("Connection Error. Please try again.")
        } else {
            // The raw error body is parsed only to read secondsLeft. Any parse failure, or a
            // missing body, gives null instead of throwing.
            val forgetPasswordParsedError: ForgetPasswordErrorState? =
                e.asClientException().errorString?.let {
                    try {
                        Json.decodeFromString(ForgetPasswordErrorState.serializer(), it)
                    } catch (t: Throwable) {
                        null
                    }
                }

            // secondsLeft is always overwritten, so an error without a parsable body clears any
            // countdown left from an earlier attempt.
            viewModel._forgetPasswordPageState.update {
                it.copy(
                    errorMessage = e.errorBody?.message ?: e.message,
                    submitting = false,
                    isNetworkError = false,
                    secondsLeft = forgetPasswordParsedError?.secondsLeft
                )
            }
        }

        // The listener runs after the state update, in both the network and non-network branches.
        ClientException.listener.invoke(e)

    }

    /**
     * Success also resets isNetworkError to false, so a network error left over from an earlier
     * try is cleared.
     */
    private fun handleForgetPassword(response: NoContentResponse) {
        viewModel._forgetPasswordPageState.update {
            it.copy(
                success = true,
                submitting = false,
                isNetworkError = false
            )
        }
    }

    /**
     * Type 18 receives only an exception. Two analytics events are always sent first, one with the
     * exception message and one labelled "Fetch OTP Options Failed", before the state changes.
     */
    private fun handleGetAvailableChannels(e: ClientException) {

        SsoAnalytics.trackLoginErrorApiLogin("${e.message}| Couldn't verify the OTP for logged in user")
        SsoAnalytics.trackLoginApiError(
            e.message,
            "Fetch OTP Options Failed",
            e.code,
            "login",
            ""
        )

        // On a network error the login method is cleared to null, and error message and type are
        // left as they were.
        if (viewModel.isNetworkError(e)) {
            viewModel.loginMutableState.update {
                it.copy(
                    loginMethod = null,
                    isNetworkError = true
                )
            }
        } else {

            // Each account field is read only for one error code. USER_LOCKED gives isMerged and
            // mergedAccountTo, USER_TERMINATED gives failedLoginAttempt, and
            // USER_SCHEDULED_FOR_DELETION gives deleteScheduledAt. For example, a USER_TERMINATED
            // code sets only failedLoginAttempt and writes null to the other three.
            val parsedErrorState: AccountState? =
                if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_LOCKED) {

                    e.getAccountState()

                } else null

            // getAccountState parses the error body again on every call, so a locked user's body
            // is decoded twice here.
            val parsedErrorStateTo: String? =
                if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_LOCKED) {

                    e.getAccountState()?.mergedAccountTo

                } else null


            val parsedTerminatedErrorState: Int? =
                if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_TERMINATED) {

                    e.getAccountState()?.failedLoginAttempt

                } else null

            // The scheduled deletion time is a Number, treated as milliseconds. toLong drops any
            // fractional part before DateTimeParser formats it as text with the month.
            val parsedDeletedErrorState: Number? =
                if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_SCHEDULED_FOR_DELETION) {

                    e.getAccountState()?.deleteScheduledAt

                } else null

            viewModel.loginMutableState.update {

                val currentState = it

                // Unlike handleOtpFetchError, the message here prefers the exception's own message
                // and falls back to the error body. The four account fields are always written,
                // even when they are null.
                currentState.copy(
                    loginMethod = LoginMethod.USER_NAME,
                    loginErrorMessage = e.message ?: e.errorBody?.message,
                    loginErrorType = e.errorBody?.code?.let { code -> SsoErrors.from(code) },
                    isNetworkError = false,
                    deleteScheduledAt = parsedDeletedErrorState?.let { scheduledAt ->
                        DateTimeParser.parseMilliSeconds(scheduledAt.toLong())
                            .formatDateWithMonth()
                    },
                    failedLoginAttempt = parsedTerminatedErrorState,
                    isMerged = parsedErrorState?.isMerged,
                    mergedAccountTo = parsedErrorStateTo
                )
            }


        }


    }

    /**
     * Only success is set; any earlier message and the network flag are kept.
     */
    private fun handleEmailActivation(response: ActivationKeyResponse) {

        viewModel._emailActivationState.update {


            it.copy(
                success = true
            )
        }

    }

    private fun handleEmailActivationError(e: ClientException) {

        // The request URL and the current SsoClientManager user id are joined by
        // CommonHelpers.concatPair. A null message or code is sent as an empty string.
        SsoAnalytics.trackSsoApiError(
            e.message ?: "",
            CommonHelpers.concatPair(
                e.httpURl,
                SsoClientManager.getInstance().userId
            ),
            "Email Activation",
            e.code ?: "",
        )

        // The network branch leaves success and message as they were and only raises the flag.
        if (viewModel.isNetworkError(e)) {
            viewModel._emailActivationState.update {
                it.copy(
                    isNetworkError = true,

                    )
            }
        } else {
            // The non-network branch sets success false, copies the exception message and clears
            // the network flag.
            viewModel._emailActivationState.update {
                it.copy(
                    success = false,
                    message = e.message,
                    isNetworkError = false
                )
            }
        }

        // A second analytics event follows the state update in both branches, with the message
        // that may be null.
        SsoAnalytics.trackUserEmailActivationError(e.message)

    }

    private fun handleSuccessLogin(response: AccessTokenResponse) {
        // The view model handles the token first, with USER_NAME and "login" as its context, and
        // the analytics event is sent only after that call returns.
        viewModel.handleSuccessLogin(response, LoginMethod.USER_NAME, "login")
        SsoAnalytics.trackEmailLoginSuccessful()
    }

    private fun handleRequestOtpError(e: ClientException) {

        if (!viewModel.isNetworkError(e)) {

            // The code is mapped once here and then compared against three error types below; a
            // missing code gives null, which matches none of them.
            val loginErrorType: SsoErrors? = e.errorBody?.code?.let { code -> SsoErrors.from(code) }

            // secondsLeft comes from the error body parsed as RequestOTPErrorState; runCatching
            // turns any parse failure into null.
            val requestOtpErrorState: RequestOTPErrorState? =
                e.asClientException().errorString?.let {
                    kotlin.runCatching {
                        Json.decodeFromString(RequestOTPErrorState.serializer(), it)
                    }.getOrNull()
                }

            // The email and the failed-attempt count are read from the account state only for
            // USER_TERMINATED, and are null for every other code.
            val parsedErrorEmail: String? =
                if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_TERMINATED) {

                    e.getAccountState()?.email

                } else null

            val parsedTerminatedErrorState: Int? =
                if (SsoErrors.from(e.errorBody?.code) == SsoErrors.USER_TERMINATED) {

                    e.getAccountState()?.failedLoginAttempt

                } else null

            if (loginErrorType == SsoErrors.PHONE_NUMBER_REGION_NOT_ALLOWED_FOR_SMS
                || loginErrorType == SsoErrors.PHONE_NUMBER_HAS_MULTIPLE_ACCOUNTS
                || loginErrorType == SsoErrors.USER_SCHEDULED_FOR_DELETION
            ) {
                // These three error types switch off the default mobile login screen. Any other
                // type leaves that flag as it was.
                viewModel._defaultMobileLoginScreenState.value = false
            }

            viewModel.loginMutableState.update {

                val currentState = it

                // Unlike the other login error handlers, this copy keeps loginMethod and
                // isNetworkError unchanged. It overwrites email, failedLoginAttempt and
                // secondsLeft, with null when they are absent.
                currentState.copy(
                    loginErrorMessage = e.message,
                    loginErrorType = loginErrorType,
                    failedLoginAttempt = parsedTerminatedErrorState,
                    email = parsedErrorEmail,
                    secondsLeft = requestOtpErrorState?.secondsLeft
                )
            }

        } else {
            // A network error clears both the login method and secondsLeft, so no countdown from
            // an earlier error carries over.
            viewModel.loginMutableState.update {
                it.copy(
                    loginMethod = null,
                    isNetworkError = true,
                    secondsLeft = null
                )
            }
        }

    }

    // Reads the account state from the error body; null when it is missing or can't be parsed.
    private fun ClientException.getAccountState(): AccountState? =
        errorString?.let {
            kotlin.runCatching {
                Json.decodeFromString(AccountState.serializer(), it)
            }.getOrNull()
        }

}
