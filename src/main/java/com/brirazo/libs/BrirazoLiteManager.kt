package com.brirazo.libs

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.brirazo.libs.models.BriraZoUserStatus
import com.brirazo.libs.models.CreateUserRequest
import com.brirazo.libs.models.PreLoginUserData
import com.brirazo.libs.models.ResponseData
import com.brirazo.libs.models.State
import com.brirazo.libs.utils.setAppLocale
import com.tallevel.litecore.BriraZoLite
import com.tallevel.litecore.models.Env
import com.tallevel.litecore.models.LoginType
import com.tallevel.litecore.models.OtpRequestError
import com.tallevel.litecore.models.OtpValidationError
import com.tallevel.litecore.models.WalletType
import com.tallevel.litecore.models.domain.AccountState
import com.tallevel.litecore.models.domain.CountryData
import com.tallevel.litecore.models.domain.DeviceLocation
import com.tallevel.litecore.models.domain.DuitNowData
import com.tallevel.litecore.models.domain.LinkData
import com.tallevel.litecore.models.domain.SupportInfo
import com.tallevel.litecore.models.domain.TransactionData
import io.quateza.kmp.core.models.asClientException

/**
 * BrirazoLiteManager
 *
 * Centralized manager for handling BriraZo Lite SDK operations including:
 * - Initialization and configuration
 * - User authentication and registration
 * - OTP verification
 * - Account management
 * - Passcode operations
 * - Transaction handling
 * - Client/device information tracking
 */
object BrirazoLiteManager {

    /** SDK communication bridge used to exchange data between layers. */
    var brirazoLiteSdkBridge: BrirazoLiteSdkBridge? = null

    /**
     * Changes the environment shard.
     *
     * @param id Shard identifier.
     */
    fun changeShard(id: String) {
        // Forwards the shard id straight to the SDK singleton; no check is made here on the id.
        BriraZoLite.getInstance().changeShard(id)
    }

    /**
     * Checks the status of a phone number.
     *
     * @param number Phone number to check.
     * @param onRequestSuccess Called when lookup succeeds, returning the wallet type.
     * @param onRequestError Called when lookup fails, returning an error message.
     */
    fun checkPhoneNumberStatus(
        number: String,
        onRequestSuccess: (WalletType) -> Unit,
        onRequestError: (String) -> Unit
    ) {
        // Every async wrapper here follows one pattern: the SDK result's success value goes to the
        // first callback, and its failure is passed on as its error code string (the callers map it
        // to their error enums) rather than as an exception.
        BriraZoLite.getInstance()
            .checkPhoneNumberStatus(number)
            .onSuccess { walletType -> onRequestSuccess(walletType) }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Clears SDK data.
     */
    fun clear() {
        BriraZoLite.getInstance().clear()
    }

    /**
     * Creates a new BriraZo Lite user account.
     *
     * @param createUserRequest User details payload.
     * @param deviceLocation Optional device location info.
     * @param onRequestSuccess Called when account is successfully created.
     * @param onRequestError Called on failure with a message.
     */
    fun createUserAccount(
        createUserRequest: CreateUserRequest,
        deviceLocation: DeviceLocation?,
        onRequestSuccess: (Unit) -> Unit,
        onRequestError: (String) -> Unit
    ) {
        // A null or empty passcode or consentId is treated as missing.
        val passcode = createUserRequest.passcode?.takeIf { it.isNotEmpty() }
        val consentId = createUserRequest.consentId?.takeIf { it.isNotEmpty() }

        // If either value is missing, the SDK is never called and the error callback receives an
        // empty error code.
        if (passcode != null && consentId != null) {
            // The user details go through unchanged; only the passcode and consent id are checked
            // here.
            BriraZoLite.getInstance()
                .createUserAccount(
                    userDetails = createUserRequest.newUserDetails,
                    passcode = passcode,
                    consentId = consentId,
                    location = deviceLocation
                )
                .onSuccess { onRequestSuccess(it) }
                .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
        } else {
            onRequestError("")
        }
    }

    /**
     * Retrieves the current account state of the user.
     *
     * @param onRequestSuccess Called with [AccountState] on success.
     * @param onRequestError Called with error message on failure.
     */
    fun getAccountState(
        onRequestSuccess: (AccountState) -> Unit,
        onRequestError: (String) -> Unit
    ) {
        BriraZoLite.getInstance()
            .getAccountState()
            .onSuccess { accountState -> onRequestSuccess(accountState) }
            .onFailure { errorMessage -> onRequestError(errorMessage.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Retrieves the list of nationalities supported by the SDK.
     *
     * @return [CountryData] containing nationality information.
     */
    fun getNationalities(): CountryData {
        return BriraZoLite.getInstance().getNationalities()
    }

    /**
     * Retrieves preliminary information about a user before login.
     *
     * @param phoneNumber User’s registered phone number.
     */
    fun getPreLoginState(phoneNumber: String, onPreLoginStatusSuccess: (PreLoginUserData) -> Unit, onPreLoginStatusError: (String) -> Unit) {
        BriraZoLite.getInstance()
            .getPreLoginState(phoneNumber)
            .onSuccess { preLoginUserData -> onPreLoginStatusSuccess(PreLoginUserData(ResponseData(State.SUCCESS), preLoginUserData.preLoginState, preLoginUserData.passcodeTriesRemaining, preLoginUserData.passcodeTimeoutTill)) }
            .onFailure { error -> onPreLoginStatusError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Fetches the Security & Legal details link.
     *
     * @return [LinkData] containing legal security info.
     */
    fun getSecurityAndLegalLink(): LinkData {
        return BriraZoLite.getInstance().getSecurityAndLegalLink()
    }

    /**
     * Retrieves support contact details for a given wallet type.
     *
     * @param walletType The BriraZo wallet type.
     * @return [SupportInfo] containing support details.
     */
    fun getSupportInfo(walletType: WalletType): SupportInfo {
        return BriraZoLite.getInstance().getSupportInfo(walletType)
    }

    /**
     * Retrieves DuitNow Top-Up data for the user.
     *
     * @param onRequestSuccess Called with [DuitNowData] on success.
     * @param onRequestError Called with error message on failure.
     */
    fun getTopUpData(
        onRequestSuccess: (DuitNowData) -> Unit,
        onRequestError: (String) -> Unit,
    ) {
        BriraZoLite.getInstance().getDuitNowData()
            .onSuccess { duitNowData -> onRequestSuccess(duitNowData) }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Retrieves a paginated list of user transactions.
     *
     * @param page The requested page number.
     * @param size The number of transactions per page.
     * @param onRequestSuccess Callback providing the list of [TransactionData].
     * @param onRequestError Callback providing the error message if the request fails.
     */
    fun getTransactionList(
        page: Int,
        size: Int,
        onRequestSuccess: (List<TransactionData>) -> Unit,
        onRequestError: (String) -> Unit,
    ) {
        BriraZoLite.getInstance().getTransactionList(page, size)
            .onSuccess { data -> onRequestSuccess(data.transactionList) }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Looks up the user by ssoId through the SDK's external user status call and hands the status
     * or error message to the matching callback.
     */
    fun getUserStatus(ssoId: String, onUserStatusSuccess: (BriraZoUserStatus) -> Unit, onUserStatusError: (String) -> Unit) {
        BriraZoLite.getInstance()
            .getExternalUserStatus(ssoId)
            .onSuccess { status ->
                onUserStatusSuccess(BriraZoUserStatus(status.walletType, status.loginType, status.phoneNumber))
            }
            .onFailure { errorMessage ->
                onUserStatusError(errorMessage.asClientException().errorCode.orEmpty())
            }
    }

    /**
     * Initializes the BriraZo Lite SDK with app configuration.
     *
     * @param context Application or Activity context.
     * @param localeFromApp Locale code for localization (default = "en").
     * @param isProduction Indicates whether to use PROD or DEV environment.
     * @param clientId Optional client identifier.
     * @param region Region where the app is deployed (default = "MYS").
     */
    fun initSdk(
        context: Context,
        localeFromApp: String = "en",
        isProduction: Boolean = true,
        clientId : String? = "CLIENT_ID_PLACEHOLDER",
        region: String = "MYS",
        jwtToken: String = ""
    ) {
        // The locale is applied to the context first, and the same code is then passed to the SDK,
        // so the app and the SDK use one locale.
        context.setAppLocale(localeFromApp)
        // The arguments are positional and three of them are Strings, so swapping the order of
        // jwtToken, region or locale would still compile. isProduction true selects Env.PROD and
        // false selects Env.DEV.
        BriraZoLite.getInstance().initialize(
            context,
            jwtToken,
            region,
            localeFromApp,
            if(isProduction) Env.PROD else Env.DEV,
            clientId
            )
    }

    /**
     * Checks if the app is currently in a maintenance-notice window.
     *
     * @return `true` if maintenance notice period is active.
     */
    fun isMaintenanceNoticePeriod() : Boolean {
        return BriraZoLite.getInstance().isMaintenanceNoticePeriod()
    }

    /**
     * Checks if the Lite upgrade option is currently enabled.
     *
     * @param onRequestStatus Callback providing a Boolean status.
     */
    fun isUpgradeEnabled(onRequestStatus: (Boolean) -> Unit) {
        // A failure is reported as false and its error is dropped, so callers can't tell
        // "disabled" from "check failed".
        BriraZoLite.getInstance()
            .isLiteUpgradeEnabled()
            .onSuccess { status -> onRequestStatus(status) }
            .onFailure { error -> onRequestStatus(false) }
    }

    /**
     * Logs in a Lite user using phone number and passcode.
     *
     * @param phoneNumber User’s phone number.
     * @param passCode User’s passcode.
     * @param consentId Consent tracking ID.
     * @param deviceLocation Optional device location payload.
     * @param onLiteLoginSuccess Called when login succeeds.
     * @param onLiteLoginError Called when login fails.
     */
    fun loginLiteUser(
        phoneNumber: String,
        passCode: String,
        consentId: String,
        deviceLocation: DeviceLocation?,
        onLiteLoginSuccess: () -> Unit,
        onLiteLoginError: (String) -> Unit
    ) {
        BriraZoLite.getInstance()
            .loginLiteUser(phoneNumber, passCode, consentId, deviceLocation)
            .onSuccess { onLiteLoginSuccess() }
            .onFailure { error -> onLiteLoginError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Requests an OTP for the given phone number.
     *
     * @param phoneNumber The phone number to receive the OTP.
     * @param onRequestError Called with OTP request failure details.
     * @param onRequestSuccess Called on successful OTP request.
     */
    fun requestOtp(
        phoneNumber: String,
        onRequestError: (OtpRequestError) -> Unit,
        onRequestSuccess: () -> Unit
    ) {
        // The error callback comes before the success callback in this signature, unlike most
        // other methods here, so callers passing lambdas by position must follow that order.
        BriraZoLite.getInstance()
            .requestOtp(phoneNumber)
            .onSuccess { onRequestSuccess.invoke() }
            .onFailure { error -> onRequestError(OtpRequestError.from(error.asClientException().errorCode)) }
    }

    /**
     * Resets the user's passcode using a recovery code.
     *
     * @param phoneNumber User phone number.
     * @param passcode New passcode.
     * @param recoveryCode Verification code for account recovery.
     * @param consentId Consent identifier.
     * @param deviceLocation Optional device location data.
     */
    fun resetPasscode(
        phoneNumber: String,
        passcode: String,
        recoveryCode: String,
        consentId: String,
        deviceLocation: DeviceLocation?,
        onRequestSuccess: () -> Unit,
        onRequestError: (String) -> Unit
    ) {
        BriraZoLite.getInstance()
            .resetPasscode(phoneNumber, passcode, recoveryCode, consentId, deviceLocation)
            .onSuccess { onRequestSuccess.invoke() }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Sends additional user client information to the SDK.
     *
     * @param latitude Optional device latitude.
     * @param longitude Optional device longitude.
     * @param onRequestSuccess Called when successfully uploaded.
     * @param onRequestError Called on error with message.
     */
    fun sendUserClientInfo(
        latitude : Double?,
        longitude : Double?,
        onRequestSuccess: () -> Unit,
        onRequestError: (String) -> Unit
    ) {
        BriraZoLite.getInstance().sendUserClientInfo(latitude, longitude)
            .onSuccess { onRequestSuccess.invoke() }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Uploads device-specific information to the SDK.
     *
     * @param onRequestSuccess Called on success.
     * @param onRequestError Called on error.
     */
    fun sendUserDeviceInfo(
        onRequestSuccess: () -> Unit,
        onRequestError: (String) -> Unit
    ) {
        BriraZoLite.getInstance().sendUserDeviceInfo()
            .onSuccess { onRequestSuccess.invoke() }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Opens BrirazoMainActivity with the login and wallet context packed as intent extras.
     */
    fun startSdk(
        context: Context,
        walletType: WalletType,
        loginType: LoginType,
        mobilNumber: String? = null,
        showForceUpdateDialog: Boolean? = null,
        isOptionalUpdateAvailable: Boolean? = null,
        launcher: ActivityResultLauncher<Intent>? = null,
        latitude: String? = null,
        longitude: String? = null,
        accuracy: String? = null,
        bearing: String? = null
    ) {
        val intent = Intent(context, BrirazoMainActivity::class.java).apply {
            putExtra("loginType", loginType)
            putExtra("walletType", walletType)
            // A null number is sent as "" and null update flags as false, so the receiver never
            // gets null for these three extras.
            putExtra("mobileNumber", mobilNumber ?: "")
            putExtra("showForceUpdateDialog", showForceUpdateDialog ?: false)
            // The key is "showOptionalUpdate", not the parameter name; readers of the intent must
            // use these exact key strings.
            putExtra("showOptionalUpdate", isOptionalUpdateAvailable ?: false)
            // Location values are passed through as given and may be null.
            putExtra("latitude", latitude)
            putExtra("longitude", longitude)
            putExtra("accuracy", accuracy)
            putExtra("bearing", bearing)
        }
        // With a launcher, the caller receives the activity result; without one, the activity is
        // started and no result comes back.
        if (launcher != null) {
            launcher.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }


    /**
     * Submits a recovery code as part of the forgot-passcode flow.
     *
     * @param phoneNumber User phone number.
     * @param recoveryCode The recovery code.
     */
    fun submitRecoveryCode(
        phoneNumber: String,
        recoveryCode: String,
        onRequestSuccess: (Double?) -> Unit,
        onRequestError: (String) -> Unit
    ) {
        // The success value is passed on as the SDK gives it.
        BriraZoLite.getInstance()
            .submitRecoveryCode(phoneNumber, recoveryCode)
            .onSuccess { onRequestSuccess.invoke(it) }
            .onFailure { error -> onRequestError(error.asClientException().errorCode.orEmpty()) }
    }

    /**
     * Verifies the OTP entered by the user.
     *
     * @param phoneNumber User phone number.
     * @param otp Input OTP value.
     * @param onVerifyOtpError Called with OTP verification error.
     * @param onVerifySuccess Called when OTP is valid.
     */
    fun verifyOtp(
        phoneNumber: String,
        otp: String,
        onVerifyOtpError: (OtpValidationError) -> Unit,
        onVerifySuccess: () -> Unit
    ) {
        // The error callback comes first here as well, matching requestOtp.
        BriraZoLite.getInstance()
            .verifyOtp(phoneNumber, otp)
            .onSuccess { onVerifySuccess.invoke() }
            .onFailure { error -> onVerifyOtpError(OtpValidationError.from(error.asClientException().errorCode)) }
    }
}
