/*
 * Implements Repository for JSONObject data, where getFromDbOrAssets goes only to the factory's
 * remote data store.
 */
package com.lannotix.data.firebase.repository

import com.lannotix.data.Repository
import com.lannotix.data.firebase.paramters.StationsParameters
import com.lannotix.data.firebase.source.StationsDataStoreFactory
import io.reactivex.Single
import org.json.JSONObject

class StationsRepository(val dataStoreFactory: StationsDataStoreFactory) : Repository<JSONObject,StationsParameters> {

    override fun getFromDbOrAssets(): Single<JSONObject> {
        // Passes null, so no StationsParameters reach fetch on this path.
        return  dataStoreFactory.remoteDataStore.fetch(null)
    }
}
