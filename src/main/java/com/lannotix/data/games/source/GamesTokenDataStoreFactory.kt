/*
 * Holds the remote store, taking a String parameter, that supplies game info.
 */
package com.lannotix.data.games.source

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.games.model.GamesInfo

class GamesTokenDataStoreFactory(val remoteDataStore: RemoteDataStore<GamesInfo, String>)
