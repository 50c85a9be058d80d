package com.lannotix.phoenix.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.lannotix.common.models.DateTimeFormat
import com.lannotix.common.models.toDateTimeFormatter
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.localAALocale
import theme.containerLowColor

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

@Composable
fun DateTimeFieldView(
    modifier: Modifier = Modifier,
    pickerType: DateTimeFieldView.PickerType,
    dateTimeFormat: DateTimeFormat? = when (pickerType) {
        // TIME pickers default to a time-only format; every other type shows date and time without
        // the year.
        DateTimeFieldView.PickerType.TIME -> DateTimeFormat.TIME
        else -> DateTimeFormat.DATE_TIME_NO_YEAR
    },
    hint: String? = null,
    sheetIcon: IconView.Model? = null,
    pickerVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    valueState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    dateTimeValue: MutableState<LocalDateTime> = remember {
        mutableStateOf(
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        )
    },
    wasScrolling: MutableState<Boolean> = mutableStateOf(false),
    endIcon: IconView.Model? = null,
    helperText: String? = null,
    separator: String? = "/",
    inputState: MutableState<String>? = null,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onChanged: ((LocalDateTime, String) -> Unit)? = null,
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
        selectorWidth = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
        selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
            RoundedCornerShape(8.dp),
            containerLowColor(DesignTokens)
        )
    ),
    stickyBottomBarViewModel: StickyBottomBarView.Model = StickyBottomBarView.Model.Default(
        modifier = Modifier.testTag("date_bottom_sheet"),
        primaryButton = ButtonView.ButtonModel(
            "Save",
            style = ButtonView.Styles.PRIMARY,
            onClick = {
                if (!wasScrolling.value) {
                    // Save is ignored while the picker is still scrolling, so a value that has not
                    // settled is never committed; the sheet stays open until scrolling stops.
                    val text = dateTimeValue.value.toDateTimeFormatter().format(dateTimeFormat)
                    pickerVisible.value = false
                    valueState.value = TextFieldValue(text)
                    // The callback gets the same formatted text that was just written into the
                    // field.
                    onChanged?.invoke(dateTimeValue.value, text)
                }
            }
        )
    ).copy(
        secondaryButton = ButtonView.ButtonModel(
            "Cancel",
            style = ButtonView.Styles.SECONDARY,
            onClick = { pickerVisible.value = false }
        ),
        buttonSpacing = 8.dp
    ),
    bottomSheet: BottomSheetView.Model = BottomSheetView.Model(
        hint = hint,
        icon = sheetIcon,
        onDismissClick = {
            pickerVisible.value = false
        },
        bottomBar = {
            DateFieldViewContent(pickerType, dateTimeFieldModel, dateTimeValue, wasScrolling)
            StickyBottomBarView(
                stickyBottomBarViewModel
            )
        }
    ),
    showPicker: Boolean = true,
    label: String? = null
) {

    when (pickerType) {
        DateTimeFieldView.PickerType.DATE_INPUT -> {
            DateInputFieldView(
                modifier,
                valueState.value.text,
                endIcon,
                helperText,
                inputState,
                separator,
                expanded
            )
        }
        else -> {

            // This wraps the caller's pickerVisible state itself, so setting .value.value here is
            // seen by the Save, Cancel and dismiss handlers, which close the sheet through
            // pickerVisible.
            val dateTimePicker = remember {
                mutableStateOf(pickerVisible)
            }
            val source = remember { MutableInteractionSource() }

            // Keyed on a remembered source, so this collector starts once and keeps running while
            // the field is shown.
            LaunchedEffect(source) {
                // open the picker when the field is tapped
                source.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Release) {
                        // Only a completed press (Release) opens the picker, not the initial
                        // touch.
                        dateTimePicker.value.value = true
                    }
                }
            }
            // Both must hold; with showPicker false the flag can still turn true but no sheet
            // appears.
            if (dateTimePicker.value.value && showPicker)
                BottomSheetView(
                    bottomSheet
                )
            val currentLocale = localAALocale.current
            // Reruns when the locale or format changes, so the shown text follows the new
            // language.
            LaunchedEffect(currentLocale, dateTimeFormat) {
                // An empty field stays empty; otherwise the default current date-time would appear
                // before the user picked anything.
                if (valueState.value.text.isNotBlank()) { //handle lang changes
                    valueState.value =
                        TextFieldValue((dateTimeValue.value.toDateTimeFormatter()).format(dateTimeFormat))
                }
            }


            TextFieldView(
                trailingIcon = endIcon?.icon,
                interactionSource = source,
                trailingIconTint = endIcon?.tint,
                value = valueState,
                showDatePicker = showPicker,
                readOnly = true,
                errorText = helperText,
                isError = expanded.value,
                label = inputState,
                onChanged = {
                    dateTimePicker.value.value = true
                },
                modifier = modifier,
                helperText = label
            )
        }
    }
}
