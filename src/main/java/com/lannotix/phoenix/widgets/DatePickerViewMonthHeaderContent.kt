/*
 * Draws the header for one calendar month by passing the month and the month names given at
 * construction to MonthHeader.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class DatePickerViewMonthHeaderContent(private val monthsNames: List<String>) {
    @Composable
    operator fun invoke(
        columnScope: ColumnScope,
        month: DatePickerView.CalendarMonth
    ) {
        MonthHeader(
            monthNames = monthsNames,
            month = month
        )
    }
}
