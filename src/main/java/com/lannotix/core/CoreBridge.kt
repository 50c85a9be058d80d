/*
 * Defines the services that the host application provides to this module: server type and build
 * information, typed flag reads with caller defaults, HTTP interceptors and a cookie jar, root
 * detection, module update checks, dark mode switching and image cache removal. Members with
 * bodies are defaults that an implementation may keep.
 */
package com.lannotix.core

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lannotix.core.model.LobUpdateVersionsInfo
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import okhttp3.CookieJar
import okhttp3.Interceptor
import org.json.JSONArray

interface CoreBridge {
    fun getServerType(): Int
    fun isDebug(): Boolean = false
    fun buildType(): String = "release"

    fun isGPSAvailable(): Boolean
    fun getAppVersionName(): String
    fun getApplicationId(): String
    fun isFlagEnabled(flag: String, defaultValue: Long): Boolean
    fun getLong(flag: String, defaultValue: Long): Long
    fun getFloat(flag: String, defaultValue: Float): Float
    fun getInt(flag: String, defaultValue: Int): Int
    fun getBoolean(flag: String, defaultValue: Boolean): Boolean
    fun getString(flag: String, defaultValue: String = ""): String
    fun getJsonArray(flag: String): JSONArray

    /**
     * The default returns a new empty list, so no interceptors are added unless this is
     * overridden.
     */
    fun getGlobalInterceptor(): List<Interceptor> = mutableListOf()

    fun isDeviceRooted(): Boolean

    fun handleLobAppUpdate(
        context: Context,
        fragmentManager: FragmentManager,
        lobName: String,
        moduleName:String,
        enableUpdateDialog: Boolean
    ): LobUpdateVersionsInfo

    /**
     * The default builds a task whose body just returns false.
     */
    fun toggleDarkMode(isDarkMode: Boolean): Task<Boolean>
    = Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) { false }

    fun getCookieJar(): CookieJar

    fun removeCachedImageByKey(key: String?)
}
