/*
 * Groups checkbox container, outline and icon styling into one serializable value.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Defaults let serialized input leave out any of the three parts.
 */
@Serializable
data class CheckboxSpec(
    val container: CheckboxContainer = CheckboxContainer(),
    val outline: CheckboxOutline = CheckboxOutline(),
    val icon: CheckboxIcon = CheckboxIcon()
)
