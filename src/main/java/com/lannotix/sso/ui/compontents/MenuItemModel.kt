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
    /** The row height in dp of an expandable entry (its child rows are 56dp). */
    val itemHeight: Int = 56,
    /** A call-to-action label beside a child row's title. */
    val text: String? = null,
    val showDivider: Boolean = false,
    /** A static entry shows a checked toggle when true. */
    val showToggle: Boolean? = null,
) {
    enum class Type {
        PersonalInfo, TravelInfo, Addresses, FavMembers, Language, PasskeyManagement, TermsAndConditions,
        TermsOfUse, PrivacyPolicy, LogOut
    }
}
