/*
 * Describes the six drawables and makes each one reachable in two ways: as a Res.drawable
 * extension property and as an entry in the catalogue map. Both routes read the instances cached
 * in CommonMainDrawable0. The init_ functions are called only from those lazies, so each resource
 * object is created once. Every resource has one ResourceItem with an empty qualifier set; it
 * points at a .webp or .xml file under this package's composeResources drawable folder.
 */
@file:OptIn(InternalResourceApi::class)

package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Uses put, so a name already in the map is overwritten. Each key is the resource id without its
 * "drawable:" prefix.
 */
@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("phoenix_ic_aa_placeholder", CommonMainDrawable0.phoenix_ic_aa_placeholder)
  map.put("phoenix_ic_check", CommonMainDrawable0.phoenix_ic_check)
  map.put("phoenix_ic_info", CommonMainDrawable0.phoenix_ic_info)
  map.put("phoenix_ic_security", CommonMainDrawable0.phoenix_ic_security)
  map.put("phoenix_placeholder_circle", CommonMainDrawable0.phoenix_placeholder_circle)
  map.put("phoenix_tile_placeholder", CommonMainDrawable0.phoenix_tile_placeholder)
}

/**
 * Returns the same cached instance that the catalogue holds under "phoenix_ic_aa_placeholder".
 */
internal val Res.drawable.phoenix_ic_aa_placeholder: DrawableResource
  get() = CommonMainDrawable0.phoenix_ic_aa_placeholder

/**
 * The id "drawable:phoenix_ic_aa_placeholder" names the resource. The trailing -1, -1 fill
 * ResourceItem's offset and size parameters, whereas the string resource passes a position inside
 * a shared file.
 */
internal fun init_phoenix_ic_aa_placeholder(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:phoenix_ic_aa_placeholder",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/drawable/phoenix_ic_aa_placeholder.webp", -1, -1),
    )
)

internal val Res.drawable.phoenix_ic_check: DrawableResource
  get() = CommonMainDrawable0.phoenix_ic_check

internal fun init_phoenix_ic_check(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:phoenix_ic_check",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/drawable/phoenix_ic_check.xml", -1, -1),
    )
)

internal val Res.drawable.phoenix_ic_info: DrawableResource
  get() = CommonMainDrawable0.phoenix_ic_info

internal fun init_phoenix_ic_info(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:phoenix_ic_info",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/drawable/phoenix_ic_info.xml", -1, -1),
    )
)

internal val Res.drawable.phoenix_ic_security: DrawableResource
  get() = CommonMainDrawable0.phoenix_ic_security

internal fun init_phoenix_ic_security(): DrawableResource = org.jetbrains.compose.resources.DrawableResource(
  "drawable:phoenix_ic_security",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/drawable/phoenix_ic_security.xml", -1, -1),
    )
)

internal val Res.drawable.phoenix_placeholder_circle: DrawableResource
  get() = CommonMainDrawable0.phoenix_placeholder_circle

internal fun init_phoenix_placeholder_circle(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:phoenix_placeholder_circle",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/drawable/phoenix_placeholder_circle.xml", -1, -1),
    )
)

internal val Res.drawable.phoenix_tile_placeholder: DrawableResource
  get() = CommonMainDrawable0.phoenix_tile_placeholder

internal fun init_phoenix_tile_placeholder(): DrawableResource =
    org.jetbrains.compose.resources.DrawableResource(
  "drawable:phoenix_tile_placeholder",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/drawable/phoenix_tile_placeholder.webp", -1, -1),
    )
)
