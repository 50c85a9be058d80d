package com.tallevel.litecore.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys decode to null; only error_message uses a renamed key.
 */
@Serializable
data class GenericErrorResponse(
    val errorCode: String? = null,
    @SerialName("error_message")
    val errorMessage: String? = null,
    val error: String? = null
) {
    /**
     * Returns the first non-null of errorCode, errorMessage and error.
     */
    fun getErrorBody(): String? {
        return errorCode ?: errorMessage ?: error
    }
}
