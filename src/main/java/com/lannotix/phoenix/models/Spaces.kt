/*
 * Holds a serializable set of ten spacing steps, each with a default, so an instance built or
 * decoded without some entries uses these values.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

/**
 * In every default the second Space argument is the first divided by 16, for example 24 gives
 * 1.5f.
 */
@Serializable
data class Spaces(
    val spacing10: Space = Space(4, 0.25f),
    val spacing20: Space = Space(8, 0.5f),
    val spacing30: Space = Space(12, 0.75f),
    val spacing40: Space = Space(16, 1.0f),
    val spacing50: Space = Space(24, 1.5f),
    val spacing60: Space = Space(32, 2.0f),
    val spacing70: Space = Space(40, 2.5f),
    val spacing80: Space = Space(48, 3.0f),
    val spacing90: Space = Space(64, 4.0f),
    val spacing100: Space = Space(80, 5.0f),
)
