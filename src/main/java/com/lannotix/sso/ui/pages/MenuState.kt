/*
 * Holds what the menu screen renders: items, shortcuts, optional subscription data, loading and
 * network-error flags, and a Compose state that toggles a language list.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lannotix.sso.ui.compontents.MenuItem
import com.lannotix.sso.ui.compontents.Shortcut
import com.lannotix.account.ui.Subscriptions.SubscriptionsData

data class MenuState(
    val items: List<MenuItem>,
    val shortcuts: List<Shortcut> = emptyList(),
    val subscriptionsData: SubscriptionsData? = null,
    val showLanguageList: MutableState<Boolean> = mutableStateOf(false),
    val loading: Boolean = false,
    val isNetworkError: Boolean = false
) {
    companion object {
        fun default(isLoggedIn: Boolean) = MenuState(
            items = defaultMenuList(isLoggedIn),
        )
    }

}
