package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.StickyBottomBarView
import dates.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone

/**
 * Default wrapper that only runs the given content, adding no decoration around a month item.
 */
private val defaultMonthContainer: @Composable LazyItemScope.(
    DatePickerView.CalendarMonth,
    @Composable () -> Unit
) -> Unit = { _, container -> container() }

/**
 * Internal so other widgets in this module can reuse the pass-through body.
 */
internal val defaultMonthBody: @Composable ColumnScope.(
    DatePickerView.CalendarMonth,
    @Composable () -> Unit
) -> Unit = { _, container -> container() }

/**
 * 日历列表组件。
 */
@Composable
private fun Calendar(
    modifier: Modifier,
    calendarState: CalendarState,
    snapFling: Boolean,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    contentPadding: PaddingValues,
    contentHeightMode: DatePickerView.ContentHeightMode,
    spacing: Float,
    dayContent: @Composable BoxScope.(DatePickerView.CalendarDay) -> Unit,
    monthHeader: @Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit,
    monthBody: @Composable ColumnScope.(
        DatePickerView.CalendarMonth,
        body: @Composable () -> Unit
    ) -> Unit,
    monthFooter: @Composable ColumnScope.(
        DatePickerView.CalendarMonth
    ) -> Unit,
    monthContainer: @Composable LazyItemScope.(
        DatePickerView.CalendarMonth,
        @Composable () -> Unit
    ) -> Unit,
) {
    // Scroll position lives in calendarState.listState, so the caller owns it; the fling behavior
    // gets the same state so snapping follows this list.
    LazyColumn(
        modifier = modifier,
        state = calendarState.listState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        flingBehavior = DatePickerView.CalendarDefaults.flingBehavior(
            snapFling,
            calendarState.listState
        ),
        userScrollEnabled = userScrollEnabled,
    ) {
        // A lookup lambda is passed instead of a list, so each month is read from the store by
        // index as needed.
        calendarMonths(
            calendarState.calendarInfo.indexCount,
            spacing,
            { calendarState.store[it] },
            contentHeightMode,
            dayContent,
            monthHeader,
            monthBody,
            monthFooter,
            monthContainer
        )
    }
}

@Composable
private fun CalendarBottom(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onReset: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StickyBottomBarView(
            primaryButtonModel = ButtonView.ButtonModel(
                text = "Confirm",
                onClick = { onConfirm() },
            ),
            secondaryButtonModel = ButtonView.ButtonModel(
                text = "Reset",
                onClick = { onReset() },
            ),
            elevation = 0.dp,
        )
    }
}

/**
 * Evaluated once when this file's class is first loaded, so the date stays fixed for the life of
 * the process, even past midnight.
 */
private val now: LocalDate = TimeZone.toLocalDate(Clock.System.now())
