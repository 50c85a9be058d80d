/*
 * Sets the selected guardian role to the primary text of the first parent option when the stored
 * parentGuardian matches the parent label, ignoring case. Otherwise it uses the second option's
 * text.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.sso.models.PersonalInfoStrings
import com.lannotix.sso.models.User

internal fun syncGuardianParentSelection(
    selectedParentState: MutableState<TextFieldValue>,
    strings: PersonalInfoStrings,
    parentOptionsState: MutableState<List<ListView.Model>>,
    userState: State<User?>,
) {
    val user = userState.value
    val parent = user?.parentGuardian
    // A missing user or role also selects the second option, so parentOptionsState must hold at
    // least two items or indexing throws.
    selectedParentState.value =
        TextFieldValue(
            if (parent?.lowercase() == strings.parent.lowercase()) "${
                parentOptionsState.value[0].primaryText
            }" else "${parentOptionsState.value[1].primaryText}",
        )
}
