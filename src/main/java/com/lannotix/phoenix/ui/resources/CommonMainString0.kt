/*
 * Caches the app_name StringResource, which init_app_name builds on first read; later reads reuse
 * it.
 */
package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.StringResource

internal object CommonMainString0 {
  private val app_nameLazy: Lazy<StringResource> = lazy {
      init_app_name()
  }

  val app_name: StringResource
    get() = app_nameLazy.value
}
