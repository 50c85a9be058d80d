/*
 * Accepts only http or https strings that Android's web URL pattern fully matches.
 */
@file:JvmName("CoreUtilsKt")

package com.lannotix.core.utils

import android.util.Patterns

fun String.isValidUrl(): Boolean {
    return (startsWith("http://") || startsWith("https://")) && Patterns.WEB_URL.matcher(this).matches()
}
