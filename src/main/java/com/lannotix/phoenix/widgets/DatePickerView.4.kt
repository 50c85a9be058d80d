package com.lannotix.phoenix.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import com.lannotix.phoenix.components.DateTimeFieldView
import java.time.DayOfWeek
import java.time.Month
import java.util.Locale
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * Evaluated once, in the system time zone at first access, and not updated afterwards.
 */
val now = Clock.System.todayIn(TimeZone.currentSystemDefault())

/**
 * Creates and remembers a [CalendarState] configured for displaying and selecting dates.
 *
 * This function initializes a new [CalendarState] with the given date range settings.
 * It will persist across recompositions using `rememberSaveable`.
 *
 * @param firstMonth The earliest month that can be shown (inclusive).
 * @param lastMonth The latest month that can be shown (inclusive).
 * @param firstDayOfWeek The day of the week that will appear as the first column in the calendar (e.g., Monday).
 * @param currentMonth The month that should be visible by default when the calendar is first shown.
 */
@Composable
private fun rememberCalendarState(
    firstMonth: Pair<Int, Month> = now.year to now.month,
    lastMonth: Pair<Int, Month> = firstMonth,
    currentMonth: Pair<Int, Month> = firstMonth,
    firstDayOfWeek: DayOfWeek = kotlinx.datetime.DayOfWeek(1),
): CalendarState = rememberSaveable(
    saver = CalendarState.saver
) {
    // Runs only when there is no saved state, so argument changes after the first composition do
    // not rebuild the state.
    CalendarState(
        startMonth = firstMonth,
        endMonth = lastMonth,
        firstDayOfWeek = firstDayOfWeek or kotlinx.datetime.DayOfWeek(1),
        currentMonth = currentMonth
    )
}

private infix fun <T> T.or(other: T): T = this ?: other

fun getMonthIndicesCount(startMonth: Pair<Int, Month>, endMonth: Pair<Int, Month>): Int {
    // Inclusive count, so equal start and end months give 1.
    return getMonthIndex(startMonth, endMonth) + 1
}

fun getMonthIndex(startMonth: Pair<Int, Month>, targetMonth: Pair<Int, Month>): Int {
    val (startYear, startMonth) = startMonth
    val (targetYear, targetMonth) = targetMonth
    // Months apart, negative when the target is earlier. For example, start (Y, NOVEMBER) and
    // target (Y+1, FEBRUARY) give 12 + (1 − 10) = 3.
    return (targetYear - startYear) * 12 + (targetMonth.ordinal - startMonth.ordinal)
}

/**
 * Calculates metadata for a calendar month used to position its days within a grid.
 *
 * This method determines:
 * - `startGridCellIndex`: the number of empty cells to show before the first day of the month,
 *    based on the configured `firstDayOfWeek` (e.g., if the month starts on a Tuesday and `firstDayOfWeek` is `Monday`,
 *    this will return `1`).
 * - `endGridCellIndexOffset`: the number of empty cells to show after the last day of the month
 *    to align the grid with full weeks (e.g., if the month ends mid-week, this returns how many more
 *    days are needed to complete the week).
 *
 * These offsets ensure that the calendar UI maintains consistent column alignment.
 *
 * @param startMonth The starting year and month from which the offset is calculated.
 * @param offset The number of months after [startMonth] to get the data for.
 * @param firstDayOfWeek The day of the week used to align the calendar grid.
 * @return A [DatePickerView.MonthData] object containing:
 * - the year and month,
 * - the number of leading blank cells before the first day,
 * - and the number of trailing blank cells after the last day.
 */
internal fun getCalendarMonthData(
    startMonth: Pair<Int, Month>,
    offset: Int,
    firstDayOfWeek: DayOfWeek
): DatePickerView.MonthData {
    val monthData = startMonth.plusMonths(offset.toLong())
    // Leading blanks, always 0..6. For example, first day MONDAY and a month starting on TUESDAY
    // give 1.
    val startGridCellIndex = firstDayOfWeek.daysUntil(monthData.atStartOfMonth().dayOfWeek)
    val endGridCell =
        (DateTimeFieldView.DateTimeHelper.lengthOfMonth(monthData.second.number, monthData.first) + startGridCellIndex) % 7
    // Trailing blanks that fill the last week row. For example, 31 days plus 1 leading blank is 32
    // cells; 32 % 7 = 4, so 3 blanks make 35 cells (5 rows). A remainder of 0 adds no blanks.
    val endGridCellIndexOffset = if (endGridCell != 0) 7 - endGridCell else endGridCell
    return DatePickerView.MonthData(monthData, startGridCellIndex, endGridCellIndexOffset)
}

fun daysOfWeek(firstDayOfWeek: DayOfWeek = DayOfWeek.entries.first()): List<DayOfWeek> {
    val daysOfWeek = DayOfWeek.entries
    val daysUntil = 7 - firstDayOfWeek.ordinal
    // Rotates the week to begin at firstDayOfWeek. SUNDAY (ordinal 6) gives [SUNDAY] +
    // MONDAY..SATURDAY, and MONDAY gives the entries unchanged.
    return daysOfWeek.takeLast(daysUntil) + daysOfWeek.dropLast(daysUntil)
}

/**
 * Number of days from this day of the week forward to [other], in the range 0..6.
 */
fun DayOfWeek.daysUntil(other: DayOfWeek): Int {
    // Adding 7 keeps the left side non-negative before the modulo.
    return (other.value - value + 7) % 7
}

private fun DayOfWeek.displayText(uppercase: Boolean = false): String {
    // Locale.ROOT keeps the uppercasing independent of the device language.
    return (mapOf(
        DayOfWeek.MONDAY to "Mon",
        DayOfWeek.TUESDAY to "Tue",
        DayOfWeek.WEDNESDAY to "Wed",
        DayOfWeek.THURSDAY to "Thu",
        DayOfWeek.FRIDAY to "Fri",
        DayOfWeek.SATURDAY to "Sat",
        DayOfWeek.SUNDAY to "Sun",
    )[this] ?: name).let { value ->
        if (uppercase) value.uppercase(Locale.ROOT) else value
    }
}

val Pair<Int, Month>.nextMonth: Pair<Int, Month>
    get() {
        val (year, month) = this
        // Anchoring on day 1 avoids an invalid day in shorter months and rolls DECEMBER into
        // JANUARY of the next year.
        val date = LocalDate(year, month, 1).plus(DatePeriod(months = 1))
        return Pair(date.year, date.month)
    }

val Pair<Int, Month>.previousMonth: Pair<Int, Month>
    get() {
        val (year, month) = this
        val date = LocalDate(year, month, 1).minus(DatePeriod(months = 1))
        return Pair(date.year, date.month)
    }

val LocalDate.yearMonth: Pair<Int, Month>
    get() = Pair(year, month)

fun LocalDate.minusDays(days: Long): LocalDate {
    return minus(DatePeriod(days = days.toInt()))
}

fun LocalDate.plusDays(days: Long): LocalDate {
    return plus(DatePeriod(days = days.toInt()))
}

fun Pair<Int, Month>.plusMonths(offset: Long): Pair<Int, Month> {
    val date = LocalDate(first, second, 1).plus(DatePeriod(months = offset.toInt()))
    return Pair(date.year, date.month)
}

/**
 * Defines how the date picker should handle the scenario where one field has a value
 * and the other is null (or empty), i.e. a partial range where the start or end date is missing.
 */
enum class PartialRangeMode {
    NEVER,
    FROM_QUERY_ONLY,
    TO_QUERY_ONLY,
}
