/*
 * Exposes app_name as Res.string.app_name and as the only entry in the string catalogue, both
 * through the instance cached in CommonMainString0.
 */
@file:OptIn(InternalResourceApi::class)

package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringResource

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  map.put("app_name", CommonMainString0.app_name)
}

internal val Res.string.app_name: StringResource
  get() = CommonMainString0.app_name

/**
 * The text sits inside the shared strings.commonMain.cvr file, and 10 and 36 fill ResourceItem's
 * offset and size parameters for it. The second argument, "app_name", is the key.
 */
internal fun init_app_name(): StringResource = org.jetbrains.compose.resources.StringResource(
  "string:app_name", "app_name",
    setOf(
      org.jetbrains.compose.resources.ResourceItem(setOf(),
    "composeResources/com.lannotix.phoenix.ui.resources/values/strings.commonMain.cvr", 10, 36),
    )
)
