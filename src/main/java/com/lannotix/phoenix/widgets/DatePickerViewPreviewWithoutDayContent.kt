/*
 * Builds column content that shows a DatePickerView in range mode without prices or a date strip,
 * titled for depart and return dates and starting at now.plusDays(4L). Each picker callback goes
 * through onDateRangeSelected. That method writes both dates into the caller-owned DateSelection,
 * which feeds back into the picker, and puts both formatted dates in the text field. It closes the
 * sheet through showSheet only once both dates are set and the picker reports completion.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.common.models.toDateTimeFormatter
import kotlinx.datetime.LocalDate

class DatePickerViewPreviewWithoutDayContent(
    private val dateSelection: MutableState<DatePickerView.DateSelection>,
    private val showSheet: MutableState<Boolean>,
    private val selectedDate: MutableState<TextFieldValue>,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(columnScope: ColumnScope) {
        DatePickerView(
            onDateSelected = remember {
                { d1: LocalDate?, d2: LocalDate?, completed: Boolean ->
                    onDateRangeSelected(showSheet, selectedDate, dateSelection, d1, d2, completed)
                }
            },
            dateSelection = dateSelection.value,
            title = "Depart Date",
            subTitle = "Return Date",
            dateStrip = false,
            singleSelection = false,
            prices = null,
            initialDate = now.plusDays(4L)
        )
    }

    companion object {
        private fun onDateRangeSelected(
            showSheet: MutableState<Boolean>,
            selectedDate: MutableState<TextFieldValue>,
            dateSelection: MutableState<DatePickerView.DateSelection>,
            d1: LocalDate?,
            d2: LocalDate?,
            completed: Boolean
        ) {
            // With only a start date picked, or before completion, the sheet stays open while the
            // selection and text still update.
            if (d1 != null && d2 != null && completed) {
                showSheet.value = false
            }
            dateSelection.value = DatePickerView.DateSelection(d1, d2)
            val d1String = d1?.toDateTimeFormatter()?.formatDate() ?: ""
            val d2String = d2?.toDateTimeFormatter()?.formatDate() ?: ""
            // Missing dates format as empty strings, so with only a start date the text is that
            // date followed by one space, and with neither date it is a single space.
            selectedDate.value = TextFieldValue("$d1String $d2String")
        }
    }
}
