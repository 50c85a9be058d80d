package com.tallenix.http_client

/**
 * The outcome of a request: the body of a successful response, or the error of a failed one.
 */
sealed class APIResult {
    data class Success(val code: Int, val data: String?) : APIResult()
    data class Failure(val error: APIError) : APIResult()
}
