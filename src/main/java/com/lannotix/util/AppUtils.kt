/*
 * Groups app-wide helpers in one Koin-aware singleton. They check installed packages, store a
 * sign-up model as JSON in SharedPreferences, start background table-clearing tasks, test and map
 * strings, turn part of a TextView into a link, detect particular device and OS pairs, queue
 * downloads, open the chat screen, and reformat boarding-pass date-times. The two sign-up writers
 * and the reader share the "signup_model" key, so a model saved by either writer is what
 * fetchSignupModel returns. Koin must be started before any helper that resolves a dependency,
 * whether through the injected applicationContext or through KoinJavaComponent.get.
 */
package com.lannotix.util

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.startup2.LaunchTask

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.util.Utils
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.AvaAdaEmbedActivity
import com.lannotix.mobile.R
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.lannotix.ui.webview.WebViewActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLDecoder
import java.net.URLEncoder
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Locale

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

object AppUtils : KoinComponent {

    /**
     * Resolved lazily on first access, which happens only when drawing a link span or when
     * checking Play Services; it is the one piece of state kept in the object.
     */
    private val applicationContext: Context by inject()

    /**
     * The first argument is used as a package name. The result is true when the package manager
     * can return its package info.
     */
    fun appInstalledOrNot(uri: String, context: Context): Boolean {

        val pm = context.packageManager
        val app_installed: Boolean
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // that exception is what maps the result to false.
        app_installed = try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        return app_installed

    }


    /**
     * Writes only the JSON under "signup_model", unlike saveSignupModel. Gson turns a null model
     * into the text "null", which fetchSignupModel later reads back as an empty model.
     */
    fun saveEmailAndPassword(prefs: SharedPreferences, model: SignUpModelRequest?) {
        val editor = prefs.edit()
        val gson = Gson()
        val json = gson.toJson(model)
        editor.putString("signup_model", json)
        editor.apply()
    }

    fun fetchSignupModel(preferences: SharedPreferences): SignUpModelRequest {
        val gson = Gson()
        // When nothing has been saved, the stored default is an empty string, which Gson reads as
        // null, as it does the JSON text null; an empty model is returned then.
        val json = preferences.getString("signup_model", "")
        return gson.fromJson(json, SignUpModelRequest::class.java) ?: SignUpModelRequest()
    }

    /**
     * Stores the whole model as JSON and also stores five of its fields under separate USER_*
     * keys. apply() writes in the background, so a read straight after the call still sees the new
     * values in memory.
     */
    fun saveSignupModel(prefs: SharedPreferences, model: SignUpModelRequest) {
        val editor = prefs.edit()
        val preferenceHelper = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        val gson = Gson()
        val json = gson.toJson(model)
        editor.putString("signup_model", json)
        editor.putString("USER_FNAME", model.firstName)
        editor.putString("USER_LNAME", model.lastName)
        editor.putString("USER_DOB", model.dateOfBirth)
        editor.putString("USER_MOBILE", model.mobileNo)
        editor.putString("USER_DIAL_CODE", model.dialingCode)
        editor.apply()
        // The names are also pushed into the injected preference helper, so both stores hold them
        // after this call.
        preferenceHelper.setFirstName(model.firstName)
        preferenceHelper.setLastName(model.lastName)
    }

    //clear postbooking table

    fun clearPostBookingsTable() {

        // The callable runs on an IO thread and the call returns at once without waiting. The
        // empty subscribe discards whatever the task returns.
        Observable.fromCallable(LaunchTask(2)).subscribeOn(
            Schedulers.io()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    fun clearBoardingPassTable() {

        Observable.fromCallable(LaunchTask(4))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()
    }

    fun clearWalletContactTable() {

        Observable.fromCallable(LaunchTask(3))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe()


    }


    @Deprecated("")
    fun isSet(`val`: String?): Boolean {
        // Returns true only when the text is non-empty after trimming characters <= ' ' from both
        // ends and is not "null" in any case. For example, " a " gives true, while "\t", "   " and
        // " NULL " give false.
        return if (`val` != null) {
            var startPos = 0
            var endPos = `val`.length - 1
            var hasFoundFirstNonSpaceChar = false

            // Trim characters <= ' ' from both ends
            while (startPos <= endPos) {
                // One index moves at a time: startPos first skips leading blanks, then endPos
                // steps back over trailing ones. With all blanks, as in "   ", startPos reaches 3
                // and passes endPos 2, and subSequence(3, 3) is empty.
                val checkIndex = if (!hasFoundFirstNonSpaceChar) startPos else endPos
                val isSpace = `val`[checkIndex] <= ' '
                if (!hasFoundFirstNonSpaceChar) {
                    if (!isSpace) hasFoundFirstNonSpaceChar = true else startPos++
                } else {
                    if (!isSpace) break else endPos--
                }
            }
            if (!TextUtils.isEmpty(`val`.subSequence(startPos, endPos + 1).toString())) {
                // Repeats the same trim from scratch to get the trimmed text for the "null"
                // comparison.
                startPos = 0
                endPos = `val`.length - 1
                hasFoundFirstNonSpaceChar = false
                // Trim characters <= ' ' from both ends
                while (startPos <= endPos) {
                    val checkIndex = if (!hasFoundFirstNonSpaceChar) startPos else endPos
                    val isSpace = `val`[checkIndex] <= ' '
                    if (!hasFoundFirstNonSpaceChar) {
                        if (!isSpace) hasFoundFirstNonSpaceChar = true else startPos++
                    } else {
                        if (!isSpace) break else endPos--
                    }
                }
                !"null".equals(`val`.subSequence(startPos, endPos + 1).toString(), ignoreCase = true)
            } else {
                false
            }
        } else {
            false
        }
    }

    /**
     * Because it is the negation of isSet, null, blank and "null" all give true.
     */
    fun isNotSet(`val`: String?): Boolean {
        return !isSet(`val`)
    }

    /** Shows the fragment in the container in place of the one there, with no back-stack entry. */
    @JvmStatic
    fun replaceFragment(containerId: Int, fragmentManager: androidx.fragment.app.FragmentManager?, fragment: Fragment) {
        fragmentManager?.beginTransaction()?.replace(containerId, fragment)?.commit()
    }

    fun getAvaLanguage(cultureCode: String?): String {
        // The match is exact and case-sensitive, so "ja-jp" falls to the English default. Only
        // Thai has a lowercase alias, and zh-TW shares the Hong Kong constant.
        return when (cultureCode) {
            "id-ID" -> ConstantHolder.AVA_ID_ID
            "ja-JP" -> ConstantHolder.AVA_JA_JP
            "ko-KR" -> ConstantHolder.AVA_KO_KR
            "ms-MY" -> ConstantHolder.AVA_MS_MY
            "th-TH", "th-th" -> ConstantHolder.AVA_TH_TH
            "vi-VN" -> ConstantHolder.AVA_VI_VN
            "zh-CN" -> ConstantHolder.AVA_ZH_CN
            "zh-HK" -> ConstantHolder.AVA_ZH_HK
            "zh-TW" -> ConstantHolder.AVA_ZH_HK
            else -> ConstantHolder.AVA_EN_GB
        }
    }

    /**
     * Finds the first case-insensitive occurrence of clickableValue in the TextView's text and
     * makes it a link. typeURL picks the page: 1 is terms of use, 2 is terms and conditions, and
     * any other value is the privacy policy.
     */
    fun setClickableString(clickableValue: String, yourTextView: TextView?, gtmValue: String,
        title: String, typeURL:Int) {
        val preferenceHelper = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        val spannableString = SpannableString(yourTextView?.text)
        val clickText: String = clickableValue
        val yourText: String = yourTextView?.text.toString()
        // Both strings are lowercased with the default locale before the search. For "Read the
        // Terms of Use" and "terms of use", index is 9 and indexEnd is 21.
        val index = yourText.lowercase(Locale.getDefault()).indexOf(
            clickText.lowercase(Locale.getDefault())
        )
        val indexEnd: Int = index + clickText.lowercase(Locale.getDefault()).length
        val url: String


        if (typeURL == 1) {
            // The URL is looked up before the match is checked, so a null from the lookup throws
            // here even when the text has no match.
            url=ConstantHolder.getTermsOfUseUrl(preferenceHelper.languageOrDefault)!!
        }else if (typeURL == 2) {
            url=ConstantHolder.getTermsAndConditionsUrl(preferenceHelper.languageOrDefault)!!
        }else {
            url=ConstantHolder.getPrivacyPolicyUrl(preferenceHelper.languageOrDefault)!!
        }

        // indexOf gives -1 when there is no match; in that case the TextView is left unchanged.
        if (index > -1 && indexEnd > -1) {
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {

                    // A tap opens the chosen page in the web view under the given title. It then
                    // logs a sign-up tap labelled by typeURL and a screen event for gtmValue.
                    WebViewActivity.open(widget.context, url,
                        title)

                    val analyticsWrapper = KoinJavaComponent.get<AnalyticsWrapper>(AnalyticsWrapper::class.java)
                    when (typeURL) {
                        1->{
                            analyticsWrapper.trackSignUpTap(gtmValue, "Terms of Use")
                        }
                        2->{
                            analyticsWrapper.trackSignUpTap(gtmValue, "Terms and Conditions")
                        }
                        else->{
                            analyticsWrapper.trackSignUpTap(gtmValue, "Privacy Policy")
                        }
                    }

                    analyticsWrapper.trackScreenEvent(gtmValue)


                    // Asks the view to redraw after the tap.
                    widget.invalidate()
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Values 1 and 0 get one colour and all others the primary colour. For the
                    // page itself, though, 0 counts as privacy policy like any value other than 1
                    // or 2.
                    if (typeURL==1 || typeURL==0) {
                        ds.linkColor =
                            ContextCompat.getColor(applicationContext, R.color.color_4B4FA6)
                    }else {
                        ds.linkColor =
                            ContextCompat.getColor(applicationContext, R.color.primaryColor)
                    }

                    ds.typeface = Typeface.DEFAULT
                    // The base ClickableSpan paints with linkColor and turns underlining on. That
                    // is why linkColor is set before this call and underlining is switched off
                    // after it.
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }, index, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            yourTextView?.text = spannableString
            // LinkMovementMethod lets the span receive taps. The transparent highlight hides the
            // tint the text would otherwise get while it is pressed.
            yourTextView?.highlightColor = Color.TRANSPARENT
            yourTextView?.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each of these checks lowercases Build.MANUFACTURER with the root locale and compares it
     * exactly, so "RealMe" also matches. SDK level 34 is Android 14.
     */
    fun isRealMeAndroid14Device(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.lowercase(Locale.ROOT) == "realme" && Build.VERSION.SDK_INT == 34
    }

    fun isOnePlusAndroid14Device(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.lowercase(Locale.ROOT) == "oneplus" && Build.VERSION.SDK_INT == 34
    }
    fun isOppoAndroid14Device(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.lowercase(Locale.ROOT) == "oppo" && Build.VERSION.SDK_INT == 34
    }
    /**
     * SDK level 31 is Android 12.
     */
    fun isHuaweiAndroid12Device(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.lowercase(Locale.ROOT) == "huawei" && Build.VERSION.SDK_INT == 31
    }

    /**
     * Queues the file into the public Downloads folder under the given name. The system shows a
     * notification while it runs and after it completes. The toast appears as soon as the request
     * is queued, not when the file arrives.
     */
    fun downloadFilewithUrl(context: Activity, url: String?, downloadDescription: String?, downloadTitle: String?, filenameWithExtension: String?) {
        val filenameWithExtensionParam = filenameWithExtension
        val request = DownloadManager.Request(Uri.parse(url))
        request.setDescription(downloadDescription)
        request.setTitle(downloadTitle)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, filenameWithExtensionParam
        )
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        Toast.makeText(context, context.getString(R.string.download_msg), Toast.LENGTH_SHORT)
            .show()
    }


    /**
     * Returns quietly when the fragment has no activity. Unlike the Activity variant, this one
     * sets no description and lets the media scanner pick up the file.
     */
    fun downloadFilewithUrl(fragment: Fragment, url: String?, downloadTitle: String?, filenameWithExtension: String?) {
        val filenameWithExtensionParam = filenameWithExtension
        if (fragment.activity == null) return
        ContextCompat.checkSelfPermission(
            fragment.requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val request = DownloadManager.Request(Uri.parse(url))
        ConstantHolder()
        request.setTitle(downloadTitle)
        request.allowScanningByMediaScanner()
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setDestinationInExternalPublicDir(
            Environment.DIRECTORY_DOWNLOADS, filenameWithExtensionParam
        )
        val manager = fragment.requireActivity()
            .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        manager.enqueue(request)
        Toast.makeText(
            fragment.activity,
            fragment.requireActivity().resources.getString(R.string.download_msg),
            Toast.LENGTH_SHORT
        ).show()
    }


    /**
     * Lowercases the language and joins its first two dash-separated parts with a slash. For
     * example, "en-GB" becomes "en/gb", "zh-Hant-TW" becomes "zh/hant", and a single part such as
     * "en" is returned as it is.
     */
    fun getCultureCodeForPWA(iPreferenceHelper: IPreferenceHelper): String {
        val res = iPreferenceHelper.languageOrDefault.lowercase()
        val arr = res.split(Regex("-")).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (arr.size > 1) "${arr[0]}/${arr[1]}" else res
    }

    /**
     * Any status other than SUCCESS, such as an update being required, counts as unavailable.
     */
    fun checkPlayServices() : Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(applicationContext)
        return result == ConnectionResult.SUCCESS
    }



    /**
     * With the flag on, the cipher text, locale, platform and country code are added as query
     * parameters to the configured base URL, and the result opens in the web view under the chat
     * title. An empty base URL opens nothing. With the flag off, the embedded chat screen gets the
     * cipher text, intent name and source instead.
     */
    fun openAVAChat(context: Context, cipherText: String, intentName: String, source: String) {
        if (Utils.Companion.isAskBoV2Enabled) {
            val iPreferenceHelper: IPreferenceHelper =
                KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
            val url = Utils.Companion.askBoV2BaseUrl
            if (url.isEmpty()) return
            val locale = iPreferenceHelper.languageOrDefault
            val countryCode = iPreferenceHelper.countryCode
            val enc_utf8: Charset = StandardCharsets.UTF_8
            // appendQueryParameter below percent-encodes the value itself when the URI is built.
            val data: String =
                URLDecoder.decode(URLEncoder.encode(cipherText, enc_utf8.toString()), enc_utf8.toString())

            val uri: Uri =
                Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("encrypted_data", data)
                    .appendQueryParameter("locale", locale)
                    .appendQueryParameter("platform", "android")
                    .appendQueryParameter("countryCode", countryCode)
                    .build()

            WebViewActivity.open(context, uri.toString(),
                context.getString(R.string.drawer_chat_with_bo))
        } else {
            AvaAdaEmbedActivity.start(context, cipherText, intentName, source)
        }
    }

    /** True for text that is neither null nor empty. */
    @JvmStatic
    fun isNotEmpty(text: CharSequence?): Boolean = !text.isNullOrEmpty()

    /** The time of a date-time "2024-05-01T09:30:00" as "09:30"; "" when it can't be read. */
    @JvmStatic
    fun formatTime(dateTime: String?): String = formatDateTime(dateTime, "HH:mm")

    /** The date of a date-time "2024-05-01T09:30:00" as a boarding pass shows it, "Wed, 01 May"; "" when it can't be read. */
    @JvmStatic
    fun formatDate(dateTime: String?): String =
        formatDateTime(dateTime, ConstantHelper.getDateFormat(null, com.lannotix.holder.ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DATE))

    /** The boarding pass header's check-in date, "Wed, 01 May 2024"; "" when it can't be read. */
    @JvmStatic
    fun formatCheckInDate(dateTime: String?): String =
        formatDateTime(dateTime, ConstantHelper.getDateFormat(null, com.lannotix.holder.ConstantHolder.GET_DATE_TYPE.BOARDING_PASS_DETAIL_DATE))

    /**
     * Parses the input as yyyy-MM-dd'T'HH:mm:ss and formats it with the given pattern, both in
     * English. Both formatters use the default time zone, so the clock time stays the same. Null
     * becomes "", which fails to parse and gives "". Text after the seconds is ignored, so
     * "2024-05-01T09:30:00Z" still parses. The parser is lenient, so a month of 13 rolls over into
     * the next year instead of failing.
     */
    private fun formatDateTime(dateTime: String?, pattern: String): String =
        try {
            java.text.SimpleDateFormat(pattern, Locale.ENGLISH).format(java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).parse(dateTime.orEmpty())!!)
        } catch (e: java.text.ParseException) {
            ""
        }

    /** The booking type line of an e-boarding pass: the fare's product class as the boarding pass gives it ("" for none). */
    @JvmStatic
    fun getProductClassLabel(productClass: String?): String = productClass.orEmpty()
}
