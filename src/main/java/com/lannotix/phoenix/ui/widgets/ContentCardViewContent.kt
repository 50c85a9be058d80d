/*
 * Draws one row of up to five optional content card elements: grouped avatars, a caption, a
 * 16-sized tinted icon and a trailing caption, with theme gaps between them. A null input draws
 * nothing, and the first caption also depends on the length of the avatar list.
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

internal class ContentCardViewContent(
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
                            // The avatar group is clickable in every case, and with a null
                            // onTertiaryAvatarClicked the tap is ignored.
                            onTertiaryAvatarClicked?.let { callback -> callback() }
                        },
                        orientation = Orientation.Stack(stackSize = avatarStackSize),
                        list = avatarList
                )
            }
            // A size below 2 means the caption shows for an empty list or a single avatar, while
            // two or more avatars, or a null list, suppress it.
            if (tertiaryAvatar != null && tertiaryAvatar.size < 2) {
                tertiaryText?.let {
                    // Each optional element brings its own leading gap, so no gap is left behind
                    // when that element is absent.
                    Spacer(Modifier.width(ThemeRegistry.spacing10Px().dp))
                    TextView(
                            text = it,
                            color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                            style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type),
                    )
                }
            }
            tertiaryIcon?.let { item ->
                Spacer(Modifier.width(ThemeRegistry.spacing10Px().dp))
                // The caller's icon model gets its modifier and colorFilter overridden with a 16
                // size, the icon click callback and the card's icon tint.
                IconView(
                        model = item.copy(
                                modifier = sizeModifier(16f, Modifier)
                                        .clickable { onTertiaryIconClicked?.let { callback -> callback() } },
                                colorFilter = ColorFilter.tint(ThemeRegistry.comp.content_card.icon.colour.color()),
                        )
                )
                // Unlike the gaps above, this one reads ThemeRegistry.ref.space.spacing10 directly
                // instead of calling spacing10Px().
                Spacer(Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))
                // tertiaryText2 is reachable only through the icon branch, so it never shows
                // without an icon, and it is passed through even when null.
                TextView(
                        text = tertiaryText2,
                        color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                        style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type),
                )
            }
        }
    }
}
