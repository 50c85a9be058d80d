/*
 * Serializable list container styling whose colour defaults to the container_none system token.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ListContainer(
    val colour: Colour = ThemeRegistry.sys.colour.container_none
)
