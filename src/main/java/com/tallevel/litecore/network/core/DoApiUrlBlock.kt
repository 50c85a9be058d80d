package com.tallevel.litecore.network.core

import io.ktor.http.URLBuilder

/**
 * No-op default URL block.
 */
internal object DoApiUrlBlock : (URLBuilder) -> Unit {
    /**
     * Leaves the URL builder unchanged: no path, parameters or host.
     */
    override fun invoke(builder: URLBuilder) {
    }
}
