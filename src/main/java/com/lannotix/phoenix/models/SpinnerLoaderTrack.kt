/*
 * Serializable track style wrapping a container, which defaults to a new SpinnerLoaderContainer.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class SpinnerLoaderTrack(
    val container: SpinnerLoaderContainer = SpinnerLoaderContainer(),
)
