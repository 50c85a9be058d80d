package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Month title slot for the calendar. It passes monthsNames through to MonthHeader unchanged.
 */
class DatePickerViewMonthHeaderContent(private val monthsNames: List<String>) :
    @Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit {
    @Composable
    override fun invoke(
        columnScope: ColumnScope,
        month: DatePickerView.CalendarMonth
    ) {
        MonthHeader(
            monthsNames = monthsNames,
            month = month
        )
    }
}
