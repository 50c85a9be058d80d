/*
 * Describes a content card widget purely as data: a Style enum giving each card size a fixed width
 * number, a two-step load State, and an immutable Model that bundles the image, texts, values,
 * click callbacks and two default composable slots. The default tertiaryInfo and endElement
 * lambdas read the Model's own constructor parameters, so they only make sense when left at their
 * defaults; passing a custom lambda replaces the whole layout. SupportingInfo is wrapped in a
 * MutableState, so Compose redraws readers when it changes after the Model is built.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.AvatarGroupView
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.CheckboxView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TextView

class ContentCardView {

    /**
     * The horizontal entries carry much smaller widths (48 to 96) than REGULAR (150) and LARGE
     * (328).
     */
    enum class Style(
        val width: Int
    ) {
        REGULAR(150),
        LARGE(328),
        LARGE_HORIZONTAL(96),
        MEDIUM_HORIZONTAL(72),
        SMALL_HORIZONTAL(56),
        EXTRA_SMALL_HORIZONTAL(48)
    }

    enum class State {
        SUCCESS,
        LOADING
    }

    /**
     * Only image has no default, so a card can be built from an image alone; every other element
     * is drawn only when its field is non-null.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val image: ImageView.Model,
        val style: Style = Style.REGULAR,
        val isFavourite: Boolean? = null,
        val bottomIcon: IconView.Model? = null,
        val subLabel: String? = null,
        val primaryText: String? = null,
        val mainLabel: LabelView.LabelModel? = null,
        val labelSupportingText: String? = null,
        val supportingInfo: MutableState<SupportingInfo>? = null,
        val secondaryText: String? = null,
        val valueSlash: String? = null,
        val value: Value? = null,
        val aspectRatio: Float? = null,
        val avatarStackSize: Int? = null,
        val contentCardState: State? = null,
        val tertiaryText: String? = null,
        val tertiaryText2: String? = null,
        val withBorder: Boolean? = null,
        val tertiaryAvatar: List<AvatarView.Model>? = null,
        val tertiaryIcon: IconView.Model? = null,
        val onBottomIconClicked: (() -> Unit)? = null,
        val onSupportingIconClicked: (() -> Unit)? = null,
        val onPrimaryTextClicked: (() -> Unit)? = null,
        val onSecondaryTextClicked: (() -> Unit)? = null,
        val onTertiaryAvatarClicked: (() -> Unit)? = null,
        val onTertiaryIconClicked: (() -> Unit)? = null,
        val tertiaryInfo: (@Composable () -> Unit)? = {
            Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // avatarStackSize may be null and is passed to Orientation.Stack unchanged; the
                // click modifier is always attached, but it does nothing when
                // onTertiaryAvatarClicked is null.
                tertiaryAvatar?.also {
                    AvatarGroupView(
                        list = it,
                        orientation = Orientation.Stack(avatarStackSize),
                        modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() }
                    )
                }

                //Show tertiary text only when fewer than two avatars are shown
                if ((tertiaryAvatar != null) && (tertiaryAvatar.size < 2)) {
                    // A null avatar list also hides this text, so tertiaryText never appears on
                    // its own: one avatar shows it, while zero avatars (a null list) or two or
                    // more avatars hide it.
                    tertiaryText?.also {
                        Spacer(
                            modifier = Modifier.width(
                                ThemeRegistry.ref.space.spacing10.px.dp
                            )
                        )

                        TextView(
                            text = it,
                            color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                            style = ThemeRegistry.comp.content_card.tertiary_text.type.textStyle()
                        )
                    }
                }

                // The icon block draws a spacer, the icon, another spacer and tertiaryText2, so
                // the second text appears only when tertiaryIcon is set.
                tertiaryIcon?.also {
                    Spacer(
                        modifier = Modifier.width(
                            ThemeRegistry.ref.space.spacing10.px.dp
                        )
                    )

                    // copy replaces the caller's modifier and colorFilter, so the icon is always
                    // 16.dp and tinted with the theme's content card icon colour, whatever the
                    // passed model held.
                    IconView(
                        it.copy(
                            modifier = Modifier
                                .size(16.dp)
                                .clickable { onTertiaryIconClicked?.invoke() },
                            colorFilter = ColorFilter.tint(color = ThemeRegistry.comp.content_card.icon.colour.color())
                        )
                    )

                    Spacer(
                        modifier = Modifier.width(
                            ThemeRegistry.ref.space.spacing10.px.dp
                        )
                    )

                    // tertiaryText2 may be null here, because only tertiaryIcon is checked before
                    // this call.
                    TextView(
                        text = tertiaryText2,
                        color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                        style = ThemeRegistry.comp.content_card.tertiary_text.type.textStyle()
                    )
                }
            }
        },
        val cta: String? = null,
        val onCtaClicked: (() -> Unit)? = null,
        val endWithCheckbox: CheckboxView.Model? = null,
        val endWithIcon: IconView.Model? = null,
        val endElement: (@Composable () -> Unit)? = {
            endWithCheckbox?.also {
                // When both endWithCheckbox and endWithIcon are set, both are drawn: the checkbox
                // first, then the icon.
                CheckboxView(model = it)
            }
            endWithIcon?.also {
                IconView(it)
            }
        },
        val ctaIcon: IconView.Model? = null,
        val imageLabel: LabelView.LabelModel? = null
    )

    /**
     * Groups the supporting line's two texts and optional icon so that they change together inside
     * Model.supportingInfo.
     */
    data class SupportingInfo(
        val supportingText: String? = null,
        val supportingText2: String? = null,
        val supportingIcon: IconView.Model? = null
    )

    /**
     * Splits a displayed value into a leading part, the main value and two trailing parts, each
     * optional.
     */
    data class Value(
        val valueStarting: String? = null,
        val value: String? = null,
        val valueEnding: String? = null,
        val valueEnding2: String? = null
    )
}
