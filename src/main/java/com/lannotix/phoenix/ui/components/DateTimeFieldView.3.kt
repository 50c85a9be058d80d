package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.common.models.toDateTimeFormatter
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.LocalAALocale
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.ui.components.DateTimeFieldView.PickerType
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import theme.containerLowColor

/**
 * Date or time field that opens its picker in a bottom sheet when pressed.
 * [PickerType.DATE_INPUT] shows a typed date input instead.
 */
@Composable
fun DateTimeFieldView(
    modifier: Modifier = Modifier,
    pickerType: PickerType,
    dateTimeFormat: DateTimeFormat = if (pickerType == PickerType.TIME) DateTimeFormat.TIME else DateTimeFormat.DATE_TIME_NO_YEAR,
    label: String? = null,
    leadingIcon: IconView.Model? = null,
    pickerState: MutableState<Boolean> = remember { mutableStateOf(false) },
    valueState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    dateTimeValue: MutableState<LocalDateTime> = remember { mutableStateOf(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())) },
    wasScrolling: MutableState<Boolean> = mutableStateOf(false),
    trailingIcon: IconView.Model? = null,
    hint: String? = null,
    separator: String = "/",
    errorState: MutableState<String>? = null,
    focusedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDateTimeChange: ((LocalDateTime, String) -> Unit)? = null,
    dateTimeFieldModel: DateTimeFieldModel = DateTimeFieldModel.Default().copy(
        selectorProperties = DateTimeHelper.selectorProperties(
            shape = RoundedCornerShape(Dp(8.0f)),
            backgroundColor = DesignTokens.containerLowColor
        )
    ),
    stickyBottomBarViewModel: StickyBottomBarView.Model = StickyBottomBarView.Model.Default(
        Modifier.testTag("date_bottom_sheet"),
        ButtonView.Model(
            text = "Save",
            style = ButtonView.Style.PRIMARY,
            onClick = {
                wasScrolling.value = false
                val text = dateTimeValue.value.toDateTimeFormatter().format(dateTimeFormat)
                valueState.value = TextFieldValue(text)
                onDateTimeChange?.invoke(dateTimeValue.value, text)
                pickerState.value = false
            }
        )
    ).copy(
        secondaryButton = ButtonView.Model(
            text = "Cancel",
            style = ButtonView.Style.SECONDARY,
            onClick = { pickerState.value = false }
        ),
        buttonSpacing = Dp(8.0f)
    ),
    bottomSheetModel: BottomSheetView.Model = BottomSheetView.Model(
        title = label,
        icon = leadingIcon,
        content = {
            DateFieldViewContent(pickerType, dateTimeFieldModel, dateTimeValue, wasScrolling)
            StickyBottomBarView(stickyBottomBarViewModel)
        },
        onDismiss = { pickerState.value = false }
    ),
    isExpanded: Boolean = true,
    errorText: String? = null
) {
    if (pickerType == PickerType.DATE_INPUT) {
        // The typed input only gets a snapshot of the text. dateTimeValue and onDateTimeChange are
        // not used on this path.
        val text = valueState.value.text
        DateInputFieldView(
            modifier = modifier,
            text = text,
            trailingIcon = trailingIcon,
            label = hint,
            errorState = errorState,
            separator = separator,
            focusedState = focusedState
        )
    } else {
        // The first pickerState passed is kept for this call site's lifetime. A different state
        // passed later is not picked up here, though Save, Cancel and dismiss still clear the
        // current parameter.
        val dateTimePicker by remember { mutableStateOf(pickerState) }

        // Remembered so the LaunchedEffect keyed on it runs once instead of restarting its
        // collector on every recomposition.
        val source = remember { MutableInteractionSource() }
        LaunchedEffect(source) {
            // A press on the read-only field opens the picker.
            source.interactions.collect {
                // Only a completed press opens the picker. A press that is cancelled, for example
                // by scrolling, never sends Release, so it does nothing.
                if (it is PressInteraction.Release) {
                    dateTimePicker.value = true
                }
            }
        }

        // Collapsing hides the sheet but leaves pickerState true, so expanding again brings the
        // sheet back.
        if (dateTimePicker.value && isExpanded) {
            BottomSheetView(bottomSheetModel)
        }

        val locale = LocalAALocale.current
        // Reformats on a locale or format change. The text is rebuilt from dateTimeValue rather
        // than parsed from the shown string. Blank text stays blank, so an unset field never shows
        // the default current time.
        LaunchedEffect(locale, dateTimeFormat) {
            if (valueState.value.text.isNotBlank()) {
                valueState.value = TextFieldValue(
                    text = dateTimeValue.value.toDateTimeFormatter()
                        .format(dateTimeFormat)
                )
            }
        }

        // Read-only, so a tap opens the picker. Both onClick and the Release collector set the
        // same flag, so firing both is harmless.
        TextFieldView(
            modifier = modifier,
            readOnly = true,
            isExpanded = isExpanded,
            value = valueState,
            hint = hint,
            hasError = errorState,
            hasFocus = focusedState.value,
            interactionSource = source,
            supportingText = errorText,
            leadingIcon = trailingIcon?.icon,
            leadingIconTint = trailingIcon?.tint,
            trailingIcon = null,
            onClick = { dateTimePicker.value = true }
        )
    }
}
