/*
 * Renders one horizontal row of optional card details: an avatar group, a caption whose display
 * depends on the avatar count, and a tinted icon followed by a second caption. Each piece appears
 * only when its input is non-null, taps go to the two optional callbacks, and colours, type styles
 * and gaps are read from ThemeRegistry while composing.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import dimens.spacing10Px
import modifiers.sizeModifier
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.AvatarGroupView
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle

internal class ContentCardDetailsContent(
        private val tertiaryAvatar: List<AvatarView.Model>?,
        private val tertiaryText: String?,
        private val tertiaryIcon: IconView.Model?,
        private val onTertiaryAvatarClicked: (() -> Unit)?,
        private val avatarStackSize: Int?,
        private val onTertiaryIconClicked: (() -> Unit)?,
        private val tertiaryText2: String?,
) {

    @Composable
    operator fun invoke() {
        Row(
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
        ) {
            tertiaryAvatar?.let { avatarList ->
                AvatarGroupView(
                        modifier = Modifier.clickable {
                            // The click modifier is attached even when no callback was given, and
                            // in that case a tap does nothing.
                            onTertiaryAvatarClicked?.let { callback -> callback() }
                        },
                        orientation = Orientation.Stack(stackSize = avatarStackSize),
                        list = avatarList
                )
            }
            // The caption goes only beside zero or one avatar: with a list of three avatars, or
            // with no list at all, tertiaryText is not drawn even if it is set.
            if (tertiaryAvatar != null && tertiaryAvatar.size < 2) {
                tertiaryText?.let { text ->
                    Spacer(Modifier.width(ThemeRegistry.spacing10Px().dp))
                    TextView(
                            text = text,
                            color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                            style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type),
                    )
                }
            }
            tertiaryIcon?.let { icon ->
                Spacer(Modifier.width(ThemeRegistry.spacing10Px().dp))
                // The icon model passed in is not drawn as it is: its modifier and colorFilter are
                // replaced with a 16 size, the icon click callback and the card's theme tint.
                IconView(
                        model = icon.copy(
                                modifier = sizeModifier(16f, Modifier)
                                        .clickable { onTertiaryIconClicked?.let { it() } },
                                colorFilter = ColorFilter.tint(ThemeRegistry.comp.content_card.icon.colour.color()),
                        )
                )
                // This gap reads its width from ThemeRegistry.ref.space directly, unlike the
                // earlier gaps, which call spacing10Px().
                Spacer(Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))
                // The second caption belongs to the icon branch, so it shows only when an icon is
                // set, and tertiaryText2 may still be null here.
                TextView(
                        text = tertiaryText2,
                        color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                        style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type),
                )
            }
        }
    }
}
