/*
 * Collects the four collaborators an HttpClient needs through setters and assembles the client in
 * build.
 */
package com.tallenix.http_client.http_client

import com.tallenix.http_client.logger.ILogger
import java.util.concurrent.ExecutorService

class HttpClientBuilder {
    /**
     * Being lateinit, the fields can be set in any order, but build throws
     * UninitializedPropertyAccessException if any of the four setters was never called.
     */
    private lateinit var logger: ILogger
    private lateinit var executorService: ExecutorService
    private lateinit var requestHandler: IRequestHandler
    private lateinit var httpPendingConnectionsList: IHttpPendingConnectionsList

    /**
     * Each call makes a new client that shares the same collaborators.
     */
    fun build(): IHttpClient =
        HttpClient(
            logger = logger,
            executor = executorService,
            requestHandler = requestHandler,
            httpConnectionStack = httpPendingConnectionsList
        )

    fun setExecutor(executorService: ExecutorService) {
        this.executorService = executorService
    }

    fun setLogger(logger: ILogger) {
        this.logger = logger
    }

    fun setPendingConnection(httpPendingConnectionsList: IHttpPendingConnectionsList) {
        this.httpPendingConnectionsList = httpPendingConnectionsList
    }

    fun setRequestHandler(requestHandler: IRequestHandler) {
        this.requestHandler = requestHandler
    }
}
