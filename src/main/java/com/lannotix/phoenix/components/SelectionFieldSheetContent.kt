/*
 * Builds the body of the selection sheet: a padded column hosting a SearchableListPageView whose
 * item-click callback is replaced, so that a click updates the field. After a click, the shared
 * text state holds the chosen item's display text or is cleared. The optional selectedValue
 * callback is told only of selections. The sheet is then closed by resetting showSelectionList.
 */
package com.lannotix.phoenix.components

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

import com.lannotix.phoenix.pages.SearchableListPageView

private class SelectionFieldSheetContent(
    private val model: SearchableListPageView.Model,
    private val processSelected: ((Any?) -> String?)?,
    private val selectedValue: ((ListView.Model) -> Unit)?,
    private val textState: MutableState<TextFieldValue>,
    private val showSelectionList: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.padding(bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on the two callbacks, so the lambda is rebuilt only when they change;
            // textState and showSelectionList come from the instance.
            val onItemClick = remember(processSelected, selectedValue) {
                { clickedItem: ListView.Model, isItemSelected: Boolean? ->
                    onItemSelectedResult(
                        processSelected,
                        textState,
                        selectedValue,
                        showSelectionList,
                        clickedItem,
                        isItemSelected
                    )
                }
            }
            // Uses a copy of the model with onItemClick swapped in, so the model that was passed
            // in keeps its own callback.
            val modelOnSelect = model.copy(onItemClick = onItemClick)
            SearchableListPageView(modelOnSelect)
        }
    }

    companion object {
        fun onItemSelectedResult(
            processSelected: ((Any?) -> String?)?,
            textState: MutableState<TextFieldValue>,
            selectedValue: ((ListView.Model) -> Unit)?,
            showSelectionList: MutableState<Boolean>,
            clickedItem: ListView.Model,
            isItemSelected: Boolean?
        ) {
            if (isItemSelected == true) {
                // When processSelected is present, its result on the underlying model replaces
                // primaryText; a null result from either source leaves the field empty.
                val displayText = if (processSelected != null) processSelected(clickedItem.model) else clickedItem.primaryText
                textState.value = TextFieldValue(displayText.orEmpty())
                selectedValue?.invoke(clickedItem)
            } else {
                // A false or null isItemSelected clears the field without calling selectedValue.
                textState.value = TextFieldValue("")
            }
            // Runs after every click, whichever branch was taken, so the sheet always closes.
            showSelectionList.value = false
        }
    }
}
