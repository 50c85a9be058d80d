/*
 * Fetches the widget order from the remote store and, on success, starts saving a copy to the
 * local store before passing the fetched value downstream.
 */
package com.lannotix.data.api.repository

import android.util.Log
import com.lannotix.data.Repository
import com.lannotix.data.api.model.CachedHomeWidgetsOrderResponse
import com.lannotix.data.api.source.HomeWidgetsOrderDataStoreFactory
import io.reactivex.Single

class HomeWidgetsOrderRepository(val dataStoreFactory: HomeWidgetsOrderDataStoreFactory) :
    Repository<CachedHomeWidgetsOrderResponse, Void> {
    override fun getFromDbOrAssets(): Single<CachedHomeWidgetsOrderResponse> {

        return this.dataStoreFactory
            .remoteDataStore
            .fetch()
            .doOnSuccess { data ->
                Log.d("ORDER", "Saving to DB")
                // The save has its own subscription, so its outcome is only logged and never
                // delays or fails the returned Single.
                this.dataStoreFactory.localDataStore.save(data).subscribe({ Log.d("ORDER", "Saved to DB") }, { e -> Log.e("ORDER", "Failed to save to DB", e) })
            }
    }

}
