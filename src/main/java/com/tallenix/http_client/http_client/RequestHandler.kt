/*
 * Performs the low-level HTTP work for an APIRequest over HttpURLConnection: it opens an
 * instrumented connection, applies interceptors, method, timeouts, JSON headers and body, checks
 * certificate pinning for HTTPS, and reads the response as one string.
 */
package com.tallenix.http_client.http_client

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.tallenix.http_client.interceptor.APIInterceptor
import com.tallenix.http_client.request.APIRequest
import com.tallenix.http_client.ssl_pinning.ISSLPinningHandler
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection

internal class RequestHandler(
    private val sslPinningHandler: ISSLPinningHandler,
    private val readTimeout: Long,
    private val connectTimeout: Long,
    private val interceptors: List<APIInterceptor>
) : IRequestHandler {

    private val charset = Charsets.UTF_8

    override fun getResponseBody(connection: HttpURLConnection) =
        connection.run {
            (if (connection.responseCode in 200..299) {
                // Any 2xx status reads inputStream; any other status reads errorStream.
                BufferedReader(InputStreamReader(inputStream))
            } else {
                BufferedReader(InputStreamReader(errorStream))
            }).run {
                // lineSequence drops line terminators, so a body of "a\nb" comes back as "ab".
                lineSequence().fold(StringBuilder()) { builder, line -> builder.append(line) }
                    .also { close() }
            }
        }.toString()

    override fun initiateConnection(connection: HttpURLConnection) = connection.connect()

    /**
     * The URL's connection is wrapped for Firebase Performance Monitoring; the cast needs an http
     * or https URL, otherwise it throws ClassCastException.
     */
    override fun openConnection(request: APIRequest) =
        FirebasePerfUrlConnection.instrument((request.path.url.openConnection())) as HttpURLConnection

    override fun setupConnection(connection: HttpURLConnection, request: APIRequest) {
        // Interceptors run first, so the Accept-Charset and Content-Type values set below replace
        // whatever an interceptor gave those two headers.
        interceptors.forEach { it.intercept(connection) }

        connection.run {
            requestMethod = request.method
            connectTimeout = this@RequestHandler.connectTimeout.toInt()
            readTimeout = this@RequestHandler.readTimeout.toInt()

            setRequestProperty("Accept-Charset", charset.name())
            setRequestProperty("Content-Type", "application/json")

            // Taking outputStream opens the connection, so every request property must already be
            // set above; the body goes out as UTF-8, and a later connect call on the open
            // connection does nothing.
            if (request.body != null) {
                doOutput = true
                (BufferedWriter(
                    OutputStreamWriter(outputStream, charset),
                    8192
                )).run {
                    write(request.body)
                    flush()
                    close()
                }
            }
        }
    }

    override fun setupEncryptedConnection(connection: HttpURLConnection) {
        // Plain HTTP connections skip the pinning check.
        if (connection is HttpsURLConnection) {
            sslPinningHandler.validatePinning(connection)
        }
    }
}
