/*
 * Pairs an optional mobile string with an optional web string, both null by default.
 */
package com.lannotix.phoenix.ui.models

public data class Link(
    val mobile: String? = null,
    val web: String? = null,
)
