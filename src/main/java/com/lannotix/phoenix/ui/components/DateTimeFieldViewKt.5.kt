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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.LocalAALocale
import kotlinx.datetime.LocalDateTime

/**
 * Flips the flag to the opposite of its current value.
 */
private fun togglePreviewFlag(state: MutableState<Boolean>) {
    setPreviewFlag(state, !isPreviewFlagSet(state))
}

private fun clearPreviewFlag(state: MutableState<Boolean>) {
    setPreviewFlag(state, false)
}

// An empty formatted value marks the preview field as invalid; otherwise the field shows it.
private fun onPreviewDateTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    dateTime: LocalDateTime,
    formated: String
) {
    if (formated.isEmpty()) {
        errorState.value = true
    } else {
        // On empty input the field keeps its last valid text and only the error flag changes.
        fieldState.value = TextFieldValue(text = formated)
        errorState.value = false
    }
}

/**
 * Same rule as onPreviewDateTimeSelected.
 */
private fun onPreviewTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    time: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

private fun onPreviewDateSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    dateTime: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

private fun onPreviewStartTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    time: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

private fun onPreviewEndTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    time: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

// Lays out a date picker and a time picker side by side over a highlight band.
@Composable
fun DateTimePicker(
    modifier: Modifier = Modifier,
    model: DateTimeFieldView.DateTimeModel = DateTimeFieldView.DateTimeModel(),
    range: IntRange? = 1922..2122,
    ss: Array<String>? = LocalAALocale.current.monthsShortList().toTypedArray(),
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel,
    properties: DateTimeFieldView.SelectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
    state: MutableState<Boolean> = mutableStateOf(false),
    onChange: ((DateTimeFieldView.SnappedDateTime) -> Int)? = remember { { -1 } }
) {
    // Remembered without keys, so a later change to model.startDateTime does not reset it; the
    // pickers' callbacks update it instead.
    val date = remember { mutableStateOf(model.startDateTime) }

    // A null range gives an empty list. The default 1922..2122 gives 201 strings, "1922" to
    // "2122". It is a remember key below, and list equality compares contents, so rebuilding it
    // with the same values keeps the callback.
    val mDateList = range?.map { it.toString() } ?: emptyList()

    Box(modifier, contentAlignment = Alignment.Center) {
        val density = LocalDensity.current
        // Full screen width and 36dp tall, centred in the Box, so it sits behind the middle of the
        // 128dp-high pickers, spanning 46dp to 82dp.
        Surface(
            Modifier.size(with(density) { DesignTokens.screenWidth.invoke().toDp() }, 36.dp),
            properties.shape().value,
            properties.color().value
        ) {
        }

        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            // The date picker gets a copy of the date model with its fourth property set to null;
            // the first three are carried over unchanged.
            val mDateModel1st = dateTimeFieldModel.dateModel.let {
                it.copy(it.component1(), it.component2(), it.component3(), null)
            }
            val mDateModel2nd = dateTimeFieldModel.copy(dateModel = mDateModel1st)
            // Seeded from the model's start date, not from the remembered selection.
            val mDate = model.startDateTime.date

            // Takes 2/5 of the screen width and the time picker 2/6. On a 360dp screen that is
            // 144dp plus 120dp, and Arrangement.Start leaves the remaining 96dp at the end.
            DatePicker(
                calendarGlossary = ss,
                boxDimen = DpSize(
                    with(LocalDensity.current) { DesignTokens.screenWidth.invoke().toDp() } * 2 / 5,
                    128.dp
                ),
                dateTimeFieldModelCompleted = mDateModel2nd,
                date = mDate,
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                state = state,
                onChange = remember(model, onChange, mDateList) {
                    { snappedDate ->
                        dateTimePickerDateChanged(model, onChange, mDateList, date, snappedDate)
                    }
                }
            )

            // Remembered once, so only the first start time seeds the picker; the min and max
            // times follow the current model.
            val mTime = remember { model.startDateTime.time }
            val mMinTime = model.minDateTime.time
            val mMaxTime = model.maxDateTime.time
            val mTimeFormat = model.timeFormat
            val mTimeModel = DateTimeFieldView.TimeModel(mTime, mMinTime, mMaxTime, mTimeFormat)

            TimePicker(
                model = mTimeModel,
                dateTimeFieldModel = dateTimeFieldModel,
                boxDimen = DpSize(
                    with(LocalDensity.current) { DesignTokens.screenWidth.invoke().toDp() } * 2 / 6,
                    128.dp
                ),
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                state = state,
                onTimeChange = remember(model, onChange) {
                    { newLocalTime, newTimeFormat ->
                        dateTimePickerTimeChanged(model, onChange, date, newLocalTime, newTimeFormat)
                    }
                }
            )
        }
    }
}
