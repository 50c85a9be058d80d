/*
 * Preview driver that shows a round-trip DatePickerView in wrap-content mode with per-date prices.
 * It mirrors the picker's choices into three states owned by the caller: the current selection,
 * whether the sheet is shown, and the text of the picked dates. The picker reads selection.value
 * on each recomposition, so every callback's write flows back into it.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.common.models.toDateTimeFormatter
import kotlinx.datetime.LocalDate

class DatePickerViewPreviewWrapContent(
    private val today: LocalDate,
    private val prices: Map<LocalDate, String>,
    private val selection: MutableState<DatePickerView.DateSelection>,
    private val showSheet: MutableState<Boolean>,
    private val selectedDate: MutableState<TextFieldValue>,
) {

    @Composable
    operator fun invoke(bottomSheetView: ColumnScope) {
        DatePickerView(
            mode = DatePickerView.ContentHeightMode.Wrap,
            selection = selection.value,
            lastDate = today.plusDays(4L),
            onSelection = remember {
                { departDate: LocalDate?, returnDate: LocalDate?, isDismiss: Boolean ->
                    // Close the sheet once both dates are picked and dismissal is requested
                    if (departDate != null && returnDate != null && isDismiss) {
                        // The sheet closes only when both dates exist and isDismiss is true. Any
                        // other callback leaves it open.
                        showSheet.value = false
                    }
                    // The selection is written on every callback, nulls included, so clearing a
                    // date also reaches the picker.
                    selection.value = DatePickerView.DateSelection(departDate, returnDate)
                    val departText = departDate?.toDateTimeFormatter()?.formatDate() ?: ""
                    val returnText = returnDate?.toDateTimeFormatter()?.formatDate() ?: ""
                    // A missing date becomes an empty string, so the text always contains one
                    // space. A depart date alone gives that date followed by a trailing space, and
                    // no dates gives a lone space.
                    selectedDate.value = TextFieldValue("$departText $returnText")
                }
            },
            departLabel = "Depart Date",
            returnLabel = "Return Date",
            isRoundTrip = true,
            isSingleMonth = false,
            priceMap = prices
        )
    }
}
