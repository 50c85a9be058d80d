/*
 * Provides a header-building function that leaves the headers untouched when invoked.
 */
package com.tallevel.litecore.network.core

import io.ktor.http.HeadersBuilder

/**
 * No-op default headers block.
 */
internal object ApiHeadersBlock : (HeadersBuilder) -> Unit {
    override fun invoke(builder: HeadersBuilder) {
    }
}
