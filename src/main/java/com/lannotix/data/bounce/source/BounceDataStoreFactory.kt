/*
 * Holds one BounceRemoteDataStore, typed with a Single of BounceDeepLinkResponse and with
 * BounceDeepLinkRequest, as a public property for callers to reach.
 */
package com.lannotix.data.bounce.source

import com.lannotix.data.bounce.BounceRemoteDataStore
import com.lannotix.data.bounce.model.BounceDeepLinkRequest
import com.lannotix.data.bounce.model.BounceDeepLinkResponse
import io.reactivex.Single

class BounceDataStoreFactory(val remoteDataStore:BounceRemoteDataStore<Single<BounceDeepLinkResponse>,BounceDeepLinkRequest>)
