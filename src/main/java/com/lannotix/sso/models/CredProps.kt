/*
 * Serializable wrapper holding one optional credProps flag, null when absent.
 */
package com.lannotix.sso.models

import kotlinx.serialization.Serializable

@Serializable
data class CredProps(
    val credProps: Boolean? = null
)
