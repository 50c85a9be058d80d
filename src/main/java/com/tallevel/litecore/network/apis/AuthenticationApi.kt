/*
 * Every sign-in request goes out as a POST through the private post helper, which passes the
 * request and response types to BaseNetwork.doApi together with a path under auth/ on the shard's
 * base URL. Each public method pairs one request model with one response model and one path, and
 * takes nothing else. The no-argument BaseNetwork constructor is used, unlike the signed-in
 * wallet's API class, which passes a store and device helper.
 */
package com.tallevel.litecore.network.apis

import com.tallevel.litecore.models.api.CreateUserRequestModel
import com.tallevel.litecore.models.api.CreateUserResponseModel
import com.tallevel.litecore.models.api.LoginFullRequestModel
import com.tallevel.litecore.models.api.LoginLiteRequestModel
import com.tallevel.litecore.models.api.LoginResponseModel
import com.tallevel.litecore.models.api.PhoneNumberStatusRequestModel
import com.tallevel.litecore.models.api.PhoneNumberStatusResponseModel
import com.tallevel.litecore.models.api.RequestOtpModel
import com.tallevel.litecore.models.api.RequestOtpResponseModel
import com.tallevel.litecore.models.api.ResetPasscodeRequestModel
import com.tallevel.litecore.models.api.ResetPasscodeResponseModel
import com.tallevel.litecore.models.api.SecurityQuestionRequestModel
import com.tallevel.litecore.models.api.SecurityQuestionResponseModel
import com.tallevel.litecore.models.api.UserStatusRequestModel
import com.tallevel.litecore.models.api.UserStatusResponseModel
import com.tallevel.litecore.models.api.ValidateOtpRequestModel
import com.tallevel.litecore.models.api.ValidateOtpResponseModel
import com.tallevel.litecore.network.core.BaseNetwork
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import localserver.LocalServer

/**
 * The wallet service's sign-in calls on the user's shard: OTP, phone number and user status, sign-up,
 * lite and full login, recovery code and passcode reset. None sends a session token.
 */
internal class AuthenticationApi : BaseNetwork() {

    // The shard's host is the local server's (see README, Stand-ins); NetworkConfig gives the path.
    override val baseUrl: String get() = LocalServer.baseUrl("brirazolite")

    /**
     * Inline with reified B and T, so typeInfo records the full types at each call site; doApi
     * uses them to serialize the body and decode the reply. T is inferred from the caller's
     * declared return type, so changing a method's return type changes how its reply is decoded.
     */
    private suspend inline fun <reified B : Any, reified T> post(path: String, body: B): T =
        doApi(HttpMethod.Post, path, typeInfo<T>(), body, typeInfo<B>())

    /**
     * The OTP request and its validation are separate calls, each with its own request and
     * response model.
     */
    suspend fun requestOtp(model: RequestOtpModel): RequestOtpResponseModel = post("auth/otp/request", model)

    suspend fun validateOtp(model: ValidateOtpRequestModel): ValidateOtpResponseModel = post("auth/otp/validate", model)

    suspend fun getPhoneNumberStatus(model: PhoneNumberStatusRequestModel): PhoneNumberStatusResponseModel =
        post("auth/phone-number/status", model)

    suspend fun getUserStatus(model: UserStatusRequestModel): UserStatusResponseModel = post("auth/user/status", model)

    /**
     * Account creation posts to the bare auth/user path, next to auth/user/status used by
     * getUserStatus.
     */
    suspend fun createUserAccount(model: CreateUserRequestModel): CreateUserResponseModel = post("auth/user", model)

    /**
     * Lite and full login differ only in request model and path; both decode into the same
     * LoginResponseModel.
     */
    suspend fun liteLogIn(model: LoginLiteRequestModel): LoginResponseModel = post("auth/login/lite", model)

    suspend fun fullLogIn(model: LoginFullRequestModel): LoginResponseModel = post("auth/login/full", model)

    suspend fun submitSecurityQuestionAnswer(model: SecurityQuestionRequestModel): SecurityQuestionResponseModel =
        post("auth/security-question", model)

    /**
     * Passcode reset has its own response model, apart from the login response.
     */
    suspend fun resetPasscode(model: ResetPasscodeRequestModel): ResetPasscodeResponseModel = post("auth/passcode/reset", model)
}
