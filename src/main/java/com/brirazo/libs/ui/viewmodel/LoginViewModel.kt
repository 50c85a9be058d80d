/*
 * Backs the login screens. The pre-login check, login, device-info upload, passcode reset and
 * recovery-code submission each set their MutableStateFlow to LOADING, then call
 * BrirazoLiteManager with callbacks tied to this ViewModel and a LoginApiType. Every error
 * callback is a LoginResultHandler. Success callbacks are a LoginStateUpdater for device info,
 * login and reset, and a LoginResultHandler for pre-login and recovery code. Each mutable flow is
 * public so those callbacks can write it, and it is also returned as the same object through a
 * StateFlow-typed accessor. Internet and generic error dialogs share one nullable flow that
 * onDismissDialog clears.
 */
package com.brirazo.libs.ui.viewmodel

import androidx.lifecycle.ViewModel

import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.models.DialogViewUiState
import com.brirazo.libs.models.LiteLoginUserData
import com.brirazo.libs.models.PreLoginUserData
import com.brirazo.libs.models.ResetPassCodeData
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.models.SubmitRecoveryCodeData
import com.tallevel.litecore.models.OtpValidationError
import com.tallevel.litecore.models.domain.DeviceLocation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import app.auth.LoginResultHandler
import app.auth.LoginStateUpdater

/**
 * ViewModel holding the pre-login, login, device info, passcode reset and
 * recovery-code request states, plus the dialog events shown for errors.
 */
internal class LoginViewModel : ViewModel() {

    // Login-specific state flows
    val callUserDeviceInfoState = MutableStateFlow(ResponseData(state = State.INITIAL))
    /**
     * The same object as callUserDeviceInfoState, not a copy, so writes to either show through
     * callUserDeviceInfo.
     */
    private val callUserDeviceInfoFlow = callUserDeviceInfoState


    // Its JVM getter is named apart from getLiteLoginState() below, which gives the read-only flow.
    @get:JvmName("getLiteLoginMutableState")
    val liteLoginState = MutableStateFlow(LiteLoginUserData(ResponseData(state = State.INITIAL),null))
    /**
     * The same object as liteLoginState. getLiteLoginState() returns it under the read-only
     * StateFlow type.
     */
    private val liteLoginFlow = liteLoginState

    val preLoginState = MutableStateFlow(PreLoginUserData(ResponseData(state = State.INITIAL),null))
    private val preLoginFlow = preLoginState

    val resetPassCodeState = MutableStateFlow(ResetPassCodeData(ResponseData(state = State.INITIAL),null))
    private val resetPassCodeFlow = resetPassCodeState

    val submitPassCodeState = MutableStateFlow(SubmitRecoveryCodeData(ResponseData(state = State.INITIAL),null))
    private val submitPassCodeFlow = submitPassCodeState

    // UI event state for alerts and dialogs
    val dialogEventState = MutableStateFlow<DialogViewUiState?>(null)
    private val dialogEventFlow = dialogEventState

    // Public accessors for exposed state
    fun getPreLoginState() :  StateFlow<PreLoginUserData> = preLoginFlow

    /**
     * Shares its name with the no-argument accessor above and differs only by taking a parameter:
     * this overload starts the request, while the other returns the flow.
     */
    fun getPreLoginState(mobileNumber: String) {
        // Only the response data is given, so the second field falls back to its constructor
        // default, and any earlier pre-login data is replaced.
        preLoginState.value = PreLoginUserData(
            responseData = ResponseData(
                state = State.LOADING
            )
        )
        BrirazoLiteManager.getPreLoginState(
            phoneNumber = mobileNumber,
            onPreLoginStatusSuccess = LoginResultHandler(this@LoginViewModel, LoginApiType.PRE_LOGIN_SUCCESS_EVENT),
            onPreLoginStatusError = LoginResultHandler(this@LoginViewModel, LoginApiType.PRE_LOGIN_ERROR_EVENT)
        )
    }

    val callUserDeviceInfo: StateFlow<ResponseData> get() = callUserDeviceInfoFlow


    fun getLiteLoginState() : StateFlow<LiteLoginUserData> = liteLoginFlow
    val resetPassCode: StateFlow<ResetPassCodeData> get() = resetPassCodeFlow
    val submitPassCode: StateFlow<SubmitRecoveryCodeData> get() = submitPassCodeFlow



    // Public flows for UI event state
    val displayDialogEventFlow: StateFlow<DialogViewUiState?> get() = dialogEventFlow



    // Login-specific API methods
    fun callSendUserDeviceInfo() {
        // Device info state is a bare ResponseData, not wrapped with a data field like the other
        // login states.
        callUserDeviceInfoState.value = ResponseData(state = State.LOADING)
        // Success goes to a LoginStateUpdater tagged FORCE_UPGRADE_USER_DEVICE_SUCCESS, and the
        // error goes to a LoginResultHandler.
        BrirazoLiteManager.sendUserDeviceInfo(
            onRequestSuccess = LoginStateUpdater(this@LoginViewModel, LoginApiType.FORCE_UPGRADE_USER_DEVICE_SUCCESS),
            onRequestError = LoginResultHandler(viewModel = this@LoginViewModel, eventType = LoginApiType.FORCE_UPGRADE_USER_DEVICE_ERROR_EVENT)
        )
    }

    fun loginLiteUser(
        mobileNumber:String,
        passcode: String,
        consentId: String,
        location: DeviceLocation?
    ) {
        // The whole value is replaced, so user data from an earlier login is dropped while this
        // request is loading.
        liteLoginState.value = LiteLoginUserData(ResponseData(state = State.LOADING) )
        BrirazoLiteManager.loginLiteUser(
            phoneNumber = mobileNumber,
            passCode = passcode,
            consentId = consentId,
            deviceLocation = location,
            onLiteLoginSuccess = LoginStateUpdater(this@LoginViewModel, LoginApiType.LITE_LOGIN_SUCCESS_EVENT),
            onLiteLoginError = LoginResultHandler(viewModel = this@LoginViewModel, eventType = LoginApiType.LITE_LOGIN_ERROR_EVENT)
        )
    }

    fun resetPassCode(
        phoneNumber: String,
        passcode: String,
        recoveryCode: String,
        consentId: String,
        deviceLocation: DeviceLocation?
    ) {
        // Passes State.LOADING by position, and the data field takes its default.
        resetPassCodeState.value = ResetPassCodeData(
            responseData = ResponseData(State.LOADING)
        )
        BrirazoLiteManager.resetPasscode(
            phoneNumber = phoneNumber,
            passcode = passcode,
            recoveryCode = recoveryCode,
            consentId = consentId,
            deviceLocation = deviceLocation,
            onRequestSuccess = LoginStateUpdater(this@LoginViewModel, LoginApiType.RESET_PASS_SUCCESS),
            onRequestError = LoginResultHandler(this@LoginViewModel, LoginApiType.RESET_PASS_ERROR)
        )
    }

    fun submitRecoveryCode(phoneNumber: String, recoveryCode: String) {
        // Marks LOADING before the call, so observers see a change even when the same code is
        // submitted twice.
        submitPassCodeState.value = SubmitRecoveryCodeData(
            responseData = ResponseData(State.LOADING)
        )
        BrirazoLiteManager.submitRecoveryCode(
            phoneNumber = phoneNumber,
            recoveryCode = recoveryCode,
            onRequestSuccess = LoginResultHandler(this@LoginViewModel, LoginApiType.SUBMIT_RECOVERY_CODE_SUCCESS),
            onRequestError = LoginResultHandler(this@LoginViewModel, LoginApiType.SUBMIT_RECOVERY_CODE_ERROR)
        )
    }

    fun resetSubmitRecoveryCode() {
        // Puts the flow back to INITIAL, the value it holds before any submission, and the data
        // part takes its default.
        submitPassCodeState.value = SubmitRecoveryCodeData(
            responseData = ResponseData(State.INITIAL)
        )
    }

    fun onDismissDialog() {
        // Unlike the dashboard's dismiss, this only clears the dialog and starts no new request.
        dialogEventState.value = null
    }

    fun showInternetErrorDialog() {
        // Carries OtpValidationError.NO_INTERNET_CONNECTION, and its description and button
        // strings differ from the dashboard's internet dialog.
        dialogEventState.value = DialogViewUiState(
            description = R.string.brirazo_internet_desc,
            title = R.string.brirazo_internet_title,
            btnOneText = R.string.brirazo_retry,
            otpValidationError = OtpValidationError.NO_INTERNET_CONNECTION
        )
    }

    fun showGenericErrorDialog() {
        // Sets no error marker, so observers can tell it apart from the internet dialog only by
        // that missing field and its strings.
        dialogEventState.value = DialogViewUiState(
            description = R.string.brirazo_generic_dialog_message,
            title = R.string.brirazo_generic_dialog_title,
            btnOneText = R.string.brirazo_generic_button_title
        )
    }
}
