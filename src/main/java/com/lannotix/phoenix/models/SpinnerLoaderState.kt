/*
 * Serializable spinner configuration holding a base track and text label plus three variant specs,
 * each with defaults, so a partial or empty input still yields a full state.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class SpinnerLoaderState(
    val track: SpinnerLoaderTrack = SpinnerLoaderTrack(),
    val text_label: SpinnerLoaderTextLabel = SpinnerLoaderTextLabel(),
    val indefinite: SpinnerLoaderSpec = SpinnerLoaderSpec(
        track = SpinnerLoaderTrack()
    ),
    val progress: SpinnerLoaderSpec = SpinnerLoaderSpec(
        track = SpinnerLoaderTrack(),
        text_label = SpinnerLoaderTextLabel()
    ),
    val reversed: SpinnerLoaderSpec = SpinnerLoaderSpec(
        track = SpinnerLoaderTrack(
            container = SpinnerLoaderContainer(
                colour = DesignTokens.instance.sys.colour.inline_white
            )
        ),
        text_label = SpinnerLoaderTextLabel(
            colour = DesignTokens.instance.sys.colour.inline_white
        )
    )
) {

    companion object {
        /**
         * Each read builds a new default instance, so the design-token colours are read at that
         * moment rather than held from an earlier read.
         */
        internal val spinner_loader: SpinnerLoaderState
            get() = SpinnerLoaderState()
    }
}
