package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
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
import com.lannotix.phoenix.components.DateTimeFieldView.AmPm
import com.lannotix.phoenix.components.DateTimeFieldView.AmPmValue
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedTime
import com.lannotix.phoenix.components.DateTimeFieldView.TimeFormat
import com.lannotix.phoenix.components.DateTimeFieldView.TimeModel
import com.lannotix.phoenix.utils.WheelPicker
import kotlinx.datetime.LocalTime

/*
 * Time picker with wheels for hours and minutes, plus an AM/PM wheel
 * when the time format is AM/PM.
 */
@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    timeModel: TimeModel,
    fieldModel: DateTimeFieldModel = DateTimeFieldModel.Default(),
    pickerSize: DpSize = DpSize(128.dp, 128.dp),
    properties: SelectorProperties = DateTimeHelper.selectorProperties(),
    state: MutableState<Boolean> = mutableStateOf(false),
    function: (SnappedTime, TimeFormat) -> Int = remember { { _, _ -> 0 } }
){
    // remember has no key, so a new timeModel does not reset the selection once it is composed.
    var selectedTime by remember { mutableStateOf(timeModel.startTime) }
    // Value and index are both the hour, so a list position is also a 24-hour hour.
    val hours24 = (0..23).map { DateTimeValue(it.toString().padStart(2, '0'), it, it) }
    // The index is the list position (it - 1), not the hour itself, so "12" is at 11. This is what
    // lets snapped positions map straight back into the list.
    val hours12 = (1..12).map { DateTimeValue(it.toString(), it, it - 1) }
    val minutes = (0..59).map { DateTimeValue(it.toString().padStart(2, '0'), it, it) }
    val amPmValues = listOf(AmPm("AM", AmPmValue.AM, 0), AmPm("PM", AmPmValue.PM, 1))
    // Falls back to AM when no entry matches the start time.
    var selectedAmPm by remember {
        mutableStateOf(amPmValues.firstOrNull { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) } ?: amPmValues[0])
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Selection highlight behind the wheels
        Surface(modifier = Modifier.size(pickerSize.width, 36.dp), shape = properties.shape().value, color = properties.color().value) {}
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // If no entry matches the start hour, the wheel falls back to position 0.
            val index1 = if (timeModel.timeFormat == TimeFormat.HOUR_24)
                hours24.firstOrNull { it.value == timeModel.startTime.hour }?.index ?: 0
            else
                hours12.firstOrNull { it.value == DateTimeHelper.localTimeToAmPmHour(timeModel.startTime) }?.index ?: 0
            // Each wheel gets half the width in 24-hour mode and a third in AM/PM mode. With 128dp
            // that is 64dp, or about 42.7dp. All wheels share the one state flag.
            WheelPicker(
                items = if (timeModel.timeFormat == TimeFormat.HOUR_24) hours24.map { value -> value.text } else hours12.map { value -> value.text },
                startIndex = index1,
                visibleSlots = fieldModel.visibleSlots,
                size = DpSize(pickerSize.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, pickerSize.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                textColor = fieldModel.textColor,
                state = state,
                onSnapped = remember(timeModel, hours24, hours12, function) {
                    { time ->
                        selectedTime = if (timeModel.timeFormat == TimeFormat.HOUR_24) {
                            // Only the hour changes here; the minute already in selectedTime is
                            // kept.
                            LocalTime(hours24[time.index].index, selectedTime.minute)
                        } else {
                            // hours12 stores 1..12 at positions 0..11, so index + 1 gives the
                            // 12-hour value back; for example, "7" sits at index 6 and yields 7.
                            // The current 24-hour hour is passed along with it.
                            val hour24 = DateTimeHelper.amPmHourToLocalTime(
                                hours12[time.index].index + 1,
                                selectedTime.hour
                            )
                            LocalTime(hour24, selectedTime.minute)
                        }
                        // The callback gets the raw snapped item and format, and its Int result is
                        // ignored.
                        function(time, timeModel.timeFormat)
                    }
                }
            )
            // Minute value equals its position, so the match index is the start minute.
            val index2 = minutes.firstOrNull { it.value == timeModel.startTime.minute }?.index ?: 0
            WheelPicker(
                items = minutes.map { value -> value.text },
                startIndex = index2,
                visibleSlots = fieldModel.visibleSlots,
                size = DpSize(pickerSize.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, pickerSize.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                textColor = fieldModel.textColor,
                state = state,
                onSnapped = remember(minutes, timeModel, hours24, hours12, function) {
                    { time ->
                        selectedTime = LocalTime(selectedTime.hour, minutes[time.index].index)
                        function(time, timeModel.timeFormat)
                    }
                }
            )
            if (timeModel.timeFormat == TimeFormat.AM_PM) {
                // Same lookup as the initial selectedAmPm, so the wheel and state start in
                // agreement.
                val index3 = amPmValues.firstOrNull { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) }?.index ?: 0
                WheelPicker(
                    items = amPmValues.map { value -> value.text },
                    startIndex = index3,
                    size = DpSize(pickerSize.width / 3, pickerSize.height),
                    state = state,
                    onSnapped = remember(amPmValues, minutes, hours12, timeModel, function) {
                        { time ->
                            selectedAmPm = amPmValues[time.index]
                            selectedTime = LocalTime(DateTimeHelper.amPmHourToLocalTime(hours12[time.index + 1].index, selectedTime.hour), selectedTime.minute)
                            function(time, timeModel.timeFormat)
                        }
                    }
                )
            }
        }
    }
}
