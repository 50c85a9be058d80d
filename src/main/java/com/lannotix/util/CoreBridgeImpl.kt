/*
 * Supplies the core module with app-level services: theme switching through PhoenixClientManager,
 * remote flags and config through SettingsClientManager, an HTTP cookie jar and interceptor, fixed
 * build values, and device state read from GlobalApplicationHelper. Each Koin-backed member
 * resolves its dependency on every call instead of caching it. handleLobAppUpdate compares the
 * running version with the forced and optional versions set for each LOB in remote config, falling
 * back to a bundled JSON asset. It may then show an update nudge, and it reports the outcome as
 * LobUpdateVersionsInfo.
 */
package com.lannotix.util

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lannotix.core.CoreBridge
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.SyncCookieHandler
import com.lannotix.core.model.LobUpdateVersionsInfo
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.models.Theme
import com.lannotix.settings.client.SettingsClientManager
import com.chuckerteam.chucker.api.ChuckerInterceptor
import io.quateza.kmp.core.Task
import kotlinx.coroutines.flow.Flow
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import org.json.JSONArray
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import timber.log.Timber

class CoreBridgeImpl : CoreBridge {

    fun getThemeFlow(): Flow<Theme> = KoinJavaComponent
        .get<PhoenixClientManager>(PhoenixClientManager::class.java).themeFlow

    /*Theme*/
    override fun toggleDarkMode(isDarkMode: Boolean): Task<Boolean> {
        // Returns the Task from PhoenixClientManager.setDarkMode directly, so the caller decides
        // how and when to run it.
        return KoinJavaComponent
            .get<PhoenixClientManager>(PhoenixClientManager::class.java)
            .setDarkMode(isDarkMode)
    }




    /**
     * Builds a new JavaNetCookieJar on each call, wrapping a fresh SyncCookieHandler made from the
     * Application resolved from Koin.
     */
    override fun getCookieJar(): CookieJar {
        return JavaNetCookieJar(
            SyncCookieHandler(
                KoinJavaComponent
                    .get<Application>(Application::class.java)
            )
        )
    }


    /**
     * Returns a one-element list holding the Chucker interceptor resolved from Koin.
     */
    override fun getGlobalInterceptor() = listOf<Interceptor>(
        KoinJavaComponent
            .get<ChuckerInterceptor>(ChuckerInterceptor::class.java)
    )


    override fun getApplicationId(): String = "com.lannotix.mobile"


    override fun buildType(): String = "release"


    override fun isDebug(): Boolean = false

    /**
     * Not part of CoreBridge; handleLobAppUpdate below reads CoreManager.applicationVersion rather
     * than this value.
     */
    val appVersionCode: Int
        get() = 4389

    override fun getAppVersionName(): String = "12.2.1"

    override fun getServerType(): Int = 2

    val isMoveAppEnabled: Boolean
        get() = GlobalApplicationHelper.moveAppEnabled

    override fun isDeviceRooted(): Boolean = GlobalApplicationHelper.isDeviceRooted

    override fun isGPSAvailable(): Boolean = GlobalApplicationHelper.isGPSAvailable


    override fun removeCachedImageByKey(key: String?) {
        GlobalApplicationHelper.removeCachedImageByKey(key)
    }

    /**
     * This and the typed getters below each resolve SettingsClientManager from Koin and return its
     * answer unchanged, passing the caller's default straight through.
     */
    override fun isFlagEnabled(flag: String, value: Long) = KoinJavaComponent
        .get<SettingsClientManager>(SettingsClientManager::class.java).isFlagEnabled(flag, value)

    override fun getBoolean(flag: String, defaultValue: Boolean): Boolean {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getBoolean(flag, defaultValue)
    }

    override fun getInt(flag: String, c: Int): Int {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getInt(flag, c)
    }

    override fun getLong(flag: String, c: Long): Long {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getLong(flag, c)
    }

    override fun getFloat(flag: String, c: Float): Float {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getFloat(flag, c)
    }

    override fun getString(flag: String, default: String): String {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getString(flag, default)
    }

    /**
     * Asks for the flag with "{}" as the default, so a missing flag yields an empty object, and
     * any text that fails to parse also falls back to a new empty JSONObject.
     */
    fun getJsonObject(flag: String): JSONObject {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getString(flag, "{}").let { runCatching { JSONObject(it) }.getOrDefault(JSONObject()) }
    }

    /**
     * Reparses the settings value from its string form, giving the caller a new JSONArray.
     */
    override fun getJsonArray(flag: String): JSONArray {
        return KoinJavaComponent
            .get<SettingsClientManager>(SettingsClientManager::class.java).getJsonArray(flag).let { JSONArray(it.toString()) }
    }

    override fun handleLobAppUpdate(
        context: Context,
        fragmentManager: FragmentManager,
        lobName: String,
        moduleName: String,
        enableUpdateDialog: Boolean
    ): LobUpdateVersionsInfo {
        try {
            val coreManager = CoreManager
            // Remote config comes first; an empty string triggers reading the bundled
            // default_app_update_lobs.json asset instead.
            val configStr = coreManager.bridge.getString(
                "app_update_lobs",
            ).ifEmpty {
                context.assets.open("default_app_update_lobs.json").bufferedReader()
                    .use { it.readText() }
            }

            (JSONObject(configStr).get(lobName) as? JSONObject)?.let { lobConfig ->
                val forcedUpdateVersion: Long =
                    lobConfig.get("forcedUpdateVersion").toString()
                        .toLong()
                // Versions are read through toString().toLong(), so JSON numbers and numeric
                // strings both work; a missing key or non-numeric text throws and ends in the
                // catch block.
                val optionalUpdateVersion: Long =
                    lobConfig.get("optionalUpdateVersion").toString()
                        .toLong()
                val appVersion: Long = coreManager.applicationVersion

                Timber.d("showUpdateDialog: forcedUpdateVersion $forcedUpdateVersion")
                Timber.d("showUpdateDialog: optionalUpdateVersion $optionalUpdateVersion")
                Timber.d("showUpdateDialog: appVersion ${coreManager.applicationVersion}")

                // The forced check runs first. With forced 100 and optional 120, app 90 returns
                // (true, false, 100, 120), app 110 returns (false, true, 100, 120), and app 120 or
                // above falls through to the default LobUpdateVersionsInfo().
                if (appVersion < forcedUpdateVersion) {
                    Timber.d("showUpdateDialog: A mandatory update to version $forcedUpdateVersion is required.")
                    // enableUpdateDialog only decides whether the nudge appears; the returned info
                    // is the same either way, and the forced nudge asks for the activity to be
                    // finished.
                    if (enableUpdateDialog) GlobalApplicationHelper.showUpdateNudge(
                        context = context,
                        fragmentManager = fragmentManager,
                        lobAppName = lobName,
                        appName = moduleName,
                        shouldFinishActivity = true
                    )
                    return LobUpdateVersionsInfo(true, false, forcedUpdateVersion, optionalUpdateVersion)
                } else if (appVersion < optionalUpdateVersion) {
                    Timber.d("showUpdateDialog: An optional update to version $optionalUpdateVersion is available.")

                    // An opt-out only suppresses the nudge; the result still reports an optional
                    // update.
                    val shouldOptOut: Boolean =
                        GlobalApplicationHelper
                            .shouldOptOutFromLobAppUpdate(lobName = lobName, latestOptionalUpdateVersion = optionalUpdateVersion)


                    if (shouldOptOut) {
                        Timber.d("showUpdateDialog: User opted out from receiving app update nudges for ${lobName} ever since optional version $optionalUpdateVersion")
                    } else {
                        Timber.d("showUpdateDialog: User has not yet opted out from receiving app update nudges for ${lobName} since optional version $optionalUpdateVersion")
                        Timber.d("showUpdateDialog: Showing optional update nudge now!")
                        if (enableUpdateDialog) GlobalApplicationHelper.showUpdateNudge(
                            context = context,
                            fragmentManager = fragmentManager,
                            lobAppName = lobName,
                            appName = moduleName,
                            lobAppVersion = optionalUpdateVersion.toString()
                        )
                    }
                    return LobUpdateVersionsInfo(false, true, forcedUpdateVersion, optionalUpdateVersion)
                } else {
                    Timber.d("showUpdateDialog: You are on the latest version $appVersion. No updates required.")
                }
            }
        } catch (e: Exception) {
            // Any failure, such as a missing asset, bad JSON or a missing key, is logged and
            // treated as no update.
            CrashlyticsHolder.logException("showUpdateDialog: Handling app Update for LOB with id: $lobName failed with $e")
        }
        // Reached when the app is up to date, when the LOB entry is not a JSON object, or after
        // any caught exception.
        return LobUpdateVersionsInfo()
    }

}
