package com.lannotix.mobile

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.util.SqlHelperViewModel
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import timber.log.Timber

class SplashScreenViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    /**
     * Unlike the delegated fields, this is resolved as soon as the ViewModel is constructed.
     */
    private val preferenceHelper : IPreferenceHelper = get()

    companion object {
        // This lives in the companion, so it is shared by every instance for the life of the
        // process.
        var isInitialised = false
    }

    /**
     * Held as a Lazy, so the repository is resolved on the first getKeyValueRepository call.
     */
    private val keyValueRepository : Lazy<KeyValueRepository> = inject()
    val languageManager : LanguageManager by inject()
    private val accountManager by inject<AnalyticsWrapper>()
    private val configRepository : ConfigRepository by inject()
    val cnhClientManager: CnHClientManager by inject()
    val appConfigManager: AppConfigManager by inject()
    val authManager: IAuthentication by inject()
    private val featureFlagManager by inject<FeatureFlagManager>()
    private val featureDiscovery by inject<FeatureDiscovery>()

    private suspend fun setupDataBase(context: Context, sharedPreferences: SharedPreferences) {
        try {
            val gson = GsonBuilder().create()

            // store the default currency formats when the cached entry can't be read as a JSON array
            try {
                // Any exception while reading the stored value as a JSON array falls back to
                // writing the default formats.
                JSONArray(getKeyValueRepository().get(ConstantHolder.KEY_CURRENCY_FORMAT))
            } catch (e: Exception) {
                SqlHelperViewModel.insertLocalCache(ConstantHolder.KEY_CURRENCY_FORMAT, gson.toJson(ConstantHolder.currencyFormatsJson.toString()))
            }
            // The default of true treats a missing flag as a first launch.
            if (sharedPreferences.getBoolean("CHINA_FIRST_TIME", true)) {
                Timber.d("trigger china first time force chinaui")
                // With no system locale this is "", which never matches "zh".
                val lang = if (Resources.getSystem().configuration.locales.isEmpty) "" else
                    Resources.getSystem().configuration.locales[0].language
                if (lang.startsWith("zh")
                    && sharedPreferences.getString("USER_COUNTRYCODE", "").equals("cn", ignoreCase = true)) {
                    CoreConstantHelper.instance.changeLocale(context, "zh-CN")
                }
            }
            // The flag is cleared even when no locale change was made, so the Chinese-locale check
            // runs only on the very first launch.
            sharedPreferences.edit { putBoolean("CHINA_FIRST_TIME", false) }

            // ===== CACHING CURRENCY LIST ======
            val currencyList = getKeyValueRepository().get(ConstantHolder.getCurrencyApiKeyForLocalCache(preferenceHelper.getLanguageOrDefault()))?.value?.data as? String

            if (currencyList != null && isSet(currencyList)) {
                // The ancillary currency cache is refreshed when a flag's state and whether its
                // locale entry is cached disagree. Cambodia is checked first, so there is at most
                // one refresh per call.
                val cambodiaCurrency = getKeyValueRepository().get("currency_screen-km-KH")?.value?.data as? String
                val cachedCambodia = cambodiaCurrency != null && isSet(cambodiaCurrency)
                val russianCurrency = getKeyValueRepository().get("currency_screen-ru-RU")?.value?.data as? String
                val cachedRussia = russianCurrency != null && isSet(russianCurrency)

                // handle Cambodia currency support
                if ((CoreManager.isFlagEnabled("enable_cambodia_support") && !cachedCambodia) || (!CoreManager.isFlagEnabled("enable_cambodia_support") && cachedCambodia)) {
                    // update currency cache
                    cacheAncillaryCurrency()
                }
                // handle Russian currency support
                else if ((CoreManager.isFlagEnabled("enable_russian_currency") && !cachedRussia) || (!CoreManager.isFlagEnabled("enable_russian_currency") && cachedRussia)) {
                    // update currency cache
                    cacheAncillaryCurrency()
                }
                else {
                    Timber.d("No need to update currency cache")
                }
            }
            else {
                // currency list not set, cache it
                cacheAncillaryCurrency()
            }

            // ==== REMOVE SUPERPLUS CONFIG FROM CACHE =======
            val superPlusInfo = getKeyValueRepository().get("superplus_gsheet_config_cache")?.value?.data as? String
            if (superPlusInfo != null && isSet(superPlusInfo)) {
                getKeyValueRepository().delete("superplus_gsheet_config_cache")
            }

            // ===== CACHING DYNAMIC ROUTE LIST ======
            val dynamicRoutes = getKeyValueRepository().get(ConstantHolder.getDynamicApiKeyForLocalCache(preferenceHelper.getLanguageOrDefault()))?.value?.data as? String
            // The route list is rebuilt only when nothing usable is cached for the current
            // language.
            if (dynamicRoutes == null || !isSet(dynamicRoutes)) {
                cacheDynamicRouteList()
            }

        } catch (e : Throwable) {
            // Any failure is logged and swallowed, so the steps after the failing one are skipped
            // for this launch without reaching the caller.
            CrashlyticsHolder.instance.logException(e)
        }
    }

    // supported topics for fcm
    private fun subscriptToTopics() {
        if (GlobalApplicationHelper.instance.isGooglePlayServicesAvailable()) {
            FirebaseMessaging.getInstance().subscribeToTopic("remote_config_updated")

            // The extra topic is subscribed only in debug builds.
            if (CoreManager.isDebug()) {
                FirebaseMessaging.getInstance().subscribeToTopic("QUATEZA_PUSH_RC")
            }

            FirebaseMessaging.getInstance().subscribeToTopic("PUSH_RC")
            FirebaseMessaging.getInstance().subscribeToTopic("APP_ICON_CHANGE")
        }
    }
    fun getAnalytics(): AnalyticsWrapper {
        return accountManager
    }

    fun getKeyValueRepository(): KeyValueRepository {
        return keyValueRepository.value
    }

}
