/*
 * Builds column content that shows a DatePickerView in single-date mode without prices, with a
 * date strip, starting at now.plusDays(4L). Each picker callback goes through onDateSelected into
 * three caller-owned states. These are the DateSelection fed back into the picker, the text of a
 * field, and the showSheet flag that closes the sheet.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.common.models.toDateTimeFormatter
import kotlinx.datetime.LocalDate

class DatePickerViewPreviewSingleSelectionWithoutPricesContent(
    private val dateSelection: MutableState<DatePickerView.DateSelection>,
    private val showSheet: MutableState<Boolean>,
    private val selectedDate: MutableState<TextFieldValue>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        DatePickerView(
            onDateSelected = remember {
                { d1: LocalDate?, d2: LocalDate?, completed: Boolean ->
                    onDateSelected(showSheet, selectedDate, dateSelection, d1, d2, completed)
                }
            },
            dateSelection = dateSelection.value,
            title = "Depart Date",
            dateStrip = true,
            singleSelection = true,
            prices = null,
            initialDate = now.plusDays(4L)
        )
    }

    companion object {
        private fun onDateSelected(
            showSheet: MutableState<Boolean>,
            selectedDate: MutableState<TextFieldValue>,
            dateSelection: MutableState<DatePickerView.DateSelection>,
            d1: LocalDate?,
            d2: LocalDate?,
            completed: Boolean
        ) {
            // The sheet closes only when a start date is set and the picker reports completion;
            // the two states below are updated on every call regardless.
            if (d1 != null && completed) {
                showSheet.value = false
            }
            // d2 is ignored, since single mode keeps only the start date.
            dateSelection.value = DatePickerView.DateSelection(startDate = d1)
            // A null start date clears the field to an empty string.
            selectedDate.value =
                TextFieldValue(d1?.toDateTimeFormatter()?.formatDate() ?: "")
        }
    }
}
