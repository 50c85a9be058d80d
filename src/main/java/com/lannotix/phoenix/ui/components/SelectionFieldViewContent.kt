/*
 * Shows a searchable list in a bottom-padded column and writes the chosen item back into a text
 * field. The caller's model is copied with its onItemSelected replaced, so any callback already in
 * the model is dropped. A selection sets the text and notifies selectedValue. A deselection clears
 * the text. In both cases false is passed to setShowSelectionList.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.pages.SearchableListPageView

@Composable
private fun ColumnScope.SelectionFieldViewContent(
    model: SearchableListPageView.Model,
    processSelected: ((model: Any) -> String)? = null,
    selectedValue: ((model: ListView.Model) -> Unit)? = null,
    textState: MutableState<TextFieldValue>,
    showSelectionList: MutableState<Boolean>
) {
    Column(
        modifier = Modifier.padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The lambda is remembered by processSelected and selectedValue only. It keeps the
        // textState and showSelectionList from the composition that first built it until one of
        // those two keys changes.
        val onItemSelected: (clickedItem: ListView.Model, selected: Boolean?) -> Unit =
            remember(processSelected, selectedValue) {
                { clickedItem, selected ->
                    if (selected == true) {
                        // When processSelected is set, its result is always used. primaryText is
                        // the fallback only when processSelected is null.
                        val newValue = processSelected?.let { it(clickedItem.model) }
                            ?: clickedItem.primaryText
                        // A null primaryText leaves the field empty rather than failing.
                        textState.value = TextFieldValue(newValue ?: "")
                        selectedValue?.invoke(clickedItem)
                    } else {
                        // A selected value of false or null both land here, and selectedValue is
                        // not called.
                        textState.value = TextFieldValue("")
                    }
                    setShowSelectionList(showSelectionList, false)
                }
            }

        SearchableListPageView(
            model = model.copy(onItemSelected = onItemSelected)
        )
    }
}
