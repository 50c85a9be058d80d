package com.lannotix.phoenix.widgets

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import app.ui.lambdas.Helpers
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.models.ThemeRegistry

/**
 * Preview of a read-only date field that opens DatePickerView in a bottom sheet. The picked
 * selection fills the field and closes the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun DatePickerViewPreviewSingleSelectionWithoutPrices() {
    val showBottomSheet = remember { mutableStateOf(false) }
    val fromText = remember { mutableStateOf(TextFieldValue("")) }
    var fromSelection by remember { mutableStateOf(DatePickerView.DateSelection()) }

    // The field and the effect below share this source so the effect can see taps. It is
    // remembered, so the collector keyed on it starts only once.
    val fromInteractionSource = remember {
        androidx.compose.foundation.interaction.MutableInteractionSource()
    }

    // Opens the sheet when the text field is tapped.
    androidx.compose.runtime.LaunchedEffect(fromInteractionSource) {
        // Only Release opens the sheet. A press that ends in Cancel, such as one turned into a
        // scroll, emits no Release.
        fromInteractionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) showBottomSheet.value = true
        }
    }
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // The field is read-only and ignores edits, so its text changes only through the picker
        // callback.
        TextFieldView(
            value = fromText,
            onValueChange = {},
            readOnly = true,
            label = "Select Depart Date",
            interactionSource = fromInteractionSource
        )

        if (showBottomSheet.value) {
            // This state is created only while the sheet is in composition, so each opening starts
            // fresh. Skipping the partial state opens the sheet fully expanded.
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            BottomSheetView(
                header = IconView.Model(
                    icon = Helpers.closeIcon(), colorFilter = ColorFilter.tint(ThemeRegistry.secondary)
                ),
                sheetState = sheetState,
                onDismissRequest = { showBottomSheet.value = false }
            ) {
                // The selection and text are stored before the sheet is hidden. Hiding it removes
                // the picker from composition.
                DatePickerView(
                    selection = fromSelection,
                    onSelectionChange = { selection ->
                        fromSelection = selection
                        fromText.value = TextFieldValue(selection.toString())
                        showBottomSheet.value = false
                    }
                )
            }
        }
    }
}

/**
 * Same flow as the preview above, with a different field label.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true)
@Composable
fun DatePickerViewPreviewWithoutDay() {
    val showBottomSheet = remember { mutableStateOf(false) }
    val fromText = remember { mutableStateOf(TextFieldValue("")) }
    var fromSelection by remember { mutableStateOf(DatePickerView.DateSelection()) }

    val fromInteractionSource = remember {
        androidx.compose.foundation.interaction.MutableInteractionSource()
    }

    // Opens the sheet when the text field is tapped.
    androidx.compose.runtime.LaunchedEffect(fromInteractionSource) {
        fromInteractionSource.interactions.collect { interaction ->
            if (interaction is PressInteraction.Release) showBottomSheet.value = true
        }
    }
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        TextFieldView(
            value = fromText,
            onValueChange = {},
            readOnly = true,
            label = "Select Dates",
            interactionSource = fromInteractionSource
        )

        if (showBottomSheet.value) {
            val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
            BottomSheetView(
                header = IconView.Model(
                    icon = Helpers.closeIcon(), colorFilter = ColorFilter.tint(ThemeRegistry.secondary)
                ),
                sheetState = sheetState,
                onDismissRequest = { showBottomSheet.value = false }
            ) {
                DatePickerView(
                    selection = fromSelection,
                    onSelectionChange = { selection ->
                        fromSelection = selection
                        fromText.value = TextFieldValue(selection.toString())
                        showBottomSheet.value = false
                    }
                )
            }
        }
    }
}
