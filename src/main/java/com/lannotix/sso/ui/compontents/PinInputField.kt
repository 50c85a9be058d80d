/*
 * Renders a row of pinCount single-character numeric text fields for entering a PIN, with every
 * field's text held in the shared state list digits. Value changes, focus changes, taps and
 * keyboard actions are passed to helper objects that receive the digits list, the shared
 * focusedIndex state and the focus requesters, so those helpers and the backspace handler here
 * share one view of which field is current. Backspace edits report the joined string through
 * onPinComplete, so the callback receives partial PINs as well as full ones. Focus goes to the
 * first field once composed, and the keyboard is hidden on disposal if still marked active.
 */
package com.lannotix.sso.ui.compontents

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import app.lambdas.FocusMoveListener
import app.lambdas.MultiCallback
import app.lambdas.MultiCaseAction
import app.lambdas.OtpDigitInputListener

import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle

@Composable
fun PinInputField(
    pinCount: Int = 6,
    fieldSize: Dp = 36.dp,
    fontSize: TextUnit = textStyle(DesignTokens.sys.typescale.heading_2).fontSize,
    onPinComplete: (String) -> Unit
) {
    // The list is sized from pinCount only on first composition, because remember keeps it across
    // recompositions; each entry starts as an empty string.
    val digits = remember { mutableStateListOf(*Array(pinCount) { "" }) }
    // Not remembered, so a fresh list of requesters is built on every recomposition and attached
    // to the fields again through focusRequester.
    val focusRequesters = ArrayList(List(pinCount) { FocusRequester() })
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Starts at 0 to match the initial focus request made in the LaunchedEffect below.
    val focusedIndex = remember { mutableStateOf(0) }
    // Starts true; cleared either on disposal here or by whatever the MultiCaseAction does with
    // it, and the dispose block hides the keyboard only while it is still true.
    val keyboardActive = remember { mutableStateOf(true) }

    // Keyed on Unit, so the effect is set up once and its onDispose runs only when the field
    // leaves composition.
    DisposableEffect(Unit) {
        onDispose {
            if (keyboardActive.value) {
                keyboardActive.value = false
                keyboardController?.hide()
            }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .testTag("pin_input_row"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // The last field gets ImeAction.Done and every earlier one ImeAction.Next.
        for (index in 0 until pinCount) {
            BasicTextField(
                value = digits[index],
                onValueChange = OtpDigitInputListener(index, focusedIndex, digits, pinCount, focusRequesters, onPinComplete),
                modifier = Modifier
                    .testTag("pin_input_$index")
                    .size(fieldSize)
                    .focusRequester(focusRequesters[index])
                    .onFocusChanged(FocusMoveListener(index, focusedIndex, focusRequesters, pinCount))
                    .pointerInput(Unit) {
                        // The tap offset is forwarded to a MultiCallback built from the focus
                        // state with a fixed 0, not the tapped field's index.
                        detectTapGestures(onTap = { MultiCallback(focusRequesters, focusedIndex, pinCount, 0)(it) })
                    }
                    .onKeyEvent {
                        // Backspace clears the focused digit, or steps back to the previous one when it is empty
                        if (it.type == KeyEventType.KeyUp && it.key == Key.Backspace) {
                            when {
                                // Example: focused field 2 holding "5" is cleared and keeps focus;
                                // the key event is consumed by returning true.
                                index == focusedIndex.value && digits[index].isNotEmpty() -> {
                                    digits[index] = ""
                                    // With digits ["1","2","","","",""] the joined value reported
                                    // is "12".
                                    onPinComplete(digits.joinToString(""))
                                    true
                                }
                                // Example: focused field 2 already empty clears field 1 and moves
                                // focus there. On field 0 the index > 0 guard fails, so the event
                                // falls to else and is not consumed.
                                index == focusedIndex.value && digits[index].isEmpty() && index > 0 -> {
                                    val prev = index - 1
                                    digits[prev] = ""
                                    focusedIndex.value = prev
                                    focusRequesters[prev].requestFocus()
                                    onPinComplete(digits.joinToString(""))
                                    true
                                }
                                else -> false
                            }
                        } else {
                            // Keys other than a Backspace key-up return false, so the event is not
                            // consumed here.
                            false
                        }
                    },
                textStyle = LocalTextStyle.current.copy(
                    color = color(DesignTokens.sys.colour.content_primary),
                    fontSize = fontSize,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (index == pinCount - 1) ImeAction.Done else ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    { MultiCaseAction(digits, keyboardActive, keyboardController, focusManager, onPinComplete, 0)(this) }
                ),
                singleLine = true,
                decorationBox = { innerTextField ->
                    Column(
                        modifier = Modifier.size(fieldSize),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The weighted box takes the height left above the divider and centres the
                        // digit in it.
                        Box (
                            modifier = Modifier.fillMaxWidth().weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            innerTextField()
                        }
                        // A 1 dp line under each field acts as the digit's underline.
                        HorizontalDivider(
                            modifier = Modifier.fillMaxWidth(),
                            thickness = 1.dp,
                            color = color(DesignTokens.sys.colour.container_medium)
                        )
                    }
                }
            )
        }
    }

    // Runs after the first composition, when the requesters are attached to their fields, so the
    // first field can take focus.
    LaunchedEffect(Unit) {
        focusRequesters.first().requestFocus()
    }
}
