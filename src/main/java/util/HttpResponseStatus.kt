package util

import io.ktor.client.statement.HttpResponse

/** The HTTP status code of the response, as ClientException carries it. */
fun HttpResponse.getStatusCode(): Int = status.value
