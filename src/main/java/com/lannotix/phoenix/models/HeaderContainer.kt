package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Omitted fields fall back to container_none and no corner token.
 */
@Serializable
public data class HeaderContainer(

    /**
     * Colour token for the header container
     */
    val colour: Colour = DesignTokens.sys.colour.container_none,
    /**
     * Corner token for the header container
     */
    val shape: Corner? = null
)
