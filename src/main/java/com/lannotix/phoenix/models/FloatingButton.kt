/*
 * Groups a floating button's container and icon settings, and any part left out takes its class
 * defaults.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class FloatingButton(
    val container: FloatingButtonContainer = FloatingButtonContainer(),
    val icon: FloatingButtonIcon = FloatingButtonIcon()
)
