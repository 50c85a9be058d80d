package com.tallevel.litecore.network.core

import io.ktor.http.URLBuilder

/**
 * No-op default URL block.
 */
internal object ApiUrlBlock : (URLBuilder) -> Unit {
    // empty
    override fun invoke(builder: URLBuilder) {
    }
}
