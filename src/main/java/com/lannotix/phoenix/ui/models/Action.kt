/*
 * Holds an action's optional link, text, type and icon, given by URL or drawable resource, plus a
 * ButtonView style that defaults to SECONDARY_SMALL.
 */
package com.lannotix.phoenix.ui.models

import com.lannotix.phoenix.ui.components.ButtonView
import org.jetbrains.compose.resources.DrawableResource

data class Action(
    val link: Link? = null,
    val text: String? = null,
    val type: String? = null,
    val iconURL: String? = null,
    val iconRes: DrawableResource? = null,
    val btnStyle: ButtonView.Style = ButtonView.Style.SECONDARY_SMALL,
    val isCustomised: Boolean = false,
)
