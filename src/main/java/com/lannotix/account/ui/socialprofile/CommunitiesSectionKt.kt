/*
 * Compose UI for the social profile's Communities section, in two forms: a populated view that
 * lists community cards in a horizontally scrolling row, and an empty-state view with an
 * illustration and an explore button. Both resolve their string resources through the current
 * Android context and use the same title text and 16dp outer padding. Taps leave these composables
 * only through the callbacks passed in: the "see more" link and the explore button both call
 * onExploreCommunitiesClicked, and a card tap sends name, channel URL and list index to
 * onCommunityItemClicked. Neither view decides which of the two is shown; the caller picks one.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.account.R
import com.lannotix.chat.formatMemberCount
import com.lannotix.core.utils.UiText
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.ui.widgets.ContentCardView
import com.lannotix.sso.account.models.CommunityChannels

/**
 * Displays the Communities section with horizontally scrollable list of community cards.
 */
@Composable
fun CommunityView(
    onExploreCommunitiesClicked: () -> Unit,
    communityList: List<CommunityChannels>,
    onCommunityItemClicked: (String, String, Int) -> Unit
) {
    // The context is read once here because each UiText.StringResource below becomes a plain
    // string only through asString(context).
    val context = LocalContext.current
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        Column {
            // Title
            Row(
                modifier = Modifier.fillMaxWidth()
            ) {
                TextView(
                    text = UiText.StringResource(R.string.account_social_profile_text_communities).asString(context),
                    style = textStyle(ThemeRegistry.sys.typescale.heading_4)
                )
                // The weighted Spacer takes all the width the title leaves over, so the "see more"
                // link is pushed to the right edge of the row.
                Spacer(modifier = Modifier.fillMaxWidth().weight(1f))
                // The clickable modifier travels inside the model, so tapping anywhere on the link
                // text calls onExploreCommunitiesClicked directly, with no arguments.
                TextView(
                    model = TextView.Model(
                        text = UiText.StringResource(R.string.account_social_profile_text_see_more).asString(context),
                        modifier = Modifier.clickable(
                            onClick = onExploreCommunitiesClicked
                        ),
                        color = color(ThemeRegistry.sys.colour.interactive_link),
                        style = textStyle(ThemeRegistry.sys.typescale.sub_body_text_medium)
                    )
                )
            }
            Spacer(modifier = Modifier.height(16.dp))
            LazyRow(
                modifier = Modifier.fillMaxWidth()
            ) {
                // itemsIndexed supplies the position that is later passed to
                // onCommunityItemClicked, so the first card reports index 0 and the third reports
                // 2. No keys are given, so items are tracked by position. An empty communityList
                // shows the header row with no cards below it.
                itemsIndexed(communityList) { index, communityChannels ->
                    val memberInfo = remember(communityChannels.memberCount) {
                        // Keyed on memberCount, so the member label is rebuilt whenever the
                        // count at this position changes while the item stays composed.
                        mutableStateOf(
                            ContentCardView.SupportingInfo(
                                supportingText = communityChannels.memberCount.formatMemberCount(),
                                supportingIcon = com.lannotix.phoenix.ui.components.IconView.Model(
                                    icon = ThemeRegistry.icon.main.social.group
                                )
                            )
                        )
                    }
                    // Each card shows the cover image from coverUrl, the community name as primary
                    // text, and the remembered member label. The card stays clickable even when
                    // name or channelUrl is null, but in that case a tap has no effect.
                    ContentCardView(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(onClick = {
                                // Only communities with both a name and a channel URL can be opened
                                communityChannels.name?.let { name ->
                                    communityChannels.channelUrl?.let { channelUrl ->
                                        onCommunityItemClicked(name, channelUrl, index)
                                    }
                                }

                            }),
                        image = com.lannotix.phoenix.ui.components.ImageView.Model(
                            url = communityChannels.coverUrl,
                        ),
                        style = ContentCardView.Style.REGULAR,
                        primaryText = communityChannels.name,
                        supportingInfo = memberInfo
                    )
                    // The 10dp gap is emitted inside each item, so it also follows the last card.
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
    }
}

/**
 * Empty state of the Communities section, with a button to explore communities.
 */
@Composable
fun EmptyCommunityView(onExploreCommunitiesClicked: () -> Unit) {
    // As in CommunityView, the context is needed to turn the string resources into text.
    val context = LocalContext.current

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // The Column centres its children on both axes, so the title, illustration and button line
        // up down the middle of the section.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            TextView(
                model = TextView.Model(
                    text = UiText.StringResource(R.string.account_social_profile_text_communities).asString(context),
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle(ThemeRegistry.sys.typescale.heading_4)
                )
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The illustration gets a fixed 242 by 161 dp box. ContentScale.Fit scales the
            // drawable to fit inside that box without cropping, keeping its aspect ratio.
            ImageView(
                modifier = Modifier
                    .height(161.dp)
                    .width(242.dp),
                drawableId = R.drawable.chat_no_communities_icon,
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(10.dp))

            // The full-width Box with centre alignment, together with wrapContentSize on the
            // button, keeps the button at its natural width and centred instead of stretched
            // across the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The secondary-style button uses on_primary for both its text and its 1dp border.
                // It is always enabled, and it calls the same onExploreCommunitiesClicked callback
                // as the "see more" link in the populated view.
                ButtonView(
                    text = UiText.StringResource(R.string.account_social_profile_button_explore_communities).asString(
                        context
                    ),
                    modifier = Modifier
                        .wrapContentSize(),
                    style = ButtonView.Styles.SECONDARY,
                    enabled = true,
                    textColor = color(ThemeRegistry.sys.colour.on_primary),
                    border = BorderStroke(
                        width = 1.dp,
                        color(ThemeRegistry.sys.colour.on_primary)
                    ),
                    icon = ThemeRegistry.icon.main.actions.explore,
                    onClick = onExploreCommunitiesClicked
                )
            }
        }
    }
}
