package com.lannotix.phoenix.ui.components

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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Preview of each DateTimeFieldView picker type: drop-down date, time, date-time, and typed date
 * input with the default and "/" separators.
 */
@Preview
@Composable
fun DateTimeFieldViewPreview() {
    // Query parameters on this deeplink let the preview be configured. "labelText" replaces every
    // placeholder except the time field's, and "helperText" sets the error text.
    val deeplink = LocalContext.current.deeplink()
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Holds the text for the DATE_DROP_DOWN field, starting empty.
        val valueState = remember { mutableStateOf(TextFieldValue("")) }
        // This error message is passed to every field below, so they all show the same helper
        // text. It comes from the "helperText" query parameter, or is empty when that parameter is
        // absent.
        val errorState = remember { mutableStateOf(deeplink.getQueryParameter("helperText").orEmpty()) }
        val isError = remember { mutableStateOf(false) }
        // format drives only the DATE_TIME field; the DATE_DROP_DOWN field always uses
        // DateTimeFormat.DATE.
        var format by remember { mutableStateOf(DateTimeFormat.DATE_TIME_NO_YEAR) }
        var showMenu by remember { mutableStateOf(false) }
        // The Box anchors the DropdownMenu to the Format button.
        Box {
            ButtonView(
                text = "Format",
                style = ButtonView.Style.SECONDARY_SMALL,
                onClick = { showMenu = true }
            )
            // Lists every DateTimeFormat entry by name. Picking one updates format, which
            // recomposes the DATE_TIME field, and closes the menu.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false },
                content = {
                    DateTimeFormat.entries.forEach { entry ->
                        DropdownMenuItem(
                            text = { Text(entry.name) },
                            onClick = { format = entry; showMenu = false }
                        )
                    }
                }
            )
        }
        VerticalSpacer(8.dp)

        // type = DATE_DROP_DOWN
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            label = "Select your preferred date",
            value = valueState,
            format = DateTimeFormat.DATE,
            trailingIcon = IconView.Model(iconRes = DesignTokens.icon.main.navigation.arrow_drop_down),
            placeholder = deeplink.getQueryParameter("labelText") ?: "Select Date",
            errorMessage = errorState,
            isError = isError,
            model = DateTimeFieldView.DateTimeFieldModel.Default().copy(
                dateModel = DateTimeFieldView.DateModel(
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
                    LocalDate(2023, 2, 2),
                    LocalDate(2026, 3, 3)
                ),
                componentProperties =
                    DateTimeFieldView.DateTimeHelper.selectorProperties(
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = DesignTokens.containerLowColor,
                    )
            ),
            onValueChange = { _, text ->
                isError.value = false
                valueState.value = TextFieldValue(text)
            }
        )

        Spacer(Modifier.height(10.dp))
        // Each field has its own error flag, which its onValueChange clears on every edit, but
        // they all share errorState.
        val timeIsError = remember { mutableStateOf(false) }
        val timeValue = remember { mutableStateOf(TextFieldValue("")) }

        // type = TIME
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = DateTimeFieldView.PickerType.TIME,
            label = "Select your preferred time",
            value = timeValue,
            trailingIcon = IconView.Model(iconRes = DesignTokens.icon.main.image.timer),
            placeholder = "Select Time",
            errorMessage = errorState,
            isError = timeIsError,
            model = DateTimeFieldView.DateTimeFieldModel.Default().copy(
                timeModel = DateTimeFieldView.TimeModel(
                    initialTime = remember {
                        // remember keeps the first reading of the clock, so the initial time stays
                        // fixed across recompositions instead of changing on every recomposition.
                        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
                    },
                ),
                componentProperties =
                    DateTimeFieldView.DateTimeHelper.selectorProperties(
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = DesignTokens.containerLowColor,
                    )
            ),
            onValueChange = { _, text ->
                timeIsError.value = false
                timeValue.value = TextFieldValue(text)
            }
        )

        Spacer(Modifier.height(10.dp))
        // Flag and value for the DATE_TIME field; both are read to choose its trailing icon.
        val dateTimeIsError = remember { mutableStateOf(false) }
        val dateTimeValue = remember { mutableStateOf(TextFieldValue("")) }

        // type = DATE_TIME
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = DateTimeFieldView.PickerType.DATE_TIME,
            label = "Select your preferred date and time",
            value = dateTimeValue,
            format = format,
            trailingIcon =
            if (!dateTimeIsError.value && dateTimeValue.value.text.isNotEmpty()) {
                // A filled value with no error shows the default circle icon.
                IconView.Model(
                    iconRes = DesignTokens.icon.main.image.circleIcon_default
                )
            } else {
                // An empty value or an error falls back to the date range icon.
                IconView.Model(iconRes = DesignTokens.icon.main.actions.date_range)
            },
            placeholder = deeplink.getQueryParameter("labelText") ?: "Select Date Time",
            errorMessage = errorState,
            isError = dateTimeIsError,
            model = DateTimeFieldView.DateTimeFieldModel.Default().copy(
                dateTimeModel = DateTimeFieldView.DateTimeModel(
                    initialDateTime = remember {
                        // As with the time field, remember fixes the initial date-time at first
                        // composition; without it every recomposition would pass a new initial
                        // value.
                        Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        )
                    }
                ),
                componentProperties =
                    DateTimeFieldView.DateTimeHelper.selectorProperties(
                        shape = RoundedCornerShape(8.dp),
                        backgroundColor = DesignTokens.containerLowColor,
                    )
            ),
            onValueChange = { _, text ->
                dateTimeIsError.value = false
                dateTimeValue.value = TextFieldValue(text)
            }
        )

        Spacer(Modifier.height(10.dp))
        val inputIsError = remember { mutableStateOf(false) }
        // inputValue and inputIsError are shared by the two DATE_INPUT fields that follow.
        val inputValue = remember { mutableStateOf(TextFieldValue("")) }

        // type = DATE_INPUT
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = DateTimeFieldView.PickerType.DATE_INPUT,
            value = inputValue,
            trailingIcon = if (!inputIsError.value && inputValue.value.text.isNotEmpty()) {
                IconView.Model(
                    iconRes = DesignTokens.icon.main.image.circleIcon_default
                )
            } else {
                IconView.Model(iconRes = DesignTokens.icon.main.actions.date_range)
            },
            placeholder = deeplink.getQueryParameter("labelText") ?: "Date of birth (DD/MM/YYYY)",
            errorMessage = errorState,
            isError = inputIsError,
            onValueChange = { _, text ->
                inputIsError.value = false
                inputValue.value = TextFieldValue(text)
            }
        )

        // Both DATE_INPUT fields share inputValue and inputIsError, so typing in either one
        // updates the other and they show the same trailing icon. Only the separator and
        // placeholder differ.
        Spacer(Modifier.height(10.dp))

        // type = DATE_INPUT with "/" as separator
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            type = DateTimeFieldView.PickerType.DATE_INPUT,
            value = inputValue,
            trailingIcon =
            if (!inputIsError.value && inputValue.value.text.isNotEmpty()) {
                IconView.Model(
                    iconRes = DesignTokens.icon.main.image.circleIcon_default
                )
            } else {
                IconView.Model(iconRes = DesignTokens.icon.main.actions.date_range)
            },
            placeholder = deeplink.getQueryParameter("labelText") ?: "Date of birth (DD-MM-YYYY)",
            separator = "/",
            errorMessage = errorState,
            isError = inputIsError,
            onValueChange = { _, text ->
                inputIsError.value = false
                inputValue.value = TextFieldValue(text)
            }
        )
    }
}
