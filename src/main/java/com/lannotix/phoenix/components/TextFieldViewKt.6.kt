package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.trackClick
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.pages.SearchableListPageView

/**
 * A read-only field that opens a searchable list in a modal bottom sheet. Searching and item
 * selection are passed to the caller's callbacks, and the field's text is held in the caller's
 * state.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectionFieldView(
    modifier: Modifier = Modifier,
    model: SearchableListPageView.Model,
    text: String,
    labelText: String,
    enabled: Boolean = true,
    labelOverflow: TextOverflow = TextOverflow.Clip,
    trailingIcon: Icon,
    readOnly: Boolean = true,
    state: MutableState<TextFieldValue>,
    sheetHeightFraction: Float? = null,
    sheetState: SheetState,
    onSearch: (String) -> Unit,
    onItemSelected: (String) -> Unit,
    testTag: String? = null
) {
    // Set to true by focus or a trailing icon click, and set back to false only by the sheet's
    // dismiss request.
    var expanded by remember { mutableStateOf(false) }

    Column(modifier = modifier) {
        if (expanded) {
            // With no fraction given, the sheet sizes to its content instead of taking a fixed
            // share of the height.
            ModalBottomSheet(
                onDismissRequest = { expanded = false },
                modifier = if (sheetHeightFraction != null) Modifier.fillMaxHeight(sheetHeightFraction) else Modifier,
                sheetState = sheetState
            ) {
                // Choosing an item does not change expanded here, so the sheet stays open until it
                // is dismissed.
                SearchableListPageView(
                    itemsList = model.itemsList, searchFieldEnable = model.isSearchFieldEnable, searchTextState = model.searchTextState,
                    onSearch = { query, item -> onSearch(query); item.primaryText?.contains(query, ignoreCase = true) == true },
                    onItemClick = { item, checked -> model.onItemClick?.invoke(item, checked); onItemSelected(item.primaryText.orEmpty()) })
            }
        }
        TextFieldView(
            text = text,
            state = state,
            onValueChange = { state.value = it },
            enabled = enabled,
            readOnly = readOnly,
            labelText = labelText,
            labelOverflow = labelOverflow,
            modifier = Modifier.onFocusChanged { event ->
                if (event.isFocused) {
                    // Focus alone opens the sheet, so tapping the field body shows the list as
                    // well as tapping the icon.
                    expanded = true
                }
            },
            trailingIcon = trailingIcon,
            onTrailingIconClick = { clicked ->
                if (clicked) {
                    // The icon callback gets true only when the field holds text, so on an empty
                    // field this never opens the sheet; the focus handler above covers that case.
                    expanded = true
                }
            },
            testTag = testTag
        )
    }
}

/**
 * The text lives in state. text and value only seed the default state and are not read after that.
 */
@Composable
fun TextFieldView(
    text: String = "",
    value: TextFieldValue = TextFieldValue(text),
    state: MutableState<TextFieldValue> = remember { mutableStateOf(value) },
    onValueChange: (TextFieldValue) -> Unit = {},
    enabled: Boolean = true,
    readOnly: Boolean = false,
    labelText: String? = null,
    labelSoftWrap: Boolean = true,
    labelOverflow: TextOverflow = TextOverflow.Clip,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    leadingIcon: Icon? = null,
    trailingIcon: Icon? = null,
    prefix: (@Composable () -> Unit)? = null,
    suffix: (@Composable () -> Unit)? = null,
    maxLength: Int? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    isError: Boolean = false,
    helperText: MutableState<String>? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = if (singleLine) 1 else Int.MAX_VALUE,
    minLines: Int = 1,
    showCounter: Boolean = true,
    clicked: MutableState<Boolean> = mutableStateOf(false),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }.also { source ->
        // Marks the field as clicked whenever a press is released
        LaunchedEffect(source) {
            source.interactions.collect { interaction ->
                if (interaction is PressInteraction.Release) {
                    // Nothing in this function sets clicked back to false, so once a press is
                    // released it stays true.
                    clicked.value = true
                }
            }
        }
    },
    leadingContent: (@Composable () -> Unit)? = null,
    endContent: (@Composable () -> Unit)? = null,
    trailingIconFilter: ColorFilter? = null,
    label: (@Composable () -> Unit)? = null,
    shape: Shape = TextFieldView.containerShape(enabled, isError, interactionSource).value,
    textStyle: TextStyle = TextFieldView.inputTextType(enabled, isError, interactionSource).value,
    colors: TextFieldColors = TextFieldDefaults.colors(
        focusedTextColor = DesignTokens.comp.text_field.hover.input_text.colour.color(),
        unfocusedTextColor = DesignTokens.comp.text_field.default_filled.input_text.colour.color(),
        disabledTextColor = DesignTokens.comp.text_field.disabled.input_text.colour.color(),
        errorTextColor = DesignTokens.comp.text_field.error.input_text.colour.color(),
        focusedContainerColor = DesignTokens.comp.text_field.hover.container.colour.color(),
        unfocusedContainerColor = DesignTokens.comp.text_field.container.colour.color(),
        disabledContainerColor = DesignTokens.comp.text_field.disabled.container.colour.color(),
        errorContainerColor = DesignTokens.comp.text_field.error.container.colour.color(),
        cursorColor = DesignTokens.comp.text_field.hover.outline.colour.color(),
        errorCursorColor = DesignTokens.comp.text_field.error.outline.colour.color(),
        selectionColors = TextSelectionColors(
            handleColor = TextFieldView.outlineColor(enabled, isError, interactionSource).value,
            backgroundColor = TextFieldView.outlineColor(enabled, isError, interactionSource).value.copy(alpha = 0.4f)
        ),
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        disabledIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedLeadingIconColor = DesignTokens.comp.text_field.hover.start_icon.colour.color(),
        unfocusedLeadingIconColor = DesignTokens.comp.text_field.start_icon.colour.color(),
        disabledLeadingIconColor = DesignTokens.comp.text_field.disabled.end_icon.colour.color(),
        errorLeadingIconColor = DesignTokens.comp.text_field.error.start_icon.colour.color(),
        focusedTrailingIconColor = DesignTokens.comp.text_field.error.end_icon.colour.color(),
        unfocusedTrailingIconColor = DesignTokens.comp.text_field.end_icon.colour.color(),
        disabledTrailingIconColor = DesignTokens.comp.text_field.disabled.end_icon.colour.color(),
        errorTrailingIconColor = DesignTokens.comp.text_field.error.end_icon.colour.color(),
        focusedLabelColor = DesignTokens.comp.text_field.hover.field_label.colour.color(),
        unfocusedLabelColor = DesignTokens.comp.text_field.field_label.colour.color(),
        disabledLabelColor = DesignTokens.comp.text_field.disabled.field_label.colour.color(),
        errorLabelColor = DesignTokens.comp.text_field.error.field_label.colour.color(),
        errorSupportingTextColor = DesignTokens.comp.text_field.error.end_text.colour.color()
    ),
    onLeadingIconClick: ((Boolean) -> Unit)? = null,
    onTrailingIconClick: ((Boolean) -> Unit)? = null,
    height: Dp? = null,
    testTag: String? = null
) {
    // remember keeps the first state object for the field's whole lifetime, so passing a different
    // MutableState later has no effect. Reads and writes through textState go straight to that
    // object's value, which a caller that passed its own state shares.
    var textState by remember { state }
    val length = textState.text.length
    val context = LocalAnalyticsContext.current

    Column(modifier = Modifier.trackViewEvent(context, TextFieldView.name, labelText)) {
        val fieldText = textState.text
        // Single-line fields, or those limited to one line, get a fixed height: the given height,
        // or 54dp when none is given. Multi-line fields keep the caller's sizing and grow with
        // their content.
        val sizedModifier = modifier.then(
            if (!singleLine && maxLines != 1) modifier else modifier.height(height ?: 54.dp)
        )
        val containerColor = TextFieldView.containerColor(isError, interactionSource).value
        val fieldModifier = sizedModifier
            .background(containerColor, TextFieldView.containerShape(enabled, isError, interactionSource).value)
            .border(
                1.dp,
                TextFieldView.outlineColor(enabled, isError, interactionSource).value,
                TextFieldView.containerShape(enabled, isError, interactionSource).value
            )
            .testTag(testTag ?: "")
            .onFocusChanged { focusState ->
                if (focusState.isFocused) {
                    // A click event is tracked each time the field gains focus, not on every tap
                    // while it is already focused.
                    context.trackClick(TextFieldView.name, labelText)
                }
            }

        // Returning null rather than an empty lambda means TextField reserves no space for a
        // leading icon.
        val leadingIconView: (@Composable () -> Unit)? = if (leadingIcon == null && leadingContent == null) {
            null
        } else {
            {
                // leadingContent takes precedence, and leadingIcon is ignored when both are given.
                if (leadingContent != null) {
                    leadingContent()
                } else if (leadingIcon != null) {
                    IconView(
                        icon = leadingIcon,
                        contentDescription = null,
                        tint = ColorFilter.tint(
                            TextFieldView.outlineColor(enabled, isError, interactionSource).value
                        ),
                        modifier = Modifier.clickable(enabled = onLeadingIconClick != null) {
                            // The callback receives whether the field currently holds text.
                            onLeadingIconClick?.invoke(textState.text.isNotEmpty())
                        }
                    )
                }
            }
        }

        // The slot is kept whenever maxLength is set, even with showCounter false, and then
        // renders an empty Row.
        val trailingIconView: (@Composable () -> Unit)? =
            if (trailingIcon == null && endContent == null && trailingContent == null && maxLength == null) {
                null
            } else {
                {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        trailingContent?.invoke()
                        if (showCounter && maxLength != null) {
                            // Shows the current length against the limit, e.g. "3/10" for three
                            // characters with maxLength 10.
                            TextView(
                                text = "$length/$maxLength",
                                color = TextFieldView.outlineColor(enabled, isError, interactionSource).value
                            )
                        }
                        // endContent replaces trailingIcon when both are given, and
                        // trailingIconFilter then goes unused.
                        if (endContent != null) {
                            endContent()
                        } else if (trailingIcon != null) {
                            IconView(
                                icon = trailingIcon,
                                contentDescription = null,
                                tint = trailingIconFilter,
                                modifier = Modifier.clickable(enabled = onTrailingIconClick != null) {
                                    // The callback receives whether the field currently holds
                                    // text.
                                    onTrailingIconClick?.invoke(textState.text.isNotEmpty())
                                }
                            )
                        }
                    }
                }
            }

        // Input longer than maxLength is dropped whole, not cut. With maxLength 5 and text "abc",
        // pasting to make "abcdefg" leaves "abc" in place. The lambda is rebuilt only when
        // maxLength or onValueChange changes.
        val onTextChange: (String) -> Unit = remember(maxLength, onValueChange) {
            { newText ->
                if (maxLength == null || newText.length <= maxLength) {
                    // Only the text is replaced; the rest of the previous TextFieldValue is
                    // carried over by copy.
                    textState = textState.copy(text = newText)
                    // The callback runs after the write, so it receives the value already stored
                    // in state.
                    onValueChange(textState)
                }
            }
        }

        // The value is passed as a String, so TextField keeps track of selection itself and
        // onTextChange sees only the new text.
        TextField(
            value = fieldText,
            onValueChange = onTextChange,
            modifier = fieldModifier,
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            label = {
                if (!labelText.isNullOrEmpty() || label != null) {
                    // A custom label slot overrides labelText. The slot is filled when either one
                    // is present.
                    label?.invoke() ?: TextView(
                        text = labelText,
                        modifier = Modifier,
                        color = TextFieldView.fieldLabelColor(
                            enabled,
                            isError,
                            textState.text.isNotEmpty(),
                            interactionSource
                        ).value,
                        overflow = labelOverflow,
                        softWrap = labelSoftWrap,
                        style = TextFieldView.fieldLabelTextType(
                            enabled,
                            isError,
                            textState.text.isNotEmpty(),
                            interactionSource
                        ).value
                    )
                }
            },
            placeholder = placeholder,
            leadingIcon = leadingIconView,
            trailingIcon = trailingIconView,
            prefix = prefix,
            suffix = suffix,
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = singleLine,
            maxLines = maxLines,
            minLines = minLines,
            interactionSource = interactionSource,
            shape = shape,
            colors = colors
        )

        val helper = helperText?.value
        // The helper line is shown only for non-empty text. In an error state, the error_filled
        // tokens apply once the field has input and the error tokens apply while it is empty.
        if (!helper.isNullOrEmpty()) {
            val helperStyle = if (isError) {
                if (textState.text.isNotEmpty()) {
                    textStyle(DesignTokens.comp.text_field.error_filled.helper_text.type)
                } else {
                    textStyle(DesignTokens.comp.text_field.error.helper_text.type)
                }
            } else {
                textStyle(DesignTokens.comp.text_field.helper_text.type)
            }
            TextView(
                text = helper,
                modifier = Modifier
                    .padding(start = DesignTokens.helperTextIndent.dp)
                    .testTag("${testTag}_helper_text"),
                color = if (isError) {
                    if (textState.text.isNotEmpty()) {
                        DesignTokens.comp.text_field.error_filled.helper_text.colour.color()
                    } else {
                        DesignTokens.comp.text_field.error.helper_text.colour.color()
                    }
                } else {
                    DesignTokens.comp.text_field.helper_text.colour.color()
                },
                style = helperStyle
            )
        }
    }
}
