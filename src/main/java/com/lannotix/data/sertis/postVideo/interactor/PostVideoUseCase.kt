/*
 * Uploads a video by handing the request down the chain of use case, repository, data source
 * factory and remote store, and returns the store's reply as a Single.
 */
package com.lannotix.data.sertis.postVideo.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.sertis.postVideo.model.PostVideoRequest
import com.lannotix.data.sertis.postVideo.model.PostVideoResponse
import com.lannotix.data.sertis.postVideo.repository.PostVideoRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

// The first scheduler keeps its default; results are observed on the main thread.
class PostVideoUseCase(private val repository: PostVideoRepository) :
        SingleUseCase<PostVideoResponse, Any>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    /**
     * Null params become a Single that fails with IllegalArgumentException. A non-null value that
     * is not a PostVideoRequest makes the cast throw ClassCastException here, when the Single is
     * built.
     */
    override fun buildSingle(params: Any?): Single<PostVideoResponse> =
            (params as PostVideoRequest?)?.let {
                repository.dataSourceFactory.remoteDataStore.fetch(it)
            } ?: Single.error(IllegalArgumentException("parameters cannot be null"))
  }
