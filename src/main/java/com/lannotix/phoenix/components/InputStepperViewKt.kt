/*
 * Draws a numeric stepper: an optional decrement icon, a number text field and an optional
 * increment icon in a fixed-width row, plus a preview showing four configurations. The composable
 * holds the current number, its text, and one flag per direction saying whether that direction may
 * still step. It passes these state holders to three top-level handlers, which update them
 * together and report the new number through the callback. The click handlers move the number by
 * one, and the text handler parses typed input and clamps it to the range. Icon colours are
 * recomputed on each recomposition from those holders, the state parameter and the caller's enable
 * flags.
 */
@file:JvmName("InputStepperViewKt")

package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterInt
import com.lannotix.phoenix.preview.deeplink
import textstyles.heading3TextStyle
import typography.textColor

/**
 * Renders from its remembered state, not from value directly. Each remember call has no keys, so
 * value and the enable flags only seed the state on first composition, and later changes to them
 * do not reset the count or the flags.
 */
@Composable
fun InputStepperView(
  modifier: Modifier = Modifier,
  state: InputStepperView.State? = InputStepperView.State.ENABLE,
  minValue: Int = 0,
  value: Int = 1,
  maxValue: Int = 9999,
  isEnabledIncrement: Boolean = true,
  isEnabledDecrement: Boolean = true,
  decrementIcon: IconView.Model? = null,
  incrementIcon: IconView.Model? = null,
  onStepperValueChange: (Int) -> Unit = {})

{

  val secondaryColor = DesignTokens.sys.colour.secondary.color()
  val disabledColour = DesignTokens.sys.colour.state_high20.color()
  val containerColor = DesignTokens.sys.colour.container_none.color()
  val containerWidth = 120.dp
  // Takes the token's pixel number and uses it as a dp count for the icon's square size.
  val iconSizeContainer = Dp(DesignTokens.ref.space.spacing60.px.toFloat())


  // Clamped manually so that a minimum above the maximum does not throw
  val coercedValue = when {
    // Example: with minValue 5, maxValue 3 and value 4, this first branch returns 5, so the
    // minimum wins when the range is inverted.
    value < minValue -> minValue
    value > maxValue -> maxValue
    else -> value
  }
  val count = remember { mutableIntStateOf(coercedValue) }
  // Text is kept apart from count so the field can show an empty string after non-numeric input
  // while count keeps its last valid number.
  val counText = remember { mutableStateOf(coercedValue.toString()) }
  // These flags start from the caller's flags and are then switched by the handlers as a bound is
  // reached or left. An icon is coloured only when both its flag and the matching parameter are
  // true.
  val decrement = remember { mutableStateOf(isEnabledDecrement) }
  val increment = remember { mutableStateOf(isEnabledIncrement) }


    // The width is fixed at 120dp whatever the content; the row inside holds the 52dp field plus
    // any icons.
    Box(
    modifier = modifier
      .background(containerColor)
      .width(containerWidth)) {
      Row {
          // The icon appears only when a model is supplied; without it the number can be lowered
          // only by typing.
          decrementIcon?.let {
              // Greyed when the stepper is disabled, already at minValue, or blocked by either
              // flag. A null state counts as not disabled here.
              val iconColor = if (state != InputStepperView.State.DISABLE
                  && count.intValue != minValue
                  && isEnabledDecrement
                  && decrement.value
              ) secondaryColor else disabledColour
              // The copied model gets the size, click handler, ring outline and tint, so the ring
              // and the glyph always share one colour.
              IconView(
                  model = it.copy(
                      modifier = Modifier
                          .size(iconSizeContainer)
                          .clickable {
                              // The listener is attached even when the icon is grey. The handler
                              // re-checks the bound, state and flag itself and changes nothing
                              // when any check fails.
                              handleDecrementClick(
                                  minValue = minValue,
                                  state = state,
                                  isEnabled = isEnabledDecrement,
                                  onValueChange = onStepperValueChange,
                                  count = count,
                                  countText = counText,
                                  decrement = decrement,
                                  increment = increment
                              )
                          }
                          .drawBehind {
                              // Draws a 3-pixel circular outline behind the glyph, centred in and
                              // sized to the icon's bounds.
                              drawCircle(
                                  color = iconColor,
                                  style = Stroke(width = 3f))
                          },
                      colorFilter = ColorFilter.tint(
                          color = iconColor
                      )
                  )
              )
          }

          // Each edit goes through the handler, which rewrites the shown text, so leading zeros or
          // an out-of-range number are replaced by the clamped value on the same keystroke.
          BasicTextField(
              value = counText.value,
              onValueChange = { text ->
                  handleTextValueChanged(
                      text,
                      minValue = minValue,
                      maxValue = maxValue,
                      onValueChange = onStepperValueChange,
                      count = count,
                      countText = counText,
                      decrement = decrement,
                      increment = increment

                  )

              },
              modifier = Modifier.align(Alignment.CenterVertically)
                  .width(52.dp),
              textStyle = DesignTokens.heading3TextStyle().copy(
                  color = if (state == InputStepperView.State.DISABLE) disabledColour else DesignTokens.textColor(),
                  textAlign = TextAlign.Center),
              singleLine = true,
              keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
              enabled = state != InputStepperView.State.DISABLE
          )
          incrementIcon?.let {
              // Same rule as the decrement colour, in negated form: a disabled state, reaching
              // maxValue, or a false flag greys the icon.
              val iconColor = if (state == InputStepperView.State.DISABLE ||
                  count.intValue == maxValue
                  || !isEnabledIncrement
                  || !increment.value)
                  disabledColour else secondaryColor
              IconView(
                  model = it.copy(
                      modifier = Modifier
                          .size(iconSizeContainer)
                          .clickable {
                              handleIncrementClick(
                                  maxValue = maxValue,
                                  state = state,
                                  isEnabled = isEnabledIncrement,
                                  onValueChange = onStepperValueChange,
                                  count = count,
                                  countText = counText,
                                  increment = increment,
                                  decrement = decrement

                              )
                          }
                          .drawBehind {
                              drawCircle(
                                  color = iconColor, style = Stroke(width = 3f)
                              )
                          },
                      colorFilter = ColorFilter.tint(
                          color = iconColor
                      )
                  )
              )
          }
      }
  }
}


/**
 * Steps the count up by one when it is below maxValue, the state is exactly ENABLE and the caller
 * allows it. It writes the number, then its text, then calls the callback, and makes decrement
 * available again.
 */
internal fun handleIncrementClick(
  maxValue: Int,
  state: InputStepperView.State? = InputStepperView.State.ENABLE,
  isEnabled: Boolean = true,
  onValueChange: (Int) -> Unit,
  count: MutableIntState,
  countText: MutableState<String>,
  increment: MutableState<Boolean>,
  decrement: MutableState<Boolean>
) {
  // Because state must equal ENABLE, a null state blocks the step just as DISABLE does.
  if (count.intValue < maxValue && state == InputStepperView.State.ENABLE && isEnabled) {
    count.intValue += 1
    countText.value = count.intValue.toString()
    onValueChange(count.intValue)
    decrement.value = true
  }
  // Checked even when no step was taken, so a click at the bound still clears the flag. Example:
  // with maxValue 10, count 9 steps to 10 and increment becomes false.
  if (count.intValue == maxValue) {
    increment.value = false
  }
}

/**
 * Parses typed text. If it is a whole number, it clamps it into the range, shows and reports the
 * clamped number, and sets both flags from where it landed.
 */
private fun handleTextValueChanged(
  text: String,
  minValue: Int,
  maxValue: Int,
  onValueChange: (Int) -> Unit,
  count: MutableIntState,
  countText: MutableState<String>,
  decrement: MutableState<Boolean>,
  increment: MutableState<Boolean>
) {
  val newValue = text.toIntOrNull()
  if (newValue != null) {
    // Example: with range 0..9999, typing 12345 stores 9999 and the field shows 9999; typing 007
    // stores 7 and shows 7.
    count.intValue = newValue.coerceIn(minValue, maxValue)
    countText.value = count.intValue.toString()
    onValueChange(count.intValue)
    // maxValue is matched first, so when minValue equals maxValue only the max branch runs, which
    // leaves decrement true.
    when (count.intValue) {
      maxValue -> {
        increment.value = false
        decrement.value = true
      }

      minValue -> {
        decrement.value = false
        increment.value = true
      }

      else -> {
        increment.value = true
        decrement.value = true
      }
    }
  } else {
    // Empty or non-numeric text, such as a lone minus sign, clears the field. Count stays
    // unchanged and the callback is skipped, so the last valid number stays in effect.
    countText.value = ""
  }
}

/**
 * Counterpart of the increment handler: steps down by one only above minValue with state exactly
 * ENABLE, then clears decrement whenever the count sits at minValue.
 */
internal fun handleDecrementClick(
  minValue: Int,
  state: InputStepperView.State? = InputStepperView.State.ENABLE,
  isEnabled: Boolean = true,
  onValueChange: (Int) -> Unit,
  count: MutableIntState,
  countText: MutableState<String>,
  decrement: MutableState<Boolean>,
  increment: MutableState<Boolean>,
) {
  if (count.intValue > minValue && state == InputStepperView.State.ENABLE && isEnabled) {
    count.intValue -= 1
    countText.value = count.intValue.toString()
    onValueChange(count.intValue)
    // Leaving the top bound makes increment available again, since the increment handler only ever
    // turns it off.
    increment.value = true
  }
  if (count.intValue == minValue) {
    decrement.value = false
  }
}


/**
 * Shows four steppers whose settings can come from deeplink query parameters, with fixed defaults
 * when a parameter is absent.
 */
@Preview(name = "InputStepperView")
@Composable
fun InputStepperViewPreview() {
  val context = LocalContext.current
  val deeplink = deeplink(context)
  val modifier = LocalModifier.current
  // Only the exact text disable selects DISABLE; any other value or a missing parameter gives
  // ENABLE.
  val state = when (deeplink.getQueryParameter("state")) {
    "disable" -> InputStepperView.State.DISABLE
    else -> InputStepperView.State.ENABLE
  }

  Column(
    modifier = Modifier.padding(16.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {

    Spacer(modifier = Modifier.height(8.dp))
    // Fully configurable instance: range, starting value and both enable flags come from the
    // deeplink, defaulting to a 0..10 range starting at 1.
    InputStepperView(
      modifier = modifier,
      state = state,
      minValue = deeplink.getParameterInt("minValue")?.toInt() ?: 0,
      value = deeplink.getParameterInt("initialValue")?.toInt() ?: 1,
      maxValue = deeplink.getParameterInt("maxValue")?.toInt() ?: 10,
      isEnabledIncrement = deeplink.getParameterBoolean("incrementEnabled") ?: true,
      isEnabledDecrement = deeplink.getParameterBoolean("decrementEnabled") ?: true,
      decrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["remove"]
      ),
      incrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["add"]
      ),
      onStepperValueChange = {})
    Spacer(modifier = Modifier.height(8.dp))

    // Disabled instance with the default 0..9999 range and value 1: icons and text use the
    // disabled colour and the field cannot be edited.
    InputStepperView(
      modifier = modifier,
      state = InputStepperView.State.DISABLE,
      decrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["remove"]
      ),
      incrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["add"]
      ),
      onStepperValueChange = {})
    Spacer(modifier = Modifier.height(8.dp))

    // Starts at its maximum, 10 by default, so the increment icon begins grey.
    InputStepperView(
      modifier = modifier,
      value = deeplink.getParameterInt("initialValue")?.toInt() ?: 10,
      maxValue = deeplink.getParameterInt("maxValue")?.toInt() ?: 10,
      decrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["remove"]
      ),
      incrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["add"]
      ),
      onStepperValueChange = {})
    Spacer(modifier = Modifier.height(8.dp))

    // Starts at its minimum, 5 by default, so the decrement icon begins grey; maxValue keeps the
    // default 9999.
    InputStepperView(
      modifier = modifier,
      minValue = deeplink.getParameterInt("minValue")?.toInt() ?: 5,
      value = deeplink.getParameterInt("initialValue")?.toInt() ?: 5,
      decrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["remove"]
      ),
      incrementIcon = IconView.Model(
        icon = com.lannotix.phoenix.models.DesignTokens.icon.sharp.content["add"]
      ),
      onStepperValueChange = {})
  }
}
