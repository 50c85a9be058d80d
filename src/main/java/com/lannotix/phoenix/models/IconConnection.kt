package com.lannotix.phoenix.models

/**
 * Holds a possibly null list of Edge values, with no logic.
 */
data class IconConnection(
    val edges: List<Edge>?,
)
