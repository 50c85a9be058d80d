/*
 * Configures Ktor clients with 120-second timeouts, lenient JSON decoding and a response
 * validator.
 */
package com.tallevel.litecore.network.core

import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

class HttpHelper(
) {

    /**
     * The getter returns a new client each time, so callers must keep the instance they got and
     * close it.
     */
    val client: HttpClient get() = HttpClient {
        install(HttpTimeout) {
            requestTimeoutMillis = 120000
            connectTimeoutMillis = 120000
            socketTimeoutMillis = 120000
        }
        // ignoreUnknownKeys lets responses carry fields the models do not declare.
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        HttpResponseValidator(ResponseValidationConfigurer())
    }

}
