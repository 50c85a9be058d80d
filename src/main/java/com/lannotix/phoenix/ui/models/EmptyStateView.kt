/*
 * Holds plain data for an empty-state display: optional title, description, icon, button text and
 * a description map of strings to strings. The outer class has no members and only groups the two
 * nested data classes, with ButtonStyle carried inside EmptyStateData.
 */
package com.lannotix.phoenix.ui.models

import org.jetbrains.compose.resources.DrawableResource

public class EmptyStateView {

    /**
     * Only the two text colors are required; customPadding defaults to false while every padding
     * value defaults to null.
     */
    public data class ButtonStyle(
        val borderColor: Int? = null,
        val borderSelectedColor: Int? = null,
        val backgroundColor: Int? = null,
        val backgroundSelectedColor: Int? = null,
        val radius: Float? = null,
        val borderWidth: Int? = null,
        val defaultTextColor: Int,
        val pressedTextColor: Int,
        val customPadding: Boolean? = false,
        val paddingStart: Float? = null,
        val paddingEnd: Float? = null,
        val paddingTop: Float? = null,
        val paddingBottom: Float? = null,
    )

    /**
     * Every field is nullable and defaults to null, so EmptyStateData() with no arguments is
     * valid.
     */
    public data class EmptyStateData(
        val title: String? = null,
        val description: String? = null,
        val iconUrl: String? = null,
        val iconDrawableRes: DrawableResource? = null,
        val showButton: Boolean? = null,
        val buttonText: String? = null,
        val buttonStyle: ButtonStyle? = null,
        val buttonStyleCode: Int? = null,
        val descriptionClickableTextMap: Map<String, String>? = null,
    )
}
