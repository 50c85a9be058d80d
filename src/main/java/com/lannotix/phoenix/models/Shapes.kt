/*
 * Serializable shape settings holding one corner set, which defaults to a newly built Corners.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable

@Serializable
data class Shapes(val corner: Corners = Corners())
