/*
 * Serializable motion settings of duration, easing and path, each defaulted, with path LINEAR.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class Motion(
    val duration: Duration = Duration(),
    val easing: Easing = Easing(),
    val path: Path = Path.LINEAR
)
