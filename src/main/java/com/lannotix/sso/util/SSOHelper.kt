/*
 * Adds single-sign-on and location query parameters to web URLs, turns messages posted by the SSO
 * web view into numeric event codes, maps region codes to app language tags, and gathers every
 * localized SSO screen string and host callback into the objects the SSO UI consumes. SSOHelper
 * reads location from the Koin-injected preference helper and token presence from the session
 * token manager. It encodes a JSON payload as percent-escaped Base64 and appends it after ? or &,
 * depending on whether the URL already has query parameters. Its language map is shared object
 * state filled by setLanguageMap, which must run before getLanguage can return anything but the
 * default.
 */
package com.lannotix.sso.util

import unnamed.ComposeNodeHelper
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.compose.runtime.Composable
import app.request.MiscHelpers
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.tryRun
import com.lannotix.sso.R
import com.lannotix.sso.models.AccessTokenResponse
import com.lannotix.sso.models.AddressBookStrings
import com.lannotix.sso.models.AddressDetailStrings
import com.lannotix.sso.models.ChangeEmailOtpPage
import com.lannotix.sso.models.ChangePhoneOtpPage
import com.lannotix.sso.models.EmailActivationPageStrings
import com.lannotix.sso.models.ForgetPasswordPageStrings
import com.lannotix.sso.models.PersonalInfoStrings
import com.lannotix.sso.models.ResetPasswordPageStrings
import com.lannotix.sso.models.SignupFormPageStrings
import com.lannotix.sso.models.SignupPageStrings
import com.lannotix.sso.models.SsoStrings
import com.lannotix.sso.models.TravelInfoStrings
import com.lannotix.sso.models.UpdatePhoneNumberPage
import com.lannotix.sso.models.User
import com.lannotix.sso.remote.session.SessionInfo
import com.lannotix.sso.remote.session.SessionTokenManager
import com.lannotix.sso.ui.SsoNavigation
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.runBlocking
import org.json.JSONException
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Kotlin object, so one instance is created on first access and shared by every caller.
 * Implementing KoinComponent lets its properties use inject(), which resolves from the global Koin
 * container. Koin must therefore be started before any injected property is first read, or that
 * first read fails. Apart from the two injected helpers, the only state is languageMap.
 */
object SSOHelper : KoinComponent {

    @get:JvmName("injectedPreferenceHelper")
    val preferenceHelper by inject<IPreferenceHelper>()
    /**
     * Lazily resolved on first use. isTokensExists reads token presence from it, and through
     * isTokensExists both constructSSOAuth and processMessageFromSSOWebView depend on it.
     */
    private val sessionTokenManager by inject<SessionTokenManager>()

    /**
     * Returns the same injected instance as preferenceHelper under the conventional getter name,
     * which the JvmName rename above keeps free. constructSSOAuth reads the stored location
     * through this function.
     */
    fun getPreferenceHelper(): IPreferenceHelper {
        return preferenceHelper
    }

    @JvmStatic
    fun appendSsoParameterToUrl(url: String): String? {
        // The error lambda given to tryRun supplies the untouched url. Whatever tryRun does on
        // failure, the fallback result is therefore the link without any SSO parameters, never a
        // partly built one.
        return tryRun<String?>(block = {
            Timber.d("accessToken appendSsoParameterToUrl url: %s", url)
            val paramsURL = runBlocking {
                // constructSSOAuth is a suspend function, so runBlocking bridges it into this
                // regular function. It blocks the calling thread until the token reads inside have
                // finished, which matters when this is called from the main thread.
                constructSSOAuth(url)
            }
            "$url$paramsURL"
        }, error = { url })
    }

    /**
     * Runs exactly the same steps as appendSsoParameterToUrl, including the same log text and the
     * same url fallback. The two bodies are separate code, so an edit to one must be repeated in
     * the other to keep both links built the same way.
     */
    @JvmStatic
    fun appendSsoParameterToUrlReferAFriend(url: String): String? {
        return tryRun<String?>(block = {
            Timber.d("accessToken appendSsoParameterToUrl url: %s", url)
            val paramsURL = runBlocking {
                constructSSOAuth(url)
            }
            "$url$paramsURL"
        }, error = { url })
    }

    /**
     * Builds only the suffix to append, starting with ? or &, and never the full URL. When the url
     * is null or unset it returns "". Otherwise the output always has three parameters in a fixed
     * order: externalAuth, nearbyLocation, then aa_app_platform=android. aa_app_platform is added
     * even if the url already carries it, unlike appendPlatform, which checks first. Callers that
     * are not coroutines go through the runBlocking wrappers above.
     */
    @JvmStatic
    suspend fun constructSSOAuth(url: String?): String {
        // The location object is built before the url is checked, so the preferences are read and
        // encoded even on calls that end up returning "".
        val jsonObject = JSONObject()

        // JSONObject.put throws JSONException for values org.json rejects, such as NaN or infinite
        // doubles. Because both puts share one catch, a failure on lat also skips long. The object
        // then keeps only the keys added so far, possibly none, which serializes to {}.
        try {
            jsonObject.put(
                "lat",
                getPreferenceHelper().userLocationLatitude
            )

            jsonObject.put(
                "long",
                getPreferenceHelper().userLocationLongitude
            )
        } catch (_: JSONException) {

        }

        // Serializes compactly, with keys in insertion order. For example, lat 1.5 and long 2.5
        // give {"lat":1.5,"long":2.5}, which is 22 bytes.
        val jsonString = jsonObject.toString()
        // toByteArray encodes as UTF-8. NO_WRAP keeps the Base64 on one line with no trailing
        // newline. Standard Base64 can contain +, / and =, so Uri.encode percent-escapes them to
        // keep the value a single query parameter. For the 22-byte example, 4 × ceil(22/3) = 32
        // characters come out. Because 22 mod 3 = 1, they end in ==, which becomes %3D%3D after
        // escaping.
        val nearbyLocation = Uri.encode(Base64.encodeToString(jsonString.toByteArray(), Base64.NO_WRAP))

        return when {
            // Both conditions are needed: null fails the first and an unset string fails isSet().
            // Either way the final branch returns "", and the wrappers' string concatenation
            // leaves the url as it was.
            url != null && url.isSet() -> {
                // Only checks that both tokens are present, via isTokensExists. Token expiry is
                // not examined here, so a stored but stale pair still takes the session branch.
                val hasValidSession: Boolean = isTokensExists()

                // Without both tokens, externalAuth carries a fixed constant written in the code
                // instead of live tokens. It is identical on every tokenless call; only the
                // location part varies.
                if (!hasValidSession) {
                    // getQueryParameterNames returns the decoded parameter names. A url whose
                    // query is a=1 gives a non-empty set and takes the & prefix; a url with no
                    // query takes ?. On Android this call throws UnsupportedOperationException for
                    // opaque, non-hierarchical URIs. Nothing in this function catches it, so it
                    // propagates to the caller.
                    val hasParams = Uri.parse(url).queryParameterNames.isNotEmpty()

                    // The url already has a query, so the suffix must start with &. Starting it
                    // with ? would put a second question mark into the link.
                    if (hasParams) {
                        val externalAuth =
                            "&externalAuth=eyJhY2Nlc3NUb2tlbiI6ICIiLCAicmVmcmVzaFRva2VuIjogIiIsICJ1c2VySWQiOiAiIn0="
                        // The pieces are handed to MiscHelpers.concatStrings in this order.
                        // nearbyLocation is already percent-escaped above, so it is inserted as is
                        // with no further encoding.
                        MiscHelpers.concatStrings(
                            externalAuth,
                            "&nearbyLocation=",
                            nearbyLocation,
                            "&aa_app_platform=android"
                        )
                    } else {
                        // Only the leading separator differs from the branch above; the constant
                        // and the remaining parameters are the same.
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
                    // Same query check as the tokenless branch. The result is logged so the chosen
                    // separator can be traced when a link looks malformed.
                    val hasParams = Uri.parse(url).queryParameterNames.isNotEmpty()
                    Timber.d("constructSSOAuth does URL have params? %s", hasParams)
                    // This local JSONObject shadows the outer jsonString, which is a String, for
                    // the rest of this branch. It holds the token payload, not the location.
                    val jsonString: JSONObject = JSONObject()
                    // The two suspend getters are where this function can suspend, and they are
                    // what runBlocking waits on in the wrappers. If a getter returns null,
                    // org.json's put removes the key instead of storing null. The payload then
                    // simply lacks that key rather than containing "accessToken":null.
                    try {
                        jsonString.put("accessToken", SsoManager.suspendGetAccessToken())
                        jsonString.put("refreshToken", SsoManager.suspendGetRefreshToken())
                        jsonString.put("userId", SsoManager.getUserId())
                    } catch (_: JSONException) {
                    }

                    // Same treatment as the location: UTF-8 bytes, single-line Base64, then
                    // percent-escaping, so the whole token payload travels as one query value.
                    val encoded: String =
                        Uri.encode(Base64.encodeToString(jsonString.toString().toByteArray(), Base64.NO_WRAP))

                    // The let only rebinds hasParams inside its lambda. The result is
                    // &externalAuth= when the url already has query parameters and ?externalAuth=
                    // otherwise, the same rule the tokenless branch applies.
                    val prefix = hasParams.let { hasParams ->
                        if (hasParams)
                            "&externalAuth="
                        else
                            "?externalAuth="
                    }


                    // The prefix and encoded payload go to ComposeNodeHelper.appendToPrefix, and
                    // its result leads the list. The remaining pieces match the tokenless branch,
                    // so the output has the same layout with or without a session.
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

    /**
     * Both tokens must be present. An access token without a refresh token, or the reverse, counts
     * as no session. constructSSOAuth uses this to choose between the constant and live tokens.
     * processMessageFromSSOWebView uses it to decide whether a login or logout message is acted
     * on.
     */
    @JvmStatic
    fun isTokensExists(): Boolean {
        return sessionTokenManager.hasAccessToken() && sessionTokenManager.hasRefreshToken()
    }

    /**
     * Returns only the suffix to add, never the url itself, so callers concatenate the result. A
     * null or unset url gives "". A url with no query gives ?aa_app_platform=android. A query such
     * as lang=en gives &aa_app_platform=android. A query already naming aa_app_platform gives "",
     * so an existing value is kept as it is.
     */
    fun appendPlatform(url: String?): String? {
        return when {
            url != null && url.isSet() -> {
                // The inner return exits the function directly. The url is parsed afresh for each
                // condition, so a call can parse it up to three times. Each getQueryParameterNames
                // call can throw for opaque URIs, as in constructSSOAuth.
                return when {
                    Uri.parse(url).queryParameterNames.isEmpty() -> {
                        "?aa_app_platform=android"
                    }

                    // contains compares exact, decoded parameter names, so the check is
                    // case-sensitive. A parameter spelled differently in case counts as absent,
                    // and a second aa_app_platform is added.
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
     * @param [language] region code (en-GB, id-ID, ja-JP, ko-KR, ms-MY, th-th or th-TH, vi-VN, zh-CN, zh-TW, zh-HK)
     * @return mapped language, or [getDefaultRegion] when the code is not mapped
     *
     */
    fun getLanguage(language: String?): String {
        // The lookup is exact and case-sensitive. That is why both th-th and th-TH are stored;
        // en-gb or zh-hk would miss and fall back. A null language also falls back, because
        // setLanguageMap never stores a null key. Until setLanguageMap has run, the map is empty
        // and every input returns en_GB. Once it has run, zh-HK returns zh_TW and id-ID returns
        // in.
        return languageMap[language] ?: getDefaultRegion()
    }

    /**
     * The fallback is the same value stored for en-GB, so en-GB and any unmapped code give
     * identical results.
     */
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
        // The event codes are plain local Ints, not shared constants. The first element of every
        // returned Pair is one of these numbers, so any check on the result must use the same
        // literal values.
        val notInitialized = 0
        val loggedIn = 1
        val loggedOut = 2
        val closeWebview = 3
        val openThirdPartyApp = 4
        // A null or unset message returns code 0 before any decoding, so an empty message never
        // reaches Base64 or JSON parsing.
        if (encodedString == null || !encodedString.isSet()) return Pair(notInitialized, null)
        // Base64.DEFAULT expects the standard alphabet and tolerates line breaks. Malformed input
        // makes Base64.decode throw IllegalArgumentException. It is not caught here, so it reaches
        // the caller instead of producing code 0.
        val string = Base64.decode(encodedString, Base64.DEFAULT)
        val decodedString: String = String(string, StandardCharsets.UTF_8)
        // The JSONObject constructor throws JSONException when the decoded text is not a JSON
        // object. Like the decode error, this propagates out of the function.
        val jsonString = JSONObject(decodedString)
        // optString returns "" for missing keys, so SessionInfo always receives strings, never
        // nulls. Whether that session counts as valid is decided by SessionInfo.isValid.
        val sessionInfo = SessionInfo(
            jsonString.optString("accessToken"),
            jsonString.optString("refreshToken"),
            jsonString.optString("userId")
        )
        // The type is matched as an exact string. A missing type reads as "" and, like any unknown
        // type, falls through to the final branch.
        val type = jsonString.optString("type")
        var accessToken = jsonString.optString("accessToken")
        var refreshToken = jsonString.optString("refreshToken")
        // The local session state is read once, before branching, so every condition below sees
        // the same value.
        val hasValidSession = isTokensExists()
        // Branch order matters. close-webview and open-third-party-app are checked first and win
        // regardless of session state. Login and logout each need a type match plus a particular
        // combination of message validity and local session.
        return when {
            type == "close-webview" -> {
                Pair(closeWebview, null)
            }

            type == "open-third-party-app" -> {
                // The second element is a Pair of the raw access and refresh token strings from
                // the message; either may be "" when absent. The declared type is Any?, so a
                // caller has to cast it to use the tokens.
                Pair(openThirdPartyApp, Pair(accessToken, refreshToken))
            }

            // A login is applied only when the message carries a valid session and the app holds
            // no tokens. A login message while already signed in returns code 0 and changes
            // nothing.
            sessionInfo.isValid && !hasValidSession && type == "login" -> {
                // This is the only branch with a side effect. The arguments go in the order
                // refresh token, access token, user id, then the source label WEB, which is not
                // the JSON field order. All of them are strings, so swapping two would still
                // compile.
                SsoManager.refreshSsoClient(
                    sessionInfo.refreshToken,
                    sessionInfo.accessToken,
                    sessionInfo.userId,
                    "WEB"
                )
                Pair(loggedIn, null)
            }

            (!sessionInfo.isValid && hasValidSession && type == "logout") -> {
                Pair(loggedOut, null)
            }

            else -> {
                // Catches everything else, including unknown types and login or logout messages
                // whose session conditions do not hold.
                Pair(notInitialized, null)
            }
        }
    }

     /**
      * Fills the shared languageMap, so it must run before getLanguage can return anything but
      * en_GB. Each line is a put, so calling it again rewrites the same pairs without duplicates.
      * zh-TW and zh-HK both map to zh_TW. Adding a region means adding a line here; getLanguage
      * needs no change.
      */
     fun setLanguageMap() {
        languageMap["en-GB"] = "en_GB"
        languageMap["id-ID"] = "in"
        languageMap["ja-JP"] = "ja"
        languageMap["ko-KR"] = "ko"
        languageMap["ms-MY"] = "ms"
        languageMap["th-th"] = "th"
        languageMap["th-TH"] = "th"
        languageMap["vi-VN"] = "vi"
        languageMap["zh-CN"] = "zh_CN"
        languageMap["zh-TW"] = "zh_TW"
        languageMap["zh-HK"] = "zh_TW"
    }

    /**
     * Keys are region codes and values are app language tags. The keys are nullable, which lets
     * getLanguage pass its nullable argument straight to the lookup. It is initialized when the
     * object is created, before any member function can run, so declaring it after setLanguageMap
     * is safe to rely on. It starts empty.
     */
    private val languageMap: HashMap<String?, String> = HashMap()

}

/**
 * Resolves the localized text of every SSO screen into one [SsoStrings].
 */
@Composable
fun provideSsoStrings(context: Context?): SsoStrings {
    // Every value in this function comes from UiText.StringResource(...).asString(context) for one
    // string resource, and a nullable context is passed through unchanged. Nothing is wrapped in
    // remember, so each call or recomposition resolves every resource again and builds fresh page
    // objects.
    val ssoLoginTextWelcomeBack: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_welcome_back)
            .asString(context)
    val ssoLoginTextNoAccount: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_no_account)
            .asString(context)
    val ssoLoginTextSignup: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_signup)
            .asString(context)
    val ssoLoginTextEmail: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_email)
            .asString(context)
    val ssoLoginTextPassword: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_password)
            .asString(context)
    val ssoLoginButtonLogin: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_button_login)
            .asString(context)
    val ssoLoginTextForgotPassword: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_forgot_password)
            .asString(context)
    // The three social sign-in labels are passed to LoginPageStrings in this same Apple, Google,
    // Facebook order.
    val ssoLoginTextApple: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_apple)
            .asString(context)
    val ssoLoginTextGoogle: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_google)
            .asString(context)
    val ssoLoginTextFacebook: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_facebook)
            .asString(context)
    val ssoLoginTextChangeLanguage: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_change_language)
            .asString(context)
    val ssoLoginTextGetHelp: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_get_help)
            .asString(context)
    val ssoLoginTextTnc: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_tnc)
            .asString(context)
    // These login error texts fill their own parameters, separate from the similarly named signup
    // form and forgot-password errors read later.
    val ssoLoginTextErrorInvalidEmail: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_error_invalid_email)
            .asString(context)
    val ssoLoginTextErrorEmptyFieldRequired: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_error_empty_field_required)
            .asString(context)
    val ssoLoginTextPrivacyPolicy: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_privacy_policy)
            .asString(context)
    val ssoLoginTextTermsOfUse: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_terms_of_use)
            .asString(context)
    val ssoLoginTextHuaweiTnc: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_huawei_tnc)
            .asString(context)
    // The two change-language dialog button texts are read here for the login page. The same two
    // resources are read again inside languagePageStrings.
    val ssoLoginDialogPreferredLanguagePrimaryText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_dialog_preferred_language_primary_text)
            .asString(context)
    val ssoLoginDialogPreferredLanguageSecondaryText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_dialog_preferred_language_secondary_text)
            .asString(context)
    val ssoChangeLanguageDialogPrimaryButtonText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_primary_button_text)
            .asString(context)
    val ssoChangeLanguageDialogSecondaryButtonText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_secondary_button_text)
            .asString(context)
    // The passkey texts go into LoginPageStrings in a different order from the one they are read
    // in: passkey-already-deleted comes before could-not-find-a-matching-passkey.
    val ssoLoginTextCouldNotFindAMatchingPasskey: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_could_not_find_a_matching_passkey)
            .asString(context)
    val ssoLoginTextLoginWithPasskey: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_login_with_passkey)
            .asString(context)
    val ssoLoginTextOr: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_or)
            .asString(context)
    val ssoLoginTextPasskeyAlreadyDeleted: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_passkey_already_deleted)
            .asString(context)
    //=========MOBILE NUMBER LOGIN START====================================
    val ssoLoginTextPopularCountriesRegions: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_popular_countries_regions)
            .asString(context)
    val ssoLoginTextLoginWithEmail: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_login_with_email)
            .asString(context)
    val ssoLoginTextLoginWithMobileNumber: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_login_with_mobile_number)
            .asString(context)
    // These values have inferred String types but follow the same resource lookup as the
    // explicitly typed ones above.
    val ssoLoginTextErrorInvalidMobile = com.lannotix.core.utils.UiText.StringResource(
        com.lannotix.sso.R.string.sso_login_text_error_invalid_mobile
    ).asString(context)
    val ssoLoginTextErrorIncorrectMobileNumber = com.lannotix.core.utils.UiText.StringResource(
        com.lannotix.sso.R.string.sso_login_text_error_incorrect_mobile_number
    ).asString(context)
    val ssoLoginTextDialCode = com.lannotix.core.utils.UiText.StringResource(
        com.lannotix.sso.R.string.sso_login_text_dial_code
    ).asString(context)
    val ssoLoginTextMobileNumber = com.lannotix.core.utils.UiText.StringResource(
        com.lannotix.sso.R.string.sso_login_text_mobile_number
    ).asString(context)

    // These mobile-login error messages each go into LoginPageStrings once, after the
    // popular-countries text.
    val ssoLoginTextPhoneNumberHavingMultipleAccounts =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_phone_number_having_multiple_accounts)
            .asString(context)

    val ssoLoginTextMobileNumberLoginNotAvailableInYourRegion =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_mobile_number_login_not_available_in_your_region)
            .asString(context)

    val ssoLoginTextRequestedToDeleteYourAccount =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_requested_to_delete_your_account)
            .asString(context)

    // The reached-max-OTP-request, hours and minutes texts are read once here. They are reused by
    // the login, request-OTP, verify-OTP, change-email-OTP and change-phone-OTP pages, so editing
    // these resources changes all five. updatePhoneNumberPage reads the same resources again on
    // its own.
    val ssoRequestOtpTextReachedMaxOtpRequest =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_reached_max_otp_request)
            .asString(context)

    val ssoRequestOtpTextHours =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_hours)
            .asString(context)

    val ssoRequestOtpTextMinutes =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_minutes)
            .asString(context)

    // sso_signup_form_text_dialing_code is read here for the login page. It is read again as
    // ssoSignupFormDialingCode for the signup form and once more inside updatePhoneNumberPage, so
    // all three show the same text.
    val ssoSignupFormTextDialingCode =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_dialing_code)
            .asString(context)

    val ssoLoginTextErrorAccountMerged =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_login_text_error_account_merged)
            .asString(context)

    // LoginPageStrings is built positionally, and every parameter is a String. A swapped argument
    // therefore compiles and shows the wrong text on screen. The order follows the constructor,
    // not the read order above. For example, ssoLoginTextOr follows the login button, and
    // ssoLoginTextErrorAccountMerged sits between the invalid-email and empty-field errors.
    val ssoLoginStrings =
        com.lannotix.sso.models.LoginPageStrings(
            ssoLoginTextWelcomeBack,
            ssoLoginTextNoAccount,
            ssoLoginTextSignup,
            ssoLoginTextEmail,
            ssoLoginTextPassword,
            ssoLoginButtonLogin,
            ssoLoginTextOr,
            ssoLoginTextForgotPassword,
            ssoLoginTextApple,
            ssoLoginTextGoogle,
            ssoLoginTextFacebook,
            ssoLoginTextLoginWithPasskey,
            ssoLoginTextChangeLanguage,
            ssoLoginTextGetHelp,
            ssoLoginTextTnc,
            ssoLoginTextErrorInvalidEmail,
            ssoLoginTextErrorAccountMerged,
            ssoLoginTextErrorEmptyFieldRequired,
            ssoLoginTextPrivacyPolicy,
            ssoLoginTextTermsOfUse,
            ssoLoginTextHuaweiTnc,
            ssoLoginDialogPreferredLanguagePrimaryText,
            ssoLoginDialogPreferredLanguageSecondaryText,
            ssoChangeLanguageDialogPrimaryButtonText,
            ssoChangeLanguageDialogSecondaryButtonText,
            ssoLoginTextPasskeyAlreadyDeleted,
            ssoLoginTextCouldNotFindAMatchingPasskey,
            // ------ Mobile number Login strings start ------
            ssoLoginTextDialCode,
            ssoLoginTextMobileNumber,
            ssoSignupFormTextDialingCode,
            ssoLoginTextErrorInvalidMobile,
            ssoLoginTextErrorIncorrectMobileNumber,
            ssoLoginTextLoginWithMobileNumber,
            ssoLoginTextLoginWithEmail,
            ssoLoginTextPopularCountriesRegions,
            ssoLoginTextPhoneNumberHavingMultipleAccounts,
            ssoLoginTextMobileNumberLoginNotAvailableInYourRegion,
            ssoLoginTextRequestedToDeleteYourAccount,
            ssoRequestOtpTextReachedMaxOtpRequest,
            ssoRequestOtpTextHours,
            ssoRequestOtpTextMinutes
        )

    // The values are built inline and passed positionally. The terms, privacy and terms-of-use
    // resources read here are read again at the request-OTP section for that page.
    val ssoSignupStrings =
        SignupPageStrings(
            UiText.StringResource(R.string.sso_signup_button_signup)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_login_instead)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_or_sign_up_with)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_apple)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_facebook)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_google)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_tnc)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_change_language)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_get_help)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_privacy_policy)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_terms_of_use)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_onboarding_01)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_onboarding_02)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_onboarding_03)
                .asString(context),
            UiText.StringResource(R.string.sso_signup_text_huawei_tnc)
                .asString(context)
        )

    // These are the signup form's field labels and buttons. They are collected into variables
    // first, then passed to SignupFormPageStrings below.
    val ssoSignupFormButtonSignUp: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_button_sign_up)
            .asString(context)
    val ssoSignupFormTextMale: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_male)
            .asString(context)
    val ssoSignupFormTextFemale: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_female)
            .asString(context)
    val ssoSignupFormTextEmail: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_email)
            .asString(context)
    val ssoSignupFormTextPassword: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_password)
            .asString(context)
    val ssoSignupFormTextGivenName: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_given_name)
            .asString(context)
    val ssoSignupFormTextSurname: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_surname)
            .asString(context)
    val ssoSignupFormTextDateOfBirth: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_date_of_birth)
            .asString(context)
    val ssoSignupFormTextCountryRegion: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_country_region)
            .asString(context)
    val ssoSignupFormTextMobileNumber: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_mobile_number)
            .asString(context)
    val ssoSignupFormButtonContinue: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_button_continue)
            .asString(context)
    // Signup form validation messages. The invalid-email and invalid-email-entered texts are
    // distinct resources with distinct parameters.
    val ssoSignupFormTextErrorEmptyFieldRequired: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_error_empty_field_required)
            .asString(context)
    val ssoSignupFormTextErrorInvalidEmail: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_error_invalid_email)
            .asString(context)
    val ssoSignupFormTextErrorInvalidMobile: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_error_invalid_mobile)
            .asString(context)
    val ssoSignupFormTextErrorName: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_error_name)
            .asString(context)
    val ssoSignupFormTextPopularCountries: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_popular_countries)
            .asString(context)
    // Reads the same login-instead resource already used in ssoSignupStrings, so both pages show
    // the same text.
    val ssoSignupTextLoginInstead: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_text_login_instead)
            .asString(context)
    val ssoSignupFormTextEmailRegistered: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_email_registered)
            .asString(context)
    val ssoSignupFormTextAlreadyAMember: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_already_a_member)
            .asString(context)
    val ssoSignupFormTextErrorInvalidEmailEntered: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_error_invalid_email_entered)
            .asString(context)
    // The password requirement heading and its length, letters and digits texts are passed to
    // SignupFormPageStrings with length before letters, unlike the order they are read in.
    val ssoSignupFormTextPasswordRequirements: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_password_requirements)
            .asString(context)
    val ssoSignupFormTextPasswordLettersText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_password_letters_text)
            .asString(context)
    val ssoSignupFormTextPasswordLengthText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_password_length_text)
            .asString(context)
    val ssoSignupFormTextPasswordDigitsText: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_password_digits_text)
            .asString(context)
    val ssoSignupFormTextErrorUnableToProcessYourSignupRequest: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_error_unable_to_process_your_signup_request)
            .asString()
    val ssoSignupFormTextContactCustomerSupport: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_contact_customer_support)
            .asString()
    val ssoSignupFormTextNumberMightBeLinkedToAnExistingAccount: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_number_might_be_linked_to_an_existing_account)
            .asString()
    val ssoSignupFormDialingCode: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_dialing_code)
            .asString()

    // Built positionally from 28 strings. The constructor places popular countries and the dialing
    // code before the mobile number. ssoSignupFormTextPopularCountries is also reused for the
    // request-OTP page.
    val ssoSignupFormStrings =
        SignupFormPageStrings(
            ssoSignupFormButtonSignUp,
            ssoSignupFormTextMale,
            ssoSignupFormTextFemale,
            ssoSignupFormTextEmail,
            ssoSignupFormTextPassword,
            ssoSignupFormTextGivenName,
            ssoSignupFormTextSurname,
            ssoSignupFormTextDateOfBirth,
            ssoSignupFormTextCountryRegion,
            ssoSignupFormTextPopularCountries,
            ssoSignupFormDialingCode,
            ssoSignupFormTextMobileNumber,
            ssoSignupFormButtonContinue,
            ssoSignupFormTextErrorInvalidEmail,
            ssoSignupFormTextErrorInvalidMobile,
            ssoSignupFormTextErrorInvalidEmailEntered,
            ssoSignupFormTextErrorEmptyFieldRequired,
            ssoSignupFormTextErrorName,
            ssoSignupTextLoginInstead,
            ssoSignupFormTextEmailRegistered,
            ssoSignupFormTextAlreadyAMember,
            ssoSignupFormTextPasswordRequirements,
            ssoSignupFormTextPasswordLengthText,
            ssoSignupFormTextPasswordLettersText,
            ssoSignupFormTextPasswordDigitsText,
            ssoSignupFormTextErrorUnableToProcessYourSignupRequest,
            ssoSignupFormTextNumberMightBeLinkedToAnExistingAccount,
            ssoSignupFormTextContactCustomerSupport
        )

    // Eight positional strings for the forgot-password screen, including its own empty-field,
    // invalid-email and too-many-attempts texts.
    val ssoForgetPasswordStrings =
        ForgetPasswordPageStrings(
            UiText.StringResource(R.string.sso_forgot_password_text_header)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_text_title)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_text_success_header)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_text_email)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_button_submit)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_text_error_empty_field_required)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_text_error_invalid_email)
                .asString(context),
            UiText.StringResource(R.string.sso_forgot_password_too_many_attempts)
                .asString(context)

        )

    // Eight positional strings. The did-not-receive-any-email resource used here is read again for
    // unlockAccountPageStrings.
    val ssoEmailActivationStrings =
        EmailActivationPageStrings(
            UiText.StringResource(R.string.sso_email_activation_text_one_more_step)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_text_we_ve_sent_an_activation_link_to_your_email)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_button_login)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_button_go_to_inbox)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_text_did_not_receive_any_email)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_text_request_another_email)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_text_activate_your_account)
                .asString(context),
            UiText.StringResource(R.string.sso_email_activation_text_email_sent)
                .asString(context)
        )

    // Six positional strings for the reset password screen, submit label first.
    val resetPasswordPageStrings =
        ResetPasswordPageStrings(
            UiText.StringResource(R.string.sso_reset_password_button_submit).asString(context),
            UiText.StringResource(R.string.sso_reset_password_text_create_password)
                .asString(context),
            UiText.StringResource(R.string.sso_reset_password_text_confirm_password)
                .asString(context),
            UiText.StringResource(R.string.sso_reset_password_text_change_password_for)
                .asString(context),
            UiText.StringResource(R.string.sso_reset_password_text_error_empty_field_required)
                .asString(context),
            UiText.StringResource(R.string.sso_reset_password_text_error_not_valid)
                .asString(context)
        )
    // The verify-account dialog title and subtitle are used only as the first two arguments of
    // RequestOtpPageStrings.
    val ssoVerifyAccountDialogTitle: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_dialog_title)
            .asString(context)
    val ssoVerifyAccountDialogSubtitle: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_dialog_subtitle)
            .asString(context)

    // These request-OTP form labels and validation errors are read once and used only by
    // RequestOtpPageStrings.
    val ssoRequestOtpTextGivenName: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_given_name)
            .asString(context)
    val ssoRequestOtpTextSurname: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_surname)
            .asString(context)
    val ssoRequestOtpTextRequestOtp: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_request_otp)
            .asString(context)
    val ssoRequestOtpTextErrorNameMalformed: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_error_name_malformed)
            .asString(context)
    val ssoRequestOtpTextErrorEmptyFieldRequired: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_error_empty_field_required)
            .asString(context)

    val ssoRequestOtpTextErrorNotValid: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_error_not_valid)
            .asString(context)

    // The update-mobile-number link and dialing-code label feed the third and eleventh arguments
    // of RequestOtpPageStrings.
    val ssoVerifyAccountTextUpdateMobileNumber: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_text_update_mobile_number)
            .asString(context)

    val ssoVerifyAccountTextDialingCode: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_text_dialing_code)
            .asString(context)

    // The signup terms texts are read again here. RequestOtpPageStrings takes them in the order
    // tnc, privacy policy, terms of use.
    val ssoSignupTextTnc: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_text_tnc)
            .asString(context)
    val ssoSignupTextTermsOfUse: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_text_terms_of_use)
            .asString(context)
    val ssoSignupTextPrivacyPolicy: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_signup_text_privacy_policy)
            .asString(context)


    // The reached-max-OTP-attempt text and the one and other invalid-attempt texts are read once
    // and shared by the request-OTP, verify-OTP, change-email-OTP and change-phone-OTP pages. They
    // are two separate resources, not a plural resource, so which one to show is not decided here.
    val ssoVerifyOtpTextReachedMaxOtpAttempt: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_reached_max_otp_attempt)
            .asString(context)

    val ssoVerifyOtpTextInvalidOtpOne: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_invalid_otp_one)
            .asString(context)

    val ssoVerifyOtpTextInvalidOtpOther: String =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_invalid_otp_other)
            .asString(context)

    // String.replace swaps every literal %1$s in the banner for the mobile-number warning text.
    // The dollar sign is escaped so Kotlin does not treat it as a template. If the resource uses
    // %s or %1$d, nothing is replaced and the placeholder stays visible.
    val accountProfileInfoTextMaxChangesSingleBannerMessage =
        UiText.StringResource(com.lannotix.sso.R.string.account_profile_info_text_max_changes_single_banner_message)
            .asString(context)
            .replace(
                "%1\$s",
                UiText.StringResource(com.lannotix.sso.R.string.account_profile_info_text_warning_mobile_number)
                    .asString(context)
            )

    // The need-help link text is passed as the last of the 22 positional arguments of
    // RequestOtpPageStrings.
    val accountProfileInfoTextLinkNeedHelpAskBo =
        UiText.StringResource(com.lannotix.sso.R.string.account_profile_info_text_link_need_help_ask_bo)
            .asString(context)

    // Twenty-two positional String arguments, so the order must match the constructor exactly.
    // Several values come from other screens' sections: popular countries from the signup form,
    // and the OTP limit and attempt texts shared with other OTP pages.
    val requestOtpPageStrings =
        com.lannotix.sso.models.RequestOtpPageStrings(
            ssoVerifyAccountDialogTitle,
            ssoVerifyAccountDialogSubtitle,
            ssoVerifyAccountTextUpdateMobileNumber,
            ssoRequestOtpTextGivenName,
            ssoRequestOtpTextSurname,
            ssoRequestOtpTextRequestOtp,
            ssoRequestOtpTextErrorNameMalformed,
            ssoRequestOtpTextErrorEmptyFieldRequired,
            ssoRequestOtpTextErrorNotValid,
            ssoSignupFormTextPopularCountries,
            ssoVerifyAccountTextDialingCode,
            ssoSignupTextTnc,
            ssoSignupTextPrivacyPolicy,
            ssoSignupTextTermsOfUse,
            ssoRequestOtpTextReachedMaxOtpRequest,
            ssoVerifyOtpTextReachedMaxOtpAttempt,
            ssoVerifyOtpTextInvalidOtpOne,
            ssoVerifyOtpTextInvalidOtpOther,
            ssoRequestOtpTextHours,
            ssoRequestOtpTextMinutes,
            accountProfileInfoTextMaxChangesSingleBannerMessage,
            accountProfileInfoTextLinkNeedHelpAskBo
        )

    // Five positional strings for the change-language page. The two button texts repeat resources
    // already read for the login page.
    val languagePageStrings =
        com.lannotix.sso.models.LanguagePageStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_title)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_secondary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_primary_button_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_change_language_dialog_secondary_button_text)
                .asString(context),
        )

    // These verify-OTP screen texts are read here and collected into VerifyOtpPageStrings below.
    val ssoVerifyOtpTextTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_title)
            .asString(context)
    val ssoVerifyOtpTextSubtitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_subtitle)
            .asString(context)
    val ssoVerifyOtpTextSubtitleEmail =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_subtitle_email)
            .asString(context)
    val ssoVerifyOtpTextGetNewOtp =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_get_new_otp)
            .asString(context)
    val ssoVerifyOtpTextRequestNewOtp =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_request_new_otp)
            .asString(context)
    val ssoVerifyOtpTextRequestNewOtpText =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_request_new_otp_text)
            .asString(context)
    val ssoVerifyOtpButtonSubmit =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_button_submit)
            .asString(context)
    val ssoVerifyOtpTextUserNotAuthorizedToRequestResource =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_user_not_authorized_to_request_resource)
            .asString(context)
    val ssoVerifyOtpTextVerifyYourEmailAddress =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_verify_your_email_address)
            .asString(context)

    // These variants for getting a new OTP or updating the phone number also go only into
    // VerifyOtpPageStrings.
    val ssoVerifyOtpTextGetNewOtpOrUpdatePhoneNumber =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_get_new_otp_or_update_phone_number)
            .asString(context)

    val ssoVerifyOtpTextUpdatePhoneNumber =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_update_phone_number)
            .asString(context)

    val ssoVerifyOtpTextRequestNewOtpOrUpdatePhoneNumber =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_request_new_otp_or_update_phone_number)
            .asString(context)

    val ssoVerifyOtpTextInSeconds =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_in_seconds)
            .asString(context)

    // Nineteen positional strings, in an order unlike the read order. Verify-your-email-address
    // comes second, and request-new-OTP-or-update-phone-number comes before request-new-OTP text.
    // The last five are the OTP attempt and limit texts shared with other pages.
    val verifyOtpPageStrings =
        com.lannotix.sso.models.VerifyOtpPageStrings(
            ssoVerifyOtpTextTitle,
            ssoVerifyOtpTextVerifyYourEmailAddress,
            ssoVerifyOtpTextSubtitle,
            ssoVerifyOtpTextSubtitleEmail,
            ssoVerifyOtpTextGetNewOtp,
            ssoVerifyOtpTextRequestNewOtp,
            ssoVerifyOtpTextRequestNewOtpOrUpdatePhoneNumber,
            ssoVerifyOtpTextRequestNewOtpText,
            ssoVerifyOtpButtonSubmit,
            ssoVerifyOtpTextUserNotAuthorizedToRequestResource,
            ssoVerifyOtpTextGetNewOtpOrUpdatePhoneNumber,
            ssoVerifyOtpTextUpdatePhoneNumber,
            ssoVerifyOtpTextInSeconds,
            ssoVerifyOtpTextReachedMaxOtpAttempt,
            ssoVerifyOtpTextInvalidOtpOne,
            ssoVerifyOtpTextInvalidOtpOther,
            ssoRequestOtpTextReachedMaxOtpRequest,
            ssoRequestOtpTextHours,
            ssoRequestOtpTextMinutes
        )

    // Three positional strings for the verify-account dialog: primary text, secondary text, then
    // the button.
    val verifyAccountDialogStrings =
        com.lannotix.sso.models.VerifyAccountDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_dialog_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_dialog_secondary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_dialog_primary_button_text)
                .asString(context)
        )

    // Three positional strings for the no-internet dialog: title, subtitle, then the OK label.
    val noInternetConnectionDialogStrings =
        com.lannotix.sso.models.NoInternetConnectionDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_no_internet_dialog_title)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_no_internet_dialog_subtitle)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_no_internet_dialog_ok)
                .asString(context)
        )

    // These deactivated-user texts are read first and passed to DeactivatedUserDialogStrings
    // below, in a different order.
    val ssoDeactivatedUserTextAccountIsLocked: String =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_text_account_is_locked)
            .asString(context)

    val ssoDeactivatedUserAccountIsLockedForSafetyReasons: String =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_account_is_locked_for_safety_reasons)
            .asString(context)

    val ssoDeactivatedUserTextOkay: String =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_text_okay)
            .asString(context)

    val ssoDeactivatedUserDialogCancel: String =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_dialog_cancel)
            .asString(context)


    val ssoDeactivatedUserTextAccountIsTerminated =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_text_account_is_terminated)
            .asString(context)

    val ssoDeactivatedUserTextForYourSafetyDeactivatedYourAccount =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_text_for_your_safety_deactivated_your_account)
            .asString(context)

    val ssoDeactivatedUserDialogNoSelfVerificationSupport =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_dialog_no_self_verification_support)
            .asString(context)


    val ssoDeactivatedUserTextReactivateAccountRequestNewActivationLink =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_text_reactivate_account_request_new_activation_link)
            .asString(context)

    val ssoDeactivatedUserResetPassword =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_reset_password)
            .asString(context)

    val ssoDeactivatedUserTextTemporarilyLockedYourAccount =
        UiText.StringResource(com.lannotix.sso.R.string.sso_deactivated_user_text_temporarily_locked_your_account)
            .asString(context)

    // The positional order differs sharply from the read order. Terminated comes first, then
    // temporarily locked, reset password and cancel, with the locked texts in the middle. A
    // misplaced argument would show the wrong text on a locked or terminated account dialog.
    val deactivatedUserDialogStrings =
        com.lannotix.sso.models.DeactivatedUserDialogStrings(
            ssoDeactivatedUserTextAccountIsTerminated,
            ssoDeactivatedUserTextTemporarilyLockedYourAccount,
            ssoDeactivatedUserResetPassword,
            ssoDeactivatedUserDialogCancel,
            ssoDeactivatedUserTextAccountIsLocked,
            ssoDeactivatedUserAccountIsLockedForSafetyReasons,
            ssoDeactivatedUserTextOkay,
            ssoDeactivatedUserDialogNoSelfVerificationSupport,
            ssoDeactivatedUserTextForYourSafetyDeactivatedYourAccount,
            ssoDeactivatedUserTextReactivateAccountRequestNewActivationLink
        )

    // The fourth argument reuses the email activation page's did-not-receive-any-email resource
    // rather than an unlock-specific one.
    val unlockAccountPageStrings =
        com.lannotix.sso.models.UnlockAccountPageStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_unlock_account_text_header)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_unlock_account_text_title)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_unlock_account_text_request_another_email)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_email_activation_text_did_not_receive_any_email)
                .asString(context)
        )

    // Four positional strings for the verify-account-with-sign-out dialog, both button texts last.
    val verifyAccountSignOutDialogStrings =
        com.lannotix.sso.models.VerifyAccountSignOutDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_with_sign_out_dialog_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_with_sign_out_dialog_secondary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_with_sign_out_dialog_primary_button_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_account_with_sign_out_dialog_secondary_button_text)
                .asString(context)
        )

    // The two delete-account variants take four and three strings respectively. Only the
    // without-credit variant has a continue text.
    val deleteAccountWithoutCreditStrings =
        com.lannotix.sso.models.DeleteAccountWithoutCreditStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_without_credits_text_header)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_without_credits_text_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_without_credits_text_secondary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_without_credits_text_continue)
                .asString(context)
        )

    val deleteAccountWithCreditStrings =
        com.lannotix.sso.models.DeleteAccountWithCreditStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_with_credits_text_header)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_with_credits_text_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_with_credits_text_secondary_text)
                .asString(context)
        )

    // The second argument comes from a resource whose key ends in url; it is read through asString
    // like any other text.
    val deleteAccountTermsPageStrings =
        com.lannotix.sso.models.DeleteAccountTermsPageStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_terms_text_header)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_terms_text_url)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_terms_text_continue)
                .asString(context)
        )

    // Five positional strings for the social-account deletion sheet, with provider labels in
    // Google, Facebook, Apple order.
    val deleteSocialAccountSheetStrings =
        com.lannotix.sso.models.DeleteSocialAccountSheetStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_social_account_text_header)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_social_account_text_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_social_account_text_google)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_social_account_text_facebook)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_social_account_text_apple)
                .asString(context)
        )

    // Four positional strings for the enter-password sheet, continue label last.
    val deleteAccountEnterPasswordSheetStrings =
        com.lannotix.sso.models.DeleteAccountEnterPasswordSheetStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_enter_password_text_header)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_enter_password_text_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_enter_password_text_helper_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_delete_account_enter_password_text_continue)
                .asString(context)
        )

    // Three positional strings for the page shown after deletion, ending with the back-to-login
    // label.
    val deleteAccountPageStrings =
        com.lannotix.sso.models.DeleteAccountPageStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_deleted_account_text_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_deleted_account_text_secondary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_deleted_account_text_back_to_login)
                .asString(context)
        )

    // Four positional strings for the keep-account dialog: title, subtitle, continue, cancel.
    val cancelDeleteAccountDialogStrings =
        com.lannotix.sso.models.CancelDeleteAccountDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_keep_account_dialog_user_title)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_keep_account_dialog_subtitle)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_keep_account_dialog_continue)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_keep_account_dialog_cancel)
                .asString(context)
        )

    // Three positional strings for the forced logout dialog.
    val forceLogoutDialogStrings =
        com.lannotix.sso.models.ForceLogoutDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_force_logout_dialog_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_force_logout_dialog_primary_button_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_force_logout_dialog_secondary_button_text)
                .asString(context)
        )
    // These personal info page texts are read into variables and passed by name below.
    val ssoPersonalInfoHeader =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_header)
            .asString(context)
    val ssoReachedPersonalInfoNameLimit =
        UiText.StringResource(com.lannotix.sso.R.string.sso_reached_personal_info_name_limit)
            .asString(context)
    val ssoAskBo =
        UiText.StringResource(com.lannotix.sso.R.string.sso_askBo)
            .asString(context)
    val ssoNeedHelpAskbo =
        UiText.StringResource(com.lannotix.sso.R.string.sso_need_help_askbo)
            .asString(context)
    val ssoPersonalInfoFirstName =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_first_name)
            .asString(context)
    val ssoPersonalInfoFamilyName =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_family_name)
            .asString(context)
    val ssoPersonalInfoDob =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_dob)
            .asString(context)
    val ssoPersonalInfoFieldRequired =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_field_required)
            .asString(context)
    val ssoPersonalInfoNameMalformed =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_name_malformed)
            .asString(context)
    val ssoPersonalInfoDobError =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_dob_error)
            .asString(context)
    val ssoPersonalInfoEmail =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_email)
            .asString(context)

    val ssoPersonalInfoEmailError =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_email_error)
            .asString(context)

    val ssoPersonalInfoPopularCountries =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_popular_countries)
            .asString(context)

    val ssoPersonalInfoMobile =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_mobile)
            .asString(context)
    val ssoPersonalInfoMobileError =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_mobile_error)
            .asString(context)
    val ssoPersonalInfoGenderMale =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_gender_male)
            .asString(context)
    val ssoPersonalInfoGenderFemale =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_gender_female)
            .asString(context)
    val ssoPersonalInfoGuardianInfo =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_guardian_info)
            .asString(context)
    val ssoPersonalInfoGuardianSubTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_guardian_sub_title)
            .asString(context)
    val ssoPersonalInfoGuardianRelationship =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_guardian_relationship)
            .asString(context)
    val ssoPersonalInfoGuardianParent =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_guardian_parent)
            .asString(context)
    val ssoPersonalInfoGuardian =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_guardian)
            .asString(context)
    val ssoPersonalInfoPassportNumber =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_passport_number)
            .asString(context)
    val ssoPersonalInfoPassportNumberError =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_passport_number_error)
            .asString(context)
    val ssoPersonalInfoSetAsEmergency =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_set_As_emergency)
            .asString(context)
    val ssoPersonalInfoSavedSuccessfully =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_saved_successfully)
            .asString(context)
    val ssoPersonalInfoSave =
        UiText.StringResource(com.lannotix.sso.R.string.sso_personal_info_save)
            .asString(context)

    // Uses named arguments, so the order here is free. A misspelled or missing parameter fails to
    // compile instead of silently shifting text, unlike the positional builders above.
    val personalInfoStrings = PersonalInfoStrings(
        header = ssoPersonalInfoHeader,
        nameLimit = ssoReachedPersonalInfoNameLimit,
        needAskBoHelp = ssoNeedHelpAskbo,
        askBo = ssoAskBo,
        firstName = ssoPersonalInfoFirstName,
        familyName = ssoPersonalInfoFamilyName,
        dob = ssoPersonalInfoDob,
        fieldRequired = ssoPersonalInfoFieldRequired,
        nameMalformed = ssoPersonalInfoNameMalformed,
        dobError = ssoPersonalInfoDobError,
        email = ssoPersonalInfoEmail,
        emailError = ssoPersonalInfoEmailError,
        popularCountries = ssoPersonalInfoPopularCountries,
        mobileNumber = ssoPersonalInfoMobile,
        mobileNumberError = ssoPersonalInfoMobileError,
        genderMale = ssoPersonalInfoGenderMale,
        genderFemale = ssoPersonalInfoGenderFemale,
        guardianInfo = ssoPersonalInfoGuardianInfo,
        guardianInfoSubTitle = ssoPersonalInfoGuardianSubTitle,
        relationship = ssoPersonalInfoGuardianRelationship,
        parent = ssoPersonalInfoGuardianParent,
        guardian = ssoPersonalInfoGuardian,
        passportNumber = ssoPersonalInfoPassportNumber,
        passportNumberError = ssoPersonalInfoPassportNumberError,
        emergency = ssoPersonalInfoSetAsEmergency,
        saveSuccess = ssoPersonalInfoSavedSuccessfully,
        save = ssoPersonalInfoSave
    )

    // Built inline with named arguments; each resource here is read only for this page.
    val travelInfoStrings = TravelInfoStrings(
        header =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_header)
                .asString(context),
        passportDetails =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_details)
                .asString(context),
        passportDetailsSubtext =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_details_subtext)
                .asString(context),
        passportNumber =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_number)
                .asString(context),
        issuingCountry =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_issuing_country)
                .asString(context),
        popularCountries =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_popular_countries)
                .asString(context),
        passportExpiryDate =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_expiry)
                .asString(context),
        nationalId =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id)
                .asString(context),
        nationalIdSubTitle =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_subtitle)
                .asString(context),
        nationalIdNumber =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_number)
                .asString(context),
        nationalIdExpiry =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_expiry)
                .asString(context),
        noExpiryDate =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_no_exp_date)
                .asString(context),
        emergencyHeader =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_emergency_header)
                .asString(context),
        emergencySubTitle =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_emergency_sub_title)
                .asString(context),
        emergencyGivenName =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_emergency_given_name)
                .asString(context),
        emergencyFamilyName =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_emergency_family_name)
                .asString(context),
        emergencyRelationship =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_emergency_relationship)
                .asString(context),
        emergencyDialingCode =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_emergency_dialing_code)
                .asString(context),
        fieldRequired =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_field_required)
                .asString(context),
        passportNumberError =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_invalid_passport)
                .asString(context),
        issuingCountryError =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_issuing_country_error)
                .asString(context),
        nationalIdError =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_invalid_national_id)
                .asString(context),
        spouse =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_spouse)
                .asString(context),
        parent =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_parent)
                .asString(context),
        child =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_child)
                .asString(context),
        guardian =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_guardian)
                .asString(context),
        relative =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_relative)
                .asString(context),
        friend =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_friend)
                .asString(context),
        other =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_relation_other)
                .asString(context),
        passportExpired =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_has_expired)
                .asString(context),
        passportExpiring =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_is_expiring)
                .asString(context),
        nationalIdExpired =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_has_expired)
                .asString(context),
        nationalIdExpiring =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_is_expiring)
                .asString(context),
        passportNationalIdExpiring =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_passport_national_id_is_expiring)
                .asString(context),
        passportNationalIdExpired =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_national_id_has_expired)
                .asString(context),
        saveSuccess =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_saved_successfully)
                .asString(context),
        save =
            UiText.StringResource(com.lannotix.sso.R.string.sso_travel_info_sso_travel_info_save)
                .asString(context)
    )
    // These change-email OTP texts are read once. Get-new-OTP, request-new-OTP and request-new-OTP
    // text are also reused by changePhoneOtpPage.
    val ssoVerifyOtpChangeEmailTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_change_email_title)
            .asString(context)
    val ssoVerifyOtpChangeEmailSubTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_change_email_subTitle)
            .asString(context)
    val ssoVerifyOtpGetNewOtp =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_get_new_otp)
            .asString(context)
    val ssoVerifyOtpRequestNewOtp =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_request_new_otp)
            .asString(context)
    val ssoVerifyOtpRequestNewOtpText =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_request_new_otp_text)
            .asString(context)
    val ssoVerifyOtpContinue =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_continue)
            .asString(context)

    // Named arguments. The limit and attempt messages are the shared values read for the
    // request-OTP and verify-OTP pages.
    val changeEmailOtpPage = ChangeEmailOtpPage(
        title = ssoVerifyOtpChangeEmailTitle,
        subTitle = ssoVerifyOtpChangeEmailSubTitle,
        getNewOtp = ssoVerifyOtpGetNewOtp,
        requestNewOtp = ssoVerifyOtpRequestNewOtp,
        requestNewOtpText = ssoVerifyOtpRequestNewOtpText,
        submitContinue = ssoVerifyOtpContinue,
        reachedMaximumOtpRequests = ssoRequestOtpTextReachedMaxOtpRequest,
        maxOtpAttemptsReached = ssoVerifyOtpTextReachedMaxOtpAttempt,
        oneOtpAttemptLeft = ssoVerifyOtpTextInvalidOtpOne,
        otpAttemptsLeft = ssoVerifyOtpTextInvalidOtpOther,
        hours = ssoRequestOtpTextHours,
        minutes = ssoRequestOtpTextMinutes
    )

    // These texts are specific to the email step of changing a phone number.
    val ssoVerifyOtpTextVerifyYourEmailAddressToUpdatePhoneNumber =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_text_verify_your_email_address_to_update_phone_number)
            .asString(context)

    val ssoVerifyOtpChangePhoneSubTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_change_phone_subTitle)
            .asString(context)

    val ssoVerifyNoOtpOnEmailMessage =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_no_otp_on_email_message)
            .asString(context)

    val ssoVerifyOtpRequestNewEmailOtp =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_request_new_email_otp)
            .asString(context)

    val ssoVerifyOtpPhoneTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_phone_title)
            .asString(context)

    val ssoVerifyOtpPhoneUpdateSubTitle =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_phone_update_subTitle)
            .asString(context)

    val ssoPhoneNumberUpdatedMessage =
        UiText.StringResource(com.lannotix.sso.R.string.sso_phone_number_updated_message)
            .asString(context)

    // Reads the same submit resource as ssoVerifyOtpButtonSubmit, so both screens show identical
    // submit text.
    val ssoVerifyOtpButtonSubmitPhone =
        UiText.StringResource(com.lannotix.sso.R.string.sso_verify_otp_button_submit)
            .asString(context)

    // The arguments form two groups: the email verification step, then the phone verification
    // step. requestNewEmailOtpText and requestNewPhoneOtpText both receive
    // ssoVerifyOtpRequestNewOtpText, so the two steps show the same text.
    val changePhoneOtpPage = ChangePhoneOtpPage(

        emailOtpTitle = ssoVerifyOtpTextVerifyYourEmailAddressToUpdatePhoneNumber,
        emailOtpSubTitle = ssoVerifyOtpChangePhoneSubTitle,
        getEmailNewOtp = ssoVerifyNoOtpOnEmailMessage,
        requestNewEmailOtp = ssoVerifyOtpRequestNewEmailOtp,
        requestNewEmailOtpText = ssoVerifyOtpRequestNewOtpText,

        phoneOtpTitle = ssoVerifyOtpPhoneTitle,
        phoneOtpSubTitle = ssoVerifyOtpPhoneUpdateSubTitle,
        getPhoneNewOtp = ssoVerifyOtpGetNewOtp,
        requestNewPhoneOtp = ssoVerifyOtpRequestNewOtp,
        requestNewPhoneOtpText = ssoVerifyOtpRequestNewOtpText,
        phoneNumberChangedMsg = ssoPhoneNumberUpdatedMessage,
        submit = ssoVerifyOtpButtonSubmitPhone,
        reachedMaximumOtpRequests = ssoRequestOtpTextReachedMaxOtpRequest,
        maxOtpAttemptsReached = ssoVerifyOtpTextReachedMaxOtpAttempt,
        oneOtpAttemptLeft = ssoVerifyOtpTextInvalidOtpOne,
        otpAttemptsLeft = ssoVerifyOtpTextInvalidOtpOther,
        hours = ssoRequestOtpTextHours,
        minutes = ssoRequestOtpTextMinutes
    )

    // Five positional strings for the update-email page, submit label last.
    val updateEmailPage = com.lannotix.sso.models.UpdateEmailPage(
        UiText.StringResource(com.lannotix.sso.R.string.sso_update_enter_email)
            .asString(context),
        UiText.StringResource(com.lannotix.sso.R.string.sso_update_email_text)
            .asString(context),
        UiText.StringResource(com.lannotix.sso.R.string.sso_update_email_field_required)
            .asString(context),
        UiText.StringResource(com.lannotix.sso.R.string.sso_update_email_error)
            .asString(context),
        UiText.StringResource(com.lannotix.sso.R.string.sso_update_email_submit)
            .asString(context)
    )

    // Reads the OTP limit, hours, minutes and dialing-code resources again instead of reusing the
    // values above. The text is the same, but a change to the earlier variables would not reach
    // this page.
    val updatePhoneNumberPage =
        UpdatePhoneNumberPage(
            UiText.StringResource(com.lannotix.sso.R.string.sso_update_phone_number_text_enter_phone_number)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_update_phone_number_text_popular_countries)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_update_phone_number_text_field_required)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_update_phone_number_text_invalid_phone_number)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_update_phone_number_text_continue)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_reached_max_otp_request)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_hours)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_request_otp_text_minutes)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_signup_form_text_dialing_code)
                .asString(context)
        )

    // The add-new-address resource read here is read again as ssoAddNewAddress and used as the
    // address detail header.
    val addressBookStrings =
        AddressBookStrings(
            com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_addresses)
                .asString(context),
            com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_address_book_subtitle)
                .asString(context),
            com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address)
                .asString(context),
            com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_default_label)
                .asString(context)
        )

    // These address detail labels are read one by one and passed by name to AddressDetailStrings
    // below.
    val ssoAddNewAddress =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address)
            .asString(context)

    val ssoEditAddress =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_edit_address)
            .asString(context)

    val ssoAddNewAddressLabel =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_label)
            .asString(context)

    val ssoAddNewAddressContactName =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_contact_name)
            .asString(context)

    val ssoAddNewAddressDialingCode =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_dialing_code)
            .asString(context)

    val ssoAddNewAddressCountry =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_country)
            .asString(context)

    val ssoAddNewAddressLine =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_line)
            .asString(context)

    val ssoAddNewAddressPostCode =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_post_code)
            .asString(context)

    val ssoAddNewAddressCity =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_city)
            .asString(context)

    val ssoAddNewAddressState =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_state)
            .asString(context)

    val ssoAddNewAddressAsDefaultAddress =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_as_default_address)
            .asString(context)

    val ssoAddAddressPopularCountries =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_address_popular_countries)
            .asString(context)

    // These address validation messages include the length error and the field-required text used
    // by the detail form.
    val ssoAddAddressErrorEnterValidNumber =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_address_error_enter_valid_number)
            .asString(context)

    val ssoAddAddressErrorEnterValidCountry =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_address_error_enter_valid_country)
            .asString(context)

    val ssoAddAddressFieldRequired =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_address_field_required)					 .asString(context)

    val ssoAddAddressErrorLength =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_address_error_length)
            .asString(context)

    // These address operation messages are shown for default-address deletion, creation, update
    // and deletion.
    val ssoAddressCannotDeleteDefaultAddress =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_address_cannot_delete_default_address)
            .asString(context)

    val ssoAddressShippingAddressCreated =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_address_shipping_address_created)
            .asString(context)

    val ssoAddressShippingAddressUpdated =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_address_shipping_address_updated)
            .asString(context)

    val ssoAddressShippingAddressDeleted =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_address_shipping_address_deleted)
            .asString(context)

    val ssoAddNewAddressSave =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_save)
            .asString(context)

    val ssoAddNewAddressDelete =
        com.lannotix.core.utils.UiText.StringResource(com.lannotix.sso.R.string.sso_add_new_address_delete)
            .asString(context)

    // Named arguments. header takes the add-new-address text while editAddress holds the separate
    // edit title. The issuingCountry parameter receives the enter-valid-country error text.
    val addressDetailStrings =
        AddressDetailStrings(
            header = ssoAddNewAddress,
            editAddress = ssoEditAddress,
            label = ssoAddNewAddressLabel,
            contactName = ssoAddNewAddressContactName,
            dialingCode = ssoAddNewAddressDialingCode,
            country = ssoAddNewAddressCountry,
            addressLine = ssoAddNewAddressLine,
            postCode = ssoAddNewAddressPostCode,
            city = ssoAddNewAddressCity,
            state = ssoAddNewAddressState,
            useDefaultAddress = ssoAddNewAddressAsDefaultAddress,
            validNumber = ssoAddAddressErrorEnterValidNumber,
            popularCountries = ssoAddAddressPopularCountries,
            issuingCountry = ssoAddAddressErrorEnterValidCountry,
            fieldRequired = ssoAddAddressFieldRequired,
            errorAddressLength = ssoAddAddressErrorLength,
            defaultAddressDeleteMessage = ssoAddressCannotDeleteDefaultAddress,
            addressCreated = ssoAddressShippingAddressCreated,
            addressUpdated = ssoAddressShippingAddressUpdated,
            addressDeleted = ssoAddressShippingAddressDeleted,
            save = ssoAddNewAddressSave,
            delete = ssoAddNewAddressDelete
        )

    // Named arguments. The default and regular add-member texts come from separate resources.
    val favMembersStrings =
        com.lannotix.sso.models.FavMembersStrings(
            favMembers = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members)
                .asString(context),
            subTitle = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_subtitle)
                .asString(context),
            addMembersDefault = UiText.StringResource(com.lannotix.sso.R.string.sso_add_family_and_friend_default)
                .asString(context),
            addMembers = UiText.StringResource(com.lannotix.sso.R.string.sso_add_family_and_friend)
                .asString(context)
        )

    // Named arguments with a trailing comma; each resource is read only for this page.
    val valleLiaDetailStrings =
        com.lannotix.sso.models.ValleLiaDetailStrings(
            addMember = UiText.StringResource(com.lannotix.sso.R.string.sso_add_family_and_friends)
                .asString(context),
            editMember = UiText.StringResource(com.lannotix.sso.R.string.sso_edit_family_and_friends)
                .asString(context),
            male = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_male)
                .asString(context),
            female = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_female)
                .asString(context),
            firstName = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_first_name)
                .asString(context),
            lastName = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_last_name)
                .asString(context),
            dateOfBirth = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_date_of_birth)
                .asString(context),
            bigMemberIdText = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_big_member_id_text)
                .asString(context),
            bigMemberIdAddedText = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_big_member_id_added_text)
                .asString(context),
            bigMemberMsgText = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_big_member_msg_text)
                .asString(context),
            passportNumber = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_passport_numbers)
                .asString(context),
            popularCountries = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_popular_countries)
                .asString(context),
            issuingCountry = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_passport_issuing_country)
                .asString(context),
            expiryDate = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_passport_expiry_date)
                .asString(context),
            fieldRequired = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_field_required)
                .asString(context),
            nameErrorMalformed = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_error_name_malformed)
                .asString(context),
            validNumber = UiText.StringResource(com.lannotix.sso.R.string.sso_add_members_error_enter_valid_number)
                .asString(context),
            validCountry = UiText.StringResource(com.lannotix.sso.R.string.sso_add_members_error_enter_valid_country)
                .asString(context),
            inValidPassport = UiText.StringResource(com.lannotix.sso.R.string.sso_add_members_error_invalid_passport)
                .asString(context),
            savedSuccess = UiText.StringResource(com.lannotix.sso.R.string.sso_add_members_saved_sucessfully)
                .asString(context),
            updateSuccess = UiText.StringResource(com.lannotix.sso.R.string.sso_add_members_updated_sucessfully)
                .asString(context),
            deleteSuccess = UiText.StringResource(com.lannotix.sso.R.string.sso_add_members_deleted_sucessfully)
                .asString(context),
            save = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_save)
                .asString(context),
            delete = UiText.StringResource(com.lannotix.sso.R.string.sso_fav_members_delete)
                .asString(context),

            )

    // Named arguments for the member search page, including separate local and API invalid-email
    // messages.
    val bigMemberSearchPage =
        com.lannotix.sso.models.BigMemberSearchPage(
            bigMemberId = UiText.StringResource(com.lannotix.sso.R.string.sso_search_for_big_member_id_msg)
                .asString(context),
            bigMemberMsg = UiText.StringResource(com.lannotix.sso.R.string.sso_big_member_search_msg)
                .asString(context),
            email = UiText.StringResource(com.lannotix.sso.R.string.sso_big_member_search_email)
                .asString(context),
            invalidEmail = UiText.StringResource(com.lannotix.sso.R.string.sso_big_member_search_invalid_email)
                .asString(context),
            invalidEmailApiError = UiText.StringResource(com.lannotix.sso.R.string.sso_big_member_search_invalid_email_error)
                .asString(context),
            search = UiText.StringResource(com.lannotix.sso.R.string.sso_big_member_search_text)
                .asString(context),
        )

    // Four positional strings for the change-email verify dialog; the matching change-phone dialog
    // below follows the same four-part layout.
    val verifyAccountChangeEmailDialogStrings =
        com.lannotix.sso.models.VerifyAccountChangeEmailDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_email_primary_txt)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_email_secondary_txt)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_email_primary_btn)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_email_secondary_btn)
                .asString(context)
        )

    val verifyAccountChangePhoneDialogStrings =
        com.lannotix.sso.models.VerifyAccountChangePhoneDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_phone_primary_txt)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_phone_secondary_txt)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_phone_primary_btn)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_verify_dialog_change_phone_secondary_btn)
                .asString(context)
        )

    // Four positional strings for the combine-accounts dialog, passed to SsoStrings as
    // combineAccountDialog.
    val combineAccountsDialogStrings =
        com.lannotix.sso.models.CombineAccountsDialogStrings(
            UiText.StringResource(com.lannotix.sso.R.string.sso_combine_accounts_dialog_primary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_combine_accounts_dialog_secondary_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_combine_accounts_dialog_primary_button_text)
                .asString(context),
            UiText.StringResource(com.lannotix.sso.R.string.sso_combine_accounts_dialog_secondary_button_text)
                .asString(context)
        )

    // Assembled with named arguments from the page objects built above. Each is created once per
    // call, and the values shared between pages are the same String instances.
    return SsoStrings(
        loginPage = ssoLoginStrings,
        signupPage = ssoSignupStrings,
        forgetPasswordPage = ssoForgetPasswordStrings,
        emailActivationPage = ssoEmailActivationStrings,
        resetPasswordPage = resetPasswordPageStrings,
        requestOtpPage = requestOtpPageStrings,
        signupFormPage = ssoSignupFormStrings,
        languagePage = languagePageStrings,
        verifyOtpPage = verifyOtpPageStrings,
        unlockAccountPage = unlockAccountPageStrings,
        deleteAccountPage = deleteAccountPageStrings,
        deleteAccountWithCreditPage = deleteAccountWithCreditStrings,
        deleteAccountWithoutCreditPage = deleteAccountWithoutCreditStrings,
        deleteAccountTermsPage = deleteAccountTermsPageStrings,
        deleteAccountEnterPasswordSheet = deleteAccountEnterPasswordSheetStrings,
        deleteSocialAccountSheet = deleteSocialAccountSheetStrings,
        noInternetConnectionDialog = noInternetConnectionDialogStrings,
        verifyAccountDialog = verifyAccountDialogStrings,
        deactivatedUserDialog = deactivatedUserDialogStrings,
        verifyAccountSignOutDialog = verifyAccountSignOutDialogStrings,
        cancelDeleteAccountDialog = cancelDeleteAccountDialogStrings,
        forceLogoutDialog = forceLogoutDialogStrings,
        personalInfoPage = personalInfoStrings,
        travelInfoStrings = travelInfoStrings,
        changeEmailOtpPage = changeEmailOtpPage,
        changePhoneOtpPage = changePhoneOtpPage,
        updateEmailPage = updateEmailPage,
        updatePhoneNumberPage = updatePhoneNumberPage,
        addressBookStrings = addressBookStrings,
        addressDetailStrings = addressDetailStrings,
        favMembersStrings = favMembersStrings,
        valleLiaDetailStrings = valleLiaDetailStrings,
        bigMemberSearchPage = bigMemberSearchPage,
        verifyAccountChangeEmailDialogStrings = verifyAccountChangeEmailDialogStrings,
        verifyAccountChangePhoneDialogStrings = verifyAccountChangePhoneDialogStrings,
        combineAccountDialog = combineAccountsDialogStrings
    )
}

/**
 * Wraps the host app's callbacks into an [SsoNavigation]; a new instance is built on every call.
 */
@Composable
fun provideCallback(
    onLoginSuccess: (user: User) -> Unit,
    onLanguageChanged: (String) -> Unit,
    onEmailOpenedInAppBrowser: (String, String) -> Unit,
    onFacebookClicked: (suspend () -> Pair<String, String>)? = null,
    onAppleClicked: (() -> Unit)? = null,
    onGetHelpClicked: (() -> Unit)? = null,
    onSocialTokenReceived: ((String, String, String) -> Unit)? = null,
    requestPasskey: (suspend () -> Pair<String, String>)? = null,
    onPasskeyClicked: (() -> Unit)? = null,
    requestAppleCredentials: (suspend () -> Pair<String, String>)? = null,
    onTokenReceived: ((accessToken: AccessTokenResponse) -> Unit)? = null,
    onForgotPasswordClicked: (() -> Unit)? = null,
    onChangeLanguageClicked: (() -> Unit)? = null,
    downloadLanguage: (String) -> Unit,
    onCountrySelected: ((String) -> Unit)? = {},
    onPasskeyDeleteClicked: (() -> Unit)? = null,
    onRequestOtpBackClicked: () -> Unit,
    onBackClicked: (() -> Unit)? = {},
    onAccountVerified: ((isVerified: Boolean) -> Unit)? = null,
    hideSignoutDialog: () -> Unit = {},
    onGoogleClicked: (suspend () -> Pair<String, String>)? = null
): SsoNavigation {
    // Every argument is passed by name, one to one. Five callbacks have no default:
    // onLoginSuccess, onLanguageChanged, onEmailOpenedInAppBrowser, downloadLanguage and
    // onRequestOtpBackClicked. onCountrySelected and onBackClicked default to empty lambdas rather
    // than null, so they are non-null unless a caller passes null explicitly. hideSignoutDialog
    // defaults to a no-op, and the remaining optional callbacks default to null.
    val callback =
        SsoNavigation(
            onLoginSuccess = onLoginSuccess,
            onLanguageChanged = onLanguageChanged,
            downloadLanguage = downloadLanguage,
            onEmailOpenedInAppBrowser = onEmailOpenedInAppBrowser,
            onFacebookClicked = onFacebookClicked,
            onGoogleClicked = onGoogleClicked,
            onAppleClicked = onAppleClicked,
            onGetHelpClicked = onGetHelpClicked,
            onSocialTokenReceived = onSocialTokenReceived,
            requestPasskey = requestPasskey,
            onPasskeyClicked = onPasskeyClicked,
            requestAppleCredentials = requestAppleCredentials,
            onTokenReceived = onTokenReceived,
            onForgotPasswordClicked = onForgotPasswordClicked,
            onChangeLanguageClicked = onChangeLanguageClicked,
            onCountrySelected = onCountrySelected,
            onPasskeyDeleteClicked = onPasskeyDeleteClicked,
            onRequestOtpBackClicked = onRequestOtpBackClicked,
            onBackClicked = onBackClicked,
            onAccountVerified = onAccountVerified,
            hideSignoutDialog = hideSignoutDialog
        )
    return callback
}
