/*
 * Declares plain data holders for a summary card: Model bundles the card's style, colors, images,
 * detail and action lists, state flags and optional composable slots, and the nested types
 * describe each part. There is no drawing logic here, so a renderer reads these values and invokes
 * the composable lambdas it is given.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import colors.AppTheme
import app.ui.lambdas.Helpers
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.models.ThemeRegistry

class SummaryCardView {
    /**
     * Every parameter has a default, so Model() alone is valid. Both container colors start from
     * the same AppTheme call. The nullable flags default to null, except the two animation flags,
     * which default to false. expandTopRightElement is a MutableState, so whoever shares it can
     * read and flip it.
     */
    data class Model(
        val cardWidth: Dp? = null,
        val style: Style = Style.FULL_CARD,
        val containerColor: Color = AppTheme.inlineRewardsRedColor(ThemeRegistry),
        val imageLogo: ImageView.Model? = null,
        val fullContainerImageIcon: ImageView.Model? = null,
        val compactContainerImageIcon: ImageView.Model? = null,
        val compactContainerColor: Color = AppTheme.inlineRewardsRedColor(ThemeRegistry),
        val detailList: List<Detail>? = null,
        val actionList: List<Action>? = null,
        val showSpinner: Boolean? = null,
        val isLoading: Boolean? = null,
        val v2Support: Boolean? = null,
        val supportingDetail: SupportingDetail? = null,
        val expandTopRightElement: MutableState<Boolean>? = null,
        val topRightElement: (@Composable () -> Unit)? = null,
        val extendArea:ExtendArea? = null,
        val isCardAnimated: Boolean? = false,
        val isRequiredCardAnimation: Boolean? = false,
        val updateCardAnimated: ((Boolean) -> Unit)? = null,
        val secondaryImageLogo: (@Composable () -> Unit)? = null,
    )

    /**
     * Pairs an optional composable slot with a flag that starts disabled.
     */
    data class ExtendArea(
        val isAnimationEnabled: Boolean = false,
        val extendArea: (@Composable () -> Unit)? = null,
    )

    enum class Style {
        FULL_CARD,
        COMPACT,
        MINI,
        FULL_CARD_EXTENDED
    }

    data class Detail(
        val title: String? = null,
        val secondaryText: Description? = null,
    )

    /**
     * supportingTextStyle has no default, so callers must pass it explicitly, even as null.
     */
    data class Description(
        val supportingText: String? = null,
        val supportingTextStyle: TextStyle?,
        val value: String? = null,
        val pointsText: String? = null,
        val icon: IconView.Model? = null,
    ) {
        companion object {
            @Composable
            fun Default(): Description =
                Description(
                    supportingTextStyle = Helpers.captionTextStyle(ThemeRegistry)
                )
        }
    }

    /**
     * onClick receives the Action itself, so one handler can serve several actions by reading
     * their url or text.
     */
    data class Action(
        val icon: IconView.Model? = null,
        val text: String? = null,
        val url: String? = null,
        val onClick: ((Action) -> Unit)? = null,
        val actionAlpha: Float = 1f
    )

    data class SupportingDetail(
        val text: String? = null,
        val endIconView: IconView.Model? = null,
    )
}
