/*
 * Gets game info from the remote store held by the injected factory.
 */
package com.lannotix.data.games.repository

import com.lannotix.data.Repository
import com.lannotix.data.games.model.GamesInfo
import com.lannotix.data.games.source.GamesTokenDataStoreFactory

class GamesTokenRepository(val dataStoreFactory: GamesTokenDataStoreFactory) :
    Repository<GamesInfo, String> {
    /**
     * Always passes null as the String parameter.
     */
    override fun getFromDbOrAssets() =
        dataStoreFactory.remoteDataStore.fetch(null)
}
