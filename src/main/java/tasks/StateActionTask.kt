/*
 * Runs one HTTP request synchronously on the calling thread and delivers either a Success or a
 * Failure to exactly one of the two callbacks.
 */
package tasks

import com.tallenix.http_client.APIError
import com.tallenix.http_client.APIResult
import com.tallenix.http_client.http_client.HttpClient
import com.tallenix.http_client.request.APIRequest
import java.net.HttpURLConnection

/**
 * One request of [client] run on its executor: opens the connection under [tag] so it can be
 * cancelled, sends the request, and hands a 200 body to onSuccess and anything else to onFailure.
 */
class StateActionTask(
    private val client: HttpClient,
    private val tag: String,
    private val request: APIRequest,
    private val onSuccess: (APIResult.Success) -> Unit,
    private val onFailure: (APIResult.Failure) -> Unit,
) : Runnable {

    override fun run() {
        val handler = client.requestHandler
        var connection: HttpURLConnection? = null
        val result = try {
            connection = handler.openConnection(request)
            // The connection is registered before anything is sent, so it can be found by tag
            // while in flight.
            client.httpConnectionStack.addRequestToMap(tag, connection)
            handler.setupEncryptedConnection(connection)
            client.logger.logOnPreparing(connection)
            handler.setupConnection(connection, request)
            handler.initiateConnection(connection)
            val code = connection.responseCode
            val body = handler.getResponseBody(connection)
            client.logger.logOnResponse(connection)
            // Only 200 succeeds; any other code, other 2xx included, becomes a Failure carrying
            // the body.
            if (code == HttpURLConnection.HTTP_OK) {
                APIResult.Success(code, body)
            } else {
                APIResult.Failure(APIError(code, connection.responseMessage.orEmpty(), body))
            }
        } catch (e: Exception) {
            // An exception from any step becomes a Failure with code -1 and the exception's
            // message, or its toString when the message is null.
            APIResult.Failure(APIError(-1, e.message ?: e.toString()))
        } finally {
            // Runs on every path, so the tag never stays mapped; connection is null only if
            // openConnection threw.
            client.httpConnectionStack.removeRequestFromMap(tag)
            connection?.disconnect()
        }
        // Callbacks run after finally, so the connection is already closed and a callback's
        // exception is not turned into a Failure.
        when (result) {
            is APIResult.Success -> onSuccess(result)
            is APIResult.Failure -> onFailure(result)
        }
    }
}
