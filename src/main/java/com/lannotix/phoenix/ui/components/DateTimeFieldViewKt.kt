package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import colors.containerLowColor
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.LocalAALocale
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

@Composable
private fun DateFieldViewContent(
    pickerType: DateTimeFieldView.PickerType,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    dateTimeState: MutableState<LocalDateTime>,
    visibleState: MutableState<Boolean> = mutableStateOf(false),
) {
    // Each branch updates dateTimeState and the model's start value, and returns the snapped index
    // as the lambda result.
    when (pickerType) {
        DateTimeFieldView.PickerType.Date -> {
            // atStartOfDayIn gives the first instant of the snapped date in the system zone. Where
            // midnight is skipped by a clock change, the stored time is that first valid instant
            // rather than 00:00.
            DatePicker(
                modifier = fieldModel.modifier,
                monthNames = LocalAALocale.current.monthsFullList().toTypedArray(),
                size = DpSize(with(LocalDensity.current) { ThemeRegistry.screenWidth().toDp() }, 128.dp),
                startDate = fieldModel.dateModel.startDate,
                minDate = fieldModel.dateModel.minDate,
                maxDate = fieldModel.dateModel.maxDate,
                visibleState = visibleState,
                onSnapChanged = { snappedDate ->
                    val timeZone = TimeZone.currentSystemDefault()
                    dateTimeState.value = snappedDate.snappedLocalDate.atStartOfDayIn(timeZone).toLocalDateTime(timeZone)
                    fieldModel.dateModel.startDate = snappedDate.snappedLocalDate
                    return@DatePicker snappedDate.snappedIndex
                },
            )
        }

        DateTimeFieldView.PickerType.Time -> {
            // Only the time comes from the picker. The date is always today in the system zone, so
            // any earlier date in dateTimeState is replaced.
            TimePicker(
                modifier = fieldModel.modifier,
                timeModel = fieldModel.timeModel,
                size = DpSize(with(LocalDensity.current) { ThemeRegistry.screenWidth().toDp() }, 128.dp),
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                    RoundedCornerShape(8.dp),
                    ThemeRegistry.containerLowColor,
                ),
                visibleState = visibleState,
                onSnapChanged = { snappedTime, _ ->
                    dateTimeState.value = snappedTime.snappedLocalTime.atDate(
                        Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        ).date)
                    fieldModel.timeModel.startTime = snappedTime.snappedLocalTime
                    return@TimePicker snappedTime.snappedIndex
                },
            )
        }

        else -> {
            // Handles every picker type other than Date and Time.
            DateTimePicker(
                modifier = fieldModel.modifier,
                model = fieldModel.dateTimeModel,
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                    RoundedCornerShape(8.dp),
                    ThemeRegistry.containerLowColor
                ),
                fieldModel = fieldModel,
                onSnapChanged = { snappedDateTime ->
                    dateTimeState.value = snappedDateTime.snappedLocalDateTime
                    fieldModel.dateTimeModel.startDateTime = snappedDateTime.snappedLocalDateTime
                    return@DateTimePicker snappedDateTime.snappedIndex
                },
            )
        }
    }
}

@Composable
fun DateInputFieldView(
    modifier: Modifier = Modifier,
    keyString : String = "",
    icon : IconView.Model? = null,
    label : String? = null,
    valueState : MutableState<String>? = null,
    separator : String,
    inProgress : MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // Seeded from keyString only on first composition. Done resets the text to keyString, dropping
    // typed input, and then hides the keyboard.
    val text = remember { mutableStateOf(keyString) }
    // Keeps the first inProgress state passed in. Any edit writes false into it, so the caller's
    // flag clears as soon as the user types.
    val inputState = remember { mutableStateOf(inProgress) }
    // Can be null, in which case Done only resets the text.
    val focusManager = LocalSoftwareKeyboardController.current
    // maxLength counts only the raw digits. DateTransformation adds the separator when displaying,
    // so it never reaches the stored text.
    TextFieldView(
        value = TextFieldValue(text.value),
        label = label,
        modifier = modifier,
        leadingIcon = icon?.icon,
        maxLength = 8,
        trailingIcon = null,
        leadingIconTint = icon?.tint,
        inProgress = inputState.value.value,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            text.value = keyString
            focusManager?.hide()
        }),
        onValueChange = { newText ->
            text.value = newText.text
            inputState.value.value = false
        },
        valueState = valueState,
        visualTransformation = DateTimeFieldView.DateTransformation(separator = separator),
        singleLine = false,
    )
}
