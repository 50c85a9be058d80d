package com.lannotix.sso.util

import ComposeNodeHelper
import android.net.Uri
import android.util.Base64
import app.request.MiscHelpers
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.remote.session.SessionInfo
import com.lannotix.sso.remote.session.SessionTokenManager
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object SSOHelper : KoinComponent {

    private val preferenceHelper by inject<IPreferenceHelper>()
    private val sessionTokenManager by inject<SessionTokenManager>()

    fun getPreferenceHelper(): IPreferenceHelper {
        return preferenceHelper
    }

    @JvmStatic
    fun appendSsoParameterToUrl(url: String): String? {
        return tryRun({
            Timber.d("accessToken appendSsoParameterToUrl url: %s", url)
            val paramsURL = runBlocking {
                constructSSOAuth(url)
            }
            "$url$paramsURL"
        }, { url })
    }

    @JvmStatic
    fun appendSsoParameterToUrlReferAFriend(url: String): String? {
        return tryRun({
            Timber.d("accessToken appendSsoParameterToUrl url: %s", url)
            val paramsURL = runBlocking {
                constructSSOAuth(url)
            }
            "$url$paramsURL"
        }, { url })
    }

    @JvmStatic
    suspend fun constructSSOAuth(url: String?): String {
        val jsonObject = JSONObject()

        try {
            jsonObject.put(
                "lat",
                getPreferenceHelper().getUserLocationLatitude()
            )

            jsonObject.put(
                "long",
                getPreferenceHelper().getUserLocationLongitude()
            )
        } catch (_: JSONException) {

        }

        val jsonString = jsonObject.toString()
        val nearbyLocation = Base64.encodeToString(jsonString.toByteArray(), Base64.DEFAULT)

        return when {
            url != null && url.isSet() -> {
                val hasValidSession: Boolean = isTokensExists()

                if (!hasValidSession) {
                    val hasParams = Uri.parse(url).queryParameterNames.isNotEmpty()

                    if (hasParams) {
                        val externalAuth =
                            "&externalAuth=eyJhY2Nlc3NUb2tlbiI6ICIiLCAicmVmcmVzaFRva2VuIjogIiIsICJ1c2VySWQiOiAiIn0="
                        MiscHelpers.concatStrings(
                            externalAuth,
                            "&nearbyLocation=",
                            nearbyLocation,
                            "&aa_app_platform=android"
                        )
                    } else {
                        val externalAuth =
                            "?externalAuth=eyJhY2Nlc3NUb2tlbiI6ICIiLCAicmVmcmVzaFRva2VuIjogIiIsICJ1c2VySWQiOiAiIn0="
                        MiscHelpers.concatStrings(
                            externalAuth,
                            "&nearbyLocation=",
                            nearbyLocation,
                            "&aa_app_platform=android"
                        )
                    }
                } else {
                    val hasParams = Uri.parse(url).queryParameterNames.isNotEmpty()
                    Timber.d("constructSSOAuth does URL have params? %s", hasParams)
                    val jsonString: JSONObject = JSONObject()
                    try {
                        jsonString.put("accessToken", SsoManager.suspendGetAccessToken())
                        jsonString.put("refreshToken", SsoManager.suspendGetRefreshToken())
                        jsonString.put("userId", SsoManager.getUserId())
                    } catch (_: JSONException) {
                    }

                    val encoded: String =
                        Base64.encodeToString(jsonString.toString().toByteArray(), Base64.DEFAULT)

                    val prefix = hasParams.let { hasParams ->
                        if (hasParams)
                            "&externalAuth="
                        else
                            "?externalAuth="
                    }


                    val paramString = MiscHelpers.concatStrings(
                        ComposeNodeHelper.appendToPrefix(prefix, encoded),
                        "&nearbyLocation=",
                        nearbyLocation,
                        "&aa_app_platform=android"
                    )
                    paramString
                }
            }

            else -> ""
        }
    }

    @JvmStatic
    fun isTokensExists(): Boolean {
        return sessionTokenManager.hasAccessToken() && sessionTokenManager.hasRefreshToken()
    }

    fun appendPlatform(url: String?): String? {
        return when {
            url != null && url.isSet() -> {
                return when {
                    Uri.parse(url).queryParameterNames.isEmpty() -> {
                        "?aa_app_platform=android"
                    }

                    Uri.parse(url).queryParameterNames.isNotEmpty() && !Uri.parse(url)
                        .queryParameterNames.contains("aa_app_platform") -> {
                        "&aa_app_platform=android"
                    }

                    else -> {
                        ""
                    }
                }
            }

            else -> ""
        }
    }

    /**
     * This method is used to return the app language for a region code.
     *
     * @param [language] region code (en-GB, id-ID, ja-JP, ko-KR, ms-MY, th-th, vi-VN, zh-CN, zh-TW, zh-HK)
     * @return mapped language, or [getDefaultRegion] when the code is not mapped
     *
     */
    fun getLanguage(language: String?): String {
        return languageMap[language] ?: getDefaultRegion()
    }

    private fun getDefaultRegion(): String {
        return "en_GB"
    }

    /**
     * Processes a message received from the SSO web view.
     *
     * This method decodes the Base64 string from the message,
     * extracts session information, and handles different types of events (like login or logout).
     * It returns a pair with an event code and related data.
     *
     * @param encodedString The Base64 encoded string from the web view.
     * @return A pair with an event code and related data.
     * - Event codes: 0 (None), 1 (Login), 2 (Logout), 3 (Close WebView), 4 (Open Third-Party App)
     */
    fun processMessageFromSSOWebView(encodedString: String?): Pair<Int, Any?> {
        val notInitialized = 0
        val loggedIn = 1
        val loggedOut = 2
        val closeWebview = 3
        val openThirdPartyApp = 4
        if (encodedString == null || !encodedString.isSet()) return Pair(notInitialized, null)
        val string = Base64.decode(encodedString, Base64.DEFAULT)
        val decodedString: String = String(string, StandardCharsets.UTF_8)
        val jsonString = JSONObject(decodedString)
        val sessionInfo = SessionInfo(
            jsonString.optString("accessToken"),
            jsonString.optString("refreshToken"),
            jsonString.optString("userId")
        )
        val type = jsonString.optString("type")
        var accessToken = jsonString.optString("accessToken")
        var refreshToken = jsonString.optString("refreshToken")
        val hasValidSession = isTokensExists()
        return when {
            type == "close-webview" -> {
                Pair(closeWebview, null)
            }

            type == "open-third-party-app" -> {
                Pair(openThirdPartyApp, Pair(accessToken, refreshToken))
            }

            sessionInfo.isValid() && !hasValidSession && type == "login" -> {
                SsoManager.refreshSsoClient(
                    sessionInfo.refreshToken,
                    sessionInfo.accessToken,
                    sessionInfo.userId,
                    "WEB"
                )
                Pair(loggedIn, null)
            }

            (!sessionInfo.isValid() && hasValidSession && type == "logout") -> {
                Pair(loggedOut, null)
            }

            else -> {
                Pair(notInitialized, null)
            }
        }
    }

     fun setLanguageMap() {
        languageMap["en-GB"] = "en_GB"
        languageMap["id-ID"] = "in"
        languageMap["ja-JP"] = "ja"
        languageMap["ko-KR"] = "ko"
        languageMap["ms-MY"] = "ms"
        languageMap["th-th"] = "th"
        languageMap["vi-VN"] = "vi"
        languageMap["zh-CN"] = "zh_CN"
        languageMap["zh-TW"] = "zh_TW"
        languageMap["zh-HK"] = "zh_TW"
    }

    private val languageMap: HashMap<String?, String> = HashMap()

}
