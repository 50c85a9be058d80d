/*
 * Serves game lists by handing each request to the remote store inside the injected factory.
 */
package com.lannotix.data.games.repository

import com.lannotix.data.Repository
import com.lannotix.data.games.RequestParam
import com.lannotix.data.games.model.GamesResponse
import com.lannotix.data.games.source.GamesDataStoreFactory

/**
 * Keeps no state of its own and caches nothing between calls.
 */
class GamesRepository(private val dataStoreFactory: GamesDataStoreFactory) :
    Repository<List<GamesResponse>, RequestParam> {
    //TODO: return data as per the param passed
    override fun getFromDbOrAssets() =
        dataStoreFactory.remoteDataStore.fetch()
}
