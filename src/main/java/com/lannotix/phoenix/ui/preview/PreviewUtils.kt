/*
 * Supports the preview app in three ways: it builds a Phoenix client, keeps a persisted "Recent"
 * group of drawer items, and reads options from a deeplink's query string. updateRecent stores at
 * most three items as JSON under KEY_RECENT, then calls setRecent to put a "Recent" group first in
 * the drawer list. updateTheme applies a Light or Dark choice, then reloads the client with the
 * Base64-decoded pd parameter held in customPd, which getPhoenixClientBuilder reads. Every query
 * helper parses the string as a Uri on each call.
 */
package com.lannotix.phoenix.ui.preview

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.models.Resolution
import io.ktor.util.decodeBase64String
import io.quateza.kmp.core.Config
import io.quateza.kmp.core.Environment
import io.quateza.kmp.core.Settings
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig
import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.lannotix.phoenix.models.toColour
import com.lannotix.phoenix.ui.color

object PreviewUtils {
    private const val ID_RECENT = "Recent"
    private const val KEY_RECENT = "comps_recent"
    val settings = Settings.get()
    /**
     * Null until updateTheme decodes a pd parameter; every later builder from
     * getPhoenixClientBuilder carries it.
     */
    var customPd: String? = null
    var isDarkMode = false
    var isAndroidKmpEnabled = false

    /**
     * Dark mode is fixed to true, and the system-on-dark flag comes from isSystemOnDarkMode, which
     * always returns false.
     */
    fun getPhoenixClientBuilder(): PhoenixClientManager.Builder {
        return PhoenixClientManager.Builder(Resolution(), null)
            .withConfig(Config.builder("PhoenixPreview","1.0.0").withEnvironment(Environment.PRODUCTION).build())
            .withCustomPd(customPd)
            .withDarkMode(true)
            .withSystemDarkMode(true)
            .withSystemOnDarkMode(isSystemOnDarkMode())
    }

    fun isSystemOnDarkMode(): Boolean {
        return false
    }

    /**
     * When recentList is null, the stored JSON is used, with "[]" when nothing is saved. An empty
     * result leaves drawerItems untouched. Otherwise any existing "Recent" group is removed and
     * the new group is inserted at index 0, so repeated calls never stack duplicates.
     */
    suspend fun setRecent(
        drawerItems: MutableList<DrawerItem>,
        recentList: List<DrawerItem>? = null
    ) {
        (recentList ?: DrawerItem.fromJsonArray(settings.getString(KEY_RECENT, "[]")).toList())
            .takeIf { it.isNotEmpty() }?.also { recentList ->
                val recent = DrawerItem(
                    title = ID_RECENT,
                    items = recentList
                )
                val index = drawerItems.indexOfFirst { it.title == recent.title }
                if (index > -1) {
                    drawerItems.removeAt(index)
                }
                drawerItems.add(0, recent)
        }
    }

    fun updateRecent(
        drawerItemsState: SnapshotStateList<DrawerItem>,
        item: DrawerItem
    ) {
        Task.Builder().withScope()
            .execute(TaskConfig(0, 0, 500)) {
                val currentRecent = settings.getString(KEY_RECENT,"[]")
                val currentRecentList =
                    DrawerItem.fromJsonArray(
                        currentRecent
                    ).toMutableList()
                val recent = item.copy()
                val indexAlreadyExist =
                    currentRecentList.indexOfFirst { recent.title == it.title }
                // Matching by title moves an already-recent item to the front instead of listing
                // it twice. For example, choosing B with [A, B, C] stored gives [B, A, C].
                if (indexAlreadyExist >= 0) {
                    currentRecentList.removeAt(indexAlreadyExist)
                }
                currentRecentList.add(0, recent)

                // Only one item can be added per call, so dropping a single element keeps the cap
                // at three. For example, adding D to [A, B, C] gives [D, A, B, C], which becomes
                // [D, A, B].
                if (currentRecentList.count() > 3) {
                    currentRecentList.removeLast()
                }
                settings.putString(
                    KEY_RECENT, DrawerItem.toJson(
                        currentRecentList
                    )
                )
                // The freshly built list is passed in, so setRecent does not read it back from
                // settings.
                setRecent(drawerItemsState, currentRecentList)
            }
    }

    fun updateTheme(deeplink: String?) {
        deeplink?.let {
            // For "Light" or "Dark" the task returned by setDarkMode is used. Any other value, or
            // a missing parameter, falls through to a task that simply yields true, so the pd
            // reload below still runs.
            val task = it.getQueryParameter("component")?.let { component ->
                when(component){
                    "Light" -> {
                        PhoenixClientManager.getInstance().setDarkMode(false)
                    }
                    "Dark" -> {
                        PhoenixClientManager.getInstance().setDarkMode(true)
                    }
                    else -> null
                }
            } ?: Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) { true }
            // Once the theme is set, reload the client with the pd passed in the deeplink
            task.onSuccess { _ ->
                it.getQueryParameter("pd")?.let { encodedPd ->
                    customPd = encodedPd.decodeBase64String()
                    val builder = getPhoenixClientBuilder().withCustomPd(customPd)
                    PhoenixClientManager.getInstance().reload(builder)
                }
            }
        }
    }
}

/**
 * Each helper returns null when the parameter is absent or fails to convert. For example, size=abc
 * gives null from getParameterSize. getParameterBoolean relies on String.toBoolean, which gives
 * true only for "true" in any letter case.
 */
fun String.getParameterColor(param: String) = getQueryParameter(param)?.toColour()?.color()
fun String.getParameterInt(param: String) = getQueryParameter(param)?.toIntOrNull()
fun String.getParameterFloat(param: String) = getQueryParameter(param)?.toFloatOrNull()
fun String.getParameterBoolean(param: String) = getQueryParameter(param)?.toBoolean()
fun String.getParameterBoolean(param: String, default: Boolean) = getQueryParameter(param)?.toBoolean() ?: default
/**
 * The split does not trim, so "a, b" yields "a" and " b".
 */
fun String.getParameterList(param: String) = getQueryParameter(param)?.split(",")
fun String.getParameterWidth() = getParameterInt("width")
fun String.getParameterHeight() = getParameterInt("height")
fun String.getParameterSize() = getParameterInt("size")

fun String.getQueryParameter(param: String): String? = Uri.parse(this).getQueryParameter(param)

fun toggleDarkMode(isDarkModel: Boolean) {
    PhoenixClientManager.getInstance().setDarkMode(isDarkModel)
}

/**
 * Navigates again to the current destination with its arguments and pops up to its route
 * inclusively, so the old entry is replaced rather than stacked. Nothing happens when there is no
 * entry or the route is null.
 */
fun NavHostController.refreshCurrentDestination() {
    val entry = currentBackStackEntry ?: return
    entry.destination.route?.let { route ->
        navigate(entry.destination.id, entry.arguments, navOptions {
            popUpTo(route) {
                inclusive = true
            }
        })
    }
}

/**
 * Gives an empty string when the context is not an Activity or its intent has no data.
 */
fun Context.deeplink(): String = (this as? Activity)?.intent?.dataString.orEmpty()

/**
 * The deeplink and its parameters in the form that the previews call them: deeplink(context),
 * getQueryParameter(link, "name").
 */
@JvmName("deeplinkOf")
fun deeplink(context: Context): String = context.deeplink()
/**
 * Each extension above compiles to a JVM method with the same name and parameter types as its
 * plain counterpart here, so the JvmName annotations keep the two signatures apart.
 */
@JvmName("queryParameterOf")
fun getQueryParameter(link: String, param: String): String? = link.getQueryParameter(param)
@JvmName("parameterIntOf")
fun getParameterInt(link: String, param: String): Int? = link.getParameterInt(param)
@JvmName("parameterBooleanOf")
fun getParameterBoolean(link: String, param: String): Boolean? = link.getParameterBoolean(param)
/**
 * Both overloads share one JVM name, but their parameter counts differ, so the signatures stay
 * distinct.
 */
@JvmName("parameterBooleanOf")
fun getParameterBoolean(link: String, param: String, default: Boolean): Boolean = link.getParameterBoolean(param, default)
