/*
 * Registers an OkHttp-based URL loader with Glide, so image downloads use a client with 60-second
 * connect and read timeouts and the EkoOkHttp network interceptor.
 */
package com.lannotix.core

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.module.AppGlideModule
import com.syvavia.ekosdk.internal.api.http.EkoOkHttp
import okhttp3.OkHttpClient
import java.io.InputStream
import java.util.concurrent.TimeUnit

@com.bumptech.glide.annotation.GlideModule
internal class AirAsiaGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        val client: OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
            .addNetworkInterceptor(EkoOkHttp.getInterceptor())
            .build()
        val factory: ModelLoaderFactory<GlideUrl, InputStream> = OkHttpUrlLoader.Factory(client)
        // replace drops Glide's default GlideUrl-to-InputStream loaders, so every such load goes
        // through this client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
    }

    companion object {
        /**
         * Used in seconds for both the connect timeout and the read timeout.
         */
        private var timeoutSeconds = 60L
    }
}
