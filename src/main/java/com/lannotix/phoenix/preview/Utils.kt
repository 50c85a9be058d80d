package com.lannotix.phoenix.preview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.ui.graphics.Color

import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.models.toColour

val Uri.parameterSize: String?
    get() = getQueryParameter("size")
val Uri.parameterHeight: String?
    get() = getQueryParameter("height")
val Uri.parameterWidth: String?
    get() = getQueryParameter("width")

/*
 * Extension functions to help signature preview composables with varying parameters using deeplink
 * to trigger preview for a specific configuration.
 *
 * Sample signature:
 *     @Composable
 *     @Preview(showBackground = true, device = "spec:width=1080px,height=2160px,dpi=480")
 *     fun PhoenixComponentNamePreview() {
 *         val source = Uri.parse(LocalContext.current.deeplink().getQueryParameter("source") ?: "")
 *         val isPreview = LocalInspectionMode.current
 *         if (!isPreview) {
 *             throw IllegalStateException("!!! Only use this preview composable in tool preview mode")
 *         }
 *
 *         val param1 = source.getParameterBoolean("param1") ?: true
 *         val param2 = source.getParameterColor("param2") ?: Colour_Light_bg_primary.compose()
 *         val param3 = source.getParameterList("param3")
 *         PhoenixTheme {
 *             PhoenixComponentName(param1 = param1, param2 = param2, param3 = param3, param4 = source.parameterHeight, param5 = source.parameterSize)
 *         }
 *     }
 *
 * Deeplink: phoenixcomposablepreview://component?param1=true&param2=color.bg.primary&param3=hello,world&size=88dp&width=16
 * */

/**
 * Returns the deeplink uri used to trigger preview. Returns [Uri.EMPTY] by default
 * */
fun Context.deeplink(): Uri {
    // Both a non-activity context and an intent without data give Uri.EMPTY, so every parameter
    // lookup returns null.
    return intent()?.data ?: Uri.EMPTY
}

fun Uri.getParameterBoolean(key: String): Boolean? {
   // Only exact lowercase "true" or "false" parse; anything else gives null, so the caller's
   // default applies.
   return getQueryParameter(key)?.toBooleanStrictOrNull()
}

fun Uri.getParameterColor(key: String): Color? {
   return getQueryParameter(key)?.toColour()?.compose()
}

fun Uri.getParameterInt(key: String): Int? {
   // Malformed or out-of-range values give null rather than throwing.
   return getQueryParameter(key)?.toIntOrNull()
}

fun Uri.getParameterFloat(key: String): Float? {
   return getQueryParameter(key)?.toFloatOrNull()
}

fun Uri.getParameterWidth(): Int? = getParameterInt("width")

fun Uri.getParameterHeight(): Int? = getParameterInt("height")

fun Uri.getParameterList(key: String): List<String>? {
   // Items are not trimmed or dropped: "a,,b" gives ["a", "", "b"].
   return getQueryParameter(key)?.split(",")
}

/**
 * Returns the activity intent if any
 * */
fun Context.intent(): Intent? {
    // Only an Activity carries a launch intent; any other context, including a wrapper around one,
    // gives null.
    return (this as? Activity)?.intent
}

/**
 * The deeplink uri of [context], in the form that the previews call it.
 */
@JvmName("deeplinkOf")
fun deeplink(context: Context): Uri = context.deeplink()
