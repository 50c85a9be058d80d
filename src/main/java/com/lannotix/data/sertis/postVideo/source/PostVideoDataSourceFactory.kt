/*
 * PostVideoUseCase calls fetch on this store with a PostVideoRequest and gets back a Single of
 * PostVideoResponse.
 */
package com.lannotix.data.sertis.postVideo.source

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.sertis.postVideo.model.PostVideoRequest
import com.lannotix.data.sertis.postVideo.model.PostVideoResponse

class PostVideoDataSourceFactory(val remoteDataStore: RemoteDataStore<PostVideoResponse, PostVideoRequest>)
