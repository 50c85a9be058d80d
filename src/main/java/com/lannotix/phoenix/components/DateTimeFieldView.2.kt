package com.lannotix.phoenix.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atDate
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import theme.containerLowColor

@Composable
private fun DateFieldViewContent(
    type: DateTimeFieldView.PickerType,
    model: DateTimeFieldView.DateTimeFieldModel,
    selectedDateTime: MutableState<LocalDateTime>,
    isScrolling: MutableState<Boolean> = mutableStateOf(false)
) {
    // Ordinal 0 shows the date picker, 1 the time picker, any other the date-time picker
    when (type.ordinal) {
        // The time picker only sets a time, so the selected value always pairs it with today's
        // date in the system zone at the moment of the snap.
        1 -> TimePicker(
            model.modifier,
            model.timeModel,
            size = model.size,
            selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                RoundedCornerShape(8.dp),
                containerLowColor(ThemeRegistry.instance)
            ),
            isScrolling = isScrolling
        ) { snappedTime, _ ->
            selectedDateTime.value = snappedTime.snappedLocalTime.atDate(
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            )
            // The model's start value follows the last snapped value; the same holds for the date
            // and date-time branches.
            model.timeModel.startTime = snappedTime.snappedLocalTime
            // The lambda's result is the snapped index, handed back to the picker.
            snappedTime.snappedIndex
        }

        0 -> DatePicker(
            model.modifier,
            size = model.size,
            startDate = model.dateModel.startDate,
            minDate = model.dateModel.minDate,
            maxDate = model.dateModel.maxDate,
            isScrolling = isScrolling
        ) { snappedDate ->
            val zone = TimeZone.currentSystemDefault()
            // Going through the zone's start of day picks the first valid local time of that date,
            // which may not be midnight when a clock change skips it.
            selectedDateTime.value = snappedDate.snappedLocalDate.atStartOfDayIn(zone).toLocalDateTime(zone)
            model.dateModel.startDate = snappedDate.snappedLocalDate
            snappedDate.snappedIndex
        }

        else -> DateTimePicker(
            model.modifier,
            model.dateTimeModel,
            dateTimeFieldModel = model,
            selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                RoundedCornerShape(8.dp),
                containerLowColor(ThemeRegistry.instance)
            ),
            isScrolling = isScrolling
        ) { snappedDateTime ->
            selectedDateTime.value = snappedDateTime.snappedLocalDateTime
            model.dateTimeModel.startDateTime = snappedDateTime.snappedLocalDateTime
            snappedDateTime.snappedIndex
        }
    }
}

@Composable
fun DateInputFieldView(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: IconView.Model? = null,
    placeholder: String? = null,
    errorMessage: MutableState<String>? = null,
    separator: String,
    isError: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // Remembered once, so a later change to text does not reset the field; only Done puts the
    // initial text back.
    val textState = remember { mutableStateOf(text) }
    // Edits write false into the caller's isError state, so any change clears the shared error
    // flag.
    val errorState = remember { mutableStateOf(isError) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The separator is added only in the display, so the stored text and its limit of 8 count
    // typed characters only.
    TextFieldView(
        value = TextFieldValue(textState.value),
        endIcon = icon?.icon,
        iconColorFilter = icon?.tint,
        isError = errorState.value.value,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        visualTransformation = DateTimeFieldView.DateTransformation(separator),
        keyboardActions = KeyboardActions(onDone = {
            // Done puts the initial text back and closes the keyboard
            textState.value = text
            keyboardController?.hide()
        }),
        onValueChange = { newText ->
            textState.value = newText.text
            errorState.value.value = false
        },
        placeholder = placeholder,
        modifier = modifier,
        maxLength = 8,
        helperText = null,
        errorMessage = errorMessage,
        singleLine = false
    )
}
