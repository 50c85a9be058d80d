/*
 * Exposes the Bounce checkout call as a BounceRemoteDataStore. It passes the request straight to
 * BounceAPIService.checkout and returns its Single unchanged, so network and parse errors reach
 * subscribers as they are.
 */
package com.lannotix.remote.bounce

import com.lannotix.data.bounce.BounceRemoteDataStore
import com.lannotix.data.bounce.model.BounceDeepLinkRequest
import com.lannotix.data.bounce.model.BounceDeepLinkResponse

import io.reactivex.Single

class BounceAPIImpl(private val service : BounceAPIService) : BounceRemoteDataStore<Single<BounceDeepLinkResponse>, BounceDeepLinkRequest> {
    override fun fetch(param: BounceDeepLinkRequest): Single<BounceDeepLinkResponse> {
        return service.checkout(param)
    }
}
