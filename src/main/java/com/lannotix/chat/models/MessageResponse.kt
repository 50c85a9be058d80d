/*
 * Serializable wrapper holding Message values under the JSON key messages.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageResponse(val messages: List<Message>) {
    
    /**
     * Empty companion gives the fromJson extensions a receiver.
     */
    companion object {}
}
