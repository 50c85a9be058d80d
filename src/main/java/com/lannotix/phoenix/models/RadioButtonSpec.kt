/*
 * Combines container and outline settings; fields absent from serialized input fall back to their
 * default constructors.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class RadioButtonSpec(
    val container: RadioButtonContainer = RadioButtonContainer(),
    val outline: RadioButtonOutline = RadioButtonOutline()
)
