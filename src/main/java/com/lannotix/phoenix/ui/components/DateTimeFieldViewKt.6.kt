package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeModel
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedDate
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedDateTime
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedTime
import com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeFormat
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number

// Date picker helper function: applies the snapped wheel value if it stays within the model's
// range, reports the result and returns the index the wheel should show.
private fun handleDatePickerSnap(
    model: DateTimeModel,
    onSnappedDateTime: (DateTimeFieldView.SnappedDateTime) -> Unit,
    years: MutableList<String>,
    simpleDate: MutableState<LocalDateTime>,
    snappedDate: SnappedDate
): Int {
    val maxYear = model.maxDateTime
    val previousDateTime = model.minDateTime
    val newSimpleDate = when (snappedDate) {
        is SnappedDate.DayOfMonth -> LocalDateTime(
            pickerValue(simpleDate).year,
            pickerValue(simpleDate).monthNumber,
            snappedDate.snappedLocalDate.dayOfMonth,
            pickerValue(simpleDate).hour,
            pickerValue(simpleDate).minute
        )
        is SnappedDate.Month -> {
            val dayOfMonth = DateTimeHelper.lengthOfMonth(
                snappedDate.snappedLocalDate.month.number,
                pickerValue(simpleDate).year
            )

            // Clamp the kept day to the new month's length so the constructor never gets an
            // invalid date. For example, 31 January snapped to February in a non-leap year becomes
            // 28 February.
            val maxDay = minOf(pickerValue(simpleDate).dayOfMonth, dayOfMonth)
            LocalDateTime(
                pickerValue(simpleDate).year,
                snappedDate.snappedLocalDate.monthNumber,
                maxDay,
                pickerValue(simpleDate).hour,
                pickerValue(simpleDate).minute
            )
        }
        is SnappedDate.Year -> LocalDateTime(
            snappedDate.snappedLocalDate.year,
            pickerValue(simpleDate).monthNumber,
            minOf(
                pickerValue(simpleDate).dayOfMonth,
                DateTimeHelper.lengthOfMonth(
                    pickerValue(simpleDate).monthNumber,
                    snappedDate.snappedLocalDate.year
                )
            ),
            pickerValue(simpleDate).hour,
            pickerValue(simpleDate).minute
        )
    }

    // Both bounds are inclusive and compare the full date and time. A value out of range leaves
    // the state unchanged, so the index returned below points back at the previous value and the
    // wheel snaps back.
    if (newSimpleDate <= maxYear &&
        newSimpleDate >= previousDateTime
    ) {
        setPickerValue(simpleDate, newSimpleDate)
    }
    // The report and the index are read after the update, so they always describe the value
    // actually held, whether or not the snap was accepted.
    val pickedDate = when (snappedDate) {
        is SnappedDate.DayOfMonth -> {
            onSnappedDateTime(
                SnappedDateTime.DayOfMonth(
                    pickerValue(simpleDate),
                    pickerValue(simpleDate).dayOfMonth - 1
                )
            )
            // Day and month rows are 0-based, so day 1 and January map to row 0.
            pickerValue(simpleDate).dayOfMonth - 1
        }
        is SnappedDate.Month -> {
            onSnappedDateTime(
                SnappedDateTime.Month(
                    pickerValue(simpleDate),
                    pickerValue(simpleDate).month.number - 1
                )
            )
            pickerValue(simpleDate).month.number - 1
        }
        is SnappedDate.Year -> {
            onSnappedDateTime(
                SnappedDateTime.Year(
                    pickerValue(simpleDate),
                    years.indexOf(pickerValue(simpleDate).year.toString())
                )
            )
            // indexOf gives -1 when the held year is not in years.
            years.indexOf(pickerValue(simpleDate).year.toString())
        }
    }
    return pickedDate
}

///Time picker helper function
private fun handleTimePickerSnap(
    model: DateTimeModel,
    onSnappedDateTime: (DateTimeFieldView.SnappedDateTime) -> Unit,
    simpleTime: MutableState<LocalDateTime>,
    snappedTime: SnappedTime,
    timeFormat: TimeFormat
): Int {
    val maxTime = model.maxDateTime
    val previousTime = model.minDateTime
    // Any hour or minute is valid on any date, so no clamping is needed here; only the range check
    // applies.
    val newTime = when (snappedTime) {
        is SnappedTime.Hour -> LocalDateTime(
            pickerValue(simpleTime).year,
            pickerValue(simpleTime).monthNumber,
            pickerValue(simpleTime).dayOfMonth,
            snappedTime.snappedLocalTime.hour,
            pickerValue(simpleTime).minute
        )
        is SnappedTime.Minute ->{
            LocalDateTime(
            pickerValue(simpleTime).year,
            pickerValue(simpleTime).monthNumber,
            pickerValue(simpleTime).dayOfMonth,
            pickerValue(simpleTime).hour,
            snappedTime.snappedLocalTime.minute
        ) }
    }
    if (newTime <= maxTime &&
        newTime >= previousTime
    ) {
        setPickerValue(simpleTime, newTime)
    }
    val pickedDate = when (snappedTime) {
        is SnappedTime.Hour -> {
            onSnappedDateTime(
                SnappedDateTime.Hour(
                    pickerValue(simpleTime),
                    pickerValue(simpleTime).hour
                )
            )

            // On the 24-hour wheel the row equals the hour, 0 to 23.
            if (timeFormat == TimeFormat.HOUR_24) {
                pickerValue(simpleTime).hour
            } else {
                // The 12-hour value is reduced by 1 to give a 0-based row.
                DateTimeHelper.localTimeToAmPmHour(pickerValue(simpleTime).time) - 1
            }
        }
        is SnappedTime.Minute -> {
            onSnappedDateTime(
                SnappedDateTime.Minute(
                    pickerValue(simpleTime),
                    pickerValue(simpleTime).minute
                )
            )
            pickerValue(simpleTime).minute
        }
    }
    return pickedDate
}

private fun pickerValue(state: MutableState<LocalDateTime>): LocalDateTime = state.value

private fun setPickerValue(state: MutableState<LocalDateTime>, value: LocalDateTime) {
    state.value = value
}
