/*
 * Draws the top of the address list: an 8dp gap, the one-line subtitle, another 8dp gap, then a
 * full-width row with the add-address text on the left and an add icon on the right, closed by a
 * 1dp divider. Only the icon reacts to taps, and it navigates to the address-detail route.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.sso.models.AddressBookStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withShippingAddress

/**
 * Header item of the address list: the subtitle and the "add address" row.
 */
@Composable
internal fun AddressBookItemContent(
        strings : AddressBookStrings,
        controller: NavHostController
) {
    Spacer(Modifier.height(8.dp))
    TextView(
        text = strings.subTitle,
        color = color(ThemeRegistry.sys.colour.content_secondary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = textStyle(ThemeRegistry.sys.typescale.sub_body_text)
    )
    Spacer(Modifier.height(8.dp))
    // SpaceBetween pushes the text to the start and the icon to the end, and the 16dp vertical
    // padding keeps the row taller than the 24dp icon alone.
    Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
    ) {
        TextView(
            text = strings.addAddress,
            color = color(ThemeRegistry.sys.colour.content_primary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = textStyle(ThemeRegistry.sys.typescale.body_text)
        )
        // Passing null here, where AddressItem passes the row's own address, is what sets this
        // route apart from editing; tapping the text beside the icon does nothing.
        IconView(
            modifier = Modifier.width(24.dp).height(24.dp)
                    .clickable { controller.navigate(SsoPages.AddressDetail.withShippingAddress(null)) },
            icon = ThemeRegistry.icon.main.content.add_circle_outline,
            tint = ColorFilter.tint(color(ThemeRegistry.sys.colour.content_primary))
        )
    }
    // The divider separates this header from the first saved address row below it.
    DividerView(modifier = Modifier.height(1.dp))
}
