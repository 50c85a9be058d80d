/*
 * Gathers stateless helpers used across the app: AES-GCM decryption of Base64 text with a key
 * built from SecretsHolder, mapping locales and stored language tags to site language codes and
 * Locale objects, applying a chosen locale to a Context's resources, and small conversions for
 * dates, numbers, colors, drawables and connectivity. The language helpers read stored values
 * through IPreferenceHelper, and changeLocale uses detectSpecialLocale to turn Chinese region tags
 * into region-specific locales. Most failures are logged with Timber and replaced by a fallback
 * (current date, the input text, "en") rather than thrown.
 */
package com.lannotix.core.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.Base64
import androidx.core.content.ContextCompat
import com.lannotix.core.EmulatorDetector
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.annotation.Nonnull
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec
import timber.log.Timber

object CoreConstantHelper {
    @JvmStatic
    fun createSecretKey(): SecretKeySpec? {
        // The key bytes are the UTF-8 encoding of SecretsHolder.encryptionKey, paired with
        // SecretsHolder.keyAlgorithm. Any exception while building the key is logged and null is
        // returned, so decryptText then fails inside cipher.init and falls back to its input.
        return try {
            SecretKeySpec(SecretsHolder.encryptionKey?.toByteArray(charset("utf-8")), SecretsHolder.keyAlgorithm)
        } catch (e: Exception) {
            Timber.e("Constant Helper secretkey Exception: ${e.message}")
            null
        }
    }

    @JvmStatic
    fun changeFromServerDateText(dateString: String?): Date {
        // A null date, and any text that does not parse as year-month-day, both yield the current
        // date and time rather than an error.
        if (dateString == null) return Date()
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")

            return dateFormat.parse(dateString)
        } catch (e: ParseException) {
            Timber.e("CoreConstantHelper, changeFromServerDateText(String), ParseException: " + e.message)
        }

        return Date()
    }

    @JvmStatic
    fun getLocaleText(locale: Locale): String {
        val language = locale.language

        Timber.d("Locale device ${Locale.getDefault()}")
        Timber.d("Locale device ${locale.displayLanguage}")
        Timber.d("Locale device ${locale.country}")

        // Only the language decides the tag, except for Chinese, where the country picks the
        // variant: zh with TW gives "zh-TW", and zh with any country other than TW or HK gives
        // "zh-CN". Unlisted languages fall back to "en-GB".
        return when (language) {
            "in" -> "id-ID"
            "en" -> "en-GB"
            "ms" -> "ms-MY"
            "th" -> "th-th"
            "vi" -> "vi-VN"
            "ko" -> "ko-KR"
            "ja" -> "ja-JP"
            "zh" -> when (locale.country) {
                "TW" -> "zh-TW"
                "HK" -> "zh-HK"
                else -> "zh-CN"
            }
            else -> "en-GB"
        }
    }

    @JvmStatic
    fun decryptText(data: String?, newKey: Boolean = true): String {
        try {
            // Null and empty input both end at the final return, which yields "" for null and the
            // empty string unchanged.
            if (data.isNullOrEmpty()) {
                Timber.d("Detect Null")
            } else {
                Timber.d("Detect NOT Null")
                val decode: ByteArray = Base64.decode(data, Base64.NO_WRAP)

                // The decoded bytes are laid out as a 12-byte IV followed by the ciphertext. Input
                // shorter than 12 bytes makes copyOfRange throw, which the catch turns into
                // returning the input as is.
                val byteIv = decode.copyOfRange(0, 12)

                val byteCipherText = decode.copyOfRange(12, decode.size)

                val cipher = Cipher.getInstance("AES/GCM/NoPadding")
                // The 128-bit GCM tag is expected at the end of the ciphertext; doFinal checks it
                // and throws if the data or key do not match.
                val spec = GCMParameterSpec(128, byteIv)
                cipher.init(Cipher.DECRYPT_MODE, createSecretKey(), spec)

                val plainText = cipher.doFinal(byteCipherText)

                return String(plainText, Charsets.UTF_8)
            }
        } catch (e: Exception) {
            Timber.e("CoreConstantHelper, decryptText(String), Exception: " + e.message)
        }

        // Reached on null, empty or failed decryption, so callers get the original text back
        // instead of an exception.
        return data ?: ""
    }

    // Fix Chinese language
    @JvmStatic
    fun detectSpecialLocale(language: String, locale: Locale): Locale = when {
        // The checks are case-sensitive and run in order, so "zh-TW" gives Locale.TAIWAN, while a
        // lowercase "zh-cn" matches none and returns the passed locale.
        language.contains("CN") -> Locale.CHINA
        language.contains("TW") -> Locale.TAIWAN
        language.contains("HK") -> Locale("zh", "HK")
        else -> locale
    }

    @JvmStatic
    fun getColor(context: Context, colorId: Int): Int {
        return ContextCompat.getColor(context, colorId)
    }

    @JvmStatic
    fun getDrawable(context: Context, drawableId: Int): Drawable {
        // The !! turns a null drawable into a NullPointerException instead of a nullable result.
        return context.resources.getDrawable(drawableId, context.theme)!!
    }

    class URLSpanNoUnderline protected constructor() : URLSpan(null as String?) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // The underline flag is cleared after super.updateDrawState, which sets the link's
            // color and underline, so the link keeps its color but loses the underline.
            ds.isUnderlineText = false
        }
    }

    @JvmStatic
    fun getSiteLanguage(@Nonnull iPreferenceHelper: IPreferenceHelper): String {
        var language = "en"

        val finalLanguage = iPreferenceHelper.languageOrDefault

        try {
            // Only the part before the first hyphen is kept: "zh-CN" gives "zh". split always
            // returns at least one element, so an empty stored language yields "" rather than the
            // "en" default.
            finalLanguage.split("-".toRegex()).let {
                if (it.isNotEmpty()) {
                    language = it[0]
                }
            }
        } catch (e: Exception) {
            Timber.e("CoreConstantHelper, getSiteLanguage(Context, SharedPreferences), Exception: " + e.message)
        }

        Timber.d("site language = $language")

        return language
    }

    @JvmStatic
    fun getGeoCountryCode(iPreferenceHelper: IPreferenceHelper): String {
        val finalGeoCountryCode: String = iPreferenceHelper.geoCountryCode

        // "MY" is the default when no geo country code is stored
        return if (finalGeoCountryCode.isEmpty()) "MY" else finalGeoCountryCode
    }

    @JvmStatic
    fun isChineseSimplify(preference: IPreferenceHelper?): Boolean {
        // The comparison ignores case, and a null preference compares as null, which gives false.
        return preference?.languageOrDefault.equals("zh-cn", true)
    }

    @JvmStatic
    fun isConnectingToInternet(context: Context?): Boolean {
        if (context == null) return false

        val cm: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // True as soon as any network reports CONNECTED. The check does not test whether that
        // network actually reaches the internet.
        cm.allNetworkInfo.forEach {
            if (it.state == NetworkInfo.State.CONNECTED) return true
        }

        return false
    }

    fun changeLocale(c: Context, lang: String?) {
        val resources = c.resources
        val configuration = resources.configuration
        val currentLocale = configuration.locales[0]
        // Layout direction is taken from Locale.US, so it is left-to-right whatever language is
        // chosen.
        configuration.setLayoutDirection(Locale.US)

        val locale: Locale

        if (lang.isNullOrEmpty()) {
            configuration.locale = Locale.getDefault()
            resources.updateConfiguration(configuration, c.resources.displayMetrics)
        } else {
            // With a hyphen only the language part is used, so "zh-TW" first becomes Locale("zh"),
            // and detectSpecialLocale below then turns it into Locale.TAIWAN.
            if (lang.indexOf('-') != -1) {
                Timber.d("[$lang] Change Locale 1")
                val langs = lang.split("-".toRegex()).toTypedArray()
                locale = Locale(langs[0])
            } else {
                Timber.d("[$lang] Change Locale -1")
                val tempLang = lang.replace("-", "_")
                locale = Locale(tempLang)
            }

            // Resources are updated only when the resolved locale differs from the configuration's
            // first locale. A match only logs.
            if (currentLocale != detectSpecialLocale(lang, locale)) {
                Locale.setDefault(detectSpecialLocale(lang, locale))
                configuration.setLocale(detectSpecialLocale(lang, locale))
                resources.updateConfiguration(configuration, c.resources.displayMetrics)
                Timber.d("update locale = " + detectSpecialLocale(lang, locale))
            } else {
                Timber.d("same locale = $currentLocale")
            }
        }
    }

    fun checkEmulator(context: Context?): Boolean? {
        // BlueStacks' package name is added to the detector's checks and debug output is turned
        // on. Because of the safe calls, a null from any builder step makes the result null.
        val emulator = EmulatorDetector.with(context)
                ?.addPackageName("com.bluestacks")
                ?.setDebug(true)
                ?.detect()
        Timber.d("[EmulatorDetector] Check Emulator $emulator")
        return emulator
    }

    /** The text as a number; 0 when it is not one. */
    @JvmStatic
    fun convertStringToDouble(text: String?): Double = text?.trim()?.toDoubleOrNull() ?: 0.0

    /** The amount with two decimals ("1234.50"), in the given locale's digits (English when null). */
    @JvmStatic
    fun getTwoDecimalFDouble(amount: Double, locale: java.util.Locale?): String = String.format(locale ?: java.util.Locale.ENGLISH, "%.2f", amount)
}
