/*
 * Renders a profile card listing the countries a user has visited. It shows a title row with an
 * optional edit icon, a subtitle, up to six countries as chips, and then either a "see more" link
 * or an add button. Every action goes out through the lambdas the caller passes in, and the
 * composable keeps no state of its own. The isEditable flag decides whether the edit icon and the
 * add button can appear. All strings come from UiText string resources, resolved with the current
 * Context.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.base.Orientation
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ChipGroupView
import com.lannotix.phoenix.components.ChipView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.textStyle

@Composable
fun VisitedCountriesView(
    list: List<String> = emptyList(),
    onCountriesSeeMoreClicked: () -> Unit,
    onEditClicked: (() -> Unit)? = null,
    onAddClicked: (() -> Unit)? = null,
    isEditable: Boolean = true,
) {
    val countries = list
    // The Context is read once here and used by every asString call below, so it must stay inside
    // the composable scope.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Column(
        ) {
            // Title with edit icon
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextView(
                    text = UiText.StringResource(R.string.account_social_profile_text_countries_ive_visited)
                        .asString(context),
                    style = DesignTokens.sys.typescale.body_text_medium.textStyle()
                )
                // The weighted spacer takes up the remaining row width, which pushes the edit icon
                // to the right edge.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                // When isEditable is false the icon is never composed, so onEditClicked cannot
                // fire even if a handler was passed.
                if (isEditable) {
                    ImageView(
                        model = ImageView.Model(
                            Modifier
                                .height(20.dp)
                                .width(20.dp)
                                .clickable {
                                    // The safe call makes a tap a no-op when no edit handler is
                                    // supplied, since the default is null.
                                    onEditClicked?.invoke()
                                },
                            drawableId = R.drawable.ic_edit_24px,
                        )
                    )
                }
            }
            Column {
                TextView(
                    TextView.Model.Default().copy(
                        text = UiText.StringResource(R.string.account_social_profile_text_share_where_youve_been)
                            .asString(context),
                        style = DesignTokens.sys.typescale.caption_text_small.textStyle(),
                        color = DesignTokens.sys.colour.content_secondary.color(),
                    )
                )
            }
            // The spacer separates the subtitle from the chip group.
            Spacer(modifier = Modifier.height(16.dp))
            // Show at most six countries as chips
            val chips = countries.take(6).mapTo(ArrayList<ChipView.Model>()) { country ->
                ChipView.Model(
                    modifier = Modifier,
                    text = country,
                )
            }
            // The chips are laid out with Orientation.Wrap, so they flow onto more lines as
            // needed. An empty list still composes the group, just with no chips.
            ChipGroupView(
                Modifier,
                chips,
                Orientation.Wrap,
                8.dp,
                0.dp,
            )

            // "See more" link
            if (countries.size > 6) {
                Spacer(modifier = Modifier.height(12.dp))
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    TextView(
                        TextView.Model.Default().copy(
                            text = UiText.StringResource(R.string.account_social_profile_text_see_more)
                                .asString(context),
                            style = DesignTokens.sys.typescale.caption_text_small.textStyle(),
                            modifier = Modifier.clickable { onCountriesSeeMoreClicked() },
                            color = DesignTokens.sys.colour.interactive_link.color()
                        )
                    )
                }
                Spacer(modifier = Modifier.height(8.dp))
            } else if (countries.isEmpty() && isEditable) {
                ButtonView(
                    ButtonView.ButtonModel(
                        text = UiText.StringResource(
                            R.string.account_social_profile_button_add,
                        ).asString(context),
                        modifier = Modifier.wrapContentSize(),
                        style = ButtonView.Styles.SECONDARY_SMALL,
                        border = BorderStroke(
                            1.dp,
                            DesignTokens.comp.chip.disabled.container.colour.compose()
                        ),
                        textColor = DesignTokens.comp.small_button_secondary.container.colour.compose(),
                        iconVector = ImageVector.vectorResource(R.drawable.account_add_icon),
                        onClick = { onAddClicked?.invoke() }
                    )
                )
            }
        }
    }
}
