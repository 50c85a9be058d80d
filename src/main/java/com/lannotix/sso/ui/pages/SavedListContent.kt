/*
 * Provides two LazyColumn content builders with the same shape, one for the saved-address list and
 * one for the favorite-members list. Each adds a single header item holding a title and an Add New
 * control that navigates to a fixed route. It then reads the current state value and, when its
 * list is non-null, hands that list to a helper that adds the rows. A null state or a null list
 * therefore yields only the header.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import com.lannotix.sso.models.AddressBookStrings
import com.lannotix.sso.models.FavMembersStrings
import org.jetbrains.compose.resources.painterResource

/**
 * Content of the address book list.
 * Displays the "Saved Address" heading and saved addresses from state.
 */
internal fun AddressBookListContent(
    navController: NavHostController,
    addressBookState: State<AddressBookState?>,
    shippingAddressStrings: AddressBookStrings
): LazyListScope.() -> Unit = {
    // Saved Address heading + "Add New" button
    item {
        // The title takes weight 1f, so it fills the row and pushes the Add New control to the
        // end.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF4F2F0))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = shippingAddressStrings.address_bookSavedAddressHeader,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp
                ),
                color = Color(0xFF1E1E1E),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
            )

            // Add New button
            Row(
                modifier = Modifier
                    .clickable {
                        // NavController.navigate throws when no destination matches, so this route
                        // must stay registered on the same NavHostController.
                        navController.navigate("new_address")
                    }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon carries its own content description, and the text beside it sits in the
                // same clickable row.
                Icon(
                    painter = painterResource(Res.drawable.ic_address_add),
                    contentDescription = "Add new address",
                    tint = SsoTheme.colors.accent,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = shippingAddressStrings.address_bookAddNewLoginButton,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    color = SsoTheme.colors.accent
                )
            }
        }
    }

    // Address items from state
    val state = addressBookState.value
    val addressList = state?.shippingAddressList?.list?.toList()

    if (addressList != null) {
        // The list is converted with toList before it is passed to SavedAddressList. A null state,
        // response or list skips this call.
        SavedAddressList(navController, addressList)
    }
}

/**
 * Content of the favorite members list.
 * Displays the "Favorite Members" heading and favorite members from state.
 */
internal fun ValleLiaListContent(
    navController: NavHostController,
    valleLiaState: State<ValleLiaState?>,
    valleLiaStrings: FavMembersStrings

): LazyListScope.() -> Unit = {

    // Favorite Members heading
    item {
        // Uses the same header layout as the address list, with the favorite-members strings and
        // route.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFF4F2F0))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = valleLiaStrings.favoriteMembersHeader,
                style = MaterialTheme.typography.titleLarge.copy(
                    fontSize = 20.sp
                ),
                color = Color(0xFF1E1E1E),
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = 8.dp)
            )

            // Add New button
            Row(
                modifier = Modifier
                    .clickable {
                        navController.navigate("fav_members")
                    }
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Reuses the address-add drawable and the theme accent tint for this header's
                // icon.
                Icon(
                    painter = painterResource(Res.drawable.ic_address_add),
                    contentDescription = "Add New",
                    tint = SsoTheme.colors.accent,
                    modifier = Modifier.size(16.dp)
                )
                Spacer(modifier = Modifier.width(4.dp))
                // Unlike the address header, this label is 11sp SemiBold rather than 14sp Normal.
                Text(
                    text = valleLiaStrings.addNewFavouriteMemberButton,
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold
                    ),
                    color = SsoTheme.colors.accent
                )
            }
        }
    }

    // ValleLia items from state
    val state = valleLiaState.value
    val valleLiaList = state?.favouriteMemberResponse?.favoriteMembers

    if (valleLiaList != null) {
        // The favoriteMembers list is passed as is; a null state, response or list leaves only the
        // header.
        SavedValleLiaList(navController, valleLiaList)
    }
}
