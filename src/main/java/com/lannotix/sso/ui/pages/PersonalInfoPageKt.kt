package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.RadioButtonView
import com.lannotix.phoenix.ui.components.TextView

/**
 * The caller owns the selection state; a click writes the option's text into it.
 */
@Composable
fun GenderSelection(
    radioOptions: List<String>,
    selectedOption: MutableState<String>,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        radioOptions.forEach { text ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Selection compares by string equality, so duplicate options show selected
                // together, and a value outside the list leaves every button unselected.
                RadioButtonView(
                    selected = selectedOption.value == text,
                    onClick = { selectedOption.value = text }
                )
                TextView(
                    text = text,
                    style = DesignTokens.getBodyTextStyle(),
                    color = DesignTokens.getContentPrimaryColor(),
                )
            }
        }
    }
}
