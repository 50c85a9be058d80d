package com.tallevel.litecore.models.api

import kotlinx.serialization.Serializable

/** Generic name/value pair. */
@Serializable
data class DescriptionModel(
    val name: String,
    val value: String,
)
