/*
 * Classifies setting text for the settings adapter's row type. Boolean patterns are tested first,
 * then whole numbers. Null or other text gets the default.
 */
@file:JvmName("SettingsListAdapterKt")

package com.lannotix.phoenix.adapters

import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.floor

fun getValueType(value: String?, default: Int = SettingsListAdapter.VIEW_TYPE_STRING) = when {
    value?.verifyBoolean() == true -> SettingsListAdapter.VIEW_TYPE_BOOLEAN
    value?.verifyLong() == true -> SettingsListAdapter.VIEW_TYPE_LONG
    else -> default
}

fun String.verifyBoolean() = Pattern.compile(
    "true|false",
    Pattern.CASE_INSENSITIVE
).matcher(this).matches()

/**
 * Whole-number check: "5.00" and "-7" pass, "5.5" fails, and "+5" or "" fail the pattern.
 */
fun String.verifyLong(): Boolean {
    return Pattern.compile("-?\\d+(\\.\\d+)?")
        .matcher(this)
        .matches() && ceil(this.toDouble()) == floor(this.toDouble())
}
