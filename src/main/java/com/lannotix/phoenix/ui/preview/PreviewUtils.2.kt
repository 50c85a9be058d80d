package com.lannotix.phoenix.ui.preview

import android.content.Context
import androidx.navigation.NavHostController
import com.lannotix.phoenix.client.PhoenixClientManager
import com.lannotix.phoenix.models.toColour
import com.lannotix.phoenix.ui.color

/**
 * Each getter gives null when the parameter is absent or fails to parse.
 */
fun String.getParameterColor(param: String) = getQueryParameter(param)?.toColour()?.color()
fun String.getParameterInt(param: String) = getQueryParameter(param)?.toIntOrNull()
fun String.getParameterFloat(param: String) = getQueryParameter(param)?.toFloatOrNull()
/**
 * toBoolean() is true only for "true" in any case; any other present value gives false.
 */
fun String.getParameterBoolean(param: String) = getQueryParameter(param)?.toBoolean()
fun String.getParameterBoolean(param: String, default: Boolean) = getQueryParameter(param)?.toBoolean() ?: default
/**
 * Splits on commas without trimming, so "a, b" gives "a" and " b".
 */
fun String.getParameterList(param: String) = getQueryParameter(param)?.split(",")
fun String.getParameterWidth() = getParameterInt("width")
fun String.getParameterHeight() = getParameterInt("height")
fun String.getParameterSize() = getParameterInt("size")

fun String.getQueryParameter(param: String): String? = null

fun toggleDarkMode(isDarkModel: Boolean) {
    PhoenixClientManager.getInstance().setDarkMode(isDarkModel)
}

/**
 * Does nothing without a current route. Otherwise the route is replaced rather than stacked again.
 */
fun NavHostController.refreshCurrentDestination() {
    currentDestination?.route?.let { route ->
        navigate(route = route) {
            popUpTo(route) {
                inclusive = true
            }
        }
    }
}

fun Context.deeplink(): String = ""
