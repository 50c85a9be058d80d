/*
 * Fetches a station list as a JSONObject by passing the parameters straight to the repository's
 * remote data store through its factory, with Schedulers.io() as executionScheduler and the
 * Android main thread as postExecutionScheduler.
 */
package com.lannotix.data.firebase.interactor

import com.lannotix.data.firebase.paramters.StationsParameters
import com.lannotix.data.firebase.repository.StationsRepository
import com.lannotix.data.interactor.SingleUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject

class GetFirebaseStationListUseCase(private val stationsRepository: StationsRepository)
    : SingleUseCase<JSONObject, Any>(executionScheduler = Schedulers.io(), postExecutionScheduler = AndroidSchedulers.mainThread()){
    override fun buildSingle(params: Any?): Single<JSONObject> {
       // Params must be a non-null StationsParameters; null or any other type fails the cast
       // before fetch runs.
       return stationsRepository.dataStoreFactory.remoteDataStore.fetch(params as StationsParameters)
    }

}
