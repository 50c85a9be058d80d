package com.lannotix.phoenix.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeModel
import com.lannotix.phoenix.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedDate
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedDateTime
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedTime
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.number

// Applies a snapped hour or minute when it stays within the model's range and
// returns the index the time column should show.
private fun onTimeSnapped(
    model: DateTimeModel,
    onDateTimeSnapped: (SnappedDateTime) -> Unit,
    scrolledDateTime: MutableState<LocalDateTime>,
    snappedTime: SnappedTime,
    timeFormat: DateTimeFieldView.TimeFormat
): Int {
    // Only the snapped field changes; the date and the other time field come from the current
    // state, and seconds fall to zero.
    val newDateTime = when (snappedTime) {
        is SnappedTime.Hour -> LocalDateTime(
            currentDateTime(scrolledDateTime).year,
            currentDateTime(scrolledDateTime).monthNumber,
            currentDateTime(scrolledDateTime).dayOfMonth,
            snappedTime.snappedLocalTime.hour,
            currentDateTime(scrolledDateTime).minute
        )

        is SnappedTime.Minute -> LocalDateTime(
            currentDateTime(scrolledDateTime).year,
            currentDateTime(scrolledDateTime).monthNumber,
            currentDateTime(scrolledDateTime).dayOfMonth,
            currentDateTime(scrolledDateTime).hour,
            snappedTime.snappedLocalTime.minute
        )
    }

    val minDateTime = model.minDateTime
    // Out-of-range picks are dropped, leaving the state unchanged, so the index returned below
    // points back at the previous value and the wheel snaps back.
    if (newDateTime <= model.maxDateTime && newDateTime >= minDateTime) {
        setDateTime(scrolledDateTime, newDateTime)
    }

    // The index is read after the range check, so it reflects whichever value was kept.
    return when (snappedTime) {
        is SnappedTime.Hour -> {
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Hour(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).hour))
            // In 24-hour format the hour itself is the index, from 0 to 23.
            if (timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
                currentDateTime(scrolledDateTime).hour
            } else {
                val displayHour12 = DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(currentDateTime(scrolledDateTime).time)

                // Subtracting one turns the 1-based display hour into a zero-based index, so
                // display hour 1 maps to index 0 and 12 to index 11.
                displayHour12 - 1
            }
        }

        is SnappedTime.Minute -> {
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Minute(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).minute))
            currentDateTime(scrolledDateTime).minute
        }
    }
}

// Applies a snapped day, month or year when it stays within the model's range and
// returns the index the date column should show.
private fun onDateSnapped(
    model: DateTimeModel,
    onDateTimeSnapped: (SnappedDateTime) -> Unit,
    headerItems: List<String>,
    scrolledDateTime: MutableState<LocalDateTime>,
    snappedDate: SnappedDate
): Int {
    // Only the snapped field changes; the time and the other date fields come from the current
    // state, and seconds fall to zero.
    val newDateTime = when (snappedDate) {
        is SnappedDate.DayOfMonth -> {
            LocalDateTime(
                currentDateTime(scrolledDateTime).year,
                currentDateTime(scrolledDateTime).monthNumber,
                snappedDate.snappedLocalDate.dayOfMonth,
                currentDateTime(scrolledDateTime).hour,
                currentDateTime(scrolledDateTime).minute
            )
        }

        is SnappedDate.Month -> {
            val newMonth = snappedDate.snappedLocalDate.month
            val monthNumber = newMonth.number
            // The day must fit the new month: moving 31 January to February in a non-leap year
            // gives 28 days, so the day becomes 28.
            val daysInNewMonth = DateTimeFieldView.DateTimeHelper.lengthOfMonth(monthNumber, currentDateTime(scrolledDateTime).year)

            LocalDateTime(
                currentDateTime(scrolledDateTime).year,
                snappedDate.snappedLocalDate.monthNumber,
                minOf(currentDateTime(scrolledDateTime).dayOfMonth, daysInNewMonth),
                currentDateTime(scrolledDateTime).hour,
                currentDateTime(scrolledDateTime).minute
            )
        }

        is SnappedDate.Year -> {
            LocalDateTime(
                snappedDate.snappedLocalDate.year,
                currentDateTime(scrolledDateTime).monthNumber,
                currentDateTime(scrolledDateTime).dayOfMonth,
                currentDateTime(scrolledDateTime).hour,
                currentDateTime(scrolledDateTime).minute
            )
        }
    }

    val minDateTime = model.minDateTime
    // Out-of-range picks are dropped, leaving the state unchanged, so the returned index points
    // back at the previous value and the wheel snaps back.
    if (newDateTime <= model.maxDateTime && newDateTime >= minDateTime) {
        setDateTime(scrolledDateTime, newDateTime)
    }

    // The index is read after the range check, so it reflects whichever value was kept.
    return when (snappedDate) {
        is SnappedDate.DayOfMonth -> {
            // Day indices are zero-based, so the 1st maps to index 0.
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.DayOfMonth(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).dayOfMonth - 1))
            (currentDateTime(scrolledDateTime).dayOfMonth - 1)
        }
        is SnappedDate.Month -> {
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Month(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).month.value - 1)) // month index is zero-based (0-11)
            currentDateTime(scrolledDateTime).month.value - 1
        }
        is SnappedDate.Year -> {
            // The year index is its position in the header labels, matched as text; indexOf gives
            // -1 when the year is not listed.
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Year(currentDateTime(scrolledDateTime), headerItems.indexOf(currentDateTime(scrolledDateTime).year.toString())))
            headerItems.indexOf(currentDateTime(scrolledDateTime).year.toString())
        }
    }
}

@Composable
private fun dateTimePickerRestart(
    modifier: Modifier,
    model: DateTimeModel,
    monthRange: IntRange,
    startDayOfWeek: Array<String>,
    weekColor: Long,
    fieldModel: DateTimeFieldModel,
    properties: SelectorProperties,
    scrolledDateTime: MutableState<LocalDateTime>,
    onDateTimeSnapped: (SnappedDateTime) -> Unit
) {
    DateTimePicker(
        modifier,
        model,
        monthRange,
        startDayOfWeek,
        weekColor,
        fieldModel,
        properties,
        scrolledDateTime,
        onDateTimeSnapped
    )
}

/**
 * All reads of the scrolled state go through this helper.
 */
private fun currentDateTime(scrolledDateTime: MutableState<LocalDateTime>) = scrolledDateTime.value

/**
 * All writes to the scrolled state go through this helper.
 */
private fun setDateTime(scrolledDateTime: MutableState<LocalDateTime>, value: LocalDateTime) {
    scrolledDateTime.value = value
}

fun handleDateTimeSelectionLambda(
    scrolledIndex: MutableState<*>,
    format: DateTimeFormat,
    hours: MutableState<*>,
    minutes: MutableState<*>,
    onDateTimeSnapped: Function2<*, *, *>,
    scrolledDateTime: MutableState<*>
) = handleDateTimeSelection(
    scrolledIndex,
    format,
    hours,
    minutes,
    onDateTimeSnapped,
    scrolledDateTime
)

fun resolveTimePickerIndex(
    headerItems: List<String>,
    hours: ArrayList<Int>,
    minutes: ArrayList<Int>,
    firstVisibleItemIndex: MutableState<*>,
    firstVisibleItemScrollOffset: MutableState<*>,
    timeModel: DateTimeFieldView.TimeModel,
    onTimeSnapped: Function2<*, *, *>,
    cell: Int
) = resolveTimePickerIndexLambda(
    headerItems,
    hours,
    minutes,
    firstVisibleItemIndex,
    firstVisibleItemScrollOffset,
    timeModel,
    onTimeSnapped,
    cell
)
