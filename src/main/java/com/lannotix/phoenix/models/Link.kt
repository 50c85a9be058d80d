/*
 * Pairs optional mobile and web link strings, both null by default.
 */
package com.lannotix.phoenix.models

data class Link(val mobile: String? = null, val web : String? = null)
