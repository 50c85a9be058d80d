/*
 * Reads the bundled home widget order JSON from the app assets and parses it with Moshi into a
 * cached order response, emitted as a single-item Flowable.
 */
package com.lannotix.cache.api

import android.content.Context
import com.lannotix.data.AssetsDataStore
import com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse
import com.lannotix.data.api.model.HomeWidgetsOrderResponse
import com.squareup.moshi.Moshi
import io.reactivex.Flowable
import java.io.InputStream
import kotlin.text.Charsets.UTF_8

/**
 * Read bundled homepage widgets response JSON and return Flowable<CachedHomeWidgetsOrderResponse>.
 */
class HomeWidgetsOrderAssetsImpl(private val context: Context) : AssetsDataStore<CachedHomeWidgetsOrderResponse> {

    override fun streamAssets(): Flowable<CachedHomeWidgetsOrderResponse> {
        // fromCallable defers the read until subscription; an exception from opening or parsing
        // ends the Flowable with an error.
        return Flowable.fromCallable {
            val file = "home_widgets_order.json"
            val inputStream: InputStream = context.assets.open(file)
            val size: Int = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            // If Moshi returns null, an empty CachedHomeWidgetsOrderResponse is emitted instead.
            Moshi.Builder().build().adapter(HomeWidgetsOrderResponse::class.java).fromJson(String(buffer, UTF_8))
                ?.let { CachedHomeWidgetsOrderResponse(it) }
                ?: run { CachedHomeWidgetsOrderResponse() }
        }
    }
}
