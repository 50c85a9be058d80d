package com.lannotix.chat.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.chat.R
import com.lannotix.chat.model.AbstractMessage
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color

@Composable
fun SearchOverlayBottomBar(
    item: SearchedMessageItem?,
    messages: List<AbstractMessage>,
    searchedMessageList: List<SearchedMessageItem>?,
    onDownButtonClickOnSearchMessage: (position: Int, selectedMessage: Message) -> Unit,
    onUpButtonClickOnSearchMessage: (position: Int, selectedMessage: Message) -> Unit,
    loadNextSearchedMessages: () -> Unit,
    isLoading: Boolean,
) {
    // Nothing is drawn with no results, so every index below works on a non-empty list.
    if(searchedMessageList == null || searchedMessageList.isEmpty()) {
        return
    }

    // Without keys, remember computes this once, so later changes to item or the list don't reset
    // it. It is -1 when item is null or not in the list; the label is then blank and down stays
    // disabled.
    val position = remember {
        mutableIntStateOf(searchedMessageList.indexOfFirst { it.id == item?.id })
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding( 8.dp, 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!isLoading) {
            SearchMessagesView().ShowLoadingState()
        }

        // Position is zero-based and shown one-based: index 2 of 5 results reads "3 of 5 matches".
        val labelText =
            when {
                (searchedMessageList.size > 1000 && !isLoading) -> {
                    stringResource(id = R.string.search_results)
                }

                (searchedMessageList.isNotEmpty() && position.intValue in 0..<searchedMessageList.size) -> {
                    "${position.intValue + 1} of ${searchedMessageList.size} matches"
                }

                else -> {
                    ""
                }
            }

        // "x of y matches" text
        TextView(
            text = labelText,
            modifier = Modifier
                .padding(5.dp,0.dp,0.dp,0.dp),
            color = DesignTokens.sys.colour.on_surface.color,
            textAlign = TextAlign.Start,
            fontSize = 16.sp
        )

        // Spacer to push buttons to the right
        Spacer(modifier = Modifier.weight(1f))

        // Up arrow button
        IconButton(
            onClick = {
             if(!isLoading) {
                 // Up moves toward higher indices in the search list. Past the last loaded entry
                 // it asks for more results instead of moving.
                 if (position.intValue < searchedMessageList.size - 1) {
                     searchedMessageList.getOrNull(position.intValue + 1)?.also {
                         // The position is updated before the callback. The callback gets the
                         // match's index in messages, not its index in the search list.
                         position.intValue += 1
                         onUpButtonClickOnSearchMessage.invoke(
                             messages.indexOfFirst { item -> it.id == item.id },
                             messages[messages.indexOfFirst { item -> it.id == item.id }] as Message
                         )
                     }
                 } else {
                     loadNextSearchedMessages.invoke()
                 }
             }
            },
            enabled = position.intValue < searchedMessageList.size - 1
        ) {
            // The tint uses the same condition as enabled, so a greyed arrow always means the
            // button is disabled.
            IconView(
                model = IconView.Model(
                    icon = DesignTokens.icon.main.navigation.keyboard_arrow_up,
                    colorFilter = ColorFilter.tint(
                        if (position.intValue < searchedMessageList.size - 1)
                            DesignTokens.toolTipsColour.text else
                            DesignTokens.sys.colour.secondary_low.color
                    ),
                    modifier = Modifier.size(24.dp),
                    contentDescription = "up"
                )
            )
        }

        // Down arrow button
        IconButton(
            onClick = {
                searchedMessageList.getOrNull(position.intValue - 1)?.also{
                    // Down steps back toward index 0. getOrNull yields null at index -1, so
                    // nothing happens at the first match.
                    position.intValue -=  1
                    onDownButtonClickOnSearchMessage.invoke(
                        messages.indexOfFirst { item -> it.id == item.id },
                        messages[messages.indexOfFirst { item -> it.id == item.id }] as Message
                    )
                }
            },
            enabled = position.intValue > 0
        ) {
            // The tint matches the enabled rule, position > 0.
            IconView(
                model = IconView.Model(
                    icon = DesignTokens.icon.main.navigation.keyboard_arrow_down,
                    colorFilter = ColorFilter.tint(
                        if (position.intValue > 0) DesignTokens.toolTipsColour.text
                        else DesignTokens.sys.colour.secondary_low.color
                    ),
                    modifier = Modifier.size(24.dp),
                    contentDescription = "down"
                )
            )
        }
    }
}
