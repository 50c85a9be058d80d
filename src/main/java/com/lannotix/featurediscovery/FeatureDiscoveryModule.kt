package com.lannotix.featurediscovery

import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Dependency injection module for the Feature Discovery feature using Koin.
 *
 * This module defines the dependencies required for the Feature Discovery feature,
 * specifically the [FeatureDiscoveryService] for making API calls.
 *
 * Usage:
 * Include this module in your Koin application setup
 * to enable Feature Discovery dependency injection.
 *
 * Example:
 * ```
 * startKoin {
 * modules(featureDiscoveryModule, ...)
 * }
 * ```
 */
val featureDiscoveryModule = module {
    // Singleton [FeatureDiscoveryService] created from the injected Retrofit instance.
    single<FeatureDiscoveryService> { get<Retrofit>().create(FeatureDiscoveryService::class.java) }
}
