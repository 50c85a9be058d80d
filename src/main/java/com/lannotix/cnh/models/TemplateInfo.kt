/*
 * Serializable template record; each of its four text fields defaults to null.
 */
package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
data class TemplateInfo (
    val preview: String? = null,
    val template: String? = null,
    val updatedAt: String? = null,
    val updatedBy: String? = null
)
