/*
 * A process-wide facade that forwards configuration, flag, network and update queries to a
 * replaceable CoreBridge. Until the host assigns bridge, a built-in fallback answers with fixed
 * values (zero, false, empty, no cookies, no update required) and ignores any defaults passed in.
 * Derived flags such as isProduction and isDev are computed on every read from the current bridge,
 * so a later assignment takes effect at once. setApplicationContext must run before
 * applicationVersion is read. The object also holds a replayed flow of deep link models.
 */
package com.lannotix.core

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import androidx.core.content.pm.PackageInfoCompat
import androidx.fragment.app.FragmentManager
import com.lannotix.core.model.LobUpdateVersionsInfo
import io.quateza.kmp.core.Task
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.CookieJar
import okhttp3.Interceptor
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

object CoreManager {
    /**
     * This is public and mutable; replacing it redirects every delegating member below.
     */
    var bridge: CoreBridge

    init {
        // Fallback bridge: each getter returns a fixed value whatever flag or default is passed,
        // for example getInt("x", 5) returns 0, not 5.
        bridge = object : CoreBridge {
            override fun getServerType(): Int {
                return 0
            }

            override fun isGPSAvailable(): Boolean {
                return false
            }

            override fun getAppVersionName(): String {
                return ""
            }

            override fun getApplicationId(): String {
                return ""
            }

            override fun isFlagEnabled(flag: String, defaultValue: Long): Boolean {
                return false
            }

            override fun getLong(flag: String, defaultValue: Long): Long {
                return 0
            }

            override fun getFloat(flag: String, defaultValue: Float): Float {
                return 0f
            }

            override fun getInt(flag: String, defaultValue: Int): Int {
                return 0
            }

            override fun getBoolean(flag: String, defaultValue: Boolean): Boolean {
                return false
            }

            override fun getString(flag: String, `default`: String): String {
                return ""
            }

            override fun getJsonArray(flag: String): JSONArray {
                return JSONArray()
            }

            override fun getCookieJar(): CookieJar {
                return CookieJar.NO_COOKIES
            }

            override fun isDeviceRooted(): Boolean {
                return false
            }

            override fun handleLobAppUpdate(
                context: Context,
                fragmentManager: FragmentManager,
                lobName: String,
                moduleName: String,
                enableUpdateDialog: Boolean
            ): LobUpdateVersionsInfo {
                return LobUpdateVersionsInfo(
                    isForceUpdateRequired = false,
                    isOptionalUpdateRequired = false
                )
            }

            override fun removeCachedImageByKey(key: String?) {

            }
        }
    }

    /**
     * The property getter and the function share a name, so JvmName renames the function to
     * isDebugBuild to avoid a clashing JVM signature.
     */
    @JvmStatic
    val isDebug: Boolean get() = bridge.isDebug()

    @JvmName("isDebugBuild")
    fun isDebug(): Boolean = isDebug

    // Server type 2 is production
    @JvmStatic
    val isProduction: Boolean get() = bridge.getServerType() == 2

    @JvmName("isProductionServer")
    fun isProduction(): Boolean = isProduction

    /**
     * True only when the server type is 2 and the bridge reports a non-debug build.
     */
    @JvmStatic
    val isProductionRelease: Boolean get() = isProduction && !isDebug

    /**
     * Example: an application id ending in ".dev" gives true, while the fallback bridge's empty id
     * gives false.
     */
    @JvmStatic
    val isDev: Boolean get() = applicationId.endsWith(".dev")

    @JvmName("isDevBuild")
    fun isDev(): Boolean = isDev


    /**
     * Configurations
     */
    val buildType: String
        get() = bridge.buildType()

    val SERVER_TYPE: Int get() = bridge.getServerType()


    fun isGPSAvailable(): Boolean {
        return bridge.isGPSAvailable()
    }

    val appVersionName: String get() = bridge.getAppVersionName()

    val applicationId: String get() = bridge.getApplicationId()

    /**
     * Filled on the first read and never refreshed for the life of the process; a failed lookup
     * caches 0 as well.
     */
    private var cachedVersionCode: Long? = null
    /**
     * Reading this before setApplicationContext throws, because applicationContext is lateinit.
     */
    val applicationVersion: Long
        get() {
            if (cachedVersionCode == null) {
                cachedVersionCode = getAppVersionCode(applicationContext)
            }
            return cachedVersionCode!!
        }

    /**
     * Reads the installed package's version code as a Long through PackageInfoCompat, which covers
     * both the old and new version code fields; any exception is logged and gives 0.
     */
    fun getAppVersionCode(c: Context): Long {
        var versionCode: Long = 0
        try {
            val pi: PackageInfo =
                c.packageManager.getPackageInfo(c.packageName, 0)
            versionCode = PackageInfoCompat.getLongVersionCode(pi)
        } catch (e: Exception) {
            Timber.e("getAppVersion(Context), NameNotFoundException: " + e.message)
        }
        return versionCode
    }

    /**
     * The default of -1 is passed on to the bridge unchanged, and its meaning depends on the
     * implementation.
     */
    @JvmStatic
    fun isFlagEnabled(flag: String, defaultValue: Long = -1): Boolean {
        return bridge.isFlagEnabled(flag, defaultValue)
    }

    fun getLong(flag: String, defaultValue: Long = 0): Long {
        return bridge.getLong(flag, defaultValue)
    }

    fun getFloat(flag: String, defaultValue: Float = 0f): Float {
        return bridge.getFloat(flag, defaultValue)
    }

    fun getInt(flag: String, defaultValue: Int): Int {
        return bridge.getInt(flag, defaultValue)
    }

    fun getBoolean(flag: String, defaultValue: Boolean = false): Boolean {
        return bridge.getBoolean(flag, defaultValue)
    }

    fun getString(flag: String, `default`: String = ""): String {
        return bridge.getString(flag, `default`)
    }

    fun getJsonArray(flag: String): JSONArray {
        return bridge.getJsonArray(flag)
    }

    /** The flag's JSON array, each entry as its text. */
    fun getStringList(flag: String): List<String> =
        getJsonArray(flag).let { array -> List(array.length()) { array.optString(it) } }

    /** The deep link actions that screens raise, the latest replayed to a new collector. */
    val deepLinkModels = MutableSharedFlow<Any>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * On a flow with replay 1 and DROP_OLDEST, tryEmit never suspends and always succeeds,
     * replacing any model not yet taken; a late collector gets only the newest model.
     */
    fun sendDeepLinkModel(model: Any) {
        deepLinkModels.tryEmit(model)
    }

    /**
     * Asked of the bridge on each access, so callers may get a new list every time.
     */
    val globalInterceptors: List<Interceptor>
        get() = bridge.getGlobalInterceptor()

    @JvmName("getGlobalInterceptorList")
    fun getGlobalInterceptors(): List<Interceptor> = globalInterceptors

    lateinit var applicationContext: Context
        private set

    /**
     * Stores the application context rather than the Application itself, and returns CoreManager
     * so calls can be chained.
     */
    fun setApplicationContext(application: Application): CoreManager {
        this.applicationContext = application.applicationContext
        return this
    }

    val cookieJar: CookieJar
        get() = bridge.getCookieJar()

    fun isDeviceRooted(): Boolean {
        return bridge.isDeviceRooted()
    }

    /**
     * enableUpdateDialog defaults to true here, while the bridge method has no default.
     */
    fun handleLobAppUpdate(
        context: Context,
        fragmentManager: FragmentManager,
        lobName: String,
        moduleName: String,
        enableUpdateDialog: Boolean = true
    ): LobUpdateVersionsInfo {

        return bridge.handleLobAppUpdate(
            context,
            fragmentManager,
            lobName,
            moduleName,
            enableUpdateDialog
        )
    }

    fun toggleDarkMode(isDarkMode: Boolean): Task<Boolean> {
        return bridge.toggleDarkMode(isDarkMode)
    }

    /** A settings flag read as a JSON object; text that is not one gives an empty object. */
    fun getJsonObject(flag: String): JSONObject =
        runCatching { JSONObject(getString(flag, "{}")) }.getOrDefault(JSONObject())
}
