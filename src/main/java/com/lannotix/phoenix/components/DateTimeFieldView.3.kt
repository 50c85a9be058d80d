package com.lannotix.phoenix.components

import androidx.compose.runtime.MutableState
import kotlinx.datetime.LocalTime

/**
 * Handles a snap of the hour wheel: applies the hour at [index] to [timeState] when it lies
 * within the model's time range, then reports the snapped hour through [onSnap].
 * Returns the wheel index to settle on.
 */
private fun timePickerHourSnap(
    model: DateTimeFieldView.TimeModel,
    hours24: List<DateTimeFieldView.DateTimeValue>,
    hours12: List<DateTimeFieldView.DateTimeValue>,
    timeState: MutableState<LocalTime>,
    amPmState: MutableState<DateTimeFieldView.AmPm>,
    onSnap: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Int?,
    index: Int
): Int? {
    val hour: Int? = if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
        if (index < hours24.size) {
            // Entries are matched by their own index field, not list position. If no entry carries
            // this index, the hour is null and nothing is applied or reported.
            hours24.firstOrNull { it.index == index }?.value
        } else {
            hours24.last().value
        }
    } else {
        DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
            if (index < hours12.size) {
                // In 12-hour mode a missing entry becomes 0 rather than null, so the conversion
                // always runs and uses the current AM/PM state.
                hours12.firstOrNull { it.index == index }?.value ?: 0
            } else {
                hours12.last().value
            },
            timeState.value.minute,
            amPmState.value.value
        )
    }
    if (hour != null) {
        val time = LocalTime(hour, timeState.value.minute)
        // A time outside minTime..maxTime leaves timeState unchanged, so the index computed below
        // points back at the last accepted hour and the wheel springs back.
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        val snappedIndex: Int? = if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
            if (index >= hours24.size) {
                hours24.last().value
            } else {
                hours24.firstOrNull { it.value == timeState.value.hour }?.index
            }
        } else {
            if (index >= hours12.size) {
                hours12.last().value
            }
            hours12.firstOrNull {
                it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
            }?.index
        }
        if (snappedIndex != null) {
            // A non-null result from onSnap overrides the settle index computed from timeState.
            val result = onSnap(DateTimeFieldView.SnappedTime.Hour(timeState.value, snappedIndex), model.timeFormat)
            if (result != null) {
                return result
            }
        }
    }
    // This fallback settles on the entry matching the stored hour.
    return if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
        hours24.firstOrNull { it.value == timeState.value.hour }?.index
    } else {
        hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.index
    }
}

/**
 * Handles a snap of the minute wheel: applies the minute at [index] to [timeState] when the
 * resulting time lies within the model's range, then reports the snapped minute through [onSnap].
 * Returns the wheel index to settle on.
 */
private fun timePickerMinuteSnap(
    minutes: List<DateTimeFieldView.DateTimeValue>,
    model: DateTimeFieldView.TimeModel,
    hours24: List<DateTimeFieldView.DateTimeValue>,
    hours12: List<DateTimeFieldView.DateTimeValue>,
    timeState: MutableState<LocalTime>,
    amPmState: MutableState<DateTimeFieldView.AmPm>,
    onSnap: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Int?,
    index: Int
): Int? {
    val minute: Int? = if (index < minutes.size) {
        minutes.firstOrNull { it.index == index }?.value
    } else {
        minutes.last().value
    }
    val hour: Int? = if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
        // The hour comes from the stored time, not from a wheel, so a minute snap never changes
        // the hour.
        hours24.firstOrNull { it.value == timeState.value.hour }?.value
    } else {
        DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
            hours12.firstOrNull {
                it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
            }?.value ?: 0,
            timeState.value.minute,
            amPmState.value.value
        )
    }
    if (minute != null && hour != null) {
        val time = LocalTime(hour, minute)
        // An out-of-range minute is dropped, and the wheel settles on the stored minute.
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        val snappedIndex: Int? = if (index < minutes.size) {
            minutes.firstOrNull { it.value == timeState.value.minute }?.index
        } else {
            minutes.last().value
        }
        if (snappedIndex != null) {
            val result = onSnap(DateTimeFieldView.SnappedTime.Minute(timeState.value, snappedIndex), model.timeFormat)
            if (result != null) {
                return result
            }
        }
    }
    return minutes.firstOrNull { it.value == timeState.value.minute }?.index
}

/**
 * Handles a snap of the AM/PM wheel: stores the chosen [DateTimeFieldView.AmPm], recomputes the
 * 24-hour time and reports it through [onSnap]. Index 2 is treated as PM.
 * Always settles on the snapped [index].
 */
private fun timePickerAmPmSnap(
    amPms: List<DateTimeFieldView.AmPm>,
    minutes: List<DateTimeFieldView.DateTimeValue>,
    hours12: List<DateTimeFieldView.DateTimeValue>,
    amPmState: MutableState<DateTimeFieldView.AmPm>,
    timeState: MutableState<LocalTime>,
    model: DateTimeFieldView.TimeModel,
    onSnap: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Int?,
    index: Int
): Int {
    val amPm = amPms.firstOrNull {
        // Index 2 selects the entry whose index is 1. Any other index without a match keeps the
        // previous AM/PM value.
        if (index == 2) it.index == 1 else it.index == index
    }
    if (amPm != null) {
        amPmState.value = amPm
    }
    // If the stored minute is not on the minute wheel, nothing is applied or reported.
    val minute: Int? = minutes.firstOrNull { it.value == timeState.value.minute }?.value
    // This reads amPmState after the update above, so the new AM/PM value drives the conversion.
    val hour = DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
        hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.value ?: 0,
        timeState.value.minute,
        amPmState.value.value
    )
    if (minute != null) {
        val time = LocalTime(hour, minute)
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        val snappedIndex = minutes.firstOrNull { it.value == timeState.value.hour }?.index
        if (snappedIndex != null) {
            onSnap(DateTimeFieldView.SnappedTime.Hour(timeState.value, snappedIndex), model.timeFormat)
        }
    }
    // The snapped index is returned whether or not the time was accepted.
    return index
}
