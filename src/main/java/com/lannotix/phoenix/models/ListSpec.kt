/*
 * Serializable bundle of list container, primary text and outline settings, each defaulting to its
 * no-argument instance.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class ListSpec constructor(
    val container: ListContainer = ListContainer(),
    val primaryText: ListPrimaryText = ListPrimaryText(),
    val outline: ListOutline = ListOutline()
)
