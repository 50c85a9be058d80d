/*
 * Defines a compact and a pretty-printing kotlinx Json instance, both lenient and tolerant of
 * unknown keys, plus builder functions that apply the same settings to a JsonBuilder, and a
 * popUpTo option setter.
 */
package com.lannotix.phoenix.ui.preview

import androidx.navigation.PopUpToBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val DrawerItemJsonSerializer = Json {
    prettyPrint = false
    ignoreUnknownKeys = true
    isLenient = true
}
val DrawerItemJsonPrettySerializer = Json {
    prettyPrint = true
    ignoreUnknownKeys = true
    isLenient = true
}

/**
 * Sets the same options as DrawerItemJsonSerializer, so keep the two in step when changing either.
 */
fun configureJson(builder: JsonBuilder) {
    builder.prettyPrint = false
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}

fun configurePrettyJson(builder: JsonBuilder) {
    builder.prettyPrint = true
    builder.ignoreUnknownKeys = true
    builder.isLenient = true
}

/** The popUpTo options that remove the destination popped to as well. */
fun configurePopUpInclusive(builder: PopUpToBuilder) {
    builder.inclusive = true
}
