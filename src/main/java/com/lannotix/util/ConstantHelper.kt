/*
 * Collects app-wide helpers in one Koin-aware singleton. They build a customer-id payload, wipe
 * session state on logout, resolve and cache the culture code in SharedPreferences, and encrypt
 * text with AES/GCM. They also parse and format dates, prices and HTML text for booking screens.
 * Locale handling flows through the "locale" preference: checkCultureCode writes it, and
 * getSelectedLocalString, getSubtitleText and getLanguageCode read it back. appContext is injected
 * lazily, and LogoutReset and getLanguageCode look up the preference helper through
 * KoinJavaComponent, so those members need Koin started before they run.
 */
package com.lannotix.util

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.webkit.CookieManager
import android.webkit.WebStorage

import androidx.core.content.pm.ShortcutManagerCompat

import com.lannotix.cnh.client.CnhClientManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.model.SettingsModel
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.payment.client.PaymentClientManager
import com.lannotix.wallet.PaymentViewModel

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

import timber.log.Timber

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.method.LinkMovementMethod
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.lannotix.model.BoardingPassModel
import com.lannotix.model.SSRItemModel
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import java.security.SecureRandom

object ConstantHelper : KoinComponent {

    /**
     * Wraps a non-null customer id in a one-entry map under "customerId". A null id gives null, so
     * callers must handle a missing payload.
     */
    fun GTMLogin(cid: String?): HashMap<String, Any>? {
        if (cid != null) {
            try {
                val trimedCustomerId = cid
                val customerIdHashMap = HashMap<String, Any>()
                customerIdHashMap["customerId"] = trimedCustomerId
                return customerIdHashMap
            } catch (e: Exception) {
                LogHelper.error("ConstantHelper, GTMLogin(String), Exception: ${e.message}")
            }
        }
        return null
    }

    /**
     * Clears the signed-in user's stored profile, web cookies, web storage and dynamic launcher
     * shortcuts. It then clears payment and CNH client data when those features are on.
     * removeAllCookies is asynchronous, and with a null callback it gives no notice when it is
     * done.
     */
    fun LogoutReset(fromSplash: Boolean = false) {
        val preferenceHelper = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        preferenceHelper.apply {
            clearUserInfo()
            setUsername("")
            accountAvtar = ""
            loginType = ""
            setCredolabUploadInfoTime(null)
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        ShortcutManagerCompat.removeAllDynamicShortcuts(appContext)
        // Both clears share one try. A throw from a Koin lookup or a clear is logged to
        // Crashlytics instead of ending logout, and a throw in the payment step also skips the CNH
        // step.
        try {
            if(PaymentViewModel.isBriraZoLinkingFlagEnabled(preferenceHelper.personalEmail)) {
                KoinJavaComponent.get<PaymentClientManager>(PaymentClientManager::class.java).clearData()
            }
            if(PaymentViewModel.isCnhEnabled){
                KoinJavaComponent.get<CnhClientManager>(CnhClientManager::class.java).clearData()
            }
        } catch (exception: Exception){
            CrashlyticsHolder.logThrowable(exception)
        }
    }

    /**
     * Resolved lazily through Koin on first access, so getAppVersion and LogoutReset need Koin
     * started before they run.
     */
    private val appContext: Context by inject()

    @JvmStatic
    fun getAppVersion(): String {
        // A missing package and a null versionName both give "", never null.
        return try {
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("ConstantHelper, getAppVersion(Context), NameNotFoundException: ${e.message}")
            ""
        }
    }

    /**
     * Syncs the saved culture code with the device locale and returns true when the four
     * versionControl values were reset to "0". When the user has chosen a language
     * (locale_select), only a pending locale_update flag is consumed. Otherwise the device's
     * locale text is matched against the settings keys. Example: a listed device locale that
     * differs from the saved one resets the values, is saved, and gives true. An unlisted device
     * locale saves "en-GB" and gives false.
     */
    @JvmStatic
    fun checkCultureCode(list: List<SettingsModel>, prefs: SharedPreferences): Boolean {
        var requireCallScreen = false
        var isLocaleMatch = false
        var selectedLocale = prefs.getString("locale", "")
        val newLocale = Locale.getDefault()
        val currentLocale = CoreConstantHelper.getLocaleText(newLocale)
        // Stored on every call, whichever branch follows.
        GlobalApplicationHelper.phoneLocale = currentLocale
        Timber.d("Locale Cache $selectedLocale")
        Timber.d("Locale Cache Set $currentLocale")
        val selectedFlag = prefs.getBoolean("locale_select", false)
        if (selectedFlag) {
            val updateFlag = prefs.getBoolean("locale_update", false)
            if (updateFlag) {
                val editor = prefs.edit()
                editor.putBoolean("locale_update", false)
                editor.putString("versionControlCountry", "0")
                editor.putString("versionControlSSR", "0")
                editor.putString("versionControlStation", "0")
                editor.putString("versionControlDepart", "0")
                // commit() writes synchronously, so the cleared flag and the reset values are on
                // disk before the caller acts on the true result.
                editor.commit()
                requireCallScreen = true


            }
        } else {
            for (settingdata in list) {
                Timber.d("Culture Code ${settingdata.key}")
                if (settingdata.key == currentLocale) {
                    Timber.d("Locale Match $currentLocale")
                    isLocaleMatch = true
                    if (currentLocale != selectedLocale) {
                        Timber.d("Require Call Mapping")
                        // Each key gets its own editor and commit, which makes four synchronous
                        // disk writes in a row.
                        prefs.edit().putString("versionControlCountry", "0").commit()
                        prefs.edit().putString("versionControlSSR", "0").commit()
                        prefs.edit().putString("versionControlStation", "0").commit()
                        prefs.edit().putString("versionControlDepart", "0").commit()
                        requireCallScreen = true
                    } else {
                        Timber.d("No Nd Call Mapping")
                    }
                    selectedLocale = currentLocale
                    // The first matching key wins, and later entries are not checked.
                    break
                }
            }
            //Fall back culture list default to en-gb
            if (!isLocaleMatch) selectedLocale = "en-GB"

            Timber.d("Locale Match Saved $selectedLocale")
            prefs.edit().putString("locale", selectedLocale).commit()
            // Only the language part of the device locale is saved as original_locale, for example
            // "en" for an en-GB device.
            val originallocale = Locale.getDefault().language
            prefs.edit().putString("original_locale", originallocale.toString()).commit()
        }
        return requireCallScreen
    }

    /**
     * Returns the display name of the saved language. It first looks the saved code up in the JSON
     * from CoreUtils.getDefaultCultureCodeList. If that throws or gives no name, it falls back to
     * substring checks on the code. These run in order, and the first hit wins. Example: "zh-HK"
     * contains "HK" and gives 香港繁體中文 before the "cn" check is reached.
     */
    fun getSelectedLocalString(prefs: SharedPreferences): String {
        try {
            val languageNameJson = JSONObject(CoreUtils.getDefaultCultureCodeList())
            // getString returns "en-GB" only when the key is absent. A saved "" comes back as is.
            val languageCode = prefs.getString("locale", "en-GB")

            if (languageCode != null) {
                val languageName: String? = JSonHelper.getJsonString(languageNameJson, languageCode)
                if (!languageName.isNullOrEmpty()) {
                    if (languageName == "简体中文") {
                        return "简体中文"
                    }

                    return languageName
                }
            }
        } catch (e: Exception) {
            Timber.e("ConstantHelper, getLanguageName(SharedPreferences), Exception: ${e.message}")
        }
        // Read again here so the fallback also works when the JSON step threw before languageCode
        // was read. An empty saved value gives "EN".
        val lang = prefs.getString("locale", "en-GB")
        if (lang.isNullOrEmpty()){
            return "EN"
        } else if (lang.contains("hk")||lang.contains("HK")) {
            return "香港繁體中文"
        } else if (lang.contains("cn") ||lang.contains("CN") ) {
            return "简体中文 (国际版)"
        } else if (lang.contains("tw")||lang.contains("TW") ) {
            return "台灣繁體中文"
        } else if (lang.contains("ms")||lang.contains("MS") ) {
            return "BM"
        } else if (lang.contains("id") ||lang.contains("ID")) {
            return "BI"
        } else if (lang.contains("tt") ||lang.contains("TT") || lang.contains("th") || lang.contains("TH")) {
            return "ภาษาไทย"
        } else if (lang.contains("ko") ||lang.contains("KO")) {
            return "한국어"
        } else if (lang.contains("jp") || lang.contains("JP")) {
            return "日本語"
        } else if (lang.contains("vi")|| lang.contains("VI")) {
            return "Tiếng Việt"
        } else if (lang.contains("km") || lang.contains("KM")) {
            return "\u1797\u17b6\u179f\u17b6\u1781\u17d2\u1798\u17c2\u179a"
        }
        else if (lang.contains("uz")|| lang.contains("UZ")) {
            return "Uzbek"
        }
        else if (lang.contains("ru") ||lang.contains("RU")){
            return "Русский"
        }
        else {
            // A code matching none of the substrings, such as "en-GB", gives "EN".
            return "EN"
        }
    }

    // The legacy booking screens' helpers.

    /** The inverse of CoreConstantHelper.decryptText: a 12-byte IV, then the AES/GCM cipher text, in Base64. */
    @JvmStatic
    fun encrypt(text: String?): String {
        // Null or empty input is returned as "" or unchanged, without encryption.
        if (text.isNullOrEmpty()) return text ?: ""
        return try {
            // A fresh random 12-byte IV per call makes the same text encrypt differently each
            // time. It is put in front of the output so decryption can read it back.
            val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // 128 is the GCM tag length in bits. doFinal appends the tag to the cipher text, and
            // NO_WRAP keeps the Base64 on one line.
            cipher.init(Cipher.ENCRYPT_MODE, CoreConstantHelper.createSecretKey(), GCMParameterSpec(128, iv))
            android.util.Base64.encodeToString(iv + cipher.doFinal(text.toByteArray(Charsets.UTF_8)), android.util.Base64.NO_WRAP)
        } catch (e: Exception) {
            Timber.e("ConstantHelper, encrypt(String), Exception: ${e.message}")
            text
        }
    }

    /** The saved locale ("en-GB" ...); without prefs, the preference helper's language. */
    @JvmStatic
    fun getLanguageCode(context: Context?, prefs: SharedPreferences?): String =
        prefs?.getString("locale", null) ?: KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).languageOrDefault

    /** Null when the text doesn't match the pattern. */
    @JvmStatic
    fun parseDate(text: String?, pattern: String): Date? {
        if (text == null) return null
        return try {
            // A new formatter per call, with Locale.ENGLISH so month and day names parse the same
            // whatever the device locale.
            SimpleDateFormat(pattern, Locale.ENGLISH).parse(text)
        } catch (e: ParseException) {
            Timber.e("ConstantHelper, parseDate(String, String), ParseException: ${e.message}")
            null
        }
    }

    /** The server's date-time form, "2024-05-01T10:00:00". */
    @JvmStatic
    fun parseDate(text: String?): Date? = parseDate(text, "yyyy-MM-dd'T'HH:mm:ss")

    /** A server date-time at the station's GMT offset ("+0800"). */
    @JvmStatic
    fun parseDateWithOffset(text: String?, gmtOffset: String?): Date? = parseDate(text + gmtOffset, "yyyy-MM-dd'T'HH:mm:ssZ")

    /** 0 when the text doesn't parse. */
    @JvmStatic
    fun parseMillis(format: SimpleDateFormat, text: String?): Long =
        try {
            // A null text is parsed as "". That throws ParseException and so gives 0, as does a
            // null parse result.
            format.parse(text ?: "")?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }

    /**
     * The Long constant makes the multiply 64-bit so large hour counts don't overflow Int. Two
     * hours adds 7,200,000 ms as plain milliseconds, with no calendar or daylight-saving
     * adjustment, unlike addDays.
     */
    @JvmStatic
    fun addHours(date: Date?, hours: Int): Date? = date?.let { Date(it.time + hours * 3_600_000L) }

    /**
     * Calendar.add rolls months and years over, so 31 Jan plus one day gives 1 Feb, counted in the
     * default time zone.
     */
    @JvmStatic
    fun addDays(date: Date?, days: Int): Date? = date?.let { Calendar.getInstance().apply { time = it; add(Calendar.DATE, days) }.time }

    /** True when the arrival falls on a later calendar day than the departure. */
    @JvmStatic
    fun isNextDay(departure: Date, arrival: Date): Boolean {
        // Fixed-width yyyyMMdd strings compare in date order as plain strings: "20240502" >
        // "20240501". Both dates are formatted in the default time zone.
        val day = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        return day.format(arrival) > day.format(departure)
    }

    /**
     * formatDuration(2, 5) gives "2h 5m". Minutes are not zero-padded.
     */
    @JvmStatic
    fun formatDuration(hours: Long, minutes: Long): String = "${hours}h ${minutes}m"

    /** The date pattern each screen shows its dates in. */
    @JvmStatic
    fun getDateFormat(context: Context?, type: com.lannotix.holder.ConstantHolder.GET_DATE_TYPE): String =
        when (type) {
            // The when is exhaustive over the enum, so a new GET_DATE_TYPE constant does not
            // compile until it gets a pattern here.
            com.lannotix.holder.ConstantHolder.GET_DATE_TYPE.SEARCH_DATE -> "EEE, dd MMM yyyy"
            com.lannotix.holder.ConstantHolder.GET_DATE_TYPE.BOARDING_LIST_DATE -> "dd MMM yyyy"
            com.lannotix.holder.ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DATE -> "EEE, dd MMM"
            com.lannotix.holder.ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DETAIL_DATE -> "EEE, dd MMM yyyy"
        }

    /** A date of birth "ddMMyyyy" as the server's "yyyy-MM-dd". */
    @JvmStatic
    fun formatDate(dateOfBirth: String?): String =
        parseDate(dateOfBirth, "ddMMyyyy")?.let { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(it) } ?: ""

    /** A date of birth "ddMMyyyy" as shown, "01 May 1990". */
    @JvmStatic
    fun formatDisplayDate(dateOfBirth: String?): String =
        formatDisplayDate(parseDate(dateOfBirth, "ddMMyyyy"))

    /** The inverse of parseDate(String): the server's date-time form, "2024-05-01T10:00:00"; "" for no date. */
    @JvmStatic
    fun formatDate(date: Date?): String =
        date?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(it) } ?: ""

    /** A date as shown, "01 May 2024"; "" for no date. */
    @JvmStatic
    fun formatDisplayDate(date: Date?): String =
        date?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: ""

    /** True when both dates fall on the same calendar day. */
    @JvmStatic
    fun isSameDay(first: Date?, second: Date?): Boolean {
        // A missing date on either side counts as not the same day.
        if (first == null || second == null) return false
        // The days are taken in the default time zone, so two instants can match in one zone and
        // not in another.
        val day = SimpleDateFormat("yyyyMMdd", Locale.ENGLISH)
        return day.format(first) == day.format(second)
    }

    /** A value as shown in a text view: "" for none. */
    @JvmStatic
    fun formatText(text: String?): String = text ?: ""

    /** The amount with the currency's own number of decimals, grouped: "1,234.50". */
    @JvmStatic
    fun formatCurrency(amount: Double, currencyCode: String?): String {
        // Currency.getInstance throws for a null or unknown code, which falls back to 2 decimals.
        // A currency reporting -1 fraction digits is raised to 0.
        val digits = try {
            Currency.getInstance(currencyCode).defaultFractionDigits.coerceAtLeast(0)
        } catch (e: Exception) {
            2
        }
        // Example: 1234.5 with "MYR" uses "#,##0.00" and gives "1,234.50". 1234.6 with "JPY" (0
        // digits) uses "#,##0" and gives "1,235". Separators follow the default locale's symbols.
        return DecimalFormat(if (digits == 0) "#,##0" else "#,##0." + "0".repeat(digits)).format(amount)
    }

    /** The code and the amount: "MYR 1,234.50". */
    @JvmStatic
    fun formatPrice(amount: Double, currencyCode: String?): String =
        if (currencyCode.isNullOrEmpty()) formatCurrency(amount, currencyCode) else "$currencyCode ${formatCurrency(amount, currencyCode)}"

    /** The leading number of the text, 0 when there is none. */
    @JvmStatic
    fun parseNumber(text: String?): Double = Regex("^-?[0-9]+(\\.[0-9]+)?").find(text?.replace(",", "") ?: "")?.value?.toDouble() ?: 0.0

    /** The boarding passes by key, earliest first. */
    @JvmStatic
    fun sortMap(passes: Map<Long, BoardingPassModel>): Map<Long, BoardingPassModel> = TreeMap(passes)

    /** A placeholder "no meal" choice for the depart or return journey. */
    @JvmStatic
    fun createEmptyMeal(isDepart: Boolean, mealLabels: Boolean): SSRItemModel =
        SSRItemModel().apply {
            // isEmptyItem flags the placeholder, and the zero total and empty SSR code give it no
            // charge and no code. Only isDepart sets which journey it belongs to.
            isEmptyItem = true
            setAmountTotal(0.0)
            setDepart(isDepart)
            setSsrCode("")
        }

    /** A choice that is only a label, with no SSR code. */
    @JvmStatic
    fun createSsrItem(label: String): SSRItemModel =
        SSRItemModel().apply {
            setSsrCode("")
            setDescripion(label)
        }

    /** The text as HTML whose links open from the text view; the label names it in the log. */
    @JvmStatic
    fun setClickableText(textView: TextView?, html: String?, context: Context, label: String?) {
        // Logs even when textView is null, then returns without changing anything.
        Timber.d("ConstantHelper, setClickableText: $label")
        textView ?: return
        textView.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // Without LinkMovementMethod the links are shown, but taps on them do nothing.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    @JvmStatic
    fun setFormattedText(textView: TextView?, html: String?, context: Context, label: String?) {
        Timber.d("ConstantHelper, setFormattedText: $label")
        // The movement method is left as it is, so links in this text only respond to taps if one
        // is set elsewhere.
        textView?.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /** A page whose certificate fails is not loaded. */
    @JvmStatic
    fun handleSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.e("ConstantHelper, handleSslError: ${error?.primaryError} ${error?.url}")
        // cancel() stops the load instead of proceeding past the certificate error.
        handler?.cancel()
    }

    /** True when an installed app can play a video link. */
    @JvmStatic
    fun canPlayExternalVideo(context: Context): Boolean =
        Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("file://video.mp4"), "video/*").resolveActivity(context.packageManager) != null

    /**
     * filter = true smooths the scaled pixels. The width and height are taken as given, so a
     * different aspect ratio stretches the image.
     */
    @JvmStatic
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)

    /** The drawer's language row: the saved language's name. */
    @JvmStatic
    fun getSubtitleText(activity: Activity, prefs: SharedPreferences): String = getSelectedLocalString(prefs)

    /** A height for the given width at the width:height ratio widthRatio:heightRatio (the home banner's 1.2:1). */
    @JvmStatic
    fun calculateHeight(width: Int, widthRatio: Float, heightRatio: Int): Int = (width * heightRatio / widthRatio).toInt()
}
