/*
 * Caches one DrawableResource per drawable name. Each is built by its init_ function on the first
 * read of its property and reused afterwards, so every read of a given property returns the same
 * instance. The Res.drawable extensions and the drawable collector both read through these
 * properties.
 */
package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.DrawableResource

internal object CommonMainDrawable0 {
  /**
   * The Lazy stores the result of init_phoenix_ic_aa_placeholder; the getter below only unwraps
   * it.
   */
  private val phoenix_ic_aa_placeholderLazy: Lazy<DrawableResource> = lazy {
      init_phoenix_ic_aa_placeholder()
  }

  val phoenix_ic_aa_placeholder: DrawableResource
    get() = phoenix_ic_aa_placeholderLazy.value

  private val phoenix_ic_checkLazy: Lazy<DrawableResource> = lazy {
      init_phoenix_ic_check()
  }

  val phoenix_ic_check: DrawableResource
    get() = phoenix_ic_checkLazy.value

  private val phoenix_ic_infoLazy: Lazy<DrawableResource> = lazy {
      init_phoenix_ic_info()
  }

  val phoenix_ic_info: DrawableResource
    get() = phoenix_ic_infoLazy.value

  private val phoenix_ic_securityLazy: Lazy<DrawableResource> = lazy {
      init_phoenix_ic_security()
  }

  val phoenix_ic_security: DrawableResource
    get() = phoenix_ic_securityLazy.value

  private val phoenix_placeholder_circleLazy: Lazy<DrawableResource> = lazy {
      init_phoenix_placeholder_circle()
  }

  val phoenix_placeholder_circle: DrawableResource
    get() = phoenix_placeholder_circleLazy.value

  private val phoenix_tile_placeholderLazy: Lazy<DrawableResource> = lazy {
      init_phoenix_tile_placeholder()
  }

  val phoenix_tile_placeholder: DrawableResource
    get() = phoenix_tile_placeholderLazy.value
}
