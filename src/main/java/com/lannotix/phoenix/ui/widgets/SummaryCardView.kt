/*
 * Describes a summary card as plain data, with no drawing code: Model holds the card's style,
 * colours, optional images, Detail rows, Action entries, an optional SupportingDetail and optional
 * composable slots, and the other nested types exist to fill those fields.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import textstyles.captionTextStyle
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.ImageView

/**
 * View that display Summary Card
 */
object SummaryCardView {

    /**
     * Every field has a default, so Model() alone gives a FULL_CARD card with the red
     * inline-rewards colour and no content; expandTopRightElement is a MutableState, so whoever
     * holds the same state can change it after the Model is built.
     */
    data class Model(
        val style: Style = Style.FULL_CARD,
        val containerColor: Color = DesignTokens.sys.colour.inline_rewards_red.color(),
        val imageLogo: ImageView.Model? = null,
        val fullContainerImageIcon: ImageView.Model? = null,
        val compactContainerImageIcon: ImageView.Model? = null,
        val compactContainerColor: Color = DesignTokens.sys.colour.inline_rewards_red.color(),
        val detailList: List<Detail>? = null,
        val actionList: List<Action>? = null,
        val showSpinner: Boolean? = null,
        val isLoading: Boolean? = null,
        val v2Support: Boolean? = null,
        val supportingDetail: SupportingDetail? = null,
        val expandTopRightElement: MutableState<Boolean>? = null,
        val topRightElement: (@Composable  () -> Unit)? = null,
        val extendArea: (@Composable  () -> Unit)? = null
    )

    data class Detail(
        val title: String? = null,
        val secondaryText: Description? = null
    )

    data class Description(
        val supportingText: String? = null,
        val supportingTextStyle: TextStyle?,
        val value: String? = null,
        val pointsText: String? = null,
        val icon: IconView.Model? = null
    ) {
        companion object {
            /**
             * Composable because it reads the caption style from DesignTokens during composition;
             * it sets only that style, since supportingTextStyle has no default, and leaves every
             * other field null.
             */
            @Composable
            fun Default() =
                Description(
                    supportingTextStyle = DesignTokens.captionTextStyle(),
                )
        }

    }

    /**
     * onClick receives the Action itself, so one handler can serve several actions and read each
     * one's url or text.
     */
    data class Action(
        val icon: IconView.Model? = null,
        val text: String? = null,
        val url: String? = null,
        val onClick: ((Action) -> Unit)? = null
    )
    data class SupportingDetail(
        val text: String? = null,
        val endIconView: IconView.Model? = null,
    )

    enum class Style {
        FULL_CARD,
        COMPACT,
        MINI,
        FULL_CARD_EXTENDED
    }
}
