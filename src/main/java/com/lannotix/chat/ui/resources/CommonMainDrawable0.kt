/*
 * Holds a lazily built Compose drawable resource that points at one XML file with an empty
 * qualifier set, so a single item serves every configuration.
 */
package com.lannotix.chat.ui.resources

import org.jetbrains.compose.resources.DrawableResource

internal object CommonMainDrawable0 {
  public val errorstate_image: DrawableResource by 
      lazy {
        DrawableResource(
          "drawable:errorstate_image",
          setOf(
            org.jetbrains.compose.resources.ResourceItem(setOf(),
            "composeResources/com.lannotix.chat.ui.resources/drawable/errorstate_image.xml", -1, -1),
          )
        )
      }
}
