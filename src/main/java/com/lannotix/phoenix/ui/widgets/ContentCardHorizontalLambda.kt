/*
 * Lays out a content card's tertiary row from values fixed at construction: a stacked avatar
 * group, a caption shown only beside an empty or single-avatar list, and an optional tinted icon
 * with its own text. Calling invoke inside a composition emits the row. Colours, type and spacing
 * are read from ThemeRegistry on each call, so theme changes show on the next recomposition.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.base.Orientation
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.AvatarGroupView
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle

/**
 * Tertiary row of a horizontal [ContentCardView]: avatars with optional text,
 * and an optional icon followed by its own text.
 */
internal class ContentCardHorizontalLambda(
    private val tertiaryAvatar: List<AvatarView.Model>?,
    private val tertiaryText: String?,
    private val tertiaryIcon: IconView.Model?,
    private val onTertiaryAvatarClicked: (() -> Unit)?,
    private val avatarStackSize: Int?,
    private val onTertiaryIconClicked: (() -> Unit)?,
    private val tertiaryText2: String?
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The group is drawn whenever the list is non-null, even if empty. It stays clickable
            // when the callback is null, and a tap then does nothing.
            if (tertiaryAvatar != null) {
                AvatarGroupView(
                    modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() },
                    orientation = Orientation.Stack(avatarStackSize),
                    list = tertiaryAvatar
                )
            }

            // The caption depends on the avatar list as well. With one avatar and text it shows,
            // with three avatars it is hidden, and a null list hides it even when text is set.
            if (tertiaryAvatar != null && tertiaryAvatar.size < 2 && tertiaryText != null) {
                Spacer(Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))

                TextView(text = tertiaryText, color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(), style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type))
            }

            // Inside apply the icon model is the receiver, so copy keeps its other fields but
            // replaces its modifier with a 16 dp clickable one and its tint with the theme icon
            // colour.
            tertiaryIcon?.apply {
                Spacer(Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))

                IconView(
                    model = copy(
                        modifier =Modifier.size(16.dp).clickable { onTertiaryIconClicked?.invoke() },
                        colorFilter = ColorFilter.tint(ThemeRegistry.comp.content_card.icon.colour.color())
                    )
                )
                Spacer(Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))
                // The second text follows the icon whenever an icon exists, with no null check on
                // tertiaryText2.
                TextView(text = tertiaryText2, color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(), style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type))
            }
        }
    }

}
