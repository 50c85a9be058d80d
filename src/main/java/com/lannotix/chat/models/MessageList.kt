/*
 * Serializable wrapper holding Message values under the JSON key list.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class MessageList(val list: List<Message>) {
    
    /**
     * Empty companion gives the fromJson extensions a receiver.
     */
    companion object {}
}
