package com.lannotix.sso.ui.compontents

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.lannotix.phoenix.ui.components.IconView

/**
 * One entry of the account menu (MenuPage's defaultMenuList builds them; SsoNavigation.onMenuItemClicked hands
 * the tapped one back). An expandable entry opens and closes its children through [expanded].
 */
data class MenuItem(
    val id: String,
    val title: Title = Title(),
    val icon: IconView.Model? = null,
    val expandable: Boolean = false,
    val expanded: MutableState<Boolean> = mutableStateOf(false),
    val children: List<MenuItem>? = null,
    val type: Type? = null,
) {
    enum class Type {
        PersonalInfo, TravelInfo, Addresses, FavMembers, Language, PasskeyManagement, TermsAndConditions,
        TermsOfUse, PrivacyPolicy, LogOut
    }
}
