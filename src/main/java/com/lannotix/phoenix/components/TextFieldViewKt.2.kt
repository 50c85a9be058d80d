package com.lannotix.phoenix.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon

/**
 * Email text field with rows of suggestions below it.
 *
 * @param emailSuggestions - Options to show suggestions for
 * @param emailDomains - Domains to complete the entered email with
 * */
@Composable
fun EmailFieldView(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    onValueChanged: (String) -> Unit,
    showResults: MutableState<Boolean>,
    emailSuggestions: List<String>,
    emailDomains: List<String>,
    readOnly: Boolean = false,
    title: String = "",
    trailingIcon: @Composable () -> Unit = {},
    isError: Boolean = false,
    enabled: Boolean = true,
    leadingIcon: Icon? = null
) {
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(modifier = modifier) {
        OutlinedTextField(
            modifier = Modifier.fillMaxWidth(),
            readOnly = readOnly,
            enabled = enabled,
            value = value.value,
            onValueChange = {
                value.value = it
                onValueChanged(it)
            },
            placeholder = {
                Text(text = title)
            },
            leadingIcon = {
                leadingIcon?.let { IconView(icon = it) }
            },
            trailingIcon = trailingIcon,
            isError = isError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
        )

        if (showResults.value) {
            LazyRow {
                items(emailSuggestions) { email ->
                    Text(
                        modifier = Modifier
                            .clickable {
                                // Writes the state directly, so onValueChanged is not called for a
                                // picked suggestion, and the rows stay visible, unlike a domain
                                // pick.
                                value.value = email
                                // The controller is null when no software keyboard controller is
                                // available; hiding is then skipped.
                                keyboardController?.hide()
                            }
                            .padding(all = 16.dp),
                        text = email,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }

            LazyRow {
                items(emailDomains) { domain ->
                    Text(
                        modifier = Modifier
                            .clickable {
                                // The field becomes the domain text alone, replacing what was
                                // typed, and the rows stay hidden until showResults is set true
                                // again.
                                value.value = domain
                                showResults.value = false
                                keyboardController?.hide()
                            }
                            .padding(all = 16.dp),
                        text = domain,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
        }
    }
}

@Composable
private fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    minMenuWidth: Dp = 224.dp,
    content: @Composable ExposedDropdownMenuScopeHelper.() -> Unit
) {
    val density = LocalDensity.current
    // Zero until a height is reported through the helper's callback.
    var menuHeight by remember { mutableIntStateOf(0) }
    var rowHeight by remember { mutableIntStateOf(0) }
    // Ref holds the anchor coordinates without causing recomposition when they are written.
    val rootLayoutAnchor = remember { Ref<LayoutCoordinates>() }
    val focusRequester = remember { FocusRequester() }

    // Rebuilt only when expanded, onExpandedChange, density or rowHeight change. The helper keeps
    // the menuHeight and minMenuWidth it was built with, so a height set through the callback
    // reaches it only after one of these keys changes.
    val exposedDropdownMenuScopeHelper =
        remember(
            expanded,
            onExpandedChange,
            density,
            rowHeight
        ) {
            ExposedDropdownMenuScopeHelper(
                expanded,
                onExpandedChange,
                density,
                minMenuWidth,
                rootLayoutAnchor,
                focusRequester,
                menuHeight,
                { height -> menuHeight = height }
            )
        }

    Box(modifier = modifier) {
        content(exposedDropdownMenuScopeHelper)
    }

    // Runs after each applied composition, after the Box content has been composed, and requests
    // focus again on every recomposition while expanded.
    SideEffect {
        if (expanded) focusRequester.requestFocus()
    }
}
