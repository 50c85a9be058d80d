/*
 * Builds the Compose screens for browsing communities: a scrolling list of group channels, two
 * full-page retry states, and a skeleton placeholder shown while loading. The class keeps no
 * state, so each composable draws only from the data and callbacks it is given, and the caller
 * decides which screen to show. In the list, a tap on a row goes to onCommunityClicked and a tap
 * on the button goes to joinChannel. The back icon on the header calls dismissPage. The listing
 * and the skeleton share the same header, background and inset handling, so swapping one for the
 * other keeps the frame in place.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.chat.isFull
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.utils.DateUtils
import com.lannotix.core.utils.prettyCount
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.pages.ContentStatePageView
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.widgets.ContentStateView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.phoenix.textStyle
import androidx.compose.material3.ButtonDefaults
import typography.captionTextMediumFont
import typography.textColor
import unnamed.ComposeNodeHelper

/**
 * Holds no fields. Each method is a separate composable, and the caller picks one to match the
 * current state, such as loaded, failed, offline or loading.
 */
class CommunitiesListPageView {

    /**
     * A null list draws the header over an empty LazyColumn, and so does an empty list. Neither
     * case shows an empty-state view. The context is used only to resolve member-count plurals and
     * channel dates.
     */
    @Composable
    fun ShowCommunityListing(
        context: Context,
        list: List<GroupChannel>?,
        dismissPage: () -> Unit,
        joinChannel: (next: GroupChannel) -> Unit,
        onCommunityClicked: (nextGroupChannel: GroupChannel) -> Unit
    ) {
        // Scaffold supplies paddingValues for the header. The Box applies them so the list starts
        // below the header instead of under it. The test tags give UI tests stable handles on the
        // screen, header and list.
        Scaffold(
            modifier = Modifier.fillMaxSize().testTag("community_list_screen"),
            topBar = {
                HeaderView(
                    HeaderView.Model(
                        startIcon = HeaderView.Action(
                            iconModel = IconView.Model(icon = ComposeNodeHelper.backIcon()),
                            onClick = dismissPage
                        ),
                        modifier = Modifier.testTag("community_header_title"),
                        title = "Communities",
                        elevation = 0.dp
                    )
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .background(color(DesignTokens.sys.colour.container_none))
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // Only the rows in view are composed, so each row recomputes its member count and
                // date when it scrolls back into view.
                LazyColumn(
                    modifier = Modifier.fillMaxSize().testTag("community_list_view")
                ) {
                    // memberCount stays null when joinedMemberCount is null, and that null is
                    // passed to ListView as the supporting text. The plural form is chosen from
                    // count.toInt(), so a count of 1 selects the singular resource while
                    // prettyCount formats the number shown.
                    list?.let { channels ->
                        items(channels) { groupChannel ->
                            val memberCount = groupChannel.joinedMemberCount?.let { count ->
                                context.resources.getQuantityString(
                                    R.plurals.members_pretty_count,
                                    count.toInt(),
                                    count.toInt().prettyCount()
                                )
                            }
                            // Uses the last message's time, falling back to the channel's creation
                            // time. For example, a channel with no messages shows when it was
                            // created.
                            val time = groupChannel.lastMessage?.createdAt ?: groupChannel.createdAt
                            // When both times are null the date is an empty string. The date only
                            // appears on rows for joined channels.
                            val displayDate =
                                time?.let { DateUtils.getChannelDisplayDate(context, it.toLong()) } ?: ""

                            // The padding comes before clickable in the modifier chain, so the
                            // 16dp side and 8dp top and bottom margins sit outside the tap area.
                            // endElementModel always holds exactly one element, either the date
                            // text or the join button.
                            ListView(
                                primaryText = groupChannel.name,
                                supportingText = memberCount,
                                startElementModel = AvatarView.Model(
                                    url = groupChannel.coverUrl,
                                    size = AvatarView.Size.LARGE
                                ),
                                modifier = Modifier
                                    .padding(horizontal = 16.dp, vertical = 8.dp)
                                    .clickable { onCommunityClicked(groupChannel) },
                                endElementModel = listOf(
                                    if (groupChannel.isJoined()) {
                                        // Joined channels show the last activity date in the
                                        // caption style, with spacing10 padding on every side,
                                        // instead of a button.
                                        TextView.Model(
                                            text = displayDate,
                                            modifier = Modifier.padding(
                                                horizontal = DesignTokens.ref.space.spacing10.px.dp,
                                                vertical = DesignTokens.ref.space.spacing10.px.dp
                                            ),
                                            color = DesignTokens.textColor(),
                                            style = DesignTokens.captionTextMediumFont().textStyle(),
                                            textAlign = TextAlign.Center
                                        )
                                    } else {
                                        // Private channels show a lock next to the join button
                                        val leadingIcon =
                                            if (groupChannel.isPublic != true) Icons.Outlined.Lock else null

                                        // A null isPublic also counts as private, so it gets the
                                        // lock too. A full group keeps the same joinChannel
                                        // action, which does not join it; its label and background
                                        // colour change.
                                        ButtonView.ButtonModel(
                                            text = if (groupChannel.isFull == true) stringResource(id = R.string.group_full) else stringResource(
                                                id = R.string.channel_join
                                            ),
                                            style = ButtonView.Styles.SECONDARY_SMALL,
                                            iconVector = leadingIcon,
                                            colors = ButtonDefaults.buttonColors(containerColor = if (groupChannel.isFull == true)
                                                colorResource(id = R.color.color_2C2B2F33)
                                            else
                                                colorResource(id = R.color.color_secondary)),
                                            onClick = { joinChannel(groupChannel) }
                                        )
                                    }
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Full-page error state with a retry button. The default retry is a no-op, so leaving it out
     * gives a button that does nothing. No header is drawn, so this page has no back action.
     */
    @Composable
    fun ShowApiError(retry: () -> Unit = {}) {
        // Unlike the offline page, this image model carries a remote URL as well as the local
        // drawable.
        ContentStatePageView(
            model = ContentStateView.Model(
                image = ImageView.Model(
                    drawableId = R.drawable.errorstate_image,
                    url = "https://assets.example/design/images/app/img-lost-connection.png"
                ),
                primaryText = stringResource(id = R.string.something_went_wrong),
                secondaryText = stringResource(id = R.string.dont_fret_it),
                buttonText = stringResource(id = R.string.retry_text),
            ),
            buttonAction = { retry() }
        )
    }

    /**
     * Same layout as ShowApiError, with its own connection texts and only the local drawable for
     * the image.
     */
    @Composable
    fun ShowNoNetworkConnection(retry: () -> Unit = {}) {
        ContentStatePageView(
            model = ContentStateView.Model(
                image = ImageView.Model(
                    drawableId = R.drawable.errorstate_image
                ),
                primaryText = stringResource(id = R.string.chat_no_connection_primary_text),
                secondaryText = stringResource(id = R.string.chat_no_connection_secondary_text),
                buttonText = stringResource(id = R.string.retry_text)
            ),
            buttonAction = { retry() }
        )
    }

    /**
     * Draws count placeholder rows. A count of zero or less makes repeat do nothing, which leaves
     * only the header. The header matches the listing's but has no test tag on its title.
     */
    @Composable
    fun DisplaySkeletonLoaderVertical(
        count: Int,
        dismissPage: () -> Unit
    ) {
        // Mirrors the listing's Scaffold and Box so the header and background stay still when the
        // real list replaces the skeleton.
        Scaffold(
            modifier = Modifier.fillMaxSize().testTag("community_shimmer_loading_view"),
            topBar = {
                HeaderView(
                    HeaderView.Model(
                        startIcon = HeaderView.Action(
                            iconModel = IconView.Model(icon = ComposeNodeHelper.backIcon()),
                            onClick = dismissPage
                        ),
                        title = "Communities",
                        elevation = 0.dp
                    )
                )
            }
        ) { paddingValues ->
            Box(
                modifier = Modifier
                    .background(color(DesignTokens.sys.colour.container_none))
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // A plain Column rather than a lazy one, so every one of the count rows is
                // composed at once. Rows that do not fit on screen are still composed, just not
                // visible.
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each pass mimics one list row: a round avatar placeholder followed by two
                    // stacked text bars.
                    repeat(count) {
                        // Row pitch works out as 3dp + 40dp avatar + 5dp, giving 48dp, plus the
                        // Column's 8dp spacing, giving 56dp per row. The text bars add up to 14 +
                        // 8 + 10 = 32dp, which is under 40dp, so the avatar sets the row height.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = 16.dp,
                                    top = 3.dp,
                                    bottom = 5.dp
                                ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The full corner token rounds the 40dp placeholder into a circle, in
                            // the place of the large avatar.
                            SkeletonLoaderView(
                                defaultSize = 40.dp,
                                shape = DesignTokens.sys.shape.corner.full.toShape()
                            )
                            // Gap between the avatar placeholder and the text bars.
                            Spacer(modifier = Modifier.width(8.dp))
                            // Stacks the two bars from the top rather than centring them inside
                            // the column.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Short 58dp by 14dp bar in the place of the channel name.
                                SkeletonLoaderView(
                                    defaultSize = 58.dp,
                                    shape = DesignTokens.sys.shape.corner.small.toShape(),
                                    width = 58.dp,
                                    height = 14.dp
                                )
                                // Keeps the two bars apart, adding 8dp to the 32dp stack height.
                                Spacer(modifier = Modifier.height(8.dp))
                                // Longer but thinner bar, 160dp by 10dp, in the place of the
                                // member-count line.
                                SkeletonLoaderView(
                                    defaultSize = 160.dp,
                                    shape = DesignTokens.sys.shape.corner.small.toShape(),
                                    width = 160.dp,
                                    height = 10.dp
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
