/*
 * Adds one clickable list row per searched message to a lazy list, showing an avatar, a header, a
 * formatted date and a one-line sub text with the query marked bold. The date comes from parsing
 * rightText as a Long and formatting it through DateUtils, and the sub text is rebuilt from the
 * item's sub text and the current query text. The row, its header text and its center text all
 * call the same onItemClick with the row's index and item. The query state is read during
 * composition, so editing the query recomposes the rows and updates the bold marking.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import tokens.captionTextMediumStyle
import tokens.spacing20Px
import unnamed.captionTextColor

import com.lannotix.chat.models.SearchedMessageItem
import com.lannotix.chat.util.addBoldTagToText
import com.lannotix.core.utils.DateUtils
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

/**
 * The context is only used to format the date text; the query is only read, never written.
 */
internal fun LazyListScope.searchMessageItems(
    items: List<SearchedMessageItem>,
    query: MutableState<TextFieldValue>,
    onItemClick: (Int, SearchedMessageItem) -> Unit,
    context: Context
) {
    // Rows are given no key, so the index passed to onItemClick is the item's position in the list
    // at composition time.
    itemsIndexed(items) { index, item ->
        val rightText = item.rightText?.toLongOrNull()?.let {
            // A value such as "42" parses and is formatted, while a missing or non-numeric value
            // such as "abc" skips the call and leaves the top-right text null.
            DateUtils.getChannelDisplayDate(context, it)
        }

        // A missing sub text is passed on as an empty string
        val subText = addBoldTagToText(item.subText?.text?.toString().orEmpty(), query.value.text)

        // The same bolded subText feeds both subText and centerTextModel, and each click lambda is
        // remembered with onItemClick, index and item as keys, so it is rebuilt whenever any of
        // them changes.
        ListView(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .clickable(onClick = remember(onItemClick, index, item) {
                    { onItemClick(index, item) }
                }),
            headerText = item.headerText?.text,
            subText = subText,
            leftModel = AvatarView.Model(
                name = item.headerText?.text,
                url = item.avatarUrl,
                size = AvatarView.Size.LARGE
            ),
            topRightText = listOf(
                TextView.Model(
                    textAlign = TextAlign.Center,
                    color = captionTextColor(DesignTokens),
                    modifier = Modifier.padding(horizontal = spacing20Px(DesignTokens).dp),
                    text = rightText,
                    style = captionTextMediumStyle(DesignTokens)
                )
            ),
            centerTextModel = TextView.Model(
                text = subText,
                onClick = remember(onItemClick, index, item) {
                    { onItemClick(index, item) }
                },
                style = textStyle(DesignTokens.comp.list.secondaryText.type),
                color = color(DesignTokens.comp.list.secondaryText.colour),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            ),
            headerTextModel = TextView.Model(
                text = item.headerText?.text ?: null,
                onClick = remember(onItemClick, index, item) {
                    { onItemClick(index, item) }
                },
                style = textStyle(DesignTokens.comp.list.primaryText.type),
                color = color(DesignTokens.comp.list.primaryText.colour),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        )
    }
}
