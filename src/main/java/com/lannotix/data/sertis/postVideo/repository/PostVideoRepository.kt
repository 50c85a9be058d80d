/*
 * Holds the data source factory that PostVideoUseCase reaches the remote store through.
 */
package com.lannotix.data.sertis.postVideo.repository

import com.lannotix.data.sertis.postVideo.source.PostVideoDataSourceFactory

class PostVideoRepository(val dataSourceFactory: PostVideoDataSourceFactory)
