/*
 * Renders a list screen of saved ValleLia entries and reports taps on back, add and per-entry edit
 * to the caller through callbacks, keeping no state of its own. ValleLiaPage builds a Scaffold
 * whose lazy list holds one header block followed by one row per member, with the rows added by
 * the SavedValleLiaList extension. Each row is drawn by ValleLiaItem, which sends its own ValleLia
 * to onEditAddressClick when tapped. All text and icon colours come from ThemeRegistry.
 */
package com.lannotix.sso.account.valleLia.ui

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
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getDateFormatter
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaData
import theme.contentPrimaryTint
import theme.getContentSecondaryColor
import typography.captionTextStyle
import typography.titleTextStyle
import unnamed.ComposeNodeHelper

@Composable
fun ValleLiaPage(
    valleLiaData: ValleLiaData,
    onBackButtonClick: () -> Unit,
    onAddAddressClick: () -> Unit,
    onEditAddressClick: (ValleLia) -> Unit
) {

    // The context is read once here and reused to resolve every string resource on the page,
    // including remote strings that take a count argument.
    val context = LocalContext.current

    // The header's start icon is the only back control; it forwards straight to onBackButtonClick
    // with no confirmation or state change.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("fav_member_screen"),
        topBar = {
            HeaderView(
                HeaderView.Model(
                    modifier = Modifier.testTag("family_and_friends_header_title"),
                    title = UiText.StringResource(R.string.account_family_friends_toolbar_title)
                        .asString(context),
                    startIcon = HeaderView.Action(
                        IconView.Model(icon = ComposeNodeHelper.backIcon()),
                        onClick = onBackButtonClick
                    ),
                    elevation = 0.dp
                )
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            LazyColumn(
                modifier = Modifier
                    .testTag(
                        "family_and_friends_header_title"
                    )
                    .fillMaxSize()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 16.dp
                    )
            ) {
                // The heading, subtitle, count row and divider all sit in a single lazy item, so
                // they scroll away with the list rather than staying pinned.
                item {
                    Spacer(modifier = Modifier.height(8.dp))
                    // The subtitle is cut to one line with an ellipsis, so long translations are
                    // truncated rather than wrapped.
                    TextView(
                        text = UiText.StringResource(R.string.account_family_friends_text_add_names_to_make_booking)
                            .asString(context),
                        color = getContentSecondaryColor(ThemeRegistry),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ComposeNodeHelper.bodyTextStyle(ThemeRegistry),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                vertical = 16.dp
                            ),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Top
                    ) {

                        // The count text has three cases: a null list shows the counted string
                        // with "0", an empty list shows the default string with no number, and a
                        // list of three members shows the counted string with "3". The null and
                        // empty cases therefore show different text.
                        TextView(
                            text = valleLiaData.favoriteMembers?.let {
                                if (it.isEmpty()) {
                                    UiText.StringResource(R.string.account_family_friends_text_add_family_friends_default)
                                        .asString(context)
                                } else {
                                    context.getRemoteString(
                                        R.string.account_family_friends_text_add_family_friends,
                                        it.size.toString()
                                    )
                                }
                            } ?: context.getRemoteString(
                                R.string.account_family_friends_text_add_family_friends,
                                0.toString()
                            ),
                            color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = titleTextStyle(ThemeRegistry)
                        )

                        // Tapping the add icon calls onAddAddressClick; the icon is a fixed 24 by
                        // 24 dp target.
                        IconView(
                            icon = ThemeRegistry.icon.main.content.add_circle_outline,
                            modifier = Modifier
                                .width(24.dp)
                                .height(24.dp)
                                .clickable { onAddAddressClick() },
                            colorFilter = ThemeRegistry.contentPrimaryTint(ColorFilter)
                        )
                    }

                    Divider(
                        modifier = Modifier
                            .height(1.dp)
                    )
                }
                // When favoriteMembers is null, no member rows are added and only the header item
                // is shown.
                valleLiaData.favoriteMembers?.let {
                    SavedValleLiaList(it, onEditAddressClick)
                }
            }
        }
    }
}

/**
 * This is an extension on LazyListScope rather than a composable, so it can only be called inside
 * a lazy list builder such as the LazyColumn above.
 */
fun LazyListScope.SavedValleLiaList(
    favMembers: List<ValleLia>,
    onEditAddressClick: (ValleLia) -> Unit
) {
    // Each member becomes one lazy item. With a null key, Compose tracks items by position, so
    // inserting or removing a member shifts the saved item state of the rows after it.
    items(items = favMembers, key = null) { member ->
        ValleLiaItem(member, onEditAddressClick)
    }
}

@Composable
fun ValleLiaItem(
    valleLia: ValleLia,
    onEditAddressClick: (ValleLia) -> Unit
) {
    // The whole entry is clickable and passes this member to onEditAddressClick. The edit icon has
    // no click handler of its own, so taps on it reach the same handler through this column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onEditAddressClick(valleLia) }
            .padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {

            // The text column and the edit icon have weights of 0.8 and 0.1. The row's width is
            // therefore split in proportion 8 to 1 between them, and the 16 dp end padding keeps
            // the text clear of the icon.
            Column(
                modifier = Modifier
                    .weight(weight = 0.8f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The first and last names are joined with a single space and cut to one line with
                // an ellipsis.
                TextView(
                    text = valleLia.firstName + " " + valleLia.lastName,
                    color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = titleTextStyle(ThemeRegistry),
                )
                Spacer(modifier = Modifier.height(4.dp))
                // The date of birth is passed to getDateFormatter with the patterns ddMMyyyy and
                // dd/MM/yyyy in that order.
                TextView(
                    text = valleLia.dateOfBirth.getDateFormatter(
                        "ddMMyyyy", "dd/MM/yyyy"
                    ),
                    color = getContentSecondaryColor(ThemeRegistry),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ThemeRegistry.captionTextStyle
                )
            }

            IconView(
                icon = ThemeRegistry.icon.main.editor.mode_edit,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .weight(0.1f),
                colorFilter = ThemeRegistry.contentPrimaryTint(ColorFilter)
            )
        }

        // Each row ends with 16 dp of space and then a 1 dp divider, matching the divider under
        // the header so the entries appear evenly separated.
        Spacer(modifier = Modifier.height(16.dp))
        Divider(
            modifier = Modifier
                .height(1.dp)
        )
    }
}
