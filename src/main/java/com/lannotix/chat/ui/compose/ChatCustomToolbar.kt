/*
 * Draws a 56dp chat header: back button, avatar, a title with an optional verified badge and
 * subtitle, then optional search and overflow buttons. Every user action leaves through a
 * callback; the only state held here is whether the overflow dropdown is open. The overflow button
 * either opens a dropdown built from `actions` or, when `hasDropDownOptions` is false, calls
 * `onNoDropDownOptionsClick` and never opens the menu. Choosing a dropdown item closes the menu
 * and then hands that option to `onMoreOptionsClick`.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.lannotix.chat.R
import com.lannotix.chat.ui.compose.ChatToolbar.ToolbarMoreOptions
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.DesignTokens

/**
 * `showMoreButton` decides whether the overflow button is drawn at all, while `hasDropDownOptions`
 * only decides what a tap on it does. `actions` is read only when the dropdown is shown, so it has
 * no effect when `hasDropDownOptions` is false.
 */
@Composable
fun ChatCustomToolbar(
    title: String,
    subtitle: String?,
    avatarUrl: String?,
    verifiedIconUrl: String?,
    showSearch: Boolean,
    onBackClick: () -> Unit,
    onSearchClick: () -> Unit,
    onMoreOptionsClick: (ToolbarMoreOptions) -> Unit,
    onTitleClicked: () -> Unit,
    onCoverUrlClick: (coverUrl: String?) -> Unit,
    showMoreButton: Boolean,
    actions: List<ToolbarMoreOptions>,
    hasDropDownOptions: Boolean,
    onNoDropDownOptionsClick: () -> Unit
) {
    // Open/closed flag for the dropdown. `remember` keeps it across recompositions but not across
    // a recreated composition, so after that the menu starts closed again.
    val expanded = remember { mutableStateOf(false) }
    // The fixed 56dp height bounds the whole header, and the inner Row's fillMaxSize takes exactly
    // this size.
    val toolbarModifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .background(color(DesignTokens.comp.header_immerse.container.colour))

    Box(
        modifier = toolbarModifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Children are laid out left to right; the title column's weight(1f) takes all leftover
        // width, which pushes search and overflow to the right edge.
        Row(
            modifier = Modifier
                .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // Back Button
            IconButton(
                onClick = onBackClick,
                modifier = Modifier.padding(start = 4.dp),
                content = { Icon(Icons.Default.ArrowBack, contentDescription = "Back") }
            )

            // Avatar
            AvatarView(
                name = title,
                url = avatarUrl,
                modifier = Modifier
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) {
                        // The URL is passed on unchanged, including null, so the callback must
                        // handle an avatar with no image.
                        onCoverUrlClick.invoke(avatarUrl)
                    },
                size = AvatarView.Size.MEDIUM
            )

            // Fixed gap between avatar and title; it is always present, unlike the badge spacer
            // below.
            Spacer(modifier = Modifier.width(8.dp))

            // Title + subtitle
            Column(
                modifier = Modifier
                    .weight(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onTitleClicked() }
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // Both this Row's parent Column and the title text are clickable and both call
                // `onTitleClicked`. A tap on the text is handled once by the text's own clickable,
                // and a tap elsewhere in the column by the column's.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // `maxLines = 1` with ellipsis keeps a long title from pushing the badge or
                    // buttons out of the row. `indication = null` removes the ripple. The
                    // "header_title" tag lets UI tests find this node.
                    TextView(
                        TextView.Model(
                            text = title,
                            color = color(DesignTokens.comp.header.title.colour),
                            style = textStyle(DesignTokens.comp.header.title.type),
                            overflow = TextOverflow.Ellipsis,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            modifier = Modifier
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = { onTitleClicked() }
                                )
                                .testTag("header_title")
                        )
                    )
                    // The spacer and badge are added together only for a non-empty URL, so a
                    // missing badge leaves no trailing gap after the title.
                    if (!verifiedIconUrl.isNullOrEmpty()) {
                        Spacer(modifier = Modifier.width(4.dp))
                        // Coil shows the placeholder drawable while loading and the error drawable
                        // if the load fails. The result crossfades in and is clipped to a 16dp
                        // circle.
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(verifiedIconUrl)
                                .placeholder(R.drawable.ic_move_placeholder)
                                .error(R.drawable.ic_chat_error)
                                .crossfade(true)
                                .build(),
                            contentDescription = "Verified Icon",
                            modifier = Modifier
                                .size(16.dp)
                                .clip(CircleShape)
                        )
                    }
                }
                // When the subtitle is null or empty it is left out entirely. The column's centred
                // vertical arrangement then centres the title line alone.
                if (!subtitle.isNullOrEmpty()) {
                    TextView(
                        TextView.Model(
                            text = subtitle,
                            color = color(DesignTokens.comp.header.supporting_text.colour),
                            style = textStyle(DesignTokens.comp.header.supporting_text.type),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    )
                }
            }

            // Search icon
            if (showSearch) {
                // The same start padding as the back button keeps the icon spacing even when both
                // buttons are visible.
                IconButton(
                    onClick = onSearchClick,
                    modifier = Modifier.padding(start = 4.dp),
                    content = { Icon(Icons.Default.Search, contentDescription = "Search") }
                )
            }

            // More options menu
            if (showMoreButton) {
                // The button and menu share this Box so the DropdownMenu is placed against the
                // button's position rather than the whole header.
                Box(modifier = Modifier.padding(end = 4.dp)) {
                    IconButton(
                        onClick = {
                            when {
                                // With options, the tap only opens the menu and no callback runs
                                // yet. Without options, the callback runs immediately and
                                // `expanded` stays false.
                                hasDropDownOptions -> expanded.value = true
                                else -> onNoDropDownOptionsClick.invoke()
                            }
                        },
                        content = { Icon(Icons.Default.MoreVert, contentDescription = "More") }
                    )
                    // An outside tap or back press triggers onDismissRequest, which resets the
                    // flag so the next tap on the button can reopen the menu.
                    DropdownMenu(
                        expanded = expanded.value,
                        onDismissRequest = { expanded.value = false },
                        modifier = Modifier.background(Color.White)
                    ) {
                        // One item is made per entry, in list order. On selection the menu is
                        // closed before the callback runs, so it is closed whatever the callback
                        // then does.
                        actions.forEach { option ->
                            DropdownMenuItem(
                                text = {
                                    Text(
                                        text = option?.moreOptionText ?: "",
                                        style = textStyle(DesignTokens.sys.typescale.body_text),
                                        color = color(DesignTokens.sys.colour.secondary),
                                    )
                                },
                                onClick = {
                                    expanded.value = false
                                    onMoreOptionsClick.invoke(option)
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}
