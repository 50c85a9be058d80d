/*
 * Caches one FontResource per font name, each built by its init_ function on first read and
 * returned unchanged afterwards; the Res.font extensions and the font collector read through
 * these.
 */
package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.FontResource

internal object CommonMainFont0 {
  private val phoenix_dmsans_mediumLazy: Lazy<FontResource> = lazy {
      init_phoenix_dmsans_medium()
  }

  val phoenix_dmsans_medium: FontResource
    get() = phoenix_dmsans_mediumLazy.value

  private val phoenix_dmsans_regularLazy: Lazy<FontResource> = lazy {
      init_phoenix_dmsans_regular()
  }

  val phoenix_dmsans_regular: FontResource
    get() = phoenix_dmsans_regularLazy.value
}
