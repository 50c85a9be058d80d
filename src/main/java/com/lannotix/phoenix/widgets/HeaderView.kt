package com.lannotix.phoenix.widgets

import androidx.compose.material.AppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.BadgeView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

/**
 * Model defaults to the Material top app bar elevation and the design-token header container
 * colour.
 */
class HeaderView {

    /**
     * HeaderView model, its look chosen by [Style]
     * @param modifier used for margin, height, width, padding
     * @param style said header type , Can be based on [Style]
     * @param onTitleClicked is callback function, when clicked on title view
     * @param titleIcon instance of [IconView.Model]  set the icon view next to title
     * @param titleEnd is text placed after [title]
     * @param title text to be drawn on header, optional
     * @param supportingText text displayed next to title
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val style: Style = Style.STANDARD_SUB_TITLE,
        val title: String? = null,
        val onTitleClicked: (() -> Unit)? = null,
        val titleIcon: IconView.Model? = null,
        val titleEnd: String? = null,
        val supportingText: String? = null,
        val withSelection: Boolean = false,
        val startIcon: Action? = null,
        val avatarModel: AvatarView.Model? = null,
        val actions: List<HeaderView.Action>? = null,
        val elevation: Dp = AppBarDefaults.TopAppBarElevation,
        val containerColor: Color = DesignTokens.comp.header.container.colour.color()
    )

    /**
     * Each part of an action is optional. Both callbacks default to empty lambdas, so they can
     * always be invoked without a null check, unlike Model.onTitleClicked.
     */
    data class Action(
        val iconModel: IconView.Model? = null,
        val textModel: TextView.Model? = null,
        val badgeModel: BadgeView.Model? = null,
        val onTextClick: () -> Unit = {},
        val onClick: () -> Unit = { }
    )

    /**
     * Model falls back to STANDARD_SUB_TITLE when no style is given.
     */
    enum class Style {
        STANDARD_MAIN_TITLE,

        STANDARD_SUB_TITLE,

        IMMERSE,
    }
}
