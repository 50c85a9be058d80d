package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedDate
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.number

// Private helpers behind the date picker: filtering the days and months that fall
// inside the allowed range, and snapping the selection to a day, month or year.
internal object DateTimeFieldViewKt {
    private fun getFilteredMonths(from: LocalDate, to: LocalDate, localizedMonths: Array<String>, year: Int): List<DateTimeValue> {
        // A month is kept only when its first or last day lies within from..to.
        return (1..12).filter { month ->
            val firstDay = LocalDate(year, month, 1)
            val lastDay = LocalDate(year, month, DateTimeHelper.calculateDayOfMonths(
                Month(month), year).size)

            (firstDay >= from && firstDay <= to) ||
            (lastDay >= from && lastDay <= to)
        }.map { month ->
            DateTimeValue(
                localizedMonths[month - 1],
                month,
                month - 1
            )
        }
    }
    private fun snapToYear(
        years: List<DateTimeValue>,
        to: LocalDate,
        from: LocalDate,
        selectedDate: MutableState<LocalDate>,
        filteredDays: MutableState<List<DateTimeValue>>,
        localizedMonths: Array<String>,
        filteredMonths: MutableState<List<DateTimeValue>>,
        snapListState: (SnappedDate) -> Int?,
        snappingItemIndex: Int
    ): Int? {
        // An out-of-range index falls back to the last year; an empty list throws.
        val year = (years.getOrNull(snappingItemIndex) ?: years.last()).value
        val toMonth = if (year == to.year) to.month else Month.DECEMBER
        // Int.MAX_VALUE leaves the day capped only by the month's length when the year is not the
        // upper bound's year.
        val toDay = if (year == to.year) to.dayOfMonth else Int.MAX_VALUE
        // Moving to an earlier year keeps the month; otherwise the month and day are capped at the upper bound.
        val fromDate = if (year < selectedDate.value.year) {
                // Example: 29 Feb 2024 moved to 2023 becomes 28 Feb 2023, because the day is
                // capped at that month's length.
                LocalDate(year, selectedDate.value.month, minOf(selectedDate.value.dayOfMonth, DateTimeHelper.calculateDayOfMonths(
                    selectedDate.value.month,
                    year
                ).size))
            } else {
                // Example: selected 31 Mar 2024, to = 10 Feb 2025, snapping to 2025 gives month
                // min(Mar, Feb) = Feb and day min(31, 28, 10) = 10, so 10 Feb 2025.
                LocalDate(year, minOf(selectedDate.value.month, toMonth), minOf(minOf(selectedDate.value.dayOfMonth, DateTimeHelper.calculateDayOfMonths(
                    minOf(selectedDate.value.month, toMonth),
                    year
                ).size), toDay))
            }. let {
                // Dates below the lower bound are raised to `from`.
                if (it < from) from else it
            }

        // If the clamped date is still outside the range, the selection and lists stay unchanged,
        // and the index of the current year is returned.
        if (fromDate in from..to) {
            selectedDate.value = fromDate
            // These run after the assignment because both read the new selected date and year.
            updateFilteredDays(selectedDate, from, to, filteredDays)
            updateFilteredMonths(from, to, localizedMonths, filteredMonths, year)

            (years.firstOrNull {
                it.value == selectedDate.value.year
            }?.index)?.let { snapListState(SnappedDate.Year(selectedDate.value, it)) }
        }

        // Returns null when the selected year is not in the list.
        return (years.firstOrNull {
            it.value == selectedDate.value.year
        }?.index)
    }
    private fun snapToMonth(
        to: LocalDate,
        from: LocalDate,
        filteredMonths: MutableState<List<DateTimeValue>>,
        selectedDate: MutableState<LocalDate>,
        filteredDays: MutableState<List<DateTimeValue>>,
        snapListState: (SnappedDate) -> Int?,
        snappingItemIndex: Int
    ): Int? {
        // An out-of-range index falls back to the last month; an empty list throws.
        val month = filteredMonths
            .value
            .getOrNull(snappingItemIndex) ?: filteredMonths.value.last()

        val toMonth = if (selectedDate.value.year == to.year) to.month else Month.DECEMBER

        // In the upper bound's year the month cannot pass to.month; there is no matching raise to
        // `from`.
        val filteredMonth = minOf(month.value, toMonth.number)
        val maxDays = DateTimeHelper.calculateDayOfMonths(Month(filteredMonth), selectedDate.value.year).size
        // Example: 31 Jan moved to February 2023 gives 28.
        val filteredDay = minOf(selectedDate.value.dayOfMonth, maxDays)
        val filteredDate = LocalDate(selectedDate.value.year, filteredMonth, filteredDay)

        if (filteredDate in from..to) {
            selectedDate.value = filteredDate
            updateFilteredDays(selectedDate, from, to, filteredDays)
            (filteredMonths.value.firstOrNull {
                it.value == selectedDate.value.month.number
            }?.index)?.let { snapListState(SnappedDate.Month(selectedDate.value, it)) }
        }

        return (filteredMonths.value.firstOrNull {
            it.value == selectedDate.value.month.number
        }?.index)
    }
    private fun snapToDay(
        to: LocalDate,
        from: LocalDate,
        filteredDays: MutableState<List<DateTimeValue>>,
        selectedDate: MutableState<LocalDate>,
        snapListState: (SnappedDate) -> Int?,
        snappingItemIndex: Int
    ): Int? {
        val day = filteredDays.value.getOrNull(snappingItemIndex) ?: filteredDays.value.last()
        // Keeps the day valid for the selected month, e.g. 31 becomes 30 in April.
        val lastDayOfSelectedMonth = DateTimeHelper.calculateDayOfMonths(selectedDate.value.month, selectedDate.value.year).size
        val filteredDay = LocalDate(
            selectedDate.value.year,
            selectedDate.value.month,
            minOf(day.value, lastDayOfSelectedMonth)
        )

        if (filteredDay in to..from) {
            selectedDate.value = filteredDay
            updateFilteredDays(selectedDate, to, from, filteredDays)
            (filteredDays.value.firstOrNull {
                it.value == selectedDate.value.dayOfMonth
            }?.index)?.let { snapListState(SnappedDate.DayOfMonth(selectedDate.value, it)) }
        }

        return (filteredDays.value.firstOrNull {
            it.value == selectedDate.value.dayOfMonth
        }?.index)
    }

    private fun updateFilteredDays(
        selectedDate: MutableState<LocalDate>,
        from: LocalDate,
        to: LocalDate,
        filteredDays: MutableState<List<DateTimeValue>>
    ) {
        // Keeps only the days of the selected month that lie within from..to.
        filteredDays.value = DateTimeHelper
            .calculateDayOfMonths(selectedDate.value.month, selectedDate.value.year)
            .filter {
                LocalDate(selectedDate.value.year, selectedDate.value.month, it.value) in from..to
            }
    }

    private fun updateFilteredMonths(
        from: LocalDate,
        to: LocalDate,
        localizedMonths: Array<String>,
        filteredMonths: MutableState<List<DateTimeValue>>,
        year: Int
    ) {
        filteredMonths.value = getFilteredMonths(from, to, localizedMonths, year)
    }
}
