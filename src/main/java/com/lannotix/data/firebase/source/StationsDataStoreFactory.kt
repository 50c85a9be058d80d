/*
 * Pairs a local JSONObject store with a remote store taking StationsParameters; only the remote
 * store is public.
 */
package com.lannotix.data.firebase.source

import com.lannotix.data.LocalDataStore
import com.lannotix.data.RemoteDataStore
import com.lannotix.data.firebase.paramters.StationsParameters
import org.json.JSONObject

class StationsDataStoreFactory(private val localDataStore: LocalDataStore<JSONObject>,
                               val remoteDataStore: RemoteDataStore<JSONObject, StationsParameters>)
