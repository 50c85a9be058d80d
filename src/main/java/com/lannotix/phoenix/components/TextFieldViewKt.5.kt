package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.models.Icon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Top-level validation helper
private fun isValidPassword(
    minLength: Int, maxLength: Int,
    isLengthValidState: MutableState<Boolean>,
    isCaseValidState: MutableState<Boolean>,
    isDigitValidState: MutableState<Boolean>,
    text: String
) {
    val isUpperCase = text.any { it.isUpperCase() }
    val isLowerCase = text.any { it.isLowerCase() }
    val hasNumeric = text.any { it.isDigit() }
    // Both bounds are inclusive. With minLength 8 and maxCharCount 16, lengths 8 and 16 pass and
    // 17 fails. Empty text leaves all three flags false.
    isLengthValidState.value = text.length in minLength..maxLength
    // Needs at least one upper-case and one lower-case letter: "Abc" passes, "abc" fails. Digits
    // and symbols count toward neither.
    isCaseValidState.value = isUpperCase && isLowerCase
    isDigitValidState.value = hasNumeric
}

// Helper function to handle focus change
private fun handleFocusChange(
    coroutineScope: CoroutineScope,
    bringIntoViewRequester: BringIntoViewRequester,
    focusState: FocusState
) {
    // Only gaining focus scrolls the field into view; losing focus does nothing. bringIntoView
    // suspends, so it runs in the given scope.
    if (focusState.isFocused) {
        coroutineScope.launch {
            bringIntoViewRequester.bringIntoView()
        }
    }
}

private fun handlePasswordChange(
    maxCharCount: Int,
    passwordState: MutableState<TextFieldValue>,
    callback: ((String) -> Unit)?,
    minLength: Int,
    isLengthValidState: MutableState<Boolean>,
    isCaseValidState: MutableState<Boolean>,
    isDigitValidState: MutableState<Boolean>,
    value: TextFieldValue
) {
    // Input longer than maxCharCount is dropped and the state keeps its previous value. With a
    // limit of 8, a ninth character leaves the field at 8.
    if (value.text.length <= maxCharCount) {
        passwordState.value = value
    }
    // Runs on the incoming text whether or not it was stored above, and uses maxCharCount as the
    // upper length bound.
    isValidPassword(minLength,
        maxCharCount,
        isLengthValidState,
        isCaseValidState,
        isDigitValidState,
        value.text)
    callback?.invoke(value.text)
}

private fun handleVisibilityToggle(
    isVisible: Boolean,
    visibleState: MutableState<Boolean>
) {
    // Only a true report from the icon flips visibility; false leaves it as it is.
    if (isVisible) {
        visibleState.value = !visibleState.value
    }
}


@Composable
public fun PasswordFieldView(
    modifier: Modifier,
    passwordState: MutableState<TextFieldValue>,
    maxCharCount: Int,
    minLength: Int,
    leadingIcon: Icon,
    visibleState: MutableState<Boolean>,
    trailingContent: (@Composable () -> Unit)?,
    label: String,
    placeholder: String,
    hint: String,
    error: String,
    visualTransform: VisualTransformation,
    isFocusState: MutableState<Boolean>,
    isEnabled: Boolean,
    isError: Boolean,
    errorMessage: String?,
    callback: ((String) -> Unit)?
) {
    // remember has no key, so the first MutableState passed in is kept across recompositions.
    var passwordValue = remember { passwordState }
    val visible = remember { visibleState }
    // These flags live only in this composable and start false. They change only in onValueChange,
    // so a prefilled password shows them false until the first edit.
    val isLengthValidState = remember { mutableStateOf(false) }
    val isCaseValidState = remember { mutableStateOf(false) }
    val isDigitValidState = remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Label and placeholder are removed while isError is true, leaving the error text as the only
    // message.
    OutlinedTextField(
        value = passwordValue.value,
        textStyle = TextStyle(
            fontFamily = myFontFamily,
            fontWeight = FontWeight.SemiBold,
            fontSize = 16.sp,
            color = textColorFromEnabled(isEnabled = isEnabled)
        ),
        onValueChange = { newValue ->
            handlePasswordChange(
                maxCharCount,
                passwordValue,
                callback,
                minLength,
                isLengthValidState,
                isCaseValidState,
                isDigitValidState,
                newValue
            )
        },
        modifier = modifier.fillMaxWidth().defaultHeight().onFocusEvent { focusState ->
            handleFocusChange(coroutineScope, bringIntoViewRequester, focusState)
        },
        leadingIcon = {
            leadingIcon?.let {
                DynamicImageIconPainter(
                    it,
                    null,
                    modifier = Modifier.width(24.dp).padding(start = 12.dp),
                    iconScale = 0.5f
                )
            }
        },
        trailingIcon = {
            if (trailingContent != null) {
                // Keyed on trailingContent, so the scroll runs when trailing content first appears
                // or its lambda instance changes.
                LaunchedEffect(trailingContent) {
                    bringIntoViewRequester.bringIntoView()
                }
                AnimatedTrailingIcon(visible, visualTransform) { toggled ->
                    handleVisibilityToggle(toggled, visible)
                }
            }
        },
        label = if (!isError) label?.let { label ->
            { androidx.compose.material.Text(text = label) }
        } else null,
        placeholder = if (!isError) placeholder?.let { placeholder ->
            { androidx.compose.material.Text(text = placeholder, fontFamily = myFontFamily) }
        } else null,
        supportingText = if (isError) {
            {
                Column {
                    Arrangement.spacedBy(4.dp)
                    // errorMessage takes precedence over error when both are set.
                    Text(
                        text = errorMessage ?: error ?: "",
                        style = typography.EvaErrorS1,
                        color = Color.Red
                    )
                }
            }
        } else if (trailingContent == null) {
            {
                Column {
                    // Shows the single hint while empty. Once text exists it shows three lines,
                    // each driven by one flag: length, case mix, digit.
                    passwordValue.value.text.let { text ->
                        when {
                            text.isEmpty() -> {
                                Text(
                                    text = hint, fontFamily = myFontFamily, style = typography.EvaInput1Reg,
                                    color = Color(0xFF6B778C)
                                )
                            }

                            text.isNotEmpty() -> {
                                Text(
                                    text = if (isLengthValidState.value) error else hint,
                                    fontSize = 12.sp,
                                    fontFamily = myFontFamily,
                                    color = if (isLengthValidState.value) Color(0xFFDE350B) else Color(
                                        0xFF6B778C
                                    )
                                )
                                Text(
                                    text = if (isCaseValidState.value) error else hint,
                                    fontSize = 12.sp,
                                    fontFamily = myFontFamily,
                                    color = if (isCaseValidState.value) Color(0xFFDE350B) else Color(
                                        0xFF6B778C
                                    )
                                )
                                Text(
                                    text = if (isDigitValidState.value) error else hint,
                                    fontSize = 12.sp,
                                    fontFamily = myFontFamily,
                                    color = if (isDigitValidState.value) Color(0xFFDE350B) else Color(
                                        0xFF6B778C
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else null,
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        keyboardActions = KeyboardActions(),
        visualTransformation = if (visible.value) {
            // Used only while visible is true; otherwise the text is masked by
            // PasswordVisualTransformation.
            visualTransform
        } else {
            androidx.compose.ui.text.input.PasswordVisualTransformation()
        },
        isError = isError,
    )
}
