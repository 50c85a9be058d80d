/*
 * Draws one calendar day cell through Day and wires its click to a caller-owned MutableState of
 * DateSelection, which this class both reads and writes. In single mode, Day receives a selection
 * with only the start date, and a tap replaces the selection with the tapped date. In range mode,
 * Day receives the full selection. Taps on days of the shown month on or after today go to
 * ContinuousSelectionHelper.getSelection, which builds the new selection from the tapped date and
 * the current one.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import kotlinx.datetime.LocalDate

class DatePickerViewDayContent(
    private val singleSelection: Boolean,
    private val today: LocalDate,
    private val prices: Map<LocalDate, String>,
    private val lowestPriceDate: LocalDate,
    private val colors: DatePickerView.Colors,
    private val dateSelection: MutableState<DatePickerView.DateSelection>,
) : @Composable BoxScope.(DatePickerView.CalendarDay) -> Unit {

    @Composable
    override fun invoke(boxScope: BoxScope, day: DatePickerView.CalendarDay) {
        // The end date is forced to null here, so in single mode Day gets at most one selected
        // date even if the state still holds an end date.
        if (singleSelection) {
            // This handler is remembered with no keys, so one lambda is kept across
            // recompositions; it writes through the dateSelection state object it captured.
            Day(
                day = day,
                today = today,
                dateSelection = DatePickerView.DateSelection(dateSelection.value.startDate, null),
                prices = prices,
                lowestPriceDate = lowestPriceDate,
                colors = colors,
                onClick = remember {
                    { selectedDate: DatePickerView.CalendarDay ->
                        onSingleDaySelected(dateSelection, selectedDate)
                    }
                }
            )
        } else {
            // This handler is remembered with today as its key, so a new lambda is built when
            // today changes, because the validity check inside captures it.
            Day(
                day = day,
                today = today,
                dateSelection = dateSelection.value,
                prices = prices,
                lowestPriceDate = lowestPriceDate,
                colors = colors,
                onClick = remember(today) {
                    { selectedDay: DatePickerView.CalendarDay ->
                        onRangeDaySelected(today, dateSelection, selectedDay)
                    }
                }
            )
        }
    }

    companion object {
        private fun onSingleDaySelected(
            dateSelection: MutableState<DatePickerView.DateSelection>,
            selectedDate: DatePickerView.CalendarDay
        ) {
            // A tap replaces the whole selection and drops any end date.
            dateSelection.value = DatePickerView.DateSelection(selectedDate.date, null)
        }

        private fun onRangeDaySelected(
            today: LocalDate,
            dateSelection: MutableState<DatePickerView.DateSelection>,
            day: DatePickerView.CalendarDay
        ) {
            // Only days of the shown month, from today onwards, can be picked
            val isValidRange =
                day.position == DatePickerView.DayPosition.MonthDate && (day.date == today || day.date > today)
            // A tap on a day before today, or on a grid day whose position is not MonthDate,
            // returns without changing the selection.
            if (isValidRange) {
                dateSelection.value =
                    DatePickerView.ContinuousSelectionHelper.getSelection(day.date, dateSelection.value)
            }
        }
    }
}
