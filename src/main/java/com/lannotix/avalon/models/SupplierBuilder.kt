/*
 * Fluent builder that stores an optional name and builds a Supplier from it.
 */
package com.lannotix.avalon.models

class SupplierBuilder() {

  companion object {

    @JvmStatic
    fun builder() = SupplierBuilder()

  }

  private var _name: String? = null

  fun build() = Supplier(
    _name
  )

  fun name(name: String?) = apply { this._name = name }

}
