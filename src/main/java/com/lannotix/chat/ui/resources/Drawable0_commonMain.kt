/*
 * Exposes that lazily built drawable under Res.drawable by delegating to CommonMainDrawable0.
 */
package com.lannotix.chat.ui.resources

import org.jetbrains.compose.resources.DrawableResource

internal val Res.drawable.errorstate_image: DrawableResource
  get() = CommonMainDrawable0.errorstate_image
