/*
 * Holds the screen state for a chat room as groups of MutableState fields, and draws a clickable
 * row for a pinned message. Because every field is a MutableState, a composable that reads one
 * recomposes when another holder writes a new value into it. PinnedMessageView lays out three
 * parts from left to right: an optional media thumbnail, up to two lines of text, and a pin icon.
 * For video media, a still frame is made in the background with produceState. Until that frame
 * exists, the thumbnail slot loads mediaUrl with Coil.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.runtime.MutableState
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lannotix.chat.R
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.ThemeRegistry

/**
 * Groups related state holders under one name; the outer class itself has no members of its own.
 */
class ChatRoomConversations {
    /**
     * showMoreOptions and showDropDownMoreOptions are separate flags, so each must be set on its
     * own.
     */
    data class ToolBarView(
        val toolbarChatRoomTitle: MutableState<String>,
        val chatRoomCoverUrl: MutableState<String>,
        val showSubText: MutableState<Boolean>,
        val subText: MutableState<String>,
        val showRightHeaderIcon: MutableState<Boolean>,
        val rightHeaderIconUrl: MutableState<String>,
        val showMoreOptions: MutableState<Boolean>,
        val showDropDownMoreOptions: MutableState<Boolean>
    )


    /**
     * Sizes are plain Ints with no unit attached here; the reader converts them, as
     * PinnedMessageView does for fontSize with .sp.
     */
    data class ChatRoomUserSetting(
        val fontSize: MutableState<Int>,
        val avatarSize: MutableState<Int>,
    )

    data class MessageInputFieldModel(
        val showGiftOption: MutableState<Boolean>,
        val showTransferPoints: MutableState<Boolean>
    )

    data class CommunityDetailsData(
        val coverUrl: MutableState<String>,
        val headerText: MutableState<String>,
        val descriptionText: MutableState<String>,
        val memberCount: MutableState<Int>,
        val isCommunity: MutableState<Boolean>,
    )

    data class ChatRequest(
        val showMessageRequestCard: MutableState<Boolean>,
        val showButtons: MutableState<Boolean>,
        val requestMessageText: MutableState<String>,
    )
}

/**
 * onClick is the only required behaviour argument. mediaUrl only matters when showMedia is true,
 * and isVideo only matters when there is media.
 */
@Composable
fun PinnedMessageView(
    text: String,
    mediaUrl: String? = "",
    showMedia: Boolean = false,
    isVideo: Boolean = false,
    modifier: Modifier = Modifier,
    fontSize: Int = 14,
    onClick: () -> Unit
) {
    // Read during composition so the Coil ImageRequest below can be built with it.
    val context = LocalContext.current
    // Create video thumbnail bitmap if it's a video message
    val videoThumbnailBitmap by produceState<Bitmap?>(initialValue = null, key1 = mediaUrl, key2 = isVideo) {
        // When the message is not a video or has no URL, nothing is produced and the value stays
        // at whatever it held before.
        if (isVideo && !mediaUrl.isNullOrEmpty()) {
            value = getVideoFrame(mediaUrl)
        }
    }
    // The row is 60dp tall. clickable comes before padding, so the 8dp padding is also part of the
    // touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .background(color(ThemeRegistry.sys.colour.container_low))
            .clickable {
                onClick()
            }
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // If showMedia is true but mediaUrl is null or empty, both the thumbnail box and its
        // spacer are left out, and the text starts at the row padding.
        if (showMedia && !mediaUrl.isNullOrEmpty()) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .background(color(ThemeRegistry.sys.colour.container_medium), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center
            ) {
                // The isVideo check comes first, so a frame left over from an earlier video is not
                // shown once the message is no longer a video.
                if (isVideo && videoThumbnailBitmap != null) {
                    // Display generated thumbnail for video
                    Image(
                        painter = BitmapPainter(videoThumbnailBitmap!!.asImageBitmap()),
                        contentDescription = "Video Thumbnail",
                        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    // Display regular image
                    AsyncImage(
                        model = ImageRequest.Builder(context)
                            .data(mediaUrl)
                            .placeholder(R.drawable.ic_move_placeholder)
                            .error(R.drawable.ic_placeholder_image)
                            .crossfade(true)
                            .build(),
                        contentDescription = "Pinned Message",
                        modifier = Modifier.clip(RoundedCornerShape(8.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
                // Later Box children draw on top, so the play icon overlays either the extracted
                // frame or the loaded image.
                if (isVideo) {
                    IconView(
                        IconView.Model(
                            drawableId = R.drawable.ic_play_thumbnail,
                            modifier = Modifier.size(16.dp)
                        )
                    )
                }
            }
            // Only added alongside the thumbnail, keeping the gap between media and text at 8dp.
            Spacer(modifier = Modifier.width(8.dp))
        }

        // weight(1f) gives the text all width left over after the thumbnail and the fixed 30dp
        // icon box. Text past two lines ends in an ellipsis. The 24dp line height is turned into
        // sp using the current density, so its size in pixels stays 24dp at any font scale.
        TextView(
            text = text,
            modifier = Modifier.weight(1f),
            color = color(ThemeRegistry.comp.list.primaryText.colour),
            fontSize = fontSize.sp,
            lineHeight = with(LocalDensity.current) { 24.dp.toSp() },
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeRegistry.comp.list.primaryText.type.textStyle()
        )

        Spacer(modifier = Modifier.width(8.dp))

        // The fixed 30dp box keeps the pin icon's slot the same width, whatever the text length.
        Box(
            modifier = Modifier.size(30.dp),
            contentAlignment = Alignment.Center
        ) {
            IconView(
                IconView.Model(
                    drawableId = R.drawable.ic_pinned_message,
                    modifier = Modifier,
                    colorFilter = ColorFilter.tint(color(ThemeRegistry.sys.colour.secondary))
                )
            )
        }
    }
}
