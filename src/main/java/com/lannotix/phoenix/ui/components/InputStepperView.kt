/*
 * Shows an integer stepper: a decrement icon, a numeric text field and an increment icon, with the
 * value held inside minValue..maxValue. The clamped start value seeds two remembered states, the
 * number and its text. The two click handlers and the text field's change handler update both
 * together, then report the number through onValueChange. Two more remembered flags record whether
 * each button sits at a limit. On every recomposition these flags are combined with state, the
 * current number and the caller's enable flags to pick each icon's tint and outline colour. The
 * preview builds four steppers whose ranges, start values and flags can come from a deeplink.
 */
package com.lannotix.phoenix.ui.components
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
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.color
import org.jetbrains.compose.ui.tooling.preview.Preview
import app.phoenix.trace.ComposeHelpers.getContentPrimaryColor
import textstyles.heading3TextStyle
import kotlin.ranges.coerceIn
import kotlin.text.toIntOrNull

/**
 * Holds only the State enum used by the composable of the same name, which callers reach as
 * InputStepperView.State.
 */
class InputStepperView {

    /**
     * ENABLE is the only value under which the buttons change the number. DISABLE also turns off
     * the text field and draws icons and text in the disabled colour.
     */
    enum class State {
        ENABLE,
        DISABLE
    }
}

@Composable
fun InputStepperView(
    modifier: Modifier,
    state: InputStepperView.State? = InputStepperView.State.ENABLE,
    minValue: Int = 0,
    defaultValue: Int = 1,
    maxValue: Int = 9999,
    incrementEnabled: Boolean = true,
    decrementEnabled: Boolean = true,
    decrementIcon: IconView.Model? = null,
    incrementIcon: IconView.Model? = null,
    onValueChange: (Int) -> Unit = {}

){
    // Both colours are resolved from design tokens on each recomposition and feed the icon tint,
    // the circular outline and the disabled text.
    val secondaryColor = DesignTokens.sys.colour.secondary.color()
    val disableColor = DesignTokens.sys.colour.state_high20.color()
    // Clamps the start value into the range and shadows the parameter. For example, with 0..10 a
    // defaultValue of 15 starts at 10 and -3 starts at 0. If minValue exceeds maxValue, the first
    // branch wins and the start is minValue.
    val defaultValue = if (defaultValue < minValue)
        minValue
    else if (defaultValue > maxValue)
        maxValue
    else
        defaultValue

    // Remembered without keys, so this number and the text below are set only on first
    // composition. Later changes to defaultValue, minValue or maxValue from the caller do not
    // reset what is shown.
    val inputValue = remember {
        mutableIntStateOf(defaultValue)
    }
    // Kept apart from the number so the field can show an empty string after unparseable input
    // while the number keeps its last valid value.
    val text = remember {
        mutableStateOf(defaultValue.toString())
    }

    // Like the number, these flags are seeded once from the parameters. The handlers below turn
    // them on and off as the value reaches or leaves a limit, while the parameters themselves are
    // still checked directly on every click and colour choice.
    val isDecrementEnabled = remember {
        mutableStateOf(decrementEnabled)
    }
    val isIncrementEnabled = remember {
        mutableStateOf(incrementEnabled)
    }

    // The box is fixed at 120.dp wide, and the 52.dp text field and the two spacing60-sized icons
    // share that width.
    Box(
        modifier = modifier
            .background(DesignTokens.sys.colour.container_none.color())
            .width(120.dp)
    ) {
        Row {
            // Recomputed on each recomposition, which the handlers trigger by writing inputValue.
            // The decrement icon is greyed at the minimum, when turned off by parameter or flag,
            // or when state is DISABLE.
            val icon1Color = if (
                state != InputStepperView.State.DISABLE
                && inputValue.intValue != minValue
                && decrementEnabled
                && isDecrementEnabled.value
            )
            {
                secondaryColor
            } else {
                disableColor
            }
            // No decrement button is drawn when the caller passes no icon model; the increment
            // icon below works the same way.
            decrementIcon?.let {
                IconView(
                    it.copy(
                        modifier = Modifier
                            .size(DesignTokens.ref.space.spacing60.px.dp)
                            .clickable {
                                // Lowers the number by one only while it is above the minimum and
                                // the stepper is enabled. Text and callback follow so all three
                                // agree, and stepping down re-enables the increment button.
                                if (inputValue.intValue > minValue
                                    && state == InputStepperView.State.ENABLE
                                    && decrementEnabled
                                ) {
                                    inputValue.intValue -= 1
                                    text.value = inputValue.intValue.toString()
                                    onValueChange(inputValue.intValue)
                                    isIncrementEnabled.value = true
                                }
                                // Checked after the step, so reaching the minimum, e.g. 1 to 0
                                // with minValue 0, greys the button in the same click.
                                if (inputValue.intValue == minValue) {
                                    isDecrementEnabled.value = false
                                }
                            }
                            .drawBehind {
                                // A 3-pixel circular stroke in the same colour as the tint is
                                // drawn behind the icon, so outline and glyph change colour
                                // together.
                                val outlineThickness = 3f
                                drawCircle(
                                    color = icon1Color,
                                    style = Stroke(outlineThickness)
                                )
                            },
                        tint = ColorFilter.tint(icon1Color)
                    )
                )
            }

            // Edits arrive as whole strings. A parseable number is clamped, written back to both
            // states and reported, so typing 123 with maxValue 100 shows 100. Anything toIntOrNull
            // rejects, including an empty field or a lone minus sign, blanks the text but leaves
            // the number and the callback untouched.
            BasicTextField(
                value = text.value ,
                onValueChange = {
                    val num = it.toIntOrNull()
                    if (num != null) {
                        inputValue.intValue = num.coerceIn(minValue, maxValue)
                        text.value = inputValue.intValue.toString()
                        onValueChange(inputValue.intValue)
                        // Resets both flags from the clamped result. With 0..10, typing 10 greys
                        // increment and re-enables decrement, and typing 4 enables both.
                        if (inputValue.intValue == maxValue) {
                            isIncrementEnabled.value = false
                            isDecrementEnabled.value = true
                        } else if (inputValue.intValue == minValue) {
                            isDecrementEnabled.value = false
                            isIncrementEnabled.value = true
                        } else {
                            isIncrementEnabled.value = true
                            isDecrementEnabled.value = true
                        }
                    } else {
                        text.value = ""
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .width(52.dp),
                enabled = state != InputStepperView.State.DISABLE,
                textStyle = DesignTokens.heading3TextStyle().copy(
                    color = if (state == InputStepperView.State.DISABLE)
                        disableColor
                    else
                        getContentPrimaryColor(DesignTokens),
                    textAlign = TextAlign.Center,

                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                ),
                singleLine = true
            )

            // Mirror of the decrement colour: greyed at the maximum, when turned off by parameter
            // or flag, or when state is DISABLE.
            val icon2Color = if (
                state == InputStepperView.State.DISABLE
                || inputValue.intValue==maxValue
                || !incrementEnabled
                || !isIncrementEnabled.value
            )
            {
                disableColor
            } else {
               secondaryColor
            }
            incrementIcon?.let {
                IconView(
                    it.copy(
                        modifier = Modifier
                            .size(DesignTokens.ref.space.spacing60.px.dp)
                            .clickable {
                                // Raises the number by one only below the maximum and when
                                // enabled. Text and callback stay in step, and the decrement
                                // button is re-enabled.
                                if (inputValue.intValue < maxValue
                                    && state == InputStepperView.State.ENABLE
                                    && incrementEnabled
                                ) {
                                    inputValue.intValue += 1
                                    text.value = inputValue.intValue.toString()
                                    onValueChange(inputValue.intValue)
                                    isDecrementEnabled.value = true
                                }
                                // Checked after the step, so moving from 9 to 10 with maxValue 10
                                // greys the button at once.
                                if (inputValue.intValue == maxValue) {
                                    isIncrementEnabled.value = false
                                }
                            }
                            .drawBehind {
                                val outlineThickness = 3f
                                drawCircle(
                                    color = icon2Color,
                                    style = Stroke(outlineThickness)
                                )
                            },
                        tint = ColorFilter.tint(icon2Color)
                    )
                )
            }
        }
    }
}

@Preview
@Composable
fun InputStepperViewPreview() {
    // The deeplink supplies preview parameters; any missing one falls back to the value after its
    // elvis operator.
    val context = LocalContext.current
    val deeplink = context.deeplink()
    val modifier = LocalModifier.current

    // Get widget state from deeplink
    val widgetState = when (deeplink.getQueryParameter("state")) {
        "enable" -> InputStepperView.State.ENABLE
        "disable" -> InputStepperView.State.DISABLE
        else -> InputStepperView.State.ENABLE
    }

    // Get parameters from deeplink
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(8.dp))
        // Configurable stepper with range 0..10 and start 1 unless the deeplink overrides them. A
        // state parameter other than enable or disable falls back to ENABLE.
        InputStepperView(
            modifier = modifier,
            state = widgetState,
            minValue = deeplink.getParameterInt("minValue") ?: 0,
            maxValue = deeplink.getParameterInt("maxValue") ?: 10,
            defaultValue = deeplink.getParameterInt("initialValue") ?: 1,
            incrementEnabled = deeplink.getParameterBoolean("incrementEnabled") ?: true,
            decrementEnabled = deeplink.getParameterBoolean("decrementEnabled") ?: true,
            decrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["remove"]),
            incrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["add"]),
            onValueChange = { newValue ->
            }
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Disabled stepper using the composable's own defaults, 0..9999 starting at 1.
        InputStepperView(
            modifier = modifier,
            state = InputStepperView.State.DISABLE,
            decrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["remove"]),
            incrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["add"]),
            onValueChange = { newValue ->
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Starts at its maximum of 10, so the increment icon is greyed from the start.
        InputStepperView(
            modifier = modifier,
            maxValue = deeplink.getParameterInt("maxValue") ?: 10,
            defaultValue = deeplink.getParameterInt("initialValue") ?: 10,
            decrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["remove"]),
            incrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["add"]),
            onValueChange = { newValue ->
            }
        )

        Spacer(modifier = Modifier.height(8.dp))
        // Starts at its minimum of 5 with the default maximum of 9999, so the decrement icon is
        // greyed from the start.
        InputStepperView(
            modifier = modifier,
            minValue = deeplink.getParameterInt("minValue") ?: 5,
            defaultValue = deeplink.getParameterInt("initialValue") ?: 5,
            decrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["remove"]),
            incrementIcon = IconView.Model(icon = DesignTokens.icon.sharp.content["add"]),
            onValueChange = { newValue ->
            }
        )
    }
}
