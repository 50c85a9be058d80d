package com.lannotix.chat.models

import kotlinx.serialization.Serializable

/**
 * None of the three fields has a default, so every one must be present when decoding.
 */
@Serializable
data class Translation (

    val language: kotlin.String,

    val translatedText: kotlin.String,

    val isAvailable: kotlin.Boolean
) {
    /**
     * Companion object for the Translation class.
     */
    companion object {
    }

}
