/*
 * Collects mobile and web values through chained setters, then build creates a Link from them.
 */
package com.lannotix.avalon.models

class LinkBuilder {
  private var _mobile: String? = null
  private var _web: String? = null

  companion object {
    @JvmStatic
    fun builder() = LinkBuilder()
  }

  fun build() = Link(
    _mobile,
    _web
  )

  /**
   * apply returns this builder so calls chain; passing null clears the value.
   */
  fun mobile(mobile: String?) = apply { this._mobile = mobile }
  fun web(web: String?) = apply { this._web = web }
}
