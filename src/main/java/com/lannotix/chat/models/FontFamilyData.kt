/*
 * Serializable font family record with a required id and an optional name and weight.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class FontFamilyData(
    val id:String,
    val name:String?,
    val weight: Weight? = null
)
