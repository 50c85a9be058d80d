package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.DateTimeFieldLambda
import com.lannotix.phoenix.ui.base.WheelPicker
import com.lannotix.phoenix.ui.components.DateTimeFieldView.AmPm
import com.lannotix.phoenix.ui.components.DateTimeFieldView.AmPmValue
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedTime
import com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeFormat
import com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeModel
import lambdas.IndexChangedLambda

@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    timeModel: TimeModel,
    fieldModel: DateTimeFieldModel = DateTimeFieldModel.Default(),
    size: DpSize = DpSize(128.dp, 128.dp),
    selectorProperties: SelectorProperties = DateTimeHelper.selectorProperties(),
    state: MutableState<Boolean> = mutableStateOf(false),
    onValueChange: (SnappedTime, TimeFormat) -> Int? = { _, _ -> null }
) {

    // State for selected time
    val selectedTime = remember { mutableStateOf(timeModel.startTime) }

    // Hours and minutes lists
    val hours24 =
        (0..23).map { hour ->
            DateTimeValue(
                text = hour.toString().padStart(2, '0'),
                value = hour,
                index = hour
            )
        }

    // Index is hour - 1, so index 0 shows "1" and index 11 shows "12". Unlike the 24-hour list,
    // the text is not zero-padded.
    val hours12 = (1..12).map { hour ->
        DateTimeValue(
            text = hour.toString(),
            value = hour,
            index = hour - 1
        )
    }

    val minutes = (0..59).map { minute ->
        DateTimeValue(
            text = minute.toString().padStart(2, '0'),
            value = minute,
            index = minute
        )
    }

    val amPmOptions = listOf(
        AmPm("AM", AmPmValue.AM, 0),
        AmPm("PM", AmPmValue.PM, 1)
    )

    // Remembered with no keys, so a later change to timeModel.startTime does not reset this. If no
    // option matches, it falls back to AM.
    val selectedAmPm = remember {
        mutableStateOf(
            amPmOptions.find { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) }
                ?: amPmOptions[0]
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Drawn before the Row, so it sits beneath the wheels. The Box centres this 36dp band
        // vertically across their full height.
        Surface(
            modifier = Modifier.size(size.width, 36.dp),
            shape = selectorProperties.shape().value,
            color = selectorProperties.color().value
        ) {}
        // Each number wheel takes half the width in 24-hour mode and a third in AM/PM mode,
        // leaving room for the third wheel. With 128dp that is 64dp or about 42.7dp each.
        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            // Hour picker, 24-hour or 12-hour depending on the format
            WheelPicker(
                startIndex = if (timeModel.timeFormat == TimeFormat.HOUR_24) {
                    // Index equals the hour here, so the lookup returns the hour itself. It falls
                    // back to 0 only when no entry matches.
                    hours24.find { it.value == timeModel.startTime.hour }?.index ?: 0
                } else {
                    // If the converted hour has no match in 1..12, the wheel starts at index 0,
                    // which shows "1".
                    hours12.find { it.value == DateTimeHelper.localTimeToAmPmHour(timeModel.startTime) }?.index
                        ?: 0
                },
                texts = if (timeModel.timeFormat == TimeFormat.HOUR_24) {
                    hours24.map { it.text }
                } else {
                    hours12.map { it.text }
                },
                rowCount = 3,
                size = DpSize(size.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, size.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                textColor = fieldModel.textColor,
                state = state,
                onIndexChanged = remember(
                    timeModel,
                    hours24,
                    hours12,
                    onValueChange
                ) {
                    // selectedTime and selectedAmPm are not remember keys because the same
                    // remembered holders are passed on every recomposition.
                    IndexChangedLambda(
                        timeModel,
                        hours24,
                        hours12,
                        selectedTime,
                        selectedAmPm,
                        onValueChange, 2
                    )
                }
            )

            // Minute picker
            WheelPicker(
                startIndex = minutes.find { it.value == timeModel.startTime.minute }?.index ?: 0,
                texts = minutes.map { it.text },
                rowCount = 3,
                size = DpSize(size.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, size.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                textColor = fieldModel.textColor,
                state = state,
                onIndexChanged = remember(
                    minutes,
                    timeModel,
                    hours24,
                    hours12,
                    onValueChange
                ) {
                    // Also keyed on minutes, because this callback receives the minute list.
                    DateTimeFieldLambda(
                        minutes,
                        timeModel,
                        hours24,
                        hours12,
                        selectedTime,
                        selectedAmPm,
                        onValueChange, 2
                    )
                }
            )

            // AM/PM picker if 12-hour format
            if (timeModel.timeFormat == TimeFormat.AM_PM) {
                // Shown only in AM_PM mode. No rowCount or text styling is passed, so
                // WheelPicker's defaults apply.
                WheelPicker(
                    startIndex = amPmOptions.find { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) }?.index
                        ?: 0,
                    texts = amPmOptions.map { it.text },
                    size = DpSize(size.width / 3, size.height),
                    state = state,
                    onIndexChanged = remember(
                        amPmOptions,
                        minutes,
                        hours12,
                        timeModel,
                        onValueChange
                    ) {
                        // Here selectedAmPm comes before selectedTime, and the trailing argument
                        // is 3, not 2.
                        DateTimeFieldLambda(
                            amPmOptions,
                            minutes,
                            hours12,
                            selectedAmPm,
                            selectedTime,
                            timeModel,
                            onValueChange, 3
                        )
                    }
                )
            }
        }
    }
}
