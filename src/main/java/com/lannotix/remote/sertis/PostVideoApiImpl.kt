/*
 * Sends a video upload through SertisApiService, choosing the staging or regular call and URL from
 * the configured server type. A null request is returned as a failed Single instead of being
 * thrown.
 */
package com.lannotix.remote.sertis

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.sertis.postVideo.model.PostVideoRequest
import com.lannotix.data.sertis.postVideo.model.PostVideoResponse
import com.lannotix.remote.RemoteConfig
import io.reactivex.Single

class PostVideoApiImpl(
    private val apiService: SertisApiService,
    private val remoteConfig: RemoteConfig
): RemoteDataStore<PostVideoResponse, PostVideoRequest> {
    override fun fetch(parameters: PostVideoRequest?): Single<PostVideoResponse>{
        return if (parameters != null) {
            parameters as PostVideoRequest
            // A serverType of 0 selects the staging method and URL. Any other value, including
            // unknown ones, goes to the regular endpoint.
            if (remoteConfig.serverType == 0){
                apiService.postVideoStaging("https://face-registration.datana.ai/stg_registration", parameters.name, parameters.firstName, parameters.lastname, parameters.dateOfBirth, parameters.rotationAngle, parameters.file)
            }else{
                apiService.postVideo("https://face-registration.datana.ai/registration", parameters.name, parameters.firstName, parameters.lastname, parameters.dateOfBirth, parameters.rotationAngle, parameters.file)
            }

        } else {
            // Subscribers receive this error in onError; the caller never sees an exception from
            // fetch itself.
            Single.error(IllegalArgumentException("parameters cannot be null"))
        }
    }
}
