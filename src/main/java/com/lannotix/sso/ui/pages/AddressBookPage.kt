/*
 * Builds the saved-address screen: AddressBookPage reads the view model's address-book state flow,
 * starts a fetch when it first composes, and lays out a header bar, a snackbar host and a lazy
 * list. The list holds one header item from AddressBookItemContent followed by one AddressItem per
 * address, added through SavedAddressList. Error text from the state goes to the snackbar, and the
 * network-error flag drives NoInternetConnectionDialog. Both the add icon and each address row
 * navigate to the same address-detail route, differing only in the address they pass.
 */
package com.lannotix.sso.ui.pages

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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.DividerView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.sso.models.ShippingAddress
import com.lannotix.sso.ui.LocalSsoStrings
import com.lannotix.sso.ui.SsoPages
import com.lannotix.sso.ui.withShippingAddress
import com.lannotix.sso.ui.SsoViewModel

/**
 * The screen that lists the user's saved shipping addresses.
 *
 * The address list is fetched on first composition. Error messages are shown in a
 * [SnackbarHost] and a [NoInternetConnectionDialog] is shown on network errors.
 *
 * @param controller The [NavHostController] used for navigation.
 * @param model The [SsoViewModel] that fetches the address list.
 * @param state The [SnackbarHostState] used to show error messages.
 */
@Composable
fun AddressBookPage(
    controller: NavHostController = rememberNavController(),
    model : SsoViewModel = viewModel(factory = viewModelFactory { initializer { SsoViewModel() } }),
    state : SnackbarHostState = remember { SnackbarHostState() }
) {
    val addressBook = LocalSsoStrings.current.addressBookStrings

    // Every read of addressBookState.value below recomposes the page when the flow emits; the
    // state itself may be null, so each access is null-safe.
    val addressBookState = model.addressBookState.collectAsState()

    // Keyed on Unit, the fetch runs once each time the page enters composition and is not repeated
    // on recomposition.
    LaunchedEffect(Unit) {
        model.fetchAddressList()
    }
    // Keyed on the message, the effect restarts only when the text changes: a null message shows
    // nothing, and the same message emitted twice in a row is shown once. A new message cancels
    // the effect still waiting on the previous snackbar.
    LaunchedEffect(addressBookState.value?.errorMessage) {
        addressBookState.value?.errorMessage?.let {
            state.showSnackbar(it)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            HeaderView(
                model = HeaderView.Model(
                modifier = Modifier.statusBarsPadding(),
                title = addressBook.addresses,
                startIcon = HeaderView.Action(
                    iconModel = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
                    onClick = { controller.popBackStack() },
                ),
                elevation = 0.dp
                )
            )
        },
        snackbarHost = { SnackbarHost(hostState = state, snackbar = { Snackbar(snackbarData = it) }) },
        content = { contentPadding ->
            Box(
                modifier = Modifier.padding(contentPadding)
            ) {
                // The header is a single lazy item, so it scrolls with the addresses; the address
                // list falls back to empty when the state, its list holder or the list is null, so
                // the header alone is shown.
                LazyColumn(
                    modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 16.dp, vertical = 16.dp),
                    content = {
                        item { AddressBookItemContent(addressBook, controller) }
                        SavedAddressList(
                                controller,
                                addressBookState.value?.shippingAddressList?.list?.toList().orEmpty()
                        )
                    }
                )
                val error = addressBookState.value?.isNetworkError
                // The MutableState is rebuilt only when isNetworkError changes, so anything
                // written into it between changes lasts across recompositions; a null flag counts
                // as false.
                NoInternetConnectionDialog(remember(error) { mutableStateOf(error == true) })
            }
        }
    )
}

/**
 * A single saved address row; the preferred address is marked with a label.
 * Clicking the row opens the address for editing.
 */
@Composable
fun AddressItem(
    controller: NavHostController = rememberNavController(),
    shippingAddress: ShippingAddress
) {
    val addressBookStrings = LocalSsoStrings.current.addressBookStrings

    // Because clickable comes before padding, the top padding is part of the tap target; preferred
    // rows get 8dp instead of 16dp since the label takes the space above the text, and a null
    // isPreferred counts as not preferred.
    Column(
        modifier = Modifier
                .fillMaxWidth()
                .clickable { controller.navigate(SsoPages.AddressDetail.withShippingAddress(shippingAddress)) }
                .padding(top = (if (shippingAddress.isPreferred == true) 8 else 16).dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (shippingAddress.isPreferred == true) {
            LabelView(LabelView.Model(
                modifier = Modifier.wrapContentHeight(),
                style = LabelView.Style.TONED_BLUE,
                text = addressBookStrings.default
            ))
        }
        Row(
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // With weights 0.8 and 0.1 and no fixed-width children, the row splits 8:1, so a 360dp
            // row gives 320dp to the text and 40dp to the icon.
            Column(
                modifier = Modifier
                        .weight(0.8f)
                        .padding(end = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                TextView(
                    text = shippingAddress.label,
                    color = color(ThemeRegistry.sys.colour.content_primary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(ThemeRegistry.sys.typescale.body_text)
                )
                Spacer(Modifier.height(4.dp))
                TextView(
                    text = "${shippingAddress.place}, ${shippingAddress.area}, ${shippingAddress.postalCode}, ${shippingAddress.state}, ${shippingAddress.country}",
                    color = color(ThemeRegistry.sys.colour.content_secondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = textStyle(ThemeRegistry.sys.typescale.caption_text)
                )
            }
            // The icon has no click handler of its own; a tap on it reaches the Column's clickable
            // and opens the same edit route.
            IconView(
                icon = ThemeRegistry.icon.main.editor.mode_edit,
                modifier = Modifier
                        .width(24.dp)
                        .height(24.dp)
                        .weight(0.1f),
                colorFilter = ColorFilter.tint(color(ThemeRegistry.sys.colour.content_primary))
            )
        }
        Spacer(Modifier.height(16.dp))
        DividerView(modifier = Modifier.height(1.dp))
    }
}
