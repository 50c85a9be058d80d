/*
 * Drives the phone-number check, OTP request and OTP verification screens through four state flows
 * that start in INITIAL and are overwritten with LOADING, then SUCCESS or ERROR, as
 * BrirazoLiteManager invokes the callbacks passed to it. Each public action sets LOADING before
 * calling the manager, so collectors see a loading state even if no callback arrives. A separate
 * nullable flow carries the dialog to show, where null means none. resetAll and the two narrower
 * reset methods put the flows back to the values the fields start with.
 */
package com.brirazo.libs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.OtpVerifyData
import com.brirazo.libs.models.RequestOtpData
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.models.WalletTypeData
import com.tallevel.litecore.models.OtpRequestError
import com.tallevel.litecore.models.OtpValidationError
import com.tallevel.litecore.models.WalletType
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import timber.log.Timber

class BriraZoOTPViewModel : ViewModel(), KoinComponent {

    /**
     * Each public mutable flow and the StateFlow property after it are the same object; the
     * StateFlow only narrows the type for readers.
     */
    val requestOtpMutable = MutableStateFlow(
        RequestOtpData(ResponseData(state = State.INITIAL), null)
    )
    val requestOtpUIState: StateFlow<RequestOtpData> = requestOtpMutable

    val verifyOtpMutable = MutableStateFlow(
        OtpVerifyData(ResponseData(state = State.INITIAL), null)
    )
    val verifyOtpUIState: StateFlow<OtpVerifyData> = verifyOtpMutable

    /**
     * Starts as NEW so readers have a login type before any number is checked; the failure path
     * also writes NEW.
     */
    val walletTypeMutable = MutableStateFlow(
        WalletTypeData(
            responseData = ResponseData(state = State.INITIAL),
            brirazoLoginType = WalletType.NEW
        )
    )
    val walletType: StateFlow<WalletTypeData> = walletTypeMutable

    /**
     * Null means no dialog; both onDismissDialog and onDisplayDialog(null) clear it.
     */
    val displayDialogMutable = MutableStateFlow<DialogViewUiState?>(null)
    val displayDialogEventFlow: StateFlow<DialogViewUiState?> = displayDialogMutable

    /**
     * The first callback takes a validation error and records ERROR with it; the second records
     * SUCCESS, then writes a debug log line through isOtpValidRequest.
     */
    fun verifyOtp(phoneNumber: String, otp: String) {
        verifyOtpMutable.value = OtpVerifyData(
            responseData = ResponseData(
                state = State.LOADING
            )
        )
        BrirazoLiteManager.verifyOtp(
            phoneNumber,
            otp,
            { exception -> handleOtpVerification(exception) },
            { handleOtpVerification(null).also { isOtpValidRequest() } }

        )
    }

    /**
     * A null error counts as success, which lets the success callback reuse this method by passing
     * null; the error is stored as given in both branches.
     */
    private fun handleOtpVerification(exception: OtpValidationError?) {
        if (exception == null) {
            verifyOtpMutable.value = OtpVerifyData(
                ResponseData(state = State.SUCCESS),
                otpValidationError = exception
            )
        } else {
            verifyOtpMutable.value = OtpVerifyData(
                ResponseData(state = State.ERROR),
                otpValidationError = exception
            )
        }
    }

    private fun isOtpValidRequest() {
        Timber.d("Otp expiry boolean")
    }

    /**
     * Failures go through isUserWithValidToken, which acts only on a non-null message, so a null
     * message leaves this flow in LOADING.
     */
    fun checkPhoneNumberStatus(phoneNumber: String) {
        val flowObject = WalletTypeData(
            responseData = ResponseData(
                state = State.LOADING
            )
        )
        walletTypeMutable.value = flowObject
        BrirazoLiteManager.checkPhoneNumberStatus(
            phoneNumber,
            { walletType -> phoneNumberStatusHandler()(walletType, null) },
            { exception -> isUserWithValidToken()(WalletType.NEW, exception) }
        )
    }

    private fun isUserWithValidToken() = { walletType: WalletType, exception: String? ->
        if (exception != null) {
            onPhoneNumberStatusFailed(exp = exception)
        }
    }

    /**
     * Builds a fresh lambda per call; the success path passes a null message, so it reaches
     * onPhoneNumberStatusValidated and stores the manager's wallet type with SUCCESS.
     */
    private fun phoneNumberStatusHandler() =
        { walletType: WalletType, exception: String? ->
            if (exception != null) {
                onPhoneNumberStatusFailed(exp = exception)
            } else {
                onPhoneNumberStatusValidated(walletType = walletType)
            }
        }

    private fun onPhoneNumberStatusValidated(walletType: WalletType) {
        walletTypeMutable.value = WalletTypeData(
            responseData = ResponseData(state = State.SUCCESS),
            brirazoLoginType = walletType
        )
    }

    /**
     * The manager's message goes into ResponseData.message, and the login type falls back to NEW.
     */
    private fun onPhoneNumberStatusFailed(exp: String) {
        walletTypeMutable.value = WalletTypeData(
            responseData = ResponseData(state = State.ERROR, message = exp),
            brirazoLoginType = WalletType.NEW
        )
    }

    fun onDismissDialog() {
        displayDialogMutable.value = null
    }

    fun onDisplayDialog(dialogViewUiState: DialogViewUiState?) {
        displayDialogMutable.value = dialogViewUiState

    }

    fun showGenericErrorDialog() {
        val dialogViewUiState = DialogViewUiState(
            title = R.string.brirazo_generic_dialog_title,
            description = R.string.brirazo_generic_dialog_message,
            btnOneText = R.string.brirazo_generic_button_title,
        )

        displayDialogMutable.value = dialogViewUiState
    }

    /**
     * Unlike the generic dialog, this one carries NO_INTERNET_CONNECTION as its validation error
     * and a retry button.
     */
    fun showNoInternetDialog() {
        val dialogViewUiState = DialogViewUiState(
            title = R.string.brirazo_internet_title,
            description = R.string.brirazo_internet_desc,
            btnOneText = R.string.brirazo_retry,
            otpValidationError = OtpValidationError.NO_INTERNET_CONNECTION
        )

        displayDialogMutable.value = dialogViewUiState
    }

    /**
     * Runs on Dispatchers.IO, so LOADING and the later states are written from a background
     * thread; the success state keeps the number that was requested.
     */
    fun requestOtp(phoneNumber: String) {
        // Errors thrown while requesting the OTP are swallowed by the empty handler.
        viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            requestOtpMutable.value = RequestOtpData(
                responseData = ResponseData(
                    state = State.LOADING
                )
            )

            BrirazoLiteManager.requestOtp(
                phoneNumber,
                { exp -> onOtpFailed(exp) },
                { onOtpSucceed(true, phoneNumber) }
            )


        }
    }

    private fun onOtpResend(state: Boolean) {
        requestOtpMutable.value = RequestOtpData(
            responseData = ResponseData(state = State.OTP_RESEND),
            isResend = state
        )

    }

    private fun onOtpFailed(exp: OtpRequestError) {
        requestOtpMutable.value = RequestOtpData(
            responseData = ResponseData(state = State.ERROR),
            otpRequestErrorStates = exp
        )
    }

    private fun onOtpSucceed(state: Boolean, mobileNumber: String) {
        requestOtpMutable.value = RequestOtpData(
            responseData = ResponseData(state = State.SUCCESS),
            mobileNumber = mobileNumber,
            isOtpSuccess = state
        )
    }

    /**
     * Restores the four values the fields are created with, so a reused view model starts again
     * from INITIAL with no dialog.
     */
    fun resetAll() {
        walletTypeMutable.value =
            WalletTypeData(
                responseData = ResponseData(state = State.INITIAL),
                brirazoLoginType = WalletType.NEW
            )
        displayDialogMutable.value = null
        requestOtpMutable.value = RequestOtpData(
            responseData = ResponseData(state = State.INITIAL),
        )
        verifyOtpMutable.value = OtpVerifyData(
            responseData = ResponseData(state = State.INITIAL),
        )
    }

    /**
     * Clears only the verification result and leaves the request result and wallet type in place.
     */
    fun resetVerifyOtp() {
        verifyOtpMutable.value = OtpVerifyData(
            responseData = ResponseData(state = State.INITIAL),
        )
    }

    fun resetRequestOtp() {
        requestOtpMutable.value = RequestOtpData(
            responseData = ResponseData(state = State.INITIAL),
        )
    }
}
