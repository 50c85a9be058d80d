/*
 * Standalone text extensions for camel-case spacing, Lottie colour rewriting, enum lookup with a
 * default, and digit or emptiness checks.
 */
package com.lannotix.phoenix.ui.extensions

import androidx.compose.ui.graphics.Color

fun String.camelCaseToSpaced(): String {
    // Spaces only lowercase-then-uppercase pairs: "userName" becomes "user Name", while "HTTP"
    // stays as it is.
    return this.replace("([a-z])([A-Z])".toRegex(), "$1 $2")
}

fun String.dynamicLottieColorAnimation(newColor: Color): String {
    val colorValues = listOf(
        newColor.red,
        newColor.green,
        newColor.blue,
        newColor.alpha
    ).map { it.toDouble() }

    // Rewrites every compact static colour block with the list's text form, e.g. [1.0, 0.0, 0.0,
    // 1.0] for opaque red.
    return this.replace(
        Regex("\"c\":\\{\"a\":0,\"k\":\\[(.*?)\\],\"ix\":3\\}"),
        "\"c\":{\"a\":0,\"k\":$colorValues,\"ix\":3}"
    )
}

inline fun <reified T : Enum<T>> String?.getEnum(default: T): T {
    val text = this ?: default.name // Ensure a fallback
    // Non-null text that matches no constant throws IllegalArgumentException.
    return enumValueOf<T>(text)
}

fun String.isDigitsOnly(): Boolean = matches("[0-9]+".toRegex())

inline fun String?.isNotNullOrEmpty(block: (String) -> Unit): String? {
    if (!isNullOrEmpty()) {
        block(this)
    }
    return this
}

// Trims control characters and spaces, then rejects empty text and the literal "null"
fun String?.isSet() = this != null &&
        this.trim { it <= ' ' }.isNotEmpty() &&
        !"null".equals(this.trim { it <= ' ' }, true)
