package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * Captures the attributes of the data or image associated to a message.
 *
 * @property gridCount Defines the number of columns in the grid.
 */
@Serializable
data class DataAttributes(
    val gridCount: Int? = 1
)
