/*
 * Chooses where the cached home widget order is read from: the local store when it reports data,
 * otherwise the bundled assets, each exposed as a Flowable.
 */
package com.lannotix.data.api.source

import android.util.Log
import com.lannotix.data.AssetsDataStore
import com.lannotix.data.LocalDataStore
import com.lannotix.data.RemoteDataStore
import com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse
import io.reactivex.Flowable

class HomeWidgetsOrderDataStoreFactory(
    val localDataStore: LocalDataStore<CachedHomeWidgetsOrderResponse>,
    val remoteDataStore: RemoteDataStore<CachedHomeWidgetsOrderResponse, Void>,
    private val assetsDataStore: AssetsDataStore<CachedHomeWidgetsOrderResponse>
) {


    fun loadOrders(): Flowable<CachedHomeWidgetsOrderResponse> {
        // blockingGet waits on the calling thread, and any answer other than false selects the
        // local store.
        return if (localDataStore.hasData().blockingGet() != false) {
            Log.d("ORDER", "ORDER FROM DB")
            localDataStore.load().toFlowable()
        } else {
            Log.d("ORDER", "ORDER FROM Assets")
            // take(1) ends the stream after the first asset value.
            assetsDataStore.streamAssets().take(1)
        }
    }
}
