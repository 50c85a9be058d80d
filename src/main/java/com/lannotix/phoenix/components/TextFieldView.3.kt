package com.lannotix.phoenix.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import app.ui.lambdas.Helpers
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.pages.SearchableListPageView

/**
 * Text field that opens a bottom sheet with a selectable list; the text of the
 * selected item is shown in the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionFieldView(
    modifier: Modifier = Modifier,
    model: SearchableListPageView.Model = SearchableListPageView.Model(
        true, null, null, emptyList(), null, true, false
    ),
    label: String? = null,
    hint: String? = null,
    enabled: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    icon: Icon? = null,
    isError: Boolean = false,
    state: MutableState<String>? = null,
    cornerRadius: Float? = null,
    sheetState: SheetState? = null,
    processSelected: ((Any?) -> String)? = null,
    onItemSelected: ((ListView.Model) -> Unit)? = null,
    tag: String? = null
) {
    val textState = remember { mutableStateOf(TextFieldValue()) }
    val showSelectionList = remember { mutableStateOf(false) }
    // Passed to the text field so its presses reach the collector below.
    val interactionSource = remember { MutableInteractionSource() }

    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            // Only a Release opens the list, so a press that is cancelled does not.
            if (it is PressInteraction.Release) {
                showSelectionList.value = true
            }
        }
    }

    // Categories are searched before items, and a null category list counts as empty. union
    // returns a set, so an entry in both lists is checked once. If nothing is selected, this is
    // null.
    val preSelected = (model.categoryList ?: emptyList()).union(model.itemsList).firstOrNull { it.isSelected.value }


    // Keyed on the selected entry, so the field text is rewritten only when the selection changes.
    // With no selection the field is cleared.
    LaunchedEffect(preSelected) {
        // processSelected wins whenever it is given; primaryText is used only when it is absent.
        val label = processSelected?.invoke(preSelected?.model) ?: preSelected?.primaryText
        textState.value = TextFieldValue(label ?: "")
    }

    Box(contentAlignment = Alignment.TopStart) {
        // The sheet is composed only while this flag is true, and onDismiss clears it.
        if (showSelectionList.value) {

            // Set up BottomSheetView
            BottomSheetView(
                title = label,
                icon = IconView.Model(
                    imageInt = Helpers.closeIcon()
                ),
                sheetState = sheetState ?: SheetState(true, LocalDensity.current),
                onDismiss = {
                    showSelectionList.value = false
                },
                cornerRadius = cornerRadius ?: 0.95f,
                content = {
                    SelectionFieldViewContent(
                        model = model,
                        processSelected = processSelected,
                        onItemSelected = onItemSelected,
                        textState = textState,
                        showSelectionList = showSelectionList
                    )
                }
            )
        }

        TextFieldView(
            modifier = modifier.onFocusEvent {
                // Focus also drives the sheet: gaining focus opens it and losing focus closes it.
                // onFocus below writes the same flag.
                showSelectionList.value = it.hasFocus
            },
            overflow = overflow,
            state = textState,
            onValueChange = {
                textState.value = it
            },
            singleLine = true,
            label = hint,
            enabled = enabled,
            trailingIcon = icon ?: DesignTokens.icon.main.navigation.arrow_drop_down,
            interactionSource = interactionSource,
            colorFilter = ColorFilter.tint(DesignTokens.comp.text_field.end_icon.colour.color()),
            leadingIconColorFilter = null,
            hasError = isError,
            valueState = state ?: remember { mutableStateOf("") },
            onFocus = {
                showSelectionList.value = it
            },
            tag = tag
        )
    }
}
