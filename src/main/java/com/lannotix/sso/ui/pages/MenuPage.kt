/*
 * Renders the account menu screen from the view model's menu page state and builds a default menu
 * tree. MenuPage collects menuPageState once and lays out the shortcuts and menu items in a
 * column. While loading, it draws a spinner overlay on top, and it hosts a no-network dialog and a
 * language bottom sheet, both driven by flags in that same state. defaultMenuList returns the
 * grouped menu entries as plain data, each expandable group with its own expanded flag, and adds
 * an account information group only for logged-in users.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.sso.ui.SsoViewModel
import com.lannotix.sso.ui.compontents.MenuItem
import com.lannotix.sso.ui.compontents.ShortcutList
import com.lannotix.sso.ui.compontents.Title

/**
 * A null language falls back to "en-GB" when it is handed to the bottom sheet. The default
 * viewModel comes from viewModel() with a factory that builds SsoViewModel. It is therefore scoped
 * to the nearest ViewModelStoreOwner, so composables under the same owner share one instance. The
 * caller owns snackbarState, which lets it show messages in this page's snackbar slot.
 */
@Composable
fun MenuPage(
    language: String? = "en-GB",
    showTitle: Boolean = true,
    showLanguageBar: Boolean = true,
    snackbarState : SnackbarHostState,
    viewModel: SsoViewModel = viewModel(factory = viewModelFactory { initializer { SsoViewModel() } })
) {
    // Every emission of menuPageState triggers a recomposition. All later reads of shortcuts,
    // items, loading, isNetworkError and showLanguageList come from this one snapshot.
    val state by viewModel.menuPageState.collectAsState()
    // The top bar is empty, so innerPadding mostly reflects system insets. Applying it and then
    // consuming the insets keeps nested content from padding for the same insets twice.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {},
        snackbarHost = {
            // this is where snackbars appear
            SnackbarHost(hostState = snackbarState) { data ->
                Snackbar(snackbarData = data)
            }
        }
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .consumeWindowInsets(innerPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // Shortcuts sit above the menu items. The column has no scroll modifier, so content
            // taller than the screen is clipped rather than scrolled.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The check skips both a null list and an empty one, so no empty shortcut strip is
                // drawn.
                if (!state.shortcuts.isNullOrEmpty())
                    // The elvis operator supplies a non-null argument because the compiler cannot
                    // carry the null check above over to this second read of a delegated state
                    // property.
                    ShortcutList(state.shortcuts ?: emptyList())

                state.subscriptionsData

                // Receives the whole items list along with the view model.
                MenuItem(
                    state.items,
                    viewModel
                )
            }

            // The overlay is declared after the Column inside the same Box, so it is drawn above
            // the menu. matchParentSize makes it match the Box's measured size without changing
            // that size.
            if (state.loading) {
                // The overlay is tinted with the theme's inline overlay colour, which dims the
                // menu behind the spinner.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(color(ThemeRegistry.sys.colour.inline_overlay_white)),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is centred by the enclosing Box's contentAlignment.
                    SpinnerLoaderView(
                        style = SpinnerLoaderView.Style.Spinner,
                        size = SpinnerLoaderView.Size.LARGE
                    )
                }
            }

            // Show dialog if there's a network error
            val showDialog = remember(state.isNetworkError) { mutableStateOf(state.isNetworkError) }
            // Because remember is keyed on isNetworkError, a new state seeded from the current
            // flag is created each time the flag changes. Between changes, the same state object
            // survives recomposition, so any write to it stays in place until the flag flips
            // again.
            NoInternetConnectionDialog(showDialog)

            // Language selection bottom sheet
            LanguageBottomSheet(
                state = state.showLanguageList,
                languageCode = language ?: "en-GB",
                siteId = showTitle,
                appendAdditionalParams = showLanguageBar
            )
        }
    }
}

/**
 * The result holds 8 top-level entries when logged out and 9 when logged in; log out is always the
 * last entry. Each call creates fresh mutableStateOf(false) flags, so a second call returns every
 * group collapsed, independent of any earlier list. Child entries without a type argument use
 * MenuItem's default type.
 */
fun defaultMenuList(isLoggedIn: Boolean): List<MenuItem> {
    // An ArrayList is built so that the also block can insert into it. The declared List return
    // type hides that mutability from callers.
    return arrayListOf(
        MenuItem(
            id = "quickaccess",
            Title("Quick access"),
            icon = IconView.Model("https://static.example/design/icons/app-account/quick_access.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "creditAccount",
                    Title("Credit account")
                ),
                MenuItem(
                    id = "bookings",
                    Title("My Orders")
                ),
                MenuItem(
                    id = "checkIn",
                    Title("Check-in")
                ),
                MenuItem(
                    id = "boardingPass",
                    Title("Boarding Pass")
                )
            )
        ),
        MenuItem(
            id = "paymentsAndWallet",
            Title("Payments & wallets"),
            icon = IconView.Model("https://static.example/design/icons/app-account/payment_wallets.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "myCheckoutCards",
                    Title("My Checkout Cards")
                )
            )
        ),
        MenuItem(
            id = "customerSupport",
            Title("Customer Support"),
            icon = IconView.Model("https://static.example/design/icons/app-account/customer_support.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "myCases",
                    title = Title("My cases")
                ),
                MenuItem(
                    id = "ava",
                    title = Title("Chat with Bo")
                )
            )
        ),
        MenuItem(
            id = "feedback",
            title = Title("Feedback"),
            icon = IconView.Model("https://static.example/design/icons/app-account/feedback.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "rateOurApp",
                    Title("Rate our App")
                )
            )
        ),
        MenuItem(
            id = "miniapp",
            Title("Mini apps"),
            icon = IconView.Model("https://static.example/design/icons/app-account/mini_apps.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "gift",
                    Title("gift")
                ),
                MenuItem(
                    id = "gamesnack",
                    Title("ObreLia")
                )
            )
        ),
        MenuItem(
            id = "settings",
            Title("Settings"),
            icon = IconView.Model("https://static.example/design/icons/app-account/settings.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "currency",
                    Title("Currency")
                ),
                MenuItem(
                    id = "language",
                    Title("Language"),
                    type = MenuItem.Type.Language
                ),
                MenuItem(
                    id = "security",
                    Title("Security")
                ),
                MenuItem(
                    id = "passkey_management",
                    Title("Passkey Management"),
                    type = MenuItem.Type.PasskeyManagement
                )

            )
        ),
        MenuItem(
            id = "legal",
            Title("Legal"),
            icon = IconView.Model("https://storage.googleapis.com/static.example/design/images/app/account/PNG%20file/Fixed/Legal.png"),
            expandable = true,
            expanded = mutableStateOf(false),
            children = listOf(
                MenuItem(
                    id = "termsAndCond",
                    Title("Terms and conditions"),
                    type = MenuItem.Type.TermsAndConditions
                ),
                MenuItem(
                    id = "termsOfUse",
                    Title("Terms of Use"),
                    type = MenuItem.Type.TermsOfUse
                ),
                MenuItem(
                    id = "privacyPolicy",
                    Title("Privacy statement"),
                    type = MenuItem.Type.PrivacyPolicy
                )
            )
        ),
        MenuItem(
            id = "logout",
            Title(
                "Log out",
                titleColor = color(ThemeRegistry.sys.colour.interactive_link_reversed)
            ),
            type = MenuItem.Type.LogOut
        )
    ).also {
        // Inserting at index 1 keeps Quick access first and places My account information second.
        // Every later entry shifts up by one: for example, Payments & wallets moves from index 1
        // to 2, and Log out moves from 7 to 8.
        if (isLoggedIn) {
            // Inserting by position rather than appending puts the account group above payments
            // and keeps Log out at the end of the list.
            it.add(
                1,
                MenuItem(
                    id = "main",
                    Title("My account information"),
                    icon = IconView.Model(url = "https://static.example/design/icons/app-account/my_account_info.png"),
                    expandable = true,
                    expanded = mutableStateOf(false),
                    children = listOf(
                        MenuItem(
                            id = "personalInfo",
                            Title("Personal information"),
                            type = MenuItem.Type.PersonalInfo
                        ),
                        MenuItem(
                            id = "travelDocument",
                            Title("Travel information"),
                            type = MenuItem.Type.TravelInfo
                        ),
                        MenuItem(
                            id = "addresses",
                            Title("Addresses"),
                            type = MenuItem.Type.Addresses
                        ),
                        MenuItem(
                            id = "favourites",
                            Title("Favourites")
                        ),
                        MenuItem(
                            id = "giftVoucher",
                            Title("Travel Voucher")
                        ),
                        MenuItem(
                            id = "familyAndFriends",
                            Title("Family and friends"),
                            type = MenuItem.Type.FavMembers
                        ),
                        MenuItem(
                            id = "referAFriend",
                            Title("Refer a friend")
                        )
                    )
                )
            )
        }
    }
}
