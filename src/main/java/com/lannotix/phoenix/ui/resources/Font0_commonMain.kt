/*
 * Exposes the two fonts as Res.font extensions and as catalogue entries, both reading the
 * instances cached in CommonMainFont0. Each font has one unqualified ResourceItem pointing at a
 * .ttf file, with -1, -1 for offset and size.
 */
@file:OptIn(InternalResourceApi::class)

package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Each key is the resource id without its "font:" prefix, and put replaces any earlier entry with
 * the same name.
 */
@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("phoenix_dmsans_medium", CommonMainFont0.phoenix_dmsans_medium)
  map.put("phoenix_dmsans_regular", CommonMainFont0.phoenix_dmsans_regular)
}

internal val Res.font.phoenix_dmsans_medium: FontResource
  get() = CommonMainFont0.phoenix_dmsans_medium

internal fun init_phoenix_dmsans_medium(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:phoenix_dmsans_medium",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/font/phoenix_dmsans_medium.ttf", -1, -1),
    )
)

internal val Res.font.phoenix_dmsans_regular: FontResource
  get() = CommonMainFont0.phoenix_dmsans_regular

internal fun init_phoenix_dmsans_regular(): FontResource = org.jetbrains.compose.resources.FontResource(
  "font:phoenix_dmsans_regular",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/font/phoenix_dmsans_regular.ttf", -1, -1),
    )
)
