package com.lannotix.phoenix.components

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedDate
import java.time.Month
import kotlin.math.min
import kotlinx.datetime.LocalDate

// Date-picker helpers: day, month and year filtering and selection, and the state they write to.

private fun dayIndexForDay(
    startDate: LocalDate,
    endDate: LocalDate,
    dateTrigger: MutableState<LocalDate>,
    filteredDays: MutableState<List<DateTimeValue>>,
    onSnapped: (SnappedDate) -> Int?,
    selectedDay: Int
): Int? {
    // Clamp the day to the target month's length, e.g. day 31 in February 2024 becomes 29. An
    // out-of-range selection falls back to the last listed day, and an empty list throws here.
    val safeDay = min(
        filteredDays.value.getOrElse(selectedDay) { filteredDays.value.last() }.value,
        DateTimeHelper.calculateDayOfMonths(dateTrigger.value.month, dateTrigger.value.year).size
    )
    val jumpDate = LocalDate(dateTrigger.value.year, dateTrigger.value.month, safeDay)
    if (jumpDate in startDate..endDate) {
        dateTrigger.value = jumpDate
        // The allowed days depend on the new month and year, so rebuild them before looking up the
        // snapped index.
        updateFilteredDays(dateTrigger, startDate, endDate, filteredDays)
        filteredDays.value
            .firstOrNull { it.value == dateTrigger.value.dayOfMonth }
            ?.index
            ?.also { onSnapped(SnappedDate.DayOfMonth(dateTrigger.value, it)) }
    }
    // Returned even when the jump is rejected, so the wheel resets to the current date's index.
    // Null if that day is not in the list.
    return filteredDays.value.firstOrNull { it.value == dateTrigger.value.dayOfMonth }?.index
}

private fun monthIndexForMonth(
    startDate: LocalDate,
    endDate: LocalDate,
    dateTrigger: MutableState<LocalDate>,
    filteredMonths: MutableState<List<DateTimeValue>>,
    filteredDays: MutableState<List<DateTimeValue>>,
    onSnapped: (SnappedDate) -> Int?,
    selectedMonth: Int
): Int? {
    // In the end date's year the month cannot go past the end date's month.
    val safeMonth = min(
        filteredMonths.value.getOrElse(selectedMonth) { filteredMonths.value.last() }.value,
        (if (dateTrigger.value.year == endDate.year) endDate.month else Month.DECEMBER).value
    )
    val maxDay = DateTimeHelper.calculateDayOfMonths(
        kotlinx.datetime.Month(safeMonth),
        dateTrigger.value.year
    ).size
    // Keep the current day where it fits, e.g. January 31 moved to April becomes April 30.
    val safeDay = min(dateTrigger.value.dayOfMonth, maxDay)
    val jumpDate = LocalDate(dateTrigger.value.year, safeMonth, safeDay)
    if (jumpDate in startDate..endDate) {
        dateTrigger.value = jumpDate
        updateFilteredDays(dateTrigger, startDate, endDate, filteredDays)
        filteredMonths.value
            .firstOrNull { it.value == dateTrigger.value.month.value }
            ?.index
            ?.also { onSnapped(SnappedDate.Month(dateTrigger.value, it)) }
    }
    return filteredMonths.value.firstOrNull { it.value == dateTrigger.value.month.value }?.index
}

private fun yearIndexForYear(
    items: List<DateTimeValue>,
    startDate: LocalDate,
    endDate: LocalDate,
    state: MutableState<LocalDate>,
    filteredDays: MutableState<List<DateTimeValue>>,
    datePickerMonths: Array<String>,
    filteredMonths: MutableState<List<DateTimeValue>>,
    onSnapped: (SnappedDate) -> Int?,
    selectedYear: Int,
): Int? {
    val naturalYear = items.getOrElse(selectedYear) { items.last() }.value
    // End-date cap applies when navigating toward or within the end year.
    val endYearMonthCap = if (naturalYear == endDate.year) endDate.month else Month.DECEMBER
    val endYearDayCap = if (naturalYear == endDate.year) endDate.dayOfMonth else Int.MAX_VALUE
    val currentMonth = state.value.month
    val currentDay = state.value.dayOfMonth
    val safeMonth: Month
    val safeDay: Int
    // Moving to an earlier year keeps the month and only clamps the day, e.g. February 29 2024 to
    // 2023 gives February 28.
    if (naturalYear < state.value.year) {
        safeMonth = state.value.month
        safeDay = min(currentDay, DateTimeHelper.calculateDayOfMonths(safeMonth, naturalYear).size)
    } else {
        safeMonth = minOf(currentMonth, endYearMonthCap)
        safeDay = min(
            min(currentDay, DateTimeHelper.calculateDayOfMonths(safeMonth, naturalYear).size),
            endYearDayCap
        )
    }
    var jumpDate = LocalDate(naturalYear, safeMonth, safeDay)
    // Never go before the start date.
    if (jumpDate < startDate) {
        // Clamping to the start date keeps an early jump inside the range instead of dropping it.
        jumpDate = startDate
    }

    if (jumpDate in startDate..endDate) {
        state.value = jumpDate
        updateFilteredDays(state, startDate, endDate, filteredDays)
        // The month list depends on the year, so recompute it before the year index is reported.
        updateFilteredMonths(startDate, endDate, datePickerMonths, filteredMonths, naturalYear)
        items.firstOrNull { it.value == state.value.year }
            ?.index
            ?.also { onSnapped(SnappedDate.Year(state.value, it)) }
    }
    return items.firstOrNull { it.value == state.value.year }?.index
}

private fun updateFilteredDays(
    state: MutableState<LocalDate>,
    startDate: LocalDate,
    endDate: LocalDate,
    filteredDays: MutableState<List<DateTimeValue>>
) {
    filteredDays.value =
        DateTimeHelper.calculateDayOfMonths(
            state.value.month,
            state.value.year
        ).filter { LocalDate(state.value.year, state.value.month, it.value) in startDate..endDate }
}

private fun updateFilteredMonths(
    startDate: LocalDate,
    endDate: LocalDate,
    datePickerMonths: Array<String>,
    filteredMonths: MutableState<List<DateTimeValue>>,
    selectedYear: Int
) {
    filteredMonths.value =
        getFilteredMonths(
            startDate,
            endDate,
            datePickerMonths,
            selectedYear
        )
}

private fun getFilteredMonths(
    startDate: LocalDate,
    endDate: LocalDate,
    datePickerMonths: Array<String>,
    selectedYear: Int
): List<DateTimeValue> {
    return IntRange(1, 12)
        .filter { month ->
            val firstDay = LocalDate(selectedYear, month, 1)
            val lastDay = LocalDate(
                selectedYear,
                month,
                DateTimeHelper.calculateDayOfMonths(kotlinx.datetime.Month(month), selectedYear).size
            )
            // A month is kept when its first or last day falls within the range.
            firstDay in startDate..endDate || lastDay in startDate..endDate
        }
        .map { DateTimeValue(datePickerMonths[it - 1], it, it - 1) }
}
