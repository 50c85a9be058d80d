/*
 * Use case that sends a BounceDeepLinkRequest to the bounce repository's remote store, with
 * Schedulers.io() given as the post-execution scheduler.
 */
package com.lannotix.data.bounce.interactor

import com.lannotix.data.bounce.model.BounceDeepLinkRequest
import com.lannotix.data.bounce.model.BounceDeepLinkResponse
import com.lannotix.data.bounce.repository.BounceRepository
import com.lannotix.data.interactor.SingleUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetBounceDeepLinkUseCase(
    private val bounceRepository: BounceRepository
)
    : SingleUseCase<BounceDeepLinkResponse, Any>(postExecutionScheduler = Schedulers.io()) {

    override fun buildSingle(params: Any?): Single<BounceDeepLinkResponse> {
        // A non-null params of another type makes this cast throw ClassCastException here, not
        // inside the returned Single. A null params becomes a Single.error below.
        val bounceDeepRequest = params as BounceDeepLinkRequest?
        return bounceDeepRequest?.let {
            bounceRepository.factory.remoteDataStore.fetch(it)
        } ?: Single.error(IllegalArgumentException("parameters cannot be null"))
    }

}
