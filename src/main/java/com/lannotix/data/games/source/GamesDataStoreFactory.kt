/*
 * Wraps the remote store for game lists so repositories receive it as one dependency.
 */
package com.lannotix.data.games.source

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.games.RequestParam
import com.lannotix.data.games.model.GamesResponse

class GamesDataStoreFactory(val remoteDataStore: RemoteDataStore<List<GamesResponse>, RequestParam>)
