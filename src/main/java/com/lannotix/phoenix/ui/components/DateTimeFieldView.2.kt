package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.LocalAALocale
import com.lannotix.phoenix.ui.base.WheelPicker
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedDate
import java.util.Arrays
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.todayIn

/**
 * A date picker composable providing day, month, and year selection using wheel scrollers.
 *
 * This composable displays a row of wheels
 * for selecting the day, month, and year. The
 * selected row is highlighted, and the list of months is dynamically filtered
 * based on the provided date range.
 *
 */
@Composable
private fun DatePicker(
    modifier: Modifier = Modifier,
    monthNames: Array<String> = LocalAALocale.current.monthsFullList().toTypedArray(),
    size: DpSize = DpSize(
        256.dp, 128.dp
    ),
    model: DateTimeFieldModel = DateTimeFieldModel.Default(),
    date: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    minDate: LocalDate = model.dateModel.minDate,
    maxDate: LocalDate = model.dateModel.maxDate,
    properties: SelectorProperties = DateTimeHelper.selectorProperties(),
    expanded: MutableState<Boolean> = mutableStateOf(false),
    onSnap: (SnappedDate) -> Int = { snappedDate ->
        (snappedDate.index).takeIf { it != -1 } ?: 0
    }
) {

    // Always the locale's full month names; it is compared with monthNames to pick wheel widths.
    // With equal arrays and a 256dp width, the day wheel is 256/3 ≈ 85.3dp and the month wheel
    // (256+8)/3 = 88dp; otherwise the day wheel gets (256+30)/2 = 143dp.
    val monthList: Array<String> = LocalAALocale.current.monthsFullList().toTypedArray()

    // Without keys, remember keeps this value across recompositions, so a later change to date
    // does not reset it.
    var currentDate by remember {
        mutableStateOf(date)
    }

    var listDayOfMonths by remember {
        mutableStateOf(
            DateTimeHelper.calculateDayOfMonths(
                month = currentDate.month, year = currentDate.year
            )
        )
    }

    // Keeps months 1..12 except those before minDate's month in minDate's year and after maxDate's
    // month in maxDate's year; both bounds apply when they share a year. Indexes are positions in
    // the filtered list, so they match wheel rows. With minDate 2024-03-15 and selectedYear 2024,
    // the list runs March to December with March at index 0.
    fun getFilteredMonths(
        minDate: LocalDate,
        maxDate: LocalDate,
        monthList: Array<String>,
        selectedYear: Int
    ): List<DateTimeValue> =
        (1..12).filter { monthNumber ->
            !(selectedYear == minDate.year && monthNumber < minDate.month.number || selectedYear == maxDate.year && monthNumber > maxDate.month.number)
        }.mapIndexed { position, monthNumber ->
            DateTimeValue(
                text = monthList[monthNumber - 1], value = monthNumber, index = position
            )
        }

    // Built for the starting year; only the year wheel rebuilds it.
    var filteredMonthList by remember {
        mutableStateOf(
            getFilteredMonths(minDate, maxDate, monthNames, currentDate.year)
        )
    }

    // Index is the offset from minDate.year, so with minDate in 2020 the year 2020 is row 0. The
    // list is empty when maxDate.year is before minDate.year.
    val years = (minDate.year..maxDate.year).map { year ->
        DateTimeValue(
            text = "$year", value = year, index = year - minDate.year
        )
    }

    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) { // Scrollers
        // Drawn before the Row so the wheels paint over it; this 36dp band sits centred behind the
        // middle row to highlight the selection.
        Surface(
            modifier = Modifier
                .size(
                    width = size.width, height = 36.dp
                ),
            shape = properties.shape().value,
            color = properties.color().value
        ) {}
        Row {
            // Each day is shown with its three-letter weekday name in front
            var dayTexts = listDayOfMonths.map { day ->
                LocalDate(currentDate.year, currentDate.month, day.value).dayOfWeek.name
                    .lowercase()
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                    .take(3) + " " + day.text
            }
            // With a year wheel, the days show their plain text only
            if (model.dateModel.yearsRange != null) {
                dayTexts = listDayOfMonths.map { it.text }
            }
            WheelPicker(texts = dayTexts,
                selectedIndex = listDayOfMonths.firstOrNull {
                    // The initial row comes from the date parameter, not currentDate, falling back
                    // to row 0 when no day matches.
                    it.value == date.dayOfMonth
                }?.index ?: 0,
                rowCount = 3,
                size = DpSize(
                    width = if (Arrays.equals(
                            monthNames, monthList
                        )
                    ) {
                        size.width / 3
                    } else {
                        (size.width + 30.dp) / 2
                    }, height = size.height
                ),
                fontWeight = model.selectedTextStyle,
                fontSize = model.textStyle,
                color = model.textColor,
                name = "wheel_picker_date",
                expanded = expanded,
                onSnap = { index ->
                    val day = listDayOfMonths.getOrNull(index)?.value ?: currentDate.dayOfMonth
                    val calculatedDate = LocalDate(currentDate.year, currentDate.month, day)
                        .coerceIn(minDate, maxDate)
                    currentDate = calculatedDate
                    onSnap(
                        SnappedDate(
                            index = index,
                            snappedIndex = index,
                            date = calculatedDate
                        )
                    )
                }
            )
            // Snapping a month rebuilds the day list first, then limits the day to that list's
            // size before building the date, so a day past the new month's length is not carried
            // over.
            WheelPicker(
                texts = filteredMonthList.map { it.text },
                selectedIndex = filteredMonthList.firstOrNull {
                    it.value == date.month.number
                }?.index ?: 0,
                rowCount = 3,
                size = DpSize(width = if (Arrays.equals(monthNames, monthList)) {
                    (size.width + 8.dp) / 3
                } else {
                    size.width / 3
                }, height = size.height),
                fontWeight = model.selectedTextStyle,
                fontSize = model.textStyle,
                color = model.textColor,
                name = "wheel_picker_month",
                expanded = expanded,
                onSnap = { index ->
                    val selectedMonth = filteredMonthList.getOrNull(index)?.value ?: currentDate.month.number
                    listDayOfMonths = DateTimeHelper.calculateDayOfMonths(
                        month = Month(selectedMonth), year = currentDate.year
                    )
                    val day = minOf(currentDate.dayOfMonth, listDayOfMonths.size)
                    currentDate = LocalDate(currentDate.year, selectedMonth, day)
                        .coerceIn(minDate, maxDate)
                    onSnap(
                        SnappedDate(
                            index = index,
                            snappedIndex = index,
                            date = currentDate
                        )
                    )
                })
            // Without yearsRange there is no year wheel, so the year stays that of the starting
            // date.
            if (model.dateModel.yearsRange != null) {
                // Snapping a year rebuilds both the day list and the month list before building
                // the date, but keeps the current month even when it is filtered out; coerceIn
                // then pulls the date into range. With minDate 2024-03-10 and current date
                // 2025-01-20, picking 2024 gives 2024-01-20, which is coerced to 2024-03-10.
                WheelPicker(texts = years.map { it.text },
                    selectedIndex = years.firstOrNull {
                        it.value == date.year
                    }?.index ?: 0,
                    rowCount = 3,
                    size = DpSize(
                        (size.width) / 3, height = size.height
                    ),
                    fontWeight = model.selectedTextStyle,
                    fontSize = model.textStyle,
                    color = model.textColor,
                    name = "wheel_picker_year",
                    expanded = expanded,
                    onSnap = { index ->
                        val selectedYear = years.getOrNull(index)?.value ?: currentDate.year
                        listDayOfMonths = DateTimeHelper.calculateDayOfMonths(
                            currentDate.month, selectedYear
                        )
                        filteredMonthList = getFilteredMonths(
                            minDate = minDate,
                            maxDate = maxDate,
                            monthList = monthNames,
                            selectedYear = selectedYear
                        )
                        val day = minOf(currentDate.dayOfMonth, listDayOfMonths.size)
                        currentDate = LocalDate(selectedYear, currentDate.month, day)
                            .coerceIn(minDate, maxDate)
                        onSnap(
                            SnappedDate(
                                index = index,
                                snappedIndex = index,
                                date = currentDate
                            )
                        )
                    })
            }
        }
    }
}
