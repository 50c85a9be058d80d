/*
 * Holds fixed collaborators and feeds all four into a fresh HttpClientBuilder on each build, so
 * every client it returns shares one executor, handler, pending list and logger.
 */
package com.tallenix.http_client.http_client

import com.tallenix.http_client.logger.ILogger
import java.util.concurrent.ExecutorService

class HttpClientFactory(
    private val executorService: ExecutorService,
    private val requestHandler: IRequestHandler,
    private val pendingConnectionsList: IHttpPendingConnectionsList,
    private val logger: ILogger
) {
    fun build(): IHttpClient = HttpClientBuilder().apply {
        setExecutor(executorService)
        setRequestHandler(requestHandler)
        setPendingConnection(pendingConnectionsList)
        setLogger(logger)
    }.build()
}
