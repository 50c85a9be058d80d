/*
 * Applies a token and an optional etag to whatever object invoke receives, and kind picks the
 * target: a SQL prepared statement, or a Ktor headers builder in one of two header layouts. The
 * cast follows kind, so an object of the wrong type throws ClassCastException.
 */
package app.api.request

import app.cash.sqldelight.db.SqlPreparedStatement

import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.append

import kotlin.Unit

/**
 * Shared callback: [kind] 0 binds both values to a SQL statement,
 * 1 and any other value fill request headers.
 */
class HeaderBindingFunction(
    val token: String,
    val etag: String?,
    val kind: Int
) : Function1<Any?, Unit> {
    
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val stmt = value as SqlPreparedStatement
                // The token and etag go to parameter indexes 0 and 1, and a null etag is bound as
                // SQL NULL.
                stmt.bindString(0, token)
                stmt.bindString(1, etag)
            }
            1 -> {
                val builder = value as HeadersBuilder
                builder.append(HttpHeaders.ContentType, ContentType.Application.Json)
                // For kind 1 the token goes in a custom accessToken header, and the etag, if
                // present, becomes Authorization. For example, token "t" with a null etag yields
                // only Content-Type and accessToken.
                builder.append("accessToken", token)
                etag?.let { builder.append(HttpHeaders.Authorization, it) }
            }
            else -> {
                val builder = value as HeadersBuilder
                // For example, token "t" becomes Authorization "Bearer t", and the etag is sent as
                // If-None-Match only when it is non-null.
                builder.append(HttpHeaders.Authorization, "Bearer $token")
                etag?.let { builder.append(HttpHeaders.IfNoneMatch, it) }
            }
        }
    }
}
