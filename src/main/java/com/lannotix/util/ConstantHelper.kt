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

import java.util.Locale

object ConstantHelper : KoinComponent {

    /**
     * Returns null for a null id; otherwise a single-entry map keyed "customerId" holding the id
     * unchanged.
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
     * Local session state is cleared first, so a failure in the payment or CNH client clearing
     * below cannot leave user data, cookies or shortcuts behind.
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
        // A null callback means removal runs without any completion notification.
        cookieManager.removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
        ShortcutManagerCompat.removeAllDynamicShortcuts(appContext)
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
     * Resolved by Koin on first access, so Koin must be started before getAppVersion or
     * LogoutReset runs.
     */
    private val appContext: Context by inject()

    fun getAppVersion(): String {
        return try {
            val packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
            packageInfo.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            Timber.e("ConstantHelper, getAppVersion(Context), NameNotFoundException: ${e.message}")
            ""
        }
    }

    /**
     * Returns true when the cached version-control keys were reset to "0" and the caller must
     * refetch. If the user picked a locale explicitly, this only happens once per pending
     * "locale_update". Otherwise the device locale is matched against the list.
     */
    fun checkCultureCode(list: List<SettingsModel>, prefs: SharedPreferences): Boolean {
        var requireCallScreen = false
        var isLocaleMatch = false
        var selectedLocale = prefs.getString("locale", "")
        val newLocale = Locale.getDefault()
        val currentLocale = CoreConstantHelper.getLocaleText(newLocale)
        // Updated on every call, whichever branch runs below.
        GlobalApplicationHelper.phoneLocale = currentLocale
        Timber.d("Locale Cache $selectedLocale")
        Timber.d("Locale Cache Set $currentLocale")
        val selectedFlag = prefs.getBoolean("locale_select", false)
        if (selectedFlag) {
            val updateFlag = prefs.getBoolean("locale_update", false)
            if (updateFlag) {
                val editor = prefs.edit()
                // Cleared in the same commit as the resets, so one update request triggers exactly
                // one refetch.
                editor.putBoolean("locale_update", false)
                editor.putString("versionControlCountry", "0")
                editor.putString("versionControlSSR", "0")
                editor.putString("versionControlStation", "0")
                editor.putString("versionControlDepart", "0")
                editor.commit()
                requireCallScreen = true


            }
        } else {
            // Only an exact key match counts, and the first one wins. An empty list or no match
            // saves "en-GB" and returns false.
            for (settingdata in list) {
                Timber.d("Culture Code ${settingdata.key}")
                if (settingdata.key == currentLocale) {
                    Timber.d("Locale Match $currentLocale")
                    isLocaleMatch = true
                    if (currentLocale != selectedLocale) {
                        Timber.d("Require Call Mapping")
                        prefs.edit().putString("versionControlCountry", "0").commit()
                        prefs.edit().putString("versionControlSSR", "0").commit()
                        prefs.edit().putString("versionControlStation", "0").commit()
                        prefs.edit().putString("versionControlDepart", "0").commit()
                        requireCallScreen = true
                    } else {
                        Timber.d("No Nd Call Mapping")
                    }
                    selectedLocale = currentLocale
                    break
                }
            }
            //Fall back culture list default to en-gb
            if (!isLocaleMatch) selectedLocale = "en-GB"

            Timber.d("Locale Match Saved $selectedLocale")
            prefs.edit().putString("locale", selectedLocale).commit()
            // Only the language part is stored, e.g. "en" for an en-GB device.
            val originallocale = Locale.getDefault().language
            prefs.edit().putString("original_locale", originallocale.toString()).commit()
        }
        return requireCallScreen
    }

    /**
     * Looks up the display name for the saved locale in the default culture list, which defaults
     * to "en-GB" when unset. Any parse or lookup failure falls through to substring matching.
     */
    fun getSelectedLocalString(prefs: SharedPreferences): String {
        try {
            val languageNameJson = JSONObject(CoreUtils.getDefaultCultureCodeList())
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
        val lang = prefs.getString("locale", "en-GB")
        // Matching is by substring in this order, and only all-lower or all-upper case is checked.
        // For example "zh-HK" gives the Hong Kong name, and "en-GB" matches nothing and gives
        // "EN".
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
            return "EN"
        }
    }
}
