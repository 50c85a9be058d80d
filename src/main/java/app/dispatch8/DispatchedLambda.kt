/*
 * Bundles several unrelated deferred actions into one Function0. The constructor captures three
 * untyped arguments and a tag, and invoke casts those arguments to whatever types the chosen
 * branch needs, so each caller must pass them in the exact positions and types that tag expects,
 * or a ClassCastException is thrown. The branches submit an OTP, build repositories for several
 * client managers, turn an SSO error body into an error cause, parse tile colors, report a list
 * selection, submit travel info, and route a launch intent to a deep link. Results come back
 * either as the return value (the repository branches) or through mutable holders (Ref objects)
 * that the caller also holds; every other branch returns Unit.
 */
package app.dispatch8

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import clientsetup.ClientConfigLambda
import app.cnh.helpers.CnhClientLambda
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.client.ChatClientDatabaseDriverFactory
import com.lannotix.chat.client.ChatClientDefaultHelper
import com.lannotix.chat.client.ChatClientManager
import com.lannotix.chat.client.remote.ChatApiServiceImpl
import com.lannotix.chat.client.remote.LifeApiServiceImpl
import com.lannotix.chat.client.repositories.ChatClientRepository
import com.lannotix.cnh.client.CnhClientDatabaseDriverFactory
import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.cnh.client.remote.CnhApiServiceImpl
import com.lannotix.cnh.client.repositories.CnhClientRepository
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.tryRun
import com.lannotix.featurediscovery.Tile
import com.lannotix.mobile.R
import com.lannotix.model.NotificationModel
import com.lannotix.phoenix.client.PhoenixClientDatabaseDriverFactory
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.client.cache.Dao
import com.lannotix.phoenix.client.cache.SharedDatabase
import com.lannotix.phoenix.client.remote.PhoenixApiServiceImpl
import com.lannotix.phoenix.client.repositories.PhoenixClientRepository
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.visible
import com.lannotix.settings.client.SettingsClientDatabaseDriverFactory
import com.lannotix.settings.client.SettingsClientDefaultHelper
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.settings.client.remote.SettingsApiServiceImpl
import com.lannotix.settings.client.remote.SettingsApiServiceV2Impl
import com.lannotix.settings.client.repositories.SettingsClientRepository
import com.lannotix.sso.databinding.FragmentOtpVerifyBinding
import com.lannotix.sso.forgotpassword.ForgotPasswordErrorStateHelper
import com.lannotix.sso.otp.data.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.sso.otp.data.verifyOtp.model.VerifyOtpRequest
import com.lannotix.sso.remote.SSOErrorResponse
import com.lannotix.sso.solleBex.SolleBexFragmentV2
import com.lannotix.ui.sso.VerifyOtpFragment
import com.lannotix.util.DeepLinkRouter
import com.squareup.moshi.JsonAdapter
import compat.NUtils
import httpsetup.HttpConfigLambda
import io.quateza.kmp.core.Config
import kotlin.jvm.internal.Ref
import kotlinx.collections.immutable.ImmutableList
import app.account.AppActionHandler
import org.json.JSONObject
import app.request.DispatchTask
import timber.log.Timber

/**
 * Runs one of several captured lambdas, selected by [tag].
 */
class DispatchedLambda(
    val arg0: Any?,
    val tag: Int,
    val arg1: Any?,
    val arg2: Any?
) : Function0<Any?> {
    /**
     * Any tag outside 0 to 8, negative values included, falls into the else branch and is treated
     * as an intent to route, so adding a branch means giving it a new tag before else.
     */
    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                val receiver = arg0 as VerifyOtpFragment
                val otpBinding = arg1 as FragmentOtpVerifyBinding
                val otp = arg2 as String
                // The else-if order decides which request is sent. The first group sends nothing
                // and only re-enables the submit button. A logged-in user is checked before
                // signup, so a logged-in user whose args say fromSignUp still gets the logged-in
                // email verification.
                if ((receiver.args.email2FA && receiver.ssoViewModel.isSSOLogin2FAEnabled()) || receiver.args.emailOtpToPhoneNumber ||
                    receiver.args.updatePhoneNumber || receiver.args.phoneOtpToEmailUpdate
                ) {
                    receiver.run {
                        otpBinding.submitButton.isClickable = true
                        otpBinding.submitButton.isEnabled = true
                        otpBinding.submitButton.setBackgroundResource(R.drawable.button_green_round)
                        otpBinding.submitButton.visible()
                    }
                } else if (SsoManager.isLoggedIn()) {
                    // The second field joins dialing code and phone number with no separator, e.g.
                    // "65" and "9123" give "659123". A null otpModel turns each part into an empty
                    // string, so both fields can be empty.
                    receiver.verifyOtpViewModel.callLoggedInUserOtpVerificationForEmail(
                        LoggedInUserOtpRequest(
                            receiver.otpModel?.dialingCode ?: "",
                            (receiver.otpModel?.dialingCode
                                ?: "") + (receiver.otpModel?.mobilePhone ?: ""),
                            otp
                        )
                    )
                } else if (receiver.args.fromSignUp && receiver.args.socialPlatform == null) {
                    // Only reached when the user isn't logged in and the args name no social
                    // platform.
                    receiver.verifyOtpViewModel.verifyThenSignup(otp, receiver.otpModel)
                } else if (receiver.args.otpModel?.password.isNullOrEmpty().not()) {
                    /*Email Signup*/
                    receiver.verifyOtpViewModel.callOtpVerificationForEmail(
                        EmailVerifyOtpRequest(
                            receiver.otpModel?.email ?: "",
                            receiver.otpModel?.password ?: "",
                            receiver.otpModel?.dialingCode ?: "",
                            receiver.otpModel?.mobilePhone ?: "",
                            otp
                        )
                    )
                } else {
                    /*Social Signin*/
                    receiver.verifyOtpViewModel.callOtpVerification(
                        receiver.socialPlatform,
                        VerifyOtpRequest(
                            receiver.otpModel?.dialingCode ?: "",
                            receiver.otpModel?.mobilePhone ?: "",
                            otp,
                            receiver.otpModel?.firstName ?: "",
                            receiver.otpModel?.lastName ?: "",
                            receiver.otpModel?.gender ?: "",
                            receiver.otpModel?.state ?: ""
                        )
                    )
                }

                return Unit
            }
            1 -> {
                // Builds a Phoenix repository. A null Config turns every builder field into null,
                // and request logging into false.
                val receiver = arg0 as Config?
                val clientManager = arg1 as PhoenixClientManager
                val driverFactory = arg2 as PhoenixClientDatabaseDriverFactory?

                val networkClient = PhoenixApiServiceImpl.getHttpClient(
                    receiver?.builder?.logHttpRequests ?: false,
                    receiver?.builder?.interceptors,
                    receiver?.builder?.requestTimeoutMillis,
                    receiver?.builder?.connectTimeoutMillis,
                    receiver?.builder?.environment,
                    receiver?.builder?.protocol,
                    receiver?.builder?.host,
                    receiver?.builder?.appName,
                    receiver?.builder?.appVersion
                )

                // The HTTP client above is created before this check, so it is built even when the
                // builder already holds a repository and that repository is returned unchanged.
                return clientManager.builder.repository ?: run {
                    val settingsManager = clientManager.lazyFactory

                    val impl = PhoenixApiServiceImpl(
                        settingsManager.value,
                        networkClient,
                        receiver?.builder?.environment,
                        receiver?.builder?.protocol,
                        receiver?.builder?.host
                    )

                    // A null driver factory in arg2 falls back to
                    // PhoenixClientDatabaseDriverFactory.default() for the shared database behind
                    // the Dao.
                    PhoenixClientRepository(
                        settingsManager.value,
                        impl,
                        Dao(
                            SharedDatabase(
                                driverFactory
                                    ?: PhoenixClientDatabaseDriverFactory.default()
                            )
                        )
                    )
                }
            }
            2 -> {
                // Same shape as tag 1, but for the settings client, and the HTTP client gets an
                // extra config step before use.
                val receiver = arg0 as Config?
                val clientManager = arg1 as SettingsClientManager
                val driverFactory = arg2 as SettingsClientDatabaseDriverFactory?

                val networkClient = SettingsApiServiceImpl.getHttpClient(
                    receiver?.builder?.logHttpRequests ?: false,
                    receiver?.builder?.interceptors,
                    receiver?.builder?.requestTimeoutMillis,
                    receiver?.builder?.connectTimeoutMillis,
                    receiver?.builder?.environment,
                    receiver?.builder?.protocol,
                    receiver?.builder?.host,
                    receiver?.builder?.appName,
                    receiver?.builder?.appVersion
                ).config(HttpConfigLambda(12))

                // A repository already set on the builder short-circuits all construction below.
                return clientManager.builder.repository ?: run {

                    val service = SettingsApiServiceImpl(
                        networkClient,
                        receiver?.builder?.environment,
                        receiver?.builder?.protocol,
                        receiver?.builder?.host,
                        clientManager.builder.jwtToken,
                        clientManager.builder.version,
                        clientManager.builder.language,
                        clientManager.builder.countryCode
                    )

                    // The V2 service takes the version as a string plus versionName, while the
                    // first service takes the raw version and the JWT token. The repository gets
                    // both and chooses between them using the builder's v2Enabled flag.
                    val serviceV2 = SettingsApiServiceV2Impl(
                        networkClient,
                        receiver?.builder?.environment,
                        receiver?.builder?.protocol,
                        receiver?.builder?.host,
                        clientManager.builder.versionName,
                        clientManager.builder.version.toString(),
                        clientManager.builder.language,
                        clientManager.builder.countryCode
                    )

                    // Both a null driver factory and a null builder helper are replaced by
                    // defaults, so the repository never receives null for either.
                    SettingsClientRepository(
                        service,
                        serviceV2,
                        clientManager.builder.v2Enabled,
                        com.lannotix.settings.client.cache.Dao(
                            com.lannotix.settings.client.cache.SharedDatabase(
                                driverFactory
                                    ?: SettingsClientDatabaseDriverFactory.default()
                            )
                        ),
                        clientManager.getSettingsManager(),
                        clientManager.builder.helper ?: SettingsClientDefaultHelper()
                    )
                }
            }
            3 -> {
                // body is shared with the caller: this branch may overwrite it with the unwrapped
                // message, so the caller sees the rewritten text. errorCause is written only when
                // a code is parsed.
                val body = arg0 as Ref.ObjectRef<String>
                val errorAdapter = arg1 as JsonAdapter<SSOErrorResponse>
                val errorCause = arg2 as Ref.IntRef

                // The org.json constructor throws JSONException if the body is not a JSON object,
                // and nothing here catches it.
                val errorObj = JSONObject(body.element)
                // Only an object-valued "message" replaces the body. A string message makes
                // optJSONObject return null, so the body stays as it was. Example:
                // {"message":{"code":"USER_LOCKED"}} becomes {"code":"USER_LOCKED"}, which then
                // maps to the USER_LOCKED cause.
                if (errorObj.has("message")) {
                    errorObj.optJSONObject("message")?.let {
                        body.element = it.toString()
                    }
                }

                // Moshi parses the possibly unwrapped body, and may throw on malformed JSON.
                // Parsing the body text can also give null.
                val error = errorAdapter.fromJson(body.element)
                // errorCause changes only when a code was parsed, so a null error or a null code keeps
                // its previous value. Codes match case-insensitively, and any other code maps to
                // UNKNOWN.
                error?.code?.let { code ->
                    errorCause.element = when {
                        code.equals("INVALID_USERNAME", true) ->
                            ForgotPasswordErrorStateHelper.Type.INVALID_USERNAME.errorCause
                        code.equals("USER_NEW", true) ->
                            ForgotPasswordErrorStateHelper.Type.USER_NEW.errorCause
                        code.equals("USER_LOCKED", true) ->
                            ForgotPasswordErrorStateHelper.Type.USER_LOCKED.errorCause
                        code.equals("USER_TERMINATED", true) ->
                            ForgotPasswordErrorStateHelper.Type.USER_TERMINATED.errorCause
                        code.equals("USER_NOT_ACTIVATED", true) ->
                            ForgotPasswordErrorStateHelper.Type.USER_NOT_ACTIVATED.errorCause
                        code.equals("USER_INACTIVE", true) ->
                            ForgotPasswordErrorStateHelper.Type.USER_INACTIVE.errorCause
                        code.equals("TOO_MANY_REQUESTS", true) ->
                            ForgotPasswordErrorStateHelper.Type.TOO_MANY_REQUESTS.errorCause
                        else -> ForgotPasswordErrorStateHelper.Type.UNKNOWN.errorCause
                    }
                }
                return Unit
            }
            4 -> {
                // The holders are positional: background color in arg0, tile in arg1, label color
                // in arg2.
                val tile = arg1 as Tile
                val labelColor = arg2 as Ref.ObjectRef<Int?>
                val bgColor = arg0 as Ref.ObjectRef<Int?>
                // Color.parseColor throws IllegalArgumentException for an unrecognized color
                // string. Because the background is parsed first, a bad background leaves the
                // label holder untouched. A null tile color sets its holder to null and overwrites
                // any earlier value.
                bgColor.element = tile.bgColor?.let { Color.parseColor(it) }
                labelColor.element = tile.labelColor?.let { Color.parseColor(it) }
                return Unit
            }
            5 -> {
                // Delegates entirely to the chat manager and returns its repository. Config and
                // driver factory may both be null.
                return (arg1 as ChatClientManager).createRepository(
                    arg0 as Config?,
                    arg2 as ChatClientDatabaseDriverFactory?
                )
            }
            6 -> {
                // Unlike tags 1 and 2, this branch never consults a preset builder repository and
                // always builds a new CNH repository. arg2, the driver factory, is only cast where
                // it is used below.
                val receiver = arg0 as Config?
                val clientManager = arg1 as CnhClientManager

                val networkClient = CnhApiServiceImpl.getHttpClient(
                    receiver?.builder?.logHttpRequests ?: false,
                    receiver?.builder?.interceptors,
                    receiver?.builder?.requestTimeoutMillis,
                    receiver?.builder?.connectTimeoutMillis,
                    receiver?.builder?.environment,
                    receiver?.builder?.protocol,
                    receiver?.builder?.host,
                    receiver?.builder?.appName,
                    receiver?.builder?.appVersion
                ).config(CnhClientLambda(clientManager, 2))

                // The lazy scope and helper values are read here and again for the repository, and
                // the same network client goes to both the service and the repository.
                val service = CnhApiServiceImpl(
                    clientManager.lazyScope.value,
                    clientManager.lazyHelper.value,
                    networkClient,
                    receiver?.builder?.environment,
                    receiver?.builder?.protocol,
                    receiver?.builder?.host
                )

                // Besides the service and the Dao (which falls back to the default driver factory
                // when arg2 is null), the repository receives the raw Config and the socket, idle,
                // reconnect and notification settings straight from the builder.
                return CnhClientRepository(
                    clientManager.lazyHelper.value,
                    clientManager.lazyScope.value,
                    service,
                    com.lannotix.cnh.client.cache.Dao(
                        com.lannotix.cnh.client.cache.SharedDatabase(
                            arg2 as CnhClientDatabaseDriverFactory?
                                ?: CnhClientDatabaseDriverFactory.default()
                        )
                    ),
                    networkClient,
                    receiver,
                    clientManager.builder.socketConnectionEnabled,
                    clientManager.builder.allowIdle,
                    clientManager.builder.idleDuration,
                    clientManager.builder.reconnectAttempts,
                    clientManager.builder.reconnectDelay,
                    clientManager.builder.appBackgroundIdle,
                    clientManager.builder.showNotification,
                    clientManager.builder.adminToken,
                    clientManager.builder.allowDuplicateMessages
                )
            }
            7 -> {
                // The callback gets the model and a new selection value. selectedState is only
                // read here, never written, so the callback is responsible for any state change.
                val onSelectionChange = arg0 as Function2<ListView.Model, Boolean, Unit>
                val model = arg1 as ListView.Model
                val selectedState = arg2 as MutableState<Boolean>

                // A selected model passes the current state value through unchanged, and an
                // unselected one passes its negation. Example: isSelected false and selectedState
                // true gives false.
                onSelectionChange.invoke(
                    model, if (model.isSelected.value)
                        selectedState.value
                    else
                        !selectedState.value
                )
                return Unit
            }
            8 -> {
                val receiver = arg0 as SolleBexFragmentV2
                val countryList = arg1 as ImmutableList<*>
                val screenInfoState = arg2 as State<*>
                // uncheckedCast takes its target types from submitTravelInfo's parameters. Only
                // the erased class can be checked at runtime, so wrong element types in the list
                // go unnoticed until elements are read.
                receiver.solleBexViewModel.submitTravelInfo(
                    screenInfoState.value.uncheckedCast(),
                    countryList.uncheckedCast()
                )
                return Unit
            }
            else -> {
                // arg2 is cast to Context only when a task is posted, so the force-logout and
                // ignored-host paths never touch it.
                val intent = arg0 as Intent
                val deepLinkRouter = arg1 as DeepLinkRouter

                // Force logout wins over all routing. The extra is removed first, so a later pass
                // over the same intent does not log out again.
                if (intent.hasExtra("forceLogout")) {
                    intent.removeExtra("forceLogout")
                    deepLinkRouter.listener?.forceLogout()
                } else {
                    // getBoolean defaults to false, so a missing extra skips the click event. The
                    // flag is removed so the event is sent once per intent.
                    if (intent.extras?.getBoolean("isComingFromCT") ?: false) {
                        intent.removeExtra("isComingFromCT")
                        CleverTapHolderHelper.sendNotificationClickedEvent(intent)
                    }

                    // On API 33 and above the notification is read from the extras through
                    // NUtils.getNotification. Older versions use getSerializable with a safe cast,
                    // so a value of another type yields null there.
                    val pushNotification: NotificationModel? =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            (intent.extras?.let {
                                NUtils.getNotification(
                                    it
                                ) as NotificationModel?
                            })
                        } else {
                            (intent.extras?.getSerializable("notification") as? NotificationModel)
                        }


                    // The handler runs with the notification, which may be null, before any URI is
                    // built.
                    tryRun { AppActionHandler(3, deepLinkRouter, pushNotification).invoke() }

                    // A notification produces a fresh URI: scheme travelapp, authority from
                    // notificationType, and a query parameter for each field that passes isSet.
                    // Example: if only pnr passes with "ABC123", the result has a single
                    // pnr=ABC123 query.
                    val deeplinkUri = if (pushNotification != null) {
                        Uri.Builder().apply {
                            scheme("travelapp")
                            authority(pushNotification.notificationType)
                            if (pushNotification.arrivalStation.isSet()) {
                                appendQueryParameter(
                                    "arrivalStation",
                                    pushNotification.arrivalStation
                                )
                            }
                            if (pushNotification.departureStation.isSet()) {
                                appendQueryParameter(
                                    "departureStation",
                                    pushNotification.departureStation
                                )
                            }
                            if (pushNotification.webUrl.isSet()) {
                                appendQueryParameter("url", pushNotification.webUrl)
                            }
                            if (pushNotification.webTitle.isSet()) {
                                appendQueryParameter("title", pushNotification.webTitle)
                            }
                            if (pushNotification.pnr.isSet()) {
                                appendQueryParameter("pnr", pushNotification.pnr)
                            }
                            if (pushNotification.promoStartDate.isSet()) {
                                appendQueryParameter(
                                    "promoStartDate", pushNotification.promoStartDate
                                )
                            }
                            if (pushNotification.promoEndDate.isSet()) {
                                appendQueryParameter("promoEndDate", pushNotification.promoEndDate)
                            }
                            if (pushNotification.message.isSet()) {
                                appendQueryParameter("message", pushNotification.message)
                            }

                            /*Bounce Keys*/
                            if (pushNotification.bounceId.isSet()) {
                                appendQueryParameter("bounceId", pushNotification.bounceId)
                            }
                            if (pushNotification.bounceLOBName.isSet()) {
                                appendQueryParameter(
                                    "bounceLOBName",
                                    pushNotification.bounceLOBName
                                )
                            }
                            /*Custom Keys*/
                            pushNotification.customData?.keys?.forEach {
                                appendQueryParameter(
                                    it, pushNotification.customData?.get(it)
                                )
                            }

                        }.build()
                    } else intent.data?.buildUpon()?.apply {
                        // Without a notification, the intent's data URI is extended with every
                        // extra that holds a String. Bundle.getString returns null for other
                        // types, so those extras are skipped. If the intent has no data,
                        // deeplinkUri is null.
                        intent.extras?.let { bundle ->
                            bundle.keySet()?.forEach { key ->
                                bundle.getString(key)?.let { value ->
                                    appendQueryParameter(key, value)
                                }
                            }
                        }
                    }?.build()

                    // A null URI has a null host, which is not in the list, so it takes the else
                    // path and is posted as null.
                    if (deeplinkUri?.host in listOf(
                            "travelapp.onelink.example",
                            "travelapp.onelnk.example",
                            "travelapp-staging.onelink.example",
                            "app.travelapp.example"
                        )
                    ) {
                        Timber.d("DeepLinkRouter :: ignore appsFlyer urls  $deeplinkUri")
                    } else {
                        // Data and extras are cleared before posting, so a later pass over the
                        // same intent finds nothing to route. If the router has no handler, they
                        // are still cleared but no task is posted.
                        intent.data = null
                        intent.replaceExtras(Bundle())
                        deepLinkRouter.handler?.post(
                            DispatchTask(
                                deepLinkRouter, 20, arg2 as Context, deeplinkUri
                            )
                        )
                    }
                }
                return Unit
            }
        }
    }

    // Lets the parameter type at the call site decide the target of an erased cast
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T

}
