/*
 * Builds the Koin modules and handlers that connect shared libraries to the Android app.
 * AppInfoApi serves config strings from the bridge or from bundled assets. The SSO listener
 * reports each login, logout or forced logout on one shared LiveData, which getSsoEventsLiveData
 * exposes read-only. After posting, each handler refreshes the push token and reloads settings for
 * the stored language and geo country. resendToken does its token work in a background task and
 * only logs failures.
 */
package com.lannotix.di

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.CoreConstantHelper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.settings.SettingsManager
import com.lannotix.settings.client.SettingsClientManager
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.client.SsoClientManagerHelper
import com.lannotix.sso.models.LoginMethod
import com.lannotix.sso.pn.PushNotificationRepository
import com.lannotix.util.GlobalApplicationHelper
import com.google.firebase.messaging.FirebaseMessaging
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import kotlinx.coroutines.tasks.await
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope
import app.koin.modules.KoinDefinitionDispatcher
import org.koin.core.module.Module
import org.koin.dsl.module

// Returns the bridge value for key, falling back to the bundled asset file when that value is empty.
internal fun readStringOrAsset(scope: Scope, key: String, fileName: String): String {

    val assetString: String = CoreManager.bridge.getString(key)
    return if (assetString.isEmpty()) {
        // use closes the reader even when reading throws; a missing asset file makes open throw an
        // IOException.
        scope.androidApplication().assets.open(fileName).bufferedReader().use { it.readText() }

    } else {
        assetString
    }
}

val kmpModule = module {
    // single gives one AppInfoApi per Koin container; each call to getConfigString reads again, so
    // nothing is cached.
    single<AppInfoApi> {
        object : AppInfoApi {
            override fun getConfigString(appInfo: String): String {
                // Keys other than the three listed return an empty string.
                return when (appInfo) {
                    AppInfo.SETTINGS_API_KEY_VALUE -> get<SettingsManager>().provideSettingsApiKeyValue()
                    // this@single is the definition's Scope, which readStringOrAsset needs to
                    // reach the application's assets.
                    AppInfo.CONFIG_JSON -> readStringOrAsset(this@single, AppInfo.CONFIG_JSON, "config.json")
                    AppInfo.IN_APP_ACCOUNT_JSON -> readStringOrAsset(this@single, AppInfo.IN_APP_ACCOUNT_JSON, "inappaccount.json")
                    else -> ""
                }
            }
        }
    }
}
/**
 * The receiver is not used; every SsoManager returns the same file-level LiveData.
 */
internal fun SsoManager.getSsoEventsLiveData(): LiveData<Resource<GlobalApplicationHelper.SsoClientEvents>> = ssoEventsMutableLiveData
internal fun resendToken(context: Context, repo: PushNotificationRepository, deleteToken: Boolean = false) {
    Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
        // The old token is deleted first, so the refresh below sends a new one.
        if (deleteToken) FirebaseMessaging.getInstance().deleteToken().await()
        // await suspends until deletion finishes, so the refresh runs after it.
        repo.refreshToken(context)
    }.onFailure {
        // Failures of both the deletion and the refresh end here; the caller is not notified.
        Log.w("SsoClientSdk", "Push token refresh failed")
    }
}
/**
 * postValue can be called from any thread; if several values are posted before the main thread
 * runs, observers see only the last.
 */
internal val ssoEventsMutableLiveData = MutableLiveData<Resource<GlobalApplicationHelper.SsoClientEvents>>()
val ssoClientSDKModule = module {

    // One listener per container, while the factory below builds a new helper on every request.
    single<SsoClientManager.SsoEvents> {
        SsoClientSdkEventListener(this)
    }
    factory<SsoClientManagerHelper> {
        SsoClientSdkHelper(this)
    }
}

/**
 * Reacts to SSO events by posting them and then refreshing the token and settings, all without
 * deleting the old push token.
 */
internal class SsoClientSdkEventListener(val scope: Scope) : SsoClientManager.SsoEvents {

    override fun onLogin(method: LoginMethod) {
        ssoEventsMutableLiveData.postValue(
            Resource.success(
                GlobalApplicationHelper.SsoClientEvents.OnLogin(
                    method
                )
            )
        )
        resendToken(scope.get(), scope.get(), false)
        scope.get<IPreferenceHelper>().run {
            val language = languageOrDefault
            val geoCountryCode = CoreConstantHelper.getGeoCountryCode(this)
            scope.get<SettingsClientManager>().run {
                // The ETag is cleared before reload, so the reload does not run with the tag from
                // earlier responses.
                resetEtag()
                reload(geoCountryCode, language)
            }
        }
    }

    /**
     * Follows the same steps as onLogin, with OnLogout as the posted event.
     */
    override fun onLogout() {
        ssoEventsMutableLiveData.postValue(
            Resource.success(
                GlobalApplicationHelper.SsoClientEvents.OnLogout
            )
        )
        resendToken(scope.get(), scope.get(), false)
        scope.get<IPreferenceHelper>().run {
            val language = languageOrDefault
            val geoCountryCode = CoreConstantHelper.getGeoCountryCode(this)
            scope.get<SettingsClientManager>().run {
                resetEtag()
                reload(geoCountryCode, language)
            }
        }
    }

    override fun onForceLogout(errorCode: String?, errorMessage: String?) {
        // The launch is posted to the main looper, so this method does not wait for it; the event
        // below is posted right away.
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val intent = Intent(scope.androidApplication(), MainActivity2::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // NEW_TASK is required to start an activity from the application context; SINGLE_TOP
            // delivers to an existing top instance instead of stacking a new one.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(
                "forceLogout",
                true
            )
            scope.androidApplication().startActivity(intent)
        }
        ssoEventsMutableLiveData.postValue(
            Resource.success(
                GlobalApplicationHelper.SsoClientEvents.OnForceLogout(
                    errorCode, errorMessage
                )
            )
        )
        resendToken(scope.get(), scope.get(), false)
        scope.get<IPreferenceHelper>().run {
            val language = languageOrDefault
            val geoCountryCode = CoreConstantHelper.getGeoCountryCode(this)
            scope.get<SettingsClientManager>().run {
                resetEtag()
                reload(geoCountryCode, language)
            }
        }
    }
}

internal class SsoClientSdkHelper(val scope: Scope) : SsoClientManagerHelper() {

    /**
     * Returns whatever token is stored in preferences, which may be null.
     */
    override fun getDataVisorToken(): String? {
        return scope.get<IPreferenceHelper>().dataVisorToken
    }
}

/** The Avalon client manager's definition, which KoinDefinitionDispatcher keeps as id 9. */
@Suppress("UNCHECKED_CAST")
internal val avalonClientSDKModule = module(moduleDeclaration = KoinDefinitionDispatcher(9) as Module.() -> Unit)
