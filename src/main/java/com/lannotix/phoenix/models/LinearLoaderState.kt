/*
 * Serializable styling model for a linear loader, grouping indicator, track and text styles whose
 * defaults come from ThemeRegistry system tokens.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * The track overrides container colour and corner shape, while the indicator keeps the
 * LinearLoaderContainer defaults.
 */
@Serializable
data class LinearLoaderState(
    val indicator: LinearLoaderSpec = LinearLoaderSpec(
        container =  LinearLoaderContainer()
    ),
    val track: LinearLoaderSpec = LinearLoaderSpec(
        container = LinearLoaderContainer(
            colour = ThemeRegistry.sys.colour.on_primary,
            shape = ThemeRegistry.sys.shape.corner.none
        )
    ),
    val text: LinearLoaderText = LinearLoaderText()
) {
    companion object {
        // Builds a fresh state with all default values on each access.
        internal val linear_loader: LinearLoaderState
            get() = LinearLoaderState()
    }
}
