/*
 * Wraps a ContentHomeApiService as a RemoteDataStore yielding HomePageResponse for HomePageParams.
 */
package com.lannotix.homepage

import com.lannotix.core.helper.RemoteDataStore
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.homepage.model.HomePageResponse

class HomePageAPIImpl(@JvmField val service: ContentHomeApiService) :
    RemoteDataStore<HomePageResponse, HomePageParams>
