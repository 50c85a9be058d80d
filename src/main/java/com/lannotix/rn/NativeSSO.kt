/*
 * Exposes single sign-on data to React Native JavaScript as a native module named "NativeSSO".
 * Each @ReactMethod reads credentials, tokens, saved members, solleBex data or user info and
 * answers through a JS Callback. Most of them do their work in GlobalScope coroutines started with
 * launchSafe, so the callback usually fires on another thread after the method has returned.
 * Dependencies come from Koin, and results are converted into WritableMap or WritableArray values
 * before they are handed back.
 */
package com.lannotix.rn

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.launchSafe
import io.quateza.kmp.core.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.rn.helper.jsonToReact
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.remote.session.SessionRepository
import com.lannotix.sso.solleBex.SolleBexApiRepository
import com.lannotix.sso.solleBex.model.toSolleBexResponse
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.google.gson.Gson
import io.quateza.kmp.core.await
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import org.json.JSONObject
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.inject
import timber.log.Timber

/**
 * The context is force-unwrapped before it reaches the superclass, so constructing the module with
 * a null context throws immediately.
 */
class NativeSSO(reactContext: ReactApplicationContext?) :
    ReactContextBaseJavaModule(reactContext!!) {
    /**
     * These two are resolved from Koin as soon as the module is constructed, so the Koin graph
     * must already be started; the two below are resolved lazily on first access.
     */
    private val iPreferenceHelper: IPreferenceHelper = get(IPreferenceHelper::class.java)
    private val sessionRepository: SessionRepository = get(SessionRepository::class.java)
    private val ssoClientManager: SsoClientManager by inject(SsoClientManager::class.java)
    private val solleBexApiRepository: SolleBexApiRepository by inject(SolleBexApiRepository::class.java)

    /**
     * Chooses which prepared map reaches JavaScript based on the line of business. For example,
     * "hotels" gets the full user map, "naluri" gets the reduced map, and any other value such as
     * "flights" gets an empty map. Each branch invokes the callback exactly once.
     */
    private fun sendRequiredDetails(
        lob: String,
        userInfoCallback: Callback,
        userInfoWritableMap: WritableMap,
        userInfoWritableMapNaluri: WritableMap
    ) {
        when (lob) {
            "travelmall", "hotels", "snap" -> {
                userInfoCallback.invoke(userInfoWritableMap)
                return
            }

            "naluri" -> {
                userInfoCallback.invoke(userInfoWritableMapNaluri)
                return
            }

            else -> userInfoCallback.invoke(Arguments.createMap())
        }
    }

    /**
     * Reads the API key and then the client id, and passes them to JavaScript as two positional
     * arguments in that order.
     */
    @ReactMethod
    fun apiCredentials(apiCallback: Callback) {
        GlobalScope.launchSafe {
            val apikey = SsoManager.suspendGetApiKey()
            val clintId = SsoManager.suspendGetClientId()
            apiCallback(apikey, clintId)
        }
    }

    /**
     * A logged-in user gets callback(true, map) after the tokens are read on the IO dispatcher,
     * with a missing user id or token sent as an empty string. A logged-out user gets
     * callback(false, map) synchronously, with only an errorMessage entry.
     */
    @ReactMethod
    fun authUser(authCallback: Callback) {
        val authWritableMap: WritableMap = Arguments.createMap()

        var errorMessage: String?

        if (SsoManager.isLoggedIn()) {
            GlobalScope.launchSafe(Dispatchers.IO) {
                val userId = SsoManager.getUserId() ?: ""
                val refreshToken = SsoManager.suspendGetRefreshToken() ?: ""
                val accessToken = SsoManager.suspendGetAccessToken() ?: ""
                val apiKey = SsoManager.suspendGetApiKey()
                val clintId = SsoManager.suspendGetClientId()

                // The map is filled inside the coroutine, so it is only complete when the callback
                // below runs.
                authWritableMap.putString("accessToken", accessToken)
                authWritableMap.putString("refreshToken", refreshToken)
                authWritableMap.putString("userId", userId)
                authWritableMap.putString("apiKey", apiKey)
                authWritableMap.putString("clientId", clintId)
                authWritableMap.putString("origin", "https://mobile.example")
                authCallback.invoke(true, authWritableMap)
            }
        } else {
            try {

                errorMessage = "USER IS NOT LOGGED IN"
                authWritableMap.putString("errorMessage", errorMessage)
                authCallback.invoke(false, authWritableMap)
            } catch (e: Exception) {
                val error = e.localizedMessage
            }
        }
    }

    /**
     * Loads the current user's saved members and returns them to JavaScript as an array of
     * string-valued maps. If the response has no favoriteMembers list, JavaScript receives null
     * instead of an empty array.
     */
    @ReactMethod
    fun favouriteMembers(membersCallback: Callback) {
        val memberList: WritableArray = Arguments.createArray()
        var memberWritableMap: WritableMap

        val userInfoApiRepository: UserInfoApiRepository =
            get(UserInfoApiRepository::class.java)

        // If a failure in the coroutine reaches this handler, JavaScript still receives an answer,
        // namely null.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            membersCallback.invoke(null)
        }

        GlobalScope.launchSafe(DispatchersProvider.IO + exceptionHandler) {

            val memberResponse = userInfoApiRepository.getSavedMemberList(SsoManager.getUserId())
            val favoriteMembers = memberResponse.favoriteMembers

            if (favoriteMembers != null) {
                for (member in favoriteMembers) {
                    // A fresh map is created for each member so every array entry is a separate
                    // object.
                    memberWritableMap = Arguments.createMap()
                    memberWritableMap.putString("gender", member.gender)
                    // The key sent to JavaScript is issuingCountry, but its value comes from the
                    // member's nationality field.
                    memberWritableMap.putString("issuingCountry", member.nationality)
                    memberWritableMap.putString("dateOfBirth", member.dateOfBirth)
                    memberWritableMap.putString("expirationDate", member.expirationDate)
                    memberWritableMap.putString("docNo", member.docNo)
                    memberWritableMap.putString("firstName", member.firstName)
                    memberWritableMap.putString("id", member.id)
                    memberWritableMap.putString("title", member.title)
                    memberWritableMap.putString("lastName", member.lastName)
                    // seq is sent as text, because every value in these maps is stored with
                    // putString.
                    memberWritableMap.putString("seq", member.seq.toString())
                    memberList.pushMap(memberWritableMap)
                }
                try {
                    membersCallback.invoke(memberList)
                } catch (e: Exception) {
                    val error = e.localizedMessage
                }
            } else {
                try {
                    membersCallback.invoke(null)
                } catch (e: Exception) {
                    val error = e.localizedMessage
                }
            }
        }

    }

    /**
     * JavaScript looks the module up by this exact string, so renaming it breaks every JS caller.
     */
    override fun getName(): String {
        return "NativeSSO"
    }

    /**
     * Works cache-first. If the cached Account already holds solleBex data, it is converted and
     * returned synchronously on the calling thread. Otherwise it is fetched on the IO dispatcher,
     * and both the outer and inner catch blocks log the error and answer null.
     */
    @ReactMethod
    fun getSolleBexInfo(callback: Callback) {
        try {

            // The LiveData value may be null or lack solleBex data; both cases fall through to the
            // network fetch.
            if ((solleBexApiRepository.getImmutableCachedLiveData().value as Account?)?.solleBex != null) {

                callback(
                    (solleBexApiRepository.getImmutableCachedLiveData().value as Account?)?.solleBex
                        ?.let { it.jsonToReact() }
                )
            } else {

                GlobalScope.launchSafe(Dispatchers.IO) {
                    try {
                        val result =
                            if (RnHelper.bridge?.isSSOV3FlagEnabled() == true)
                                ssoClientManager.getSolleBex().await().toSolleBexResponse()
                                    .toModel()
                            else solleBexApiRepository.getSolleBex()?.toModel()
                        // A null result is passed to JavaScript as null.
                        callback(result?.jsonToReact())
                    } catch (e: Throwable) {
                        Timber.e(e)
                        callback(null)
                    }
                }
            }
        } catch (e: Throwable) {
            Timber.e(e)
            callback(null)
        }
    }

    /**
     * Returns whatever SsoManager.suspendGetAccessToken yields, which may be null. Nothing else in
     * this method requests a new token.
     */
    @ReactMethod
    fun refreshToken(accessTokenCallBack: Callback) {
        GlobalScope.launchSafe(Dispatchers.IO) {
            val accessToken = SsoManager.suspendGetAccessToken()
            accessTokenCallBack.invoke(accessToken)
        }
    }

    /**
     * Fetches the preset user info and flattens its top-level fields into a map. Only String and
     * Boolean values are copied, so numbers, nested objects and fields that Gson left out as null
     * never reach JavaScript.
     */
    @ReactMethod
    fun userInfo(lob: String, userInfoCallback: Callback) {

        val userInfoApiRepository: UserInfoApiRepository =
            get(UserInfoApiRepository::class.java)

        // Any uncaught failure is logged through CrashlyticsHolder, and JavaScript receives an
        // empty map, so the caller still gets an answer.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            CrashlyticsHolder.logException(exception)
            userInfoCallback.invoke(Arguments.createMap())
        }

        GlobalScope.launchSafe(DispatchersProvider.IO + exceptionHandler) {
            val userInfoResponse = userInfoApiRepository.getUserInfoPreset()
            val gson = Gson()
            // The response is serialized with Gson, passed through JSONObject and parsed back into
            // an untyped HashMap. This gives a generic key-to-value view of its top-level fields.
            val json = JSONObject(gson.toJson(userInfoResponse))
            val map: HashMap<*, *> = gson.fromJson(json.toString(), HashMap::class.java)
            var userInfoWritableMap = Arguments.createMap()
            val userInfoWritableMapNaluri = Arguments.createMap()

            // Only these keys are copied into the reduced map that goes to the "naluri" line of
            // business. For example, a response with firstName, email and verified yields a full
            // map with all three and a reduced map with firstName only.
            val userInfoNaluriKeys: ArrayList<String> = arrayListOf(
                "username", "firstName", "lastName", "country", "mobilePhone", "cultureCode"
            )

            for (item in map.entries) {
                if (item.value is String) {
                    userInfoWritableMap.putString(item.key as String, item.value as String)

                    if (userInfoNaluriKeys.contains(item.key as String)) {
                        userInfoWritableMapNaluri.putString(
                            item.key as String,
                            item.value as String
                        )
                    }

                } else if (item.value is Boolean) {
                    userInfoWritableMap.putBoolean(item.key as String, item.value as Boolean)

                    if (userInfoNaluriKeys.contains(item.key as String)) {
                        userInfoWritableMapNaluri.putString(
                            item.key as String,
                            item.value as String
                        )
                    }
                }
            }

            // Both maps are complete at this point, and the lob value decides which one, or an
            // empty map, is sent.
            sendRequiredDetails(
                lob,
                userInfoCallback,
                userInfoWritableMap,
                userInfoWritableMapNaluri
            )
        }
    }
}
