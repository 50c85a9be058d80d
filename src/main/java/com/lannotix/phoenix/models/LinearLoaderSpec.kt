/*
 * Serializable loader spec holding one container, which defaults to the themed
 * LinearLoaderContainer.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class LinearLoaderSpec  (
    val container: LinearLoaderContainer = LinearLoaderContainer()
)
