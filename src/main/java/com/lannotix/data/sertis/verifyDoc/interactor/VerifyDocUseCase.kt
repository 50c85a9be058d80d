/*
 * Sends a document verification request through the repository's data source factory to its remote
 * store, and returns the reply as a Single.
 */
package com.lannotix.data.sertis.verifyDoc.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocRequest
import com.lannotix.data.sertis.verifyDoc.model.VerifyDocResponse
import com.lannotix.data.sertis.verifyDoc.repository.VerifyDocRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

// The first scheduler keeps its default; results are observed on the main thread.
class VerifyDocUseCase(private val repository: VerifyDocRepository) :
        SingleUseCase<VerifyDocResponse, Any>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    /**
     * Null params give a Single that fails with IllegalArgumentException, so subscribers see the
     * error. A non-null value of another type throws ClassCastException while the Single is being
     * built.
     */
    override fun buildSingle(params: Any?): Single<VerifyDocResponse> =
            (params as VerifyDocRequest?)?.let {
                repository.dataSourceFactory.remoteDataStore.fetch(it)
            } ?: Single.error(IllegalArgumentException("parameters cannot be null"))
  }
