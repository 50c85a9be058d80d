/*
 * Puts the user's dialing code into the field, then marks entries from the recent and full code
 * lists as selected when they match it.
 */
package com.lannotix.sso.account.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.components.ListView
import com.lannotix.sso.account.models.UserScreenInfo
import kotlinx.collections.immutable.ImmutableList

private fun initDialingCodeAndSelection(
    state: MutableState<TextFieldValue>,
    info: UserScreenInfo,
    recentItems: ImmutableList<ListView.Model>?,
    codes: ImmutableList<ListView.Model>
) {
    // A null dialing code gives an empty field, which leaves every selection flag as it was.
    state.value = TextFieldValue(info.dialingCode ?: "")

    // Select every entry whose label contains the current dialing code
    recentItems?.union(codes)?.forEach { item ->
        if (state.value.text.isNotEmpty()) {
            // A null primaryText deselects; matching is by substring, so several entries can be
            // selected together.
            item.isSelected.value = item.primaryText?.contains(state.value.text) == true
        }
    }
}
