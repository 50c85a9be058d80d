/*
 * Serializable pairing of a spinner's track and text label; a field missing from the input falls
 * back to its default instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class SpinnerLoaderSpec (
    val track: SpinnerLoaderTrack = SpinnerLoaderTrack(),
    val text_label: SpinnerLoaderTextLabel = SpinnerLoaderTextLabel(),
)
