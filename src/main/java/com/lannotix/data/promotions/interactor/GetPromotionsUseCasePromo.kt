/*
 * Fetches promotions by passing PromotionsParameters to the promotions remote store reached
 * through the repository's factory, returning its Single; null parameters give a failed Single
 * without any call.
 */
package com.lannotix.data.promotions.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.promotions.model.PromotionsResponse
import com.lannotix.data.promotions.parameters.PromotionsParameters
import com.lannotix.data.promotions.repository.PromotionsRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetPromotionsUseCasePromo(private val repository: PromotionsRepository) : SingleUseCase<PromotionsResponse, Any>(postExecutionScheduler = Schedulers.io()) {

    override fun buildSingle(parameters: Any?): Single<PromotionsResponse> {
        // A non-null argument of another type throws ClassCastException here instead of an error
        // Single.
        val singleRequestObject = parameters as PromotionsParameters?
        if (singleRequestObject != null) {
            return repository.promotionsDataStoreFactory.promotionsRemoteDataStore.fetch(singleRequestObject)
        }
        return Single.error(IllegalArgumentException("parameters cannot be null"))
    }
}
