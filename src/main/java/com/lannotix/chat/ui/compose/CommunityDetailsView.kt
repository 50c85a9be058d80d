/*
 * Builds the Compose screens for one community or channel details flow: a details page, a loading
 * spinner, a generic error page and an offline page. Each method only draws; the caller picks
 * which one to show and owns retry, dismiss and join actions, which are passed in as lambdas and
 * only invoked on taps. The details page reads a single CommunityDetailsData value and tolerates
 * null in every field. The two error pages share one layout, a header with a close icon that calls
 * onDismiss above a content-state page whose button calls onRetry.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.lambdas.Helpers
import com.lannotix.chat.R
import com.lannotix.core.utils.prettyCount
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.SpinnerLoaderView
import com.lannotix.phoenix.components.StickyBottomBarView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import typography.bodyMediumTextStyle
import typography.titleTextStyle
import unnamed.bodyTextStyle
import com.lannotix.phoenix.pages.ContentStatePageView
import com.lannotix.phoenix.widgets.ContentStateView
import com.lannotix.phoenix.widgets.HeaderView

/**
 * Holds no state, so its composables can be called on any instance, in any order.
 */
class CommunityDetailsView {
    /**
     * Every field is nullable even though most have non-null defaults, so the page checks each
     * one: headerText and descriptionText render only when non-null and non-empty, a null
     * memberCount counts as 0, and isCommunity must be exactly true to pick the join label.
     */
    data class CommunityDetailsData(
        val avatarUrl: String? = "",
        val headerText: String? = null,
        val descriptionText: String? = null,
        val memberCount: Int? = 0,
        val isCommunity: Boolean? = false
    )

    /**
     * Shown for a failed request; strings are read from the given Context, so it must be able to
     * resolve these resources.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowApiError(context: Context, onRetry: () -> Unit, onDismiss: () -> Unit) {
        /**
         * Padding is applied before the white background here, so the area under the header inset
         * keeps the Scaffold's own background.
         */
        androidx.compose.material3.Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HeaderView(
                    HeaderView.Model(
                        startIcon = HeaderView.Action(IconView.Model(icon = Helpers.closeIcon()), onClick = { onDismiss() }),
                        elevation = 0.dp
                    )
                )
            }
        ) { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Passes both a remote image URL and a local drawable to the image model, so
                    // the page has a bundled image as well as the remote one.
                    ContentStatePageView(
                        model = ContentStateView.Model(
                            image = ImageView.Model(
                                url = "https://storage.googleapis.com/static.example/design/images/app/img-lost-connection.png",
                                drawableId = R.drawable.errorstate_image
                            ),
                            primaryText = context.getString(R.string.something_went_wrong),
                            secondaryText = context.getString(R.string.api_error_description),
                            buttonText = context.getString(R.string.try_again)
                        ),
                        buttonAction = { onRetry() }
                    )
                }
            }
        }
    }

    /**
     * Lays out the avatar, title, member count and description in a top-aligned column, with the
     * action bar pinned to the bottom of the same Box.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowCommunityDetailsPage(
        context: Context,
        communityDetailsData: CommunityDetailsData,
        joinCommunity: () -> Unit,
        dismissPage: () -> Unit
    ) {
        // The close icon takes dismissPage directly, so dismissal is left entirely to the caller.
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HeaderView(
                    HeaderView.Model(
                        startIcon = HeaderView.Action(IconView.Model(icon = Helpers.closeIcon()), onClick = dismissPage),
                        elevation = 0.dp
                    )
                )
            }
        ) { padding ->
            val theme = ThemeRegistry
            // Converts the theme's spacing40 token from px to dp and reuses it as the side padding
            // of the title, member count and description, so all three share one inset.
            val baseSpace = theme.ref.space.spacing40.px.dp
            // Unlike the error pages, background comes before padding here, so the white fill also
            // covers the Scaffold's inner padding.
            Box(
                modifier = Modifier
                    .background(colorResource(id = R.color.white))
                    .padding(padding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    Spacer(modifier = Modifier.height(20.dp))
                    // Fixed 250dp square with 16dp rounded corners; a null or empty avatarUrl is
                    // handed to ImageView as is, along with the placeholder drawable.
                    ImageView(
                        modifier = Modifier
                            .size(250.dp)
                            .clip(RoundedCornerShape(16.dp)),
                        url = communityDetailsData.avatarUrl,
                        drawableId = R.drawable.ic_image_placeholder
                    )
                    Spacer(modifier = Modifier.height(20.dp))

                    // The member count and description sit inside this block, so if the header is
                    // null or empty, neither of them is drawn either, even when they have values.
                    communityDetailsData.headerText?.let { headerText ->
                        if (headerText.isNotEmpty()) {
                            // Titles longer than 55 characters are cut to 55 and given an
                            // ellipsis, so a 60-character title shows as 56 characters; maxLines 2
                            // further limits what is drawn.
                            TextView(
                                TextView.Model.Default().copy(
                                    text = if (headerText.length > 55) headerText.take(55) + "…" else headerText,
                                    modifier = Modifier
                                        .padding(start = baseSpace, end = baseSpace),
                                    color = color(theme.sys.colour.content_primary),
                                    fontSize = 20.sp,
                                    textAlign = TextAlign.Center,
                                    maxLines = 2,
                                    style = theme.titleTextStyle()
                                )
                            )
                            Spacer(modifier = Modifier.height(20.dp))
                            Row(
                                horizontalArrangement = Arrangement.SpaceEvenly,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The count is formatted with prettyCount and followed by the
                                // localized members label; a null memberCount renders as the
                                // formatting of 0.
                                TextView(
                                    TextView.Model.Default().copy(
                                        text = (communityDetailsData.memberCount ?: 0).prettyCount() +
                                            " " + context.getString(R.string.members),
                                        modifier = Modifier
                                            .padding(start = 10.dp, end = baseSpace),
                                        color = color(theme.sys.colour.content_secondary),
                                        fontSize = 14.sp,
                                        textAlign = TextAlign.Center,
                                        style = theme.bodyMediumTextStyle()
                                    )
                                )
                            }
                            Spacer(modifier = Modifier.height(20.dp))
                            // Shown only when non-null and non-empty, below the member count.
                            communityDetailsData.descriptionText?.let { description ->
                                if (description.isNotEmpty()) {
                                    // Descriptions over 240 characters become the first 240 plus
                                    // an ellipsis, for example 300 characters shows 241; maxLines
                                    // 6 may clip further, and the bottom baseSpace padding keeps
                                    // text off the bar.
                                    TextView(
                                        TextView.Model.Default().copy(
                                            text = if (description.length > 240) description.take(240) + "…" else description,
                                            modifier = Modifier
                                                .padding(start = baseSpace, end = baseSpace, bottom = baseSpace),
                                            color = color(theme.sys.colour.content_secondary),
                                            fontSize = 16.sp,
                                            textAlign = TextAlign.Center,
                                            maxLines = 6,
                                            style = theme.bodyTextStyle()
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

                // This spacer is a direct child of the Box rather than the Column, so it is
                // stacked at the top-start corner and does not move the bottom bar or the content.
                Spacer(modifier = Modifier.height(24.dp))
                // Aligned to BottomCenter inside the full-size Box, so it overlays the column
                // instead of following it; long content can run under the bar. Tests can find it
                // by this tag.
                StickyBottomBarView(
                    modifier = Modifier
                        .testTag("chat_header_title")
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 10.dp),
                    primaryButton =  ButtonView.ButtonModel(
                        text = if (communityDetailsData.isCommunity == true) context.getString(R.string.join_community) else context.getString(R.string.follow_channel_lbl),
                        icon = ThemeRegistry.icon.main.communication.forum,
                        onClick = { joinCommunity() }
                    )
                )
            }
        }
    }

    /**
     * Has no Scaffold or header, so there is no close action while loading; the 16dp padding sits
     * outside the white background.
     */
    @Composable
    fun ShowLoadingState() {
        Box(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize()
                .background(colorResource(id = R.color.white)),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // Draws the Progress style with a fixed 0.5 progress and animation switched off,
                // rather than an indeterminate spinner.
                SpinnerLoaderView(
                    style = SpinnerLoaderView.Style.Progress,
                    progress = 0.5f,
                    size = SpinnerLoaderView.Size.SMALL,
                    animate = false
                )
            }
        }
    }



    /**
     * Same structure as ShowApiError, with the offline strings.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun ShowNoNetworkConnection(context: Context, onRetry: () -> Unit, onDismiss: () -> Unit) {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = {
                HeaderView(
                    HeaderView.Model(
                        startIcon = HeaderView.Action(IconView.Model(icon = Helpers.closeIcon()), onClick = { onDismiss() }),
                        elevation = 0.dp
                    )
                )
            }
        ) { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .background(colorResource(id = R.color.white)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // The image model sets only local drawables and no URL, so the illustration
                    // does not need the network; the retry lambda is passed positionally as the
                    // button action.
                    ContentStatePageView(
                        ContentStateView.Model(
                            image = ImageView.Model(
                                placeHolder = R.drawable.errorstate_image,
                                drawableId = R.drawable.errorstate_image
                            ),
                            primaryText = context.getString(R.string.looks_like_offline),
                            secondaryText = context.getString(R.string.network_error_description),
                            buttonText = context.getString(R.string.try_again),
                        ),
                        { onRetry() }
                    )
                }
            }
        }
    }
}
