/*
 * Draws the tertiary line of a horizontal content card as one row: an optional stacked avatar
 * group, an optional text beside it, and an optional tappable icon followed by a second text. Each
 * part appears only when its input is present, and spacing, type and colour all come from
 * DesignTokens.
 */
package com.lannotix.phoenix.widgets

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

import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.AvatarGroupView
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

/** Row of the tertiary avatars, icon and texts of the horizontal content card. */
@Composable
internal fun ContentCardHorizontalContent(
    tertiaryAvatar: List<AvatarView.Model>?,
    tertiaryText: String?,
    tertiaryIcon: IconView.Model?,
    onTertiaryAvatarClicked: (() -> Unit)?,
    avatarStackSize: Int?,
    onTertiaryIconClicked: (() -> Unit)?,
    tertiaryText2: String?
) {
    // SpaceEvenly shares any spare width equally around the children, and CenterVertically lines
    // the avatars, icon and texts up on one axis.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The group is clickable even when the callback is null, in which case a tap does nothing;
        // a null avatarStackSize is handed to Orientation.Stack as is.
        tertiaryAvatar?.let { avatarGroup ->
            AvatarGroupView(
                list = avatarGroup,
                modifier = Modifier
                    .clickable { onTertiaryAvatarClicked?.invoke() },
                orientation = Orientation.Stack(stackSize = avatarStackSize)
            )
        }

        // The tertiary text is only shown beside fewer than two avatars.
        if(tertiaryAvatar != null && tertiaryAvatar.count() < 2 && tertiaryText != null) {
            // Gaps come only before a later item, so a row of avatars alone has none; the token's
            // px number is used directly as dp.
            Spacer(modifier = Modifier.width(DesignTokens.ref.space.spacing10.px.dp))
            // One avatar or an empty list lets this show; three avatars, or a null list, skip it
            // even when tertiaryText is set.
            TextView(
                text = tertiaryText,
                style = DesignTokens.comp.content_card.tertiary_text.type.textStyle(),
                color = DesignTokens.comp.content_card.tertiary_text.colour.color()
            )
        }

        tertiaryIcon?.let { tertiaryIcon ->
            Spacer(modifier = Modifier.width(DesignTokens.ref.space.spacing10.px.dp))
            // The icon is set to 16dp, made clickable and tinted with the card's icon colour
            // through copy on the passed model.
            IconView(
                model = tertiaryIcon.copy(
                    modifier = Modifier
                        .size(16.dp)
                        .clickable { onTertiaryIconClicked?.invoke() },
                    colorFilter = ColorFilter.tint(DesignTokens.comp.content_card.icon.colour.color()),
                )
            )

            Spacer(modifier = Modifier.width(DesignTokens.ref.space.spacing10.px.dp))

            // tertiaryText2 belongs to the icon block, so without tertiaryIcon it never appears.
            TextView(
                text = tertiaryText2,
                style = DesignTokens.comp.content_card.tertiary_text.type.textStyle(),
                color = DesignTokens.comp.content_card.tertiary_text.colour.color()
            )
        }
    }
}
