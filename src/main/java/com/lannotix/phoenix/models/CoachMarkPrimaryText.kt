/*
 * Serializable style for a coach mark's primary text, defaulting to reversed content colour and
 * sub-body typescale.
 */
package com.lannotix.phoenix.models

import kotlinx.serialization.Serializable
import theme.sys

@Serializable
data class CoachMarkPrimaryText(
    val colour: Colour = (sys.colour.content_reversed),
    val type: Font = (sys.typescale.sub_body_text)
)
