/*
 * Serializable bundle of type scale, colours, shapes and motion; any field left out falls back to
 * its own default.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class System constructor(
    val typescale: TypeScale = TypeScale.default,
    val colour: Colours = Colours(),
    val shape: Shapes = Shapes(),
    val motion: Motion = Motion()
)
