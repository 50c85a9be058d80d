/*
 * Fetches grouped recommendations by forwarding caller credentials and a request to the
 * Koin-injected Retrofit service.
 */
package com.lannotix.recommendations

import com.lannotix.homepage.model.RecommendationGroupedList
import com.lannotix.homepage.model.RecommendationRequest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RecommendationRepository: KoinComponent {

    /**
     * Resolved lazily from Koin on first access, so a service definition must be registered before
     * the first call.
     */
    val recommendationsService: RecommendationsService by inject()

    suspend fun getRecommendationData(auth: String, apiKey: String, clientId: String, recommendationRequest: RecommendationRequest): RecommendationGroupedList =
        recommendationsService.getRecommendationData(
            authorization = auth,
            apiKey = apiKey,
            clientId = clientId,
            recommendationRequest = recommendationRequest
        )
}
