/*
 * Draws one horizontal content-card row from optional parts: a clickable stacked avatar group, a
 * caption beside it, and a tinted clickable icon followed by a second caption. Each part appears
 * only when its constructor values are non-null, so the row is empty when both avatars and icon
 * are null. The constructor only holds values; invoke() emits the composables, so callers build
 * the object and call it inside composition. All colours and text styles come from ThemeRegistry's
 * content card entries.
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
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import app.ui.lambdas.Helpers.spacing10Px

class ContentCardDetailsTertiaryRow(
    private val tertiaryAvatar: List<AvatarView.Model>?,
    private val tertiaryText: String?,
    private val tertiaryIcon: IconView.Model?,
    private val onTertiaryAvatarClicked: (() -> Unit)?,
    private val avatarStackSize: Int?,
    private val onTertiaryIconClicked: (() -> Unit)?,
    private val tertiaryText2: String,
) {
    @Composable
    operator fun invoke() {
        Row(
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier,
        ) {
            // An empty avatar list still passes this check and draws an empty group, and the
            // caption below is then shown too, since size 0 is under 2.
            if (tertiaryAvatar != null) {
                // The whole group is one click target, and with a null callback it stays clickable
                // but does nothing.
                AvatarGroupView(
                    orientation = Orientation.Stack(avatarStackSize),
                    list = tertiaryAvatar,
                    modifier = Modifier.clickable { onTertiaryAvatarClicked?.invoke() },
                )
            }

            // The text next to the avatars is only shown for a single avatar
            if (tertiaryAvatar != null && tertiaryAvatar.size < 2 && tertiaryText != null) {
                Spacer(modifier = Modifier.width(spacing10Px(ThemeRegistry).dp))

                TextView(
                    text = tertiaryText,
                    color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                    style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type),
                )
            }

            if (tertiaryIcon != null) {
                Spacer(modifier = Modifier.width(spacing10Px(ThemeRegistry).dp))

                // The size is set before clickable, so the tap area is the 16 dp icon box.
                Modifier
                    .size(16.dp)
                    .let {
                        // The copy overrides any modifier and colour filter the caller's model
                        // carried, so the icon always uses this row's click handler and theme
                        // tint.
                        IconView(
                            tertiaryIcon.copy(
                                modifier = it.clickable { onTertiaryIconClicked?.invoke() },
                                colorFilter = ColorFilter.tint(ThemeRegistry.comp.content_card.icon.colour.color()),
                            ),
                        )
                    }

                Spacer(modifier = Modifier.width(ThemeRegistry.ref.space.spacing10.px.dp))

                // The caller must always pass tertiaryText2, but it is drawn only when an icon is
                // present.
                TextView(
                    text = tertiaryText2,
                    color = ThemeRegistry.comp.content_card.tertiary_text.colour.color(),
                    style = textStyle(ThemeRegistry.comp.content_card.tertiary_text.type),
                )
            }
        }
    }
}
