package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Fills in default values and passes its arguments on to Calendar.
@Composable
public fun DatePicker(
    modifier: Modifier = Modifier,
    state: CalendarState = rememberCalendarState(),
    showWeekdays: Boolean = false,
    showOutsideDays: Boolean = true,
    selectable: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    mode: DatePickerView.ContentHeightMode = DatePickerView.ContentHeightMode.Peek,
    heightFraction: Float = 0.6f,
    dayContent: @Composable BoxScope.(DatePickerView.CalendarDay) -> Unit,
    monthHeader: (@Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit)? = null,
    monthContainer: (@Composable ColumnScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit)? = null,
    monthFooter: (@Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit)? = null,
    lazyMonthContent: (@Composable LazyItemScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit)? = null
) {

    // Every argument is passed by name and unchanged, so Calendar's own defaults never apply to
    // these parameters; only the defaults here do. The default state comes from
    // rememberCalendarState() inside this call, so a caller that needs to read or drive the
    // calendar must pass its own state. Null slot lambdas stay null.
    Calendar(
        modifier = modifier,
        state = state,
        showWeekdays = showWeekdays,
        showOutsideDays = showOutsideDays,
        selectable = selectable,
        contentPadding = contentPadding,
        mode = mode,
        heightFraction = heightFraction,
        dayContent = dayContent,
        monthHeader = monthHeader,
        monthContainer = monthContainer,
        monthFooter = monthFooter,
        lazyMonthContent = lazyMonthContent
    )

}
