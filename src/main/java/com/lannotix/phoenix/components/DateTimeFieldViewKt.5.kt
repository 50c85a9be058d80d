package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.components.DateTimeFieldView.PickerType
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import dates.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import tokens.containerLow
import unnamed.filledFieldIcon

/**
 * Preview screen for DateTimeFieldView. The "helperText" and "labelText" query parameters of the
 * preview deep link override the default texts below when present.
 */
@Composable
fun DateTimeFieldViewPreview() {
    val deepLinkUri = deeplink(LocalContext.current)
    val modifier = Modifier

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val text = remember { mutableStateOf(TextFieldValue("")) }
        val helperText =
            remember {
                // A missing parameter gives empty helper text. This one state is passed to every
                // field, so a single value appears under all five.
                mutableStateOf(deepLinkUri.getQueryParameter("helperText") ?: "")
            }
        val isInputValid = remember { mutableStateOf(false) }
        // Set from the Format dropdown. Only the combined date-time field reads it; the date
        // dropdown field always uses DateTimeFormat.DATE.
        var dateTimeFormat by
            remember {
                mutableStateOf(DateTimeFormat.DATE_TIME_NO_YEAR)
            }
        var expanded by remember { mutableStateOf(false) }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Toggles rather than opens, so a second tap on the button closes the menu again.
            ButtonView(
                text = "Format",
                styles = ButtonView.Styles.SECONDARY_SMALL,
                onClick = { expanded = !expanded },
            )
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                content = {
                    // One entry per format; picking one applies it and closes the menu
                    DateTimeFormat.values().forEach { entry ->
                        DropdownMenuItem(
                            text = { Text(entry.name) },
                            onClick = {
                                dateTimeFormat = entry
                                expanded = false
                            },
                        )
                    }
                },
            )
        }
        VerticalSpacer(8.dp)

        // Rebuilt on each recomposition. Selection starts at today and is bounded from 2 Feb 2023
        // to 3 Mar 2026. The picker is as wide as the screen and 128 dp tall, showing three rows.
        val properties =
            DateTimeFieldModel.Default().copy(
                dateModel =
                DateTimeFieldView.DateModel(
                    initial =
                    TimeZone.toLocalDate(Clock.System.now()),

                    start = LocalDate(2023, 2, 2),

                    end = LocalDate(2026, 3, 3),
                ),

                pickerSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
                visibleItemCount = 3,
                properties =
                DateTimeFieldView.DateTimeHelper.selectorProperties(
                    sheetShape = RoundedCornerShape(8.dp),
                    sheetContainerColor = DesignTokens.containerLow(),
                ),
            )

        // The field receives the state holders themselves, and onValueChange writes both text and
        // validity back into them.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = PickerType.DATE_DROP_DOWN,
            format = DateTimeFormat.DATE,
            placeholderText = "Select your preferred date",
            value = text,
            trailingIcon = IconView.Model(icon = DesignTokens.icon.main.navigation.arrow_drop_down),
            labelText = deepLinkUri.getQueryParameter("labelText") ?: "Select Date",
            helperText = helperText,
            isValid = isInputValid,
            onValueChange = { value, valid ->
                text.value = value
                isInputValid.value = valid
            },
            model = properties,
        )

        Spacer(Modifier.height(10.dp))

        val isTimeValid = remember { mutableStateOf(false) }
        val timeText = remember { mutableStateOf(TextFieldValue("")) }

        // The initial time is wrapped in remember, so it stays at the time of first composition
        // instead of moving forward on every recomposition.
        val defaultProperties =
            DateTimeFieldModel.Default().copy(
                timeModel =
                DateTimeFieldView.TimeModel(
                    remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time },
                ),
                pickerSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
                visibleItemCount = 3,
                properties =
                DateTimeFieldView.DateTimeHelper.selectorProperties(
                    sheetShape = RoundedCornerShape(8.dp),
                    sheetContainerColor = DesignTokens.containerLow(),
                ),
            )

        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = PickerType.TIME,
            placeholderText = "Select your preferred time",
            value = timeText,
            trailingIcon = IconView.Model(icon = DesignTokens.icon.main.image.timer),
            labelText = "Select Time",
            helperText = helperText,
            isValid = isTimeValid,
            onValueChange = { value, valid ->
                timeText.value = value
                isTimeValid.value = valid
            },
            model = defaultProperties,
        )

        Spacer(Modifier.height(10.dp))

        val isDateTimeValid = remember { mutableStateOf(false) }
        val dateTimeText = remember { mutableStateOf(TextFieldValue("")) }

        // The filled-field icon shows only when text has been entered and is not valid. An empty
        // field, or a valid one, keeps the date_range icon.
        val dateTimeIcon =
            IconView.Model(
                icon =
                if (!isDateTimeValid.value && dateTimeText.value.text.isNotEmpty()) {
                    filledFieldIcon()
                } else {
                    DesignTokens.icon.main.actions.date_range
                },
            )

        // As with the time model, the starting date-time is remembered, so it is fixed at first
        // composition.
        val dtPickerModel =
            DateTimeFieldModel.Default().copy(
                dateTimeModel =
                DateTimeFieldView.DateTimeModel(
                    remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) },
                ),
                pickerSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
                visibleItemCount = 3,
                properties =
                DateTimeFieldView.DateTimeHelper.selectorProperties(
                    sheetShape = RoundedCornerShape(8.dp),
                    sheetContainerColor = DesignTokens.containerLow(),
                ),
            )

        // The format follows the dropdown choice. A "labelText" query parameter replaces this
        // label and the other labels alike, because all of them read the same key.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = PickerType.DATE_TIME,
            format = dateTimeFormat,
            placeholderText = "Select your preferred date and time",
            value = dateTimeText,
            trailingIcon = dateTimeIcon,
            labelText = deepLinkUri.getQueryParameter("labelText") ?: "Select Date Time",
            helperText = helperText,
            isValid = isDateTimeValid,
            onValueChange = { value, valid ->
                dateTimeText.value = value
                isDateTimeValid.value = valid
            },
            model = dtPickerModel,
        )

        Spacer(Modifier.height(10.dp))

        // Both date input fields below share this text and validity state
        val isBirthDateValid = remember { mutableStateOf(false) }
        val birthDateText = remember { mutableStateOf(TextFieldValue("")) }

        // No model is passed here, unlike the picker fields above.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = PickerType.DATE_INPUT,
            value = birthDateText,
            trailingIcon =
            IconView.Model(
                icon =
                if (!isBirthDateValid.value && birthDateText.value.text.isNotEmpty()) {
                    filledFieldIcon()
                } else {
                    DesignTokens.icon.main.actions.date_range
                },
            ),
            labelText = deepLinkUri.getQueryParameter("labelText") ?: "Date of birth (DD/MM/YYYY)",
            helperText = helperText,
            isValid = isBirthDateValid,
            onValueChange = { value, valid ->
                birthDateText.value = value
                isBirthDateValid.value = valid
            },
        )

        Spacer(Modifier.height(10.dp))

        // This field shares text and validity state with the field above, so typing in either one
        // updates both, including the icon. Only the label and the separator argument differ.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = PickerType.DATE_INPUT,
            value = birthDateText,
            trailingIcon =
            IconView.Model(
                icon =
                if (!isBirthDateValid.value && birthDateText.value.text.isNotEmpty()) {
                    filledFieldIcon()
                } else {
                    DesignTokens.icon.main.actions.date_range
                },
            ),
            labelText = deepLinkUri.getQueryParameter("labelText") ?: "Date of birth (DD-MM-YYYY)",
            separator = "/",
            helperText = helperText,
            isValid = isBirthDateValid,
            onValueChange = { value, valid ->
                birthDateText.value = value
                isBirthDateValid.value = valid
            },
        )
    }
}
