@file:JvmName("TextFieldViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private val MenuVerticalMargin = 48.dp

/**
 * The default textValue copies query's text only on first composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DropdownSelectionFieldView(modifier: Modifier = Modifier, items: MutableState<List<ListView.Model>> = remember { mutableStateOf(emptyList()) }, query: MutableState<String> = remember { mutableStateOf("") }, hint: String? = null, textValue: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue(text = query.value)) }, spacing: Float = 4f, itemHeight: Dp = 40.dp, onValueChange: (String) -> Unit, onSelected: (ListView.Model) -> Unit, enabled: Boolean = false, icon: IconView.Model? = null, supportingText: String? = null) {

    var isExpanded by remember { mutableStateOf(value = false) }

    // Each row reports its selection and closes the menu.
    val updatedItems = items.value.map { item -> item.copy(modifier = Modifier.height(itemHeight).padding(horizontal = 16.dp, vertical = 0.dp).clickable { onSelected.invoke(item); isExpanded = false }.testTag("list_view")) }.toMutableList()

    // Limits how many rows the menu shows at once on smaller screens.
    val resolvedSpacing = when {
        // The ≤360dp checks must come before the ≤600dp check, which they also match. Any spacing
        // above 1.5 becomes 2.0 for rows of 40dp or less, otherwise 1.5.
        LocalConfiguration.current.smallestScreenWidthDp <= 360 && spacing > 1.5f -> { if (itemHeight <= 40.dp) 2.0f else 1.5f }
        LocalConfiguration.current.smallestScreenWidthDp <= 360 -> spacing
        // Screens from 361dp to 600dp cap spacing at 3.5.
        LocalConfiguration.current.smallestScreenWidthDp <= 600 -> { if (spacing > 3.5f) 3.5f else spacing }
        else -> spacing
    }

    // Caps the menu height at resolvedSpacing rows plus 20dp per gap plus 10dp. For example, 40dp
    // rows at spacing 4 give 160 + 60 + 10 = 230dp, and 1.5 gives 60 + 10 + 10 = 80dp.
    ExposedDropdownMenuBox(isExpanded, { isExpanded = it }, Modifier, ((itemHeight * resolvedSpacing) + (20.dp * (resolvedSpacing - 1)) + 10.dp)) {

        TextFieldInput(modifier = modifier, textFieldViewModel = textFieldViewModulesDropdownSelection(query = query,
                hint = hint,
                icon = icon,
                textValue = textValue,
                onValueChange = onValueChange,
                enabled = enabled, isExpanded = isExpanded, supportingText = supportingText), expanded = isExpanded)

        ExposedDropdownMenu(expanded = isExpanded, onDismissRequest = { isExpanded = false }) {
            updatedItems.forEach {
                // Selection is handled by the clickable modifier attached to each item.
                DropdownMenuItem(
                    onClick = {}, text = { Text(text = it.text, style = it.textStyle, textAlign = it.textAlign, modifier = Modifier.fillMaxWidth()) }, modifier = it.modifier)
            }
        }
    }
}
