/*
 * Renders an address book screen in Jetpack Compose: a header with a back button over a scrolling
 * list. The list's first item holds a subtitle and an "add new address" row, and one entry per
 * saved shipping address follows it. AddressBookPage builds the screen and passes the address list
 * to SavedAddressList, which adds one AddressItem per address to the same LazyColumn. Nothing here
 * holds state. Every user action goes back to the caller through the supplied callbacks: back,
 * add, and edit with the tapped address.
 */
package com.lannotix.sso.account.addresses.ui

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
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.sso.R
import com.lannotix.sso.account.models.ShippingAddressData
import com.lannotix.sso.userInfo.model.ShippingAddress

import app.ui.lambdas.Helpers
import theme.contentPrimaryTint
import theme.getContentSecondaryColor
import com.lannotix.phoenix.textStyle
import unnamed.ComposeNodeHelper

@Composable
internal fun AddressBookPage(
    addresses: ShippingAddressData,
    onBackButtonClick: () -> Unit,
    onAddAddressClick: () -> Unit,
    onEditAddressClick: (ShippingAddress) -> Unit,
) {
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .testTag("address_screen"),
        topBar = {
            val header = HeaderView.Model(
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = ComposeNodeHelper.backIcon()),
                    onClick = onBackButtonClick,
                ),
                title = stringResource(id = R.string.addresses),
                elevation = 0.dp,
            )
            HeaderView(model = header)
        },
        content = {
            Box(modifier = Modifier.padding(it)) {
                // The list sits inside a Box padded by the Scaffold's content padding, so its
                // first item starts below the header rather than under it. The 16 dp inset on
                // every side is added on top of that padding.
                LazyColumn(
                    modifier = Modifier
                        .testTag("address_screen_list_view")
                        .fillMaxSize()
                        .padding(
                            horizontal = 16.dp,
                            vertical = 16.dp,
                        ),
                ) {
                    // Header: subtitle and the "add new address" row
                    item {
                        // The subtitle is limited to one line and ellipsized, so long text is cut
                        // off instead of growing the header item.
                        Spacer(Modifier.height(8.dp))
                        TextView(
                            text = stringResource(id = R.string.address_book_subtitle),
                            color = getContentSecondaryColor(ThemeRegistry),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = ThemeRegistry.sys.typescale.sub_body_text.textStyle(),
                        )
                        Spacer(Modifier.height(8.dp))
                        // SpaceBetween pushes the "add new address" text to the left edge and the
                        // add icon to the right edge.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 16.dp),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.Top,
                        ) {
                            TextView(
                                text = stringResource(id = R.string.add_new_address),
                                color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = Helpers.bodyMediumTextStyle(ThemeRegistry),
                            )

                            // Only this 24 dp icon carries the click handler that calls
                            // onAddAddressClick, so a tap on the label text beside it does not
                            // trigger it.
                            IconView(
                                icon = ThemeRegistry.icon.main.content.add_circle_outline,
                                modifier = Modifier
                                    .width(24.dp)
                                    .height(24.dp)
                                    .clickable {
                                        onAddAddressClick()
                                    },
                                colorFilter = ThemeRegistry.contentPrimaryTint(ColorFilter),
                            )
                        }
                        // This divider ends the header item and separates it from the first saved
                        // entry. Each entry then draws its own divider below itself.
                        Divider(modifier = Modifier.height(1.dp))
                    }
                    // A null shippingAddress falls back to an empty list, which leaves only the
                    // header item on screen. The entries are appended to this same LazyColumn,
                    // after the header item.
                    SavedAddressList(
                        addresses = addresses.shippingAddress ?: emptyList(),
                        onEditAddressClick = onEditAddressClick
                    )
                }
            }
        },
    )
}

/**
 * A single saved address entry.
 *
 * The following is the out line of the Address Item.
 *
 *    ------------------------------------------------------
 *
 *    DEFAULT
 *    Address label                                       *
 *    place, city, postcode, state, country
 *
 *    ------------------------------------------------------
 */
@Composable
fun AddressItem(
    shippingAddress: ShippingAddress,
    onEditAddressClick: (ShippingAddress) -> Unit,
) {
    // The whole entry is one click target that hands the same ShippingAddress object back to
    // onEditAddressClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                onClick = {
                    onEditAddressClick(shippingAddress)
                }
            )
            .padding(
                top = if (shippingAddress.isPreferred == true) {
                    // A preferred entry gets less top padding because the label drawn above its
                    // text fills part of that gap. For example, a preferred entry has 8 dp of
                    // padding and then the label, while any other entry has 16 dp and then its
                    // text row.
                    8.dp
                } else {
                    16.dp
                },
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Comparing with true means a null isPreferred counts as not preferred, so only an
        // explicit true shows the label.
        if (shippingAddress.isPreferred == true) {
            LabelView(
                modifier = Modifier.wrapContentHeight(),
                style = LabelView.Style.TONED_BLUE,
                text = stringResource(R.string.default_label),
            )
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // The text column and the edit icon both carry weights, so the Row splits its width
            // between them in an 8:1 ratio. The 16 dp end padding keeps the text clear of the
            // icon.
            Column(
                modifier = Modifier
                    .weight(0.8f)
                    .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                TextView(
                    text = shippingAddress.label,
                    color = ComposeNodeHelper.primaryTextColor(ThemeRegistry),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Helpers.bodyMediumTextStyle(ThemeRegistry),
                )

                Spacer(modifier = Modifier.height(4.dp))
                // Five fields are joined with ", " on a single ellipsized line. For example, place
                // "12 Elm Rd", city "Leeds", postcode "LS1", state "West Yorkshire" and country
                // "UK" render as "12 Elm Rd, Leeds, LS1, West Yorkshire, UK", cut short at the end
                // if too wide.
                TextView(
                    text = "${shippingAddress.place}, ${shippingAddress.city}, ${shippingAddress.postalCode}, " +
                        "${shippingAddress.state}, ${shippingAddress.country}",
                    color = getContentSecondaryColor(ThemeRegistry),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = Helpers.captionTextStyle(ThemeRegistry),
                )
            }

            // The edit icon has no click handler of its own, so a tap on it reaches the Column's
            // clickable and fires the same edit callback.
            IconView(
                icon = ThemeRegistry.icon.main.editor.mode_edit,
                modifier = Modifier
                    .width(24.dp)
                    .height(24.dp)
                    .weight(0.1f),
                colorFilter = ThemeRegistry.contentPrimaryTint(ColorFilter),
            )
        }

        // The bottom spacer and divider close each entry, so consecutive entries are separated by
        // a line.
        Spacer(modifier = Modifier.height(16.dp))

        Divider(
            modifier = Modifier.height(1.dp),
        )
    }
}

/**
 * This is a LazyListScope extension rather than a composable, so it can only be called inside a
 * LazyColumn builder, where it adds entries as list items.
 */
fun LazyListScope.SavedAddressList(
    addresses: List<ShippingAddress>,
    onEditAddressClick: (ShippingAddress) -> Unit,
) {
    // No key is passed to items, so entries are identified by their position in the list.
    items(addresses) { address ->
        AddressItem(
            shippingAddress = address,
            onEditAddressClick = onEditAddressClick,
        )
    }
}
