/*
 * Shared, stateless helpers for the app: locale switching driven by stored preferences,
 * culture-code lists filtered by feature flags and mapped to FAQ codes, store redirects, keyboard
 * and settings shortcuts, image decoding and download, JWT expiry checks and phone number parsing.
 * Preferences come either from the caller or from the IPreferenceHelper registered in Koin, so
 * Koin must be started before any call that falls back to it. getCultureCodeList builds on
 * getDefaultCultureCodeList. changeLocalIfNeeded uses getLocale to compare the active locale with
 * the stored choice. The object keeps no state of its own; each method works from its arguments
 * and global singletons.
 */
package com.lannotix.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.lannotix.core.CoreManager
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.Headers
import com.datavisor.vangogh.face.DVTokenClient
import com.datavisor.zhengdao.face.DVZDClient
import listeners.DataVisorInitCallback
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

object CoreUtils {

    /**
     * Check for selected language by user and if user has selected any other language, change that as default.
     */
    @JvmStatic
    fun changeLocalIfNeeded(context: Context?, sharedPreferences: SharedPreferences? = null): Context? {
        // Returns the context unchanged when it is null or when no language was picked. Otherwise
        // it returns a context built from the modified configuration, or the same context when the
        // stored language is already active.
        Timber.d("called!!!!!!")
        context ?: return context

        val prefs =
            sharedPreferences ?: KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).sharedPreference
        // Only a stored locale_select of true enables the override; the default of false keeps the
        // system locale.
        val localeSelected = prefs.getBoolean("locale_select", false)
        if (!localeSelected) {
            return context
        }

        Timber.d("context %s", getLocale(context.resources.configuration))
        // en-GB is used only when the key is absent; a stored empty string takes the reset branch
        // below instead.
        val newLang = prefs.getString("locale", "en-GB")

        // The configuration object is changed in place and then handed to
        // createConfigurationContext. Its layout direction is set from Locale.US (left-to-right)
        // whatever language follows.
        val config = context.resources.configuration
        val locale = getLocale(config)
        config.setLayoutDirection(Locale.US)

        // A null or empty stored value resets the configuration to the JVM default locale.
        if (newLang.isNullOrEmpty()) {
            config.setLocale(Locale.getDefault())
            return context.createConfigurationContext(config)
        }

        // Only the language part of a hyphenated code is kept, so "vi-VN" gives Locale("vi"). A
        // code without a hyphen is used whole as the language.
        var newLocale = if (newLang.indexOf('-') != -1) {
            val split = newLang.split("-".toRegex()).toTypedArray()
            Locale(split[0])
        } else {
            Locale(
                newLang.replace("-", "_")
            )
        }
        // Chinese needs a region, so region text overrides the language-only locale: "zh-TW" gives
        // Locale.TAIWAN and "zh-HK" gives zh_HK. These are substring checks, so any value
        // containing CN maps to Locale.CHINA.
        newLocale = if (newLang.contains("CN")) {
            Locale.CHINA
        } else if (newLang.contains("TW")) {
            Locale.TAIWAN
        } else if (newLang.contains("HK")) {
            Locale("zh", "HK")
        } else {
            newLocale
        }
        // The comparison uses the locale read before the changes. Only when it differs are a new
        // context and a new process-wide default produced.
        if (locale != newLocale) {
            Locale.setDefault(newLocale)
            config.setLocale(newLocale)
            Timber.d("update locale = $newLocale")
            return context.createConfigurationContext(config)
        } else {
            Timber.d("same locale = $locale")
        }
        return context
    }


    @JvmStatic
    @Suppress("TooGenericExceptionCaught")
    fun decodeImageBase64(base64String: String?): Bitmap? {
        try {
            // Malformed Base64 throws and is caught, giving null; decodeByteArray itself returns
            // null for bytes that are not an image.
            val decodedString = Base64.decode(base64String, Base64.DEFAULT)
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        } catch (e: Exception) {
            // Invalid input yields no bitmap
        }
        return null
    }

    @JvmStatic
    fun getDefaultCultureCodeList(): Map<String, String> {
        // Keys are language-REGION culture codes and values are names in their own script. mapOf
        // keeps this insertion order, which getCultureCodeList inherits.
        return mapOf(
            "zh-TW"  to "繁體中文",
            "zh-HK" to "繁體中文 (香港)",
            "en-GB" to "English",
            "ms-MY" to "Bahasa Malaysia",
            "vi-VN" to "Tiếng Việt",
            "ja-JP" to "日本語",
            "th-TH" to "ภาษาไทย",
            "ko-KR" to "한국어",
            "zh-CN" to "简体中文",
            "id-ID" to "Bahasa Indonesia",
            "tr-TR" to "Türkçe",
            "km-KH" to "ភាសាខ្មែរ",
            "ru-RU" to "Русский",
            "uz-UZ" to "Uzbek"
        )
    }

    @JvmStatic
    fun initDataVisorSDK(context: Context?, prefs: SharedPreferences) {
        // Custom domains are set on both clients first; token init and the auto-event start follow
        // in that order.
        DVTokenClient.getInstance(context).setDVCustomDomain(SecretsHolder.DV_TOKEN_CUSTOM_DOMAIN)
        DVZDClient.getInstance(context).setDVZDCustomDomain(SecretsHolder.DV_ZD_CUSTOM_DOMAIN)
        // Extern keys are only sent for a logged-in user
        val externKeys: HashMap<String, String?>? = if (!SsoManager.isLoggedIn()) {
            null
        } else {
            HashMap<String, String?>()
                .apply {
                    // The value is read from prefs using the SsoManager.userId value as the key,
                    // with "" when missing. The customer id comes from the Koin-held
                    // IPreferenceHelper.
                    put("DVKeyName.DV_EXTERN_KEY", prefs.getString(SsoManager.userId, ""))
                    put("NAVITAIRE_CUSTOMER_KEY", KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).customerId)
                }
        }
        // Logged-out users pass a null map; the callback receives the same prefs.
        DVTokenClient.getInstance(context).initToken(
            SecretsHolder.DV_APP_ID,
            SecretsHolder.DV_APP_KEY,
            externKeys,
            DataVisorInitCallback(prefs, 3)
        )
        // The result code is only logged, never checked.
        val resultCode = DVZDClient.getInstance(context).startAutoEvent(SecretsHolder.DV_APP_ID, null)
        Log.i("initDataVisorSDK", "startAutoEvent result:  $resultCode")
    }

    @JvmStatic
    fun redirectToPlayStore(context: Context?) {
        // With a null context the URI ends in id=null and nothing is started, since both launches
        // sit inside let.
        val packageName = context?.packageName
        // The market: scheme targets the store app. When no activity handles it,
        // ActivityNotFoundException switches to the web listing. FLAG_ACTIVITY_NEW_TASK allows
        // starting from a non-activity context.
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("market://details?id=$packageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.let { ContextCompat.startActivity(it, intent, null) }
        } catch (e: ActivityNotFoundException) {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
            )
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.let { ContextCompat.startActivity(it, intent, null) }
        }
    }

    @JvmStatic
    fun reidrectToAppStore(country: String?, context: Context?) {
        // "CN", compared ignoring case, gets the download web page; any other value, null
        // included, gets the store listing.
        try {
            if (!country.equals("CN", ignoreCase = true)) {
                val appPackageName = context?.packageName ?: ""
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    (Uri.parse("market://details?id=$appPackageName"))
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.let { ContextCompat.startActivity(it, intent, null) }
            } else {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://www.lannotix.com/mobile/app-download/main_cn.htm")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context?.let { ContextCompat.startActivity(it, intent, null) }
            }
        } catch (e: ActivityNotFoundException) {
            val packageName = context?.packageName ?: ""
            val url = "http://play.google.com/store/apps/details?id=$packageName"
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                    url ?: ""
                )
            )
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            Timber.e("HomeFragmentV2, showExpireDialog(int), ActivityNotFoundException: %s", e.message)
            context?.let { ContextCompat.startActivity(it, intent, null) }
        }
    }

    /**
     * Replaces the clipboard's primary clip with plain text under a fixed label.
     */
    fun copyMessage(context: Context, message: String) {
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", message)
        clipboard!!.setPrimaryClip(clip)
    }

    suspend fun downloadImageBitmap(context: Context, url: String, headers: Map<String, String>, timeout: Long): Bitmap? {
        // suspendCoroutine runs this block on the calling thread, so submit().get() blocks that
        // thread for up to timeout milliseconds. A timeout or load failure throws from get()
        // before resume and propagates out of this function.
        return suspendCoroutine { continuation ->
            val glideUrl = GlideUrl(url, object : Headers {
                override fun getHeaders(): Map<String, String> = headers
            })

            continuation.resume(
                Glide.with(context)
                    .asBitmap()
                    .load(glideUrl)
                    .submit()
                    .get(timeout, TimeUnit.MILLISECONDS)  // Wait up to timeout
            )
        }
    }

    fun getCultureCodeList(): List<SettingsModel> {
        // The list follows the insertion order of getDefaultCultureCodeList.
        var cultureCodeList: List<SettingsModel> = getDefaultCultureCodeList()
            .map { SettingsModel.getLocalModel(it.key, it.value) }.toList() /// get default culture code list and map to settings model

        // Filter out Cambodian and Russian languages if their flags are disabled
        cultureCodeList = when {
            // The combined case must be tested first; each flag alone removes one entry. For
            // example, with Cambodia off and Russian on, 13 of the 14 entries remain and km-KH is
            // dropped.
            !CoreManager.isFlagEnabled("enable_cambodia_support") &&
                    !CoreManager.isFlagEnabled("enable_russian_support") ->
                cultureCodeList.filterNot { it.key == "km-KH" || it.key == "ru-RU" }

            !CoreManager.isFlagEnabled("enable_cambodia_support") ->
                cultureCodeList.filterNot { it.key == "km-KH" }
            !CoreManager.isFlagEnabled("enable_russian_support") ->
                cultureCodeList.filterNot { it.key == "ru-RU" }
            else -> cultureCodeList
        }
        return cultureCodeList
    }

    /**
     * The lookup is case-sensitive. Only Thai has a lowercase key, so "th-th" and "th-TH" both
     * give "th", while "zh-hk" falls to en_GB. zh-HK shares zh_TW.
     */
    fun getFaqCultureCode(cultureCode: String?): String {
        val cultureCodeMap = mapOf(
            "en-GB" to "en_GB",
            "zh-TW" to "zh_TW",
            "zh-CN" to "zh_CN",
            "zh-HK" to "zh_TW",
            "vi-VN" to "vi",
            "ja-JP" to "jp",
            "th-th" to "th",
            "th-TH" to "th",
            "tr-TR" to "tr",
            "id-ID" to "in",
            "ms-MY" to "ms",
            "ko-KR" to "ko",
            "uz-UZ" to "uk",
            "ru-RU" to "ru_KZ",
            "km-KH" to "km"
        )
        // A null or unknown code is not a key, so it reaches the en_GB branch; the elvis below
        // only settles the nullable map read.
        val result = if (cultureCodeMap.containsKey(cultureCode)) {
            cultureCodeMap[cultureCode]
        } else {
            // Default to "en_GB"
            "en_GB"
        }
        return result ?: "en_GB"
    }

    fun getLocale(config: Configuration): Locale {
        // Returns the primary locale, index 0 of the configuration's LocaleList.
        return config.locales[0]
    }

    fun hideKeyboard(activity: Activity?) {
        activity ?: return
        // The window token comes from the focused view, so nothing happens when no view has focus.
        val view = activity.currentFocus
        if (view != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Picks the token by source; any unmatched source uses the booking token. It then reads exp
     * from the payload and returns false only when exp is more than five minutes ahead. For
     * example, exp 1000 s ahead gives 1000 > 300, so not expired; exp 200 s ahead counts as
     * expired.
     */
    fun isJWTTokenExpired(iPreferenceHelper: IPreferenceHelper , source: String ): Boolean {
        var token: String? = iPreferenceHelper.bookingJwtToken

        if (SecretsHolder.JWT_SOURCE_CHECK_IN == source) {
            token = iPreferenceHelper.checkInJwtToken
        } else if (SecretsHolder.JWT_SOURCE_AUTO_CHECK_IN == source){
            token = iPreferenceHelper.autoCheckInJwtToken
        } else if (SecretsHolder.JWT_SOURCE_BOUNCE == source){
            token = iPreferenceHelper.bounceJWTToken
        }

        // In seconds, the same unit as the JWT exp claim.
        val expiredRange = 5 * 60L
        if (token.isNullOrEmpty()) return true
        var isExpired = true
        // Strips "Bearer " and splits header.payload.signature; index 1 is the payload. A token
        // with no dot gives one part, so parts[1] throws, which is caught and leaves the result as
        // expired.
        val parts = token.replace("Bearer ", "").split(".").toTypedArray()
        if (parts.isEmpty()) return true
        try {
            val payloadJson = String(Base64.decode(parts[1], Base64.URL_SAFE))
            val jsonObject = JSONObject(payloadJson)
            // check expired range
            if (jsonObject.has("exp")) {
                // getString returns a numeric exp as text before parsing. A value outside Int
                // range or with a fraction throws and is caught, so the token counts as expired.
                val exp = jsonObject.getString("exp").toInt()
                val cal: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                // Current epoch seconds; timeInMillis does not depend on the calendar's zone.
                val current = cal.timeInMillis / 1000
                if (exp - current > expiredRange) isExpired = false
            }
        } catch (e: Exception) {
            // Any decode or parse failure is logged and the default of true is returned.
            Timber.e(e)
        }
        return isExpired
    }

    fun openAppSystemSettings(activity: Activity?) {
        activity ?: return
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            // A package: URI makes the details screen open on this app's own entry.
            val uri = Uri.fromParts("package", activity.packageName, null)
            intent.data = uri
            activity.startActivity(intent)
    }

    fun parseInternationalNumber(number: String?): Pair<String, String>?{
        // The leading + lets parsing run with no default region. The result is (country code,
        // national number) as text, e.g. "60123456789" gives ("60", "123456789"). A null input
        // becomes "+null", fails the check and returns null.
        if(KoinJavaComponent.get<PhoneNumberUtil>(PhoneNumberUtil::class.java).isPossibleNumber("+$number", null)) {
            val phoneNumber: Phonenumber.PhoneNumber? =
                KoinJavaComponent.get<PhoneNumberUtil>(PhoneNumberUtil::class.java).parse("+$number", null)
            phoneNumber?.let {
                return Pair(phoneNumber.countryCode.toString(), phoneNumber.nationalNumber.toString())
            }
        }
        return null
    }

    fun showKeyboard(activity: Activity?) {
        activity ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // These flags toggle the keyboard, so a keyboard already shown implicitly is hidden; no
        // focused view is needed.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    /** A colour string such as "#RRGGBB" as a colour int; null when unset or unreadable. */
    fun String?.toColor(): Int? =
        if (isNullOrBlank()) null else try { Color.parseColor(this) } catch (e: IllegalArgumentException) { null }

    /** The stored user location as "latitude,longitude". */
    fun getCurrentLatLng(preferenceHelper: IPreferenceHelper): String =
        "${preferenceHelper.userLocationLatitude},${preferenceHelper.userLocationLongitude}"
}
