package com.tallenix.http_client

/**
 * A request that failed: the HTTP status (-1 when no response came), its description and the
 * error body the server sent, if any.
 */
class APIError(
    val code: Int,
    val errorDescription: String = "",
    val responseBody: String? = null,
) : Exception(errorDescription)
