/*
 * Groups a button's container, text and outline styling into one serializable value.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so decoding accepts input that omits any of them.
 */
@Serializable
data class ButtonSpec(
    val container: ButtonContainer = ButtonContainer(),
    val text: ButtonText = ButtonText(),
    val outline: ButtonOutline = ButtonOutline()
)
