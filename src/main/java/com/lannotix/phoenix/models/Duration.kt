package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * Animation durations in milliseconds, from short to extra long.
 */
@Serializable
data class Duration(
    val short1: Int = 50,
    val short2: Int = 100,
    val short3: Int = 150,
    val medium2: Int = 300,
    val long2: Int = 500,
    val extra_long2: Int = 800,
)

/**
 * The motion path that an animation follows.
 */
@Serializable
enum class Path {
    LINEAR
}
