package com.lannotix.featurediscovery

import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Repository for handling feature discovery data operations.
 *
 * This class acts as an abstraction layer between the data source (remote via API)
 * and the rest of the application (e.g., ViewModels). It provides a clean API for
 * fetching feature discovery data.
 *
 * It leverages Koin for dependency injection to get instances of the
 * [FeatureDiscoveryService]. The service is resolved lazily to optimize
 * resource usage.
 */
class FeatureDiscoveryRepository : KoinComponent {

    // Lazy delegate for FeatureDiscoveryService. This ensures it's initialized
    // only when it's first accessed by one of the methods below.
    private val serviceLazy: Lazy<FeatureDiscoveryService> = inject()

    /**
     * Fetches feature discovery data.
     *
     * Calls the appropriate method from the [FeatureDiscoveryService], using its
     * default API key, access token and environment.
     *
     * @param jsonInput The JSON payload to send as the request body.
     * @return A [FeatureDiscoveryDetails] object representing the feature discovery data,
     * or null if the server response is null.
     */
    suspend fun getFeatureDiscoveryData(jsonInput: JSONObject): FeatureDiscoveryDetails? {
        // Credentials come from the service's default arguments, read from ConstantHolder on every
        // call. The first access to serviceLazy resolves the service from Koin.
        return serviceLazy.value.getDiscoveryFeatureData(jsonInput = jsonInput)
    }

    /**
     * Hits the same endpoint as getFeatureDiscoveryData but with caller-supplied credentials. A
     * null response is returned as is.
     */
    suspend fun getFeatureDiscoveryV3Data(
        apikey: String,
        accessToken: String,
        environment: String,
        jsonInput: JSONObject
    ): FeatureDiscoveryResponse? {
        return serviceLazy.value.getFeatureDiscoveryV3Data(
            apikey = apikey,
            accessToken = accessToken,
            environment = environment,
            jsonInput = jsonInput
        )
    }

    /**
     * Same endpoint and credential parameters as getFeatureDiscoveryV3Data; only the response type
     * differs.
     */
    suspend fun getOnboardingData(
        apikey: String,
        accessToken: String,
        environment: String,
        jsonInput: JSONObject
    ): OnboardingResponse? {
        return serviceLazy.value.getOnboardingData(
            apikey = apikey,
            accessToken = accessToken,
            environment = environment,
            jsonInput = jsonInput
        )
    }
}
