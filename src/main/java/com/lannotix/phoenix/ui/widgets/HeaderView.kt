package com.lannotix.phoenix.ui.widgets

import androidx.compose.material.AppBarDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.BadgeView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView

class HeaderView {

    /**
     * Every field has a default, so callers set only what they need; the style falls back to
     * STANDARD_SUB_TITLE.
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
        val actions: List<Action>? = null,
        val elevation: Dp = AppBarDefaults.TopAppBarElevation,
        val containerColor: Color = ThemeRegistry.comp.header.container.colour.color()
    )

    data class Action(
        val iconModel: IconView.Model? = null,
        val textModel: TextView.Model? = null,

        val badgeModel: BadgeView.Model? = null,

        val onTextClick: () -> Unit = { },
        val onClick: () -> Unit = { }
    ) {
    }


    enum class Style {
        STANDARD_MAIN_TITLE,
        STANDARD_SUB_TITLE,
        IMMERSE
    }
}
