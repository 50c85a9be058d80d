/*
 * Pre-fills the emergency contact field from the screen data, then marks matching dropdown items
 * selected. A null or empty relationship leaves the field as it was.
 */
package com.lannotix.sso.solleBex.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.phoenix.components.ListView
import com.lannotix.sso.account.models.SolleBexScreenInfo

/**
 * Maps the emergencyRelationship string onto the dropdown list, falling back to index 6,
 * and marks the matching items as selected.
 */
internal fun applyEmergencyContact(
    solleBexScreenInfo: SolleBexScreenInfo,
    emergencyContactItems: Map<String, Int>,
    emergencyContact: MutableState<TextFieldValue?>,
    emergencyContactItemList: MutableList<ListView.Model>,
) {
    // Lowercased relationship picks an index, and unknown values fall back to item 6. For example,
    // "Spouse" looks up "spouse", and a missing key uses item 6's id.
    solleBexScreenInfo.emergencyRelationship?.let { ec ->
        if (ec.isNotEmpty()) {
            emergencyContact.value = TextFieldValue(
                text = emergencyContactItemList[
                    emergencyContactItems[ec.lowercase()] ?: 6
                ].id
            )
        }
    }

    for (item in emergencyContactItemList) {
        if (emergencyContact.value?.text?.isNotEmpty() == true) {
            // Selection uses substring matching, so several ids can be selected. When the text is
            // null or empty, no item changes.
            item.isSelected.value = item.id.contains(emergencyContact.value!!.text)
        }
    }
}
