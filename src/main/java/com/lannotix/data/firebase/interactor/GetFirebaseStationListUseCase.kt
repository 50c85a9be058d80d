package com.lannotix.data.firebase.interactor

import com.lannotix.data.firebase.paramters.StationsParameters
import com.lannotix.data.firebase.repository.StationsRepository
import com.lannotix.data.interactor.SingleUseCase
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetFirebaseStationListUseCase(private val stationsRepository: StationsRepository)
    : SingleUseCase(executionScheduler = Schedulers.io()){
    /**
     * params must be a StationsParameters. Null or any other type fails the cast before any fetch.
     */
    override fun buildSingle(params: Any?): Single<*> {
       return stationsRepository.dataStoreFactory.remoteDataStore.fetch(params as StationsParameters)
    }

}
