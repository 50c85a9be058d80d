/*
 * Serializable response model that holds a status, a message and an emoji data payload.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class EmojisResponse(val status: String, val message: String, val data: EmojisData) {
    companion object
}
