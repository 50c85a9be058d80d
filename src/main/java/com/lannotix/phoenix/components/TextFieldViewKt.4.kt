@file:JvmName("TextFieldViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import app.ui.lambdas.Helpers
import unnamed.ComposeNodeHelper

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PasswordFieldView(
    modifier: Modifier = Modifier,
    textState: MutableState<TextFieldValue>,
    minLength: Int = 16,
    maxLength: Int = 8,
    icon: Icon? = ThemeRegistry.icon.main.actions.visibility_off,
    passwordVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    onValid: ((String, Boolean) -> Unit)? = null,
    label: String? = null,
    conditionLength: String? = null,
    conditionLowerUper: String? = null,
    conditionNumber: String? = null,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    colorfilterIcon: MutableState<String>? = null,
    useErrorColor: Boolean = false,
    hasLabel: Boolean = false,
    type: String? = null,
    onChange: ((String) -> Unit)? = null
) {
    // These three flags hold the results of isValidPassword and drive the condition rows and the
    // onValid result. They start false, so nothing counts as met until some text has been checked.
    val firstCharRegex = remember { mutableStateOf(false) }
    val lowerUpperCondition = remember { mutableStateOf(false) }
    val numberCondition = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // The same requester is attached to the helper column below, so focusing the field can scroll
    // the condition list into view. When hasLabel is false nothing is attached to it.
    val bringIntoViewRequester = BringIntoViewRequester()

    // Checks existing text during composition, so prefilled or restored text shows its condition
    // state at once. Empty text leaves the flags unchanged.
    if (textState.value.text.isNotEmpty()) {
        isValidPassword(maxLength, minLength, firstCharRegex, lowerUpperCondition, numberCondition, textState.value.text)
    }

    Column {
        TextFieldView(
            value = textState.value.text,
            onTextChanged = { newText ->
                textState.value = textState.value.copy(text = newText)
                onChange?.invoke(newText)
                isValidPassword(maxLength, minLength, firstCharRegex, lowerUpperCondition, numberCondition, newText)
            },
            type = type,
            modifier = modifier
                .onFocusEvent { focusState ->
                    onPasswordFocusChanged(
                        coroutineScope,
                        bringIntoViewRequester,
                        focusState,
                    )
                },
            trailingIcon = if (passwordVisible.value) {
                // While the password is shown, the theme's visibility icon replaces the caller's
                // icon. Tapping it flips passwordVisible.
                ThemeRegistry.icon.main.actions.visibility
            } else {
                icon
            },
            maxLength = minLength,
            useError = useErrorColor,
            // Once every condition is met, the field gets a fresh empty message state instead of the caller's
            backgroundColor = if (firstCharRegex.value && lowerUpperCondition.value && numberCondition.value) {
                remember { mutableStateOf("") }
            } else {
                colorfilterIcon
            },
            transformation = if (!passwordVisible.value) visualTransformation else VisualTransformation.None,
            forceMinActiveState = false,
            trailingIconColorFilter = ColorFilter.tint(
                ThemeRegistry.comp.text_field.end_icon.colour.color()
            ),
            onTrailingIconClick = {
                passwordVisible.value = !passwordVisible.value
            }
        )

        Spacer(modifier = Modifier.height(Helpers.spacing10Px(ThemeRegistry).dp))

        if (hasLabel) {
            Column(
                modifier = Modifier
                    .padding(start = ComposeNodeHelper.helperIndent(ThemeRegistry).dp)
                    .bringIntoViewRequester(bringIntoViewRequester)
            ) {
                TextView(
                    value = if (label != null) label else "Your password must contain:",
                    textColor = if (useErrorColor && (!firstCharRegex.value || !lowerUpperCondition.value || !numberCondition.value)) {
                        // The heading turns to the high-sentiment colour only when error colouring
                        // is on and at least one condition is still unmet.
                        ThemeRegistry.sys.colour.sentiment_high.color()
                    } else {
                        ComposeNodeHelper.helperTextColor(ThemeRegistry)
                    },
                    textStyle = textStyle(ThemeRegistry.comp.text_field.helper_text.type)
                )

                // The first flag feeds the length row. Each row falls back to its built-in text
                // when no caller text is given.
                PasswordCondition(
                    firstCharRegex.value,
                    conditionLength ?: "8-16 characters",
                    useErrorColor,
                )

                PasswordCondition(
                    lowerUpperCondition.value,
                    conditionLowerUper ?: "A lowercase and uppercase letter (a-z; A-Z)",
                    useErrorColor,
                )

                PasswordCondition(
                    numberCondition.value,
                    conditionNumber ?: "A number (0-9)",
                    useErrorColor,
                )
            }
        }

        // This runs on every recomposition, not only when the text changes, so onValid can get the
        // same text and result many times.
        if (firstCharRegex.value && lowerUpperCondition.value && numberCondition.value) {
            if (onValid != null) {
                onValid.invoke(textState.value.text, true)
            }
        } else {
            if (onValid != null) {
                onValid.invoke(textState.value.text, false)
            }
        }
    }
}
