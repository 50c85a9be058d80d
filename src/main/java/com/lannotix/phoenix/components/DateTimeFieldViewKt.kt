package com.lannotix.phoenix.components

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
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedDate
import com.lannotix.phoenix.ui.LocalAALocale
import com.lannotix.phoenix.utils.WheelPicker
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

// Day, month and (optionally) year wheel pickers bound to one selected date.
@Composable
private fun DatePicker(
    modifier: Modifier = Modifier,
    months: Array<String> = LocalAALocale.current.monthsFullList().toTypedArray(),
    size: DpSize = DpSize(width = 256.dp, height = 128.dp),
    model: DateTimeFieldModel = DateTimeFieldModel.Default(),
    date: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    minDate: LocalDate = model.dateModel.minDate,
    maxDate: LocalDate = model.dateModel.maxDate,
    properties: SelectorProperties = DateTimeHelper.selectorProperties(),
    showErrorCloseButton: MutableState<Boolean> = mutableStateOf(value = false),
    onDateSelected: (date: SnappedDate) -> Int? = { null },
) {

    val localeMonths = LocalAALocale.current.monthsFullList().toTypedArray()

    // remember has no key, so date only seeds the first composition. Later changes to the date
    // argument do not move the wheels.
    var currentDate by remember { mutableStateOf(date) }
    var listItems by remember {
        mutableStateOf(
            DateTimeHelper.calculateDayOfMonths(currentDate.month, currentDate.year)
        )
    }
    var monthItems by
        remember {
            mutableStateOf(
                getFilteredMonths(
                    minDate = minDate,
                    maxDate = maxDate,
                    months = months,
                    year = currentDate.year
                )
            )
        }
    // The index is the offset from minDate.year. With 2020..2022, 2020 has index 0 and 2022 has
    // index 2. The list is empty when minDate.year exceeds maxDate.year.
    val yearItems = buildList {
        for (i in minDate.year..maxDate.year) {
            add(DateTimeValue(text = i.toString(), value = i, index = i - minDate.year))
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Drawn before the Row, so this 36dp band sits behind the centred wheel rows as a
        // selection highlight.
        Surface(
            modifier = Modifier
                .size(size.width, 36.dp),
            shape = properties.shape().value,
            color = properties.color().value,
            content = {}
        )

        Row(modifier = Modifier, verticalAlignment = Alignment.Top) {

            val dayLabels = listItems.map {
                val dayOfWeek =
                    LocalDate(currentDate.year, currentDate.month, it.value).dayOfWeek
                // dayOfWeek.value runs from 1 (Monday) to 7, so subtracting 1 indexes a list that
                // starts on Monday.
                val dayOfWeekName = LocalAALocale.current.daysShortList()[dayOfWeek.value - 1]
                "$dayOfWeekName ${it.text}"
            }

            // Column widths depend on whether the locale's full month names are shown.
            val daySize = if (months.contentEquals(localeMonths)) {
                DpSize(size.width / 3, size.height)
            } else {
                // With the default 256dp width, this gives (30 + 256) / 2 = 143dp.
                DpSize((30.dp + size.width) / 2, size.height)
            }

            // Weekday-prefixed day labels appear only when there is no year wheel.
            WheelPicker(
                initialIndex = listItems.find { it.value == date.dayOfMonth }?.index ?: 0,
                data = if (model.dateModel.yearsRange != null) listItems.map { it.text } else dayLabels,
                visibleSlots = model.visibleSlots,
                size = daySize,
                selectedTextStyle = model.selectedTextStyle,
                textStyle = model.textStyle,
                textColor = model.textColor,
                testTag = "wheel_picker_date",
                clearError = showErrorCloseButton
            ) { snappedDate ->
                val day = listItems.getOrNull(snappedDate.index)?.value ?: currentDate.dayOfMonth
                val selected = LocalDate(currentDate.year, currentDate.month, day)
                // A date outside minDate..maxDate leaves currentDate unchanged, but onDateSelected
                // below still runs.
                if (selected in minDate..maxDate) {
                    currentDate = selected
                }
                onDateSelected(snappedDate)
            }

            val monthSize = if (months.contentEquals(localeMonths)) {
                // With the default 256dp width, this gives (8 + 256) / 3 = 88dp.
                DpSize((8.dp + size.width) / 3, size.height)
            } else {
                DpSize(size.width / 3, size.height)
            }

            WheelPicker(
                initialIndex = monthItems.find { it.value == date.month.value }?.index
                    ?: 0,
                data = monthItems.map { it.text },
                visibleSlots = model.visibleSlots,
                size = monthSize,
                selectedTextStyle = model.selectedTextStyle,
                textStyle = model.textStyle,
                textColor = model.textColor,
                testTag = "wheel_picker_month",
                clearError = showErrorCloseButton
            ) { snappedDate ->
                val month = monthItems.getOrNull(snappedDate.index)?.value ?: currentDate.month.value
                val days = DateTimeHelper.calculateDayOfMonths(Month(month), currentDate.year)
                listItems = days
                // Clamps the day to the new month's length so LocalDate does not throw. For
                // example, day 31 moved to a 30-item month becomes day 30.
                val selected = LocalDate(currentDate.year, month, minOf(currentDate.dayOfMonth, days.size))
                if (selected in minDate..maxDate) {
                    currentDate = selected
                }
                onDateSelected(snappedDate)
            }

            if (model.dateModel.yearsRange != null) {
                WheelPicker(
                    initialIndex = yearItems.find { it.value == date.year }?.index ?: 0,
                    data = yearItems.map { it.text },
                    visibleSlots = model.visibleSlots,
                    size = DpSize(size.width / 3, size.height),
                    selectedTextStyle = model.selectedTextStyle,
                    textStyle = model.textStyle,
                    textColor = model.textColor,
                    testTag = "wheel_picker_year",
                    clearError = showErrorCloseButton
                ) { snappedDate ->
                    val year = yearItems.getOrNull(snappedDate.index)?.value ?: currentDate.year
                    val days = DateTimeHelper.calculateDayOfMonths(currentDate.month, year)
                    listItems = days
                    // Same clamp for a year change, e.g. 29 February moved to a year whose
                    // February list has 28 items becomes day 28.
                    val selected = LocalDate(year, currentDate.month, minOf(currentDate.dayOfMonth, days.size))
                    if (selected in minDate..maxDate) {
                        currentDate = selected
                    }
                    // Months are filtered per year using the bounds, so the month list is rebuilt
                    // whenever the year wheel snaps.
                    monthItems =
                        getFilteredMonths(
                            minDate = minDate,
                            maxDate = maxDate,
                            months = months,
                            year = year
                        )
                    onDateSelected(snappedDate)
                }
            }
        }
    }
}
