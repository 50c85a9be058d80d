package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

// Handles a new mobile field value: revalidates it, stores it and forwards it to the caller.
private fun onMobileValueChanged(
  validate: (String) -> Boolean,
  fieldValue: MutableState<TextFieldValue>,
  onValueChange: ((TextFieldValue) -> Unit)?,
  isValid: MutableState<Boolean>,
): (TextFieldValue) -> Unit = { newValue ->
  updateMobileValidState(isValid, validate(newValue.text))
  fieldValue.value = newValue
  onValueChange?.invoke(newValue)
}

/**
 * Renders one password rule as a check icon and helper text, both coloured by met, error or
 * neutral state.
 */
@Composable
fun PasswordCondition(
  isMet: Boolean,
  conditionText: String,
  isError: Boolean,
) {
  Row(
    verticalAlignment = Alignment.Top,
    horizontalArrangement = Arrangement.Start,
  ) {
    IconView(
      icon =
        DesignTokens.icon.main.actions.check_circle,
      modifier = Modifier.size(14.dp),
      colorFilter =
        ColorFilter.tint(
          when {
            // Order matters: a met condition shows the success colour even when isError is true,
            // so the error colour only ever marks unmet conditions.
            isMet -> DesignTokens.sys.colour.sentiment_success.color()
            isError -> DesignTokens.sys.colour.sentiment_high.color()
            else ->
              DesignTokens.sentimentFallback()
          },
        ),
    )
    Spacer(modifier = Modifier.width(4.dp))
    TextView(
      text = conditionText,
      style = DesignTokens.comp.text_field.helper_text.type.textStyle(),
      color =
        when {
          // Same precedence as the icon tint above; change both together so the icon and text
          // never show different states.
          isMet -> DesignTokens.sys.colour.sentiment_success.color()
          isError -> DesignTokens.sys.colour.sentiment_high.color()
          else ->
            DesignTokens.sentimentFallback()
        },
    )
  }
}
