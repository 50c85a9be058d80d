/*
 * Copies the user's emergency relationship into the string state, maps it to a list item's id for
 * the text field, then updates each item's selection flag from that id.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.sso.models.User

internal fun syncEmergencyRelationship(
    emergencyRelationshipStringState: MutableState<String>,
    relationshipResourceStringVar: List<String>,
    emergencyContactRelationshipState: MutableState<TextFieldValue>,
    listView: ArrayList<ListView.Model>,
    data: State<User?>
) {
    // A missing user or relationship stores an empty string.
    emergencyRelationshipStringState.value = data.value?.emergencyRelationship ?: ""

    if ((data.value?.emergencyRelationship?.length ?: 0) > 0) {
        // Capitalizing first lets "mother" match "Mother"; the found index then indexes listView,
        // so both lists must share order.
        val indexOfRelationshipString =
            relationshipResourceStringVar.indexOf(data.value?.emergencyRelationship?.capitalize())

        if (indexOfRelationshipString != -1)
            emergencyContactRelationshipState.value = TextFieldValue(listView[indexOfRelationshipString].id)
        // A relationship not in the list falls back to the last item
        else emergencyContactRelationshipState.value =
            TextFieldValue(listView[relationshipResourceStringVar.size - 1].id)
    }

    listView.forEach { model: ListView.Model ->
        if (emergencyContactRelationshipState.value.text.isNotEmpty())
            // Matching is by substring of the id, and flags stay unchanged while the field text is
            // empty.
            model.isSelected.value = model.id.contains(emergencyContactRelationshipState.value.text)
    }
}
