/*
 * Holds a nullable list of Edge values, without serialization support.
 */
package com.lannotix.phoenix.models

data class BannerImageConnection(
    val edges: List<Edge>?
)
