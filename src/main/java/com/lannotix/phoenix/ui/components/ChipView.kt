/*
 * Draws a selectable chip whose colours, border, text style and icon all come from the design
 * tokens and are picked from three inputs: whether it is enabled, whether it is being pressed, and
 * the shared `selected` state. The model overload unpacks a `ChipView.Model` into the parameter
 * overload, which does all the work. A click never flips `selected` itself. It calls `onClick`
 * with the label and the requested new value, and only the default handlers write that value back.
 * `measureTextWidth` fixes the label width, and the preview builds sample chips from deeplink
 * query parameters.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.ui.toShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Surface
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.color
import unnamed.ComposeNodeHelper.filledIconByName
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import dimens.spacing20Px
import com.lannotix.phoenix.ui.textStyle
import org.jetbrains.compose.ui.tooling.preview.Preview

class ChipView {
    /**
     * Bundles the composable's arguments into one value. The default `onClick` captures this
     * instance's `selected` state and writes the requested value into it, so a chip built from a
     * default Model toggles on each click.
     */
    data class Model(
        val text: String,
        val modifier: Modifier = Modifier,
        val enabled: Boolean = true,
        val shape: Shape = DesignTokens.comp.chip.container.shape.toShape(),
        val icon: Icon? = null,
        var selected: MutableState<Boolean> = mutableStateOf(false),
        val onClick: (String, Boolean) -> Unit = {
                _,
                boolean,
            ->
            selected.value = boolean
        },
    )
}

/**
 * Forwards every Model field. `interactionSource` is not part of Model, so each call gets the
 * overload's own remembered source.
 */
@Composable
fun ChipView(model: ChipView.Model) {
    ChipView(
        text = model.text,
        modifier = model.modifier,
        enabled = model.enabled,
        shape = model.shape,
        icon = model.icon,
        selected = model.selected,
        onClick = model.onClick
    )
}

/**
 * Every colour, border and style choice reads `selected.value`, so changing that state from
 * outside recomposes the chip into its new look. The default `onClick` is remembered per
 * `selected` instance, so passing a different state object rebuilds the handler around it.
 */
@Composable
fun ChipView(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    shape: Shape = toShape(DesignTokens.comp.chip.container.shape),
    icon: Icon? = null,
    selected: MutableState<Boolean> = remember { mutableStateOf(false) },
    onClick: (String, Boolean) -> Unit = remember(selected) {
        { _: String, isSelected: Boolean -> selected.value = isSelected }
    }
) {
    val isPressed by interactionSource.collectIsPressedAsState()
    // Pressing shows the selected palette even while unselected. For example, enabled, pressed and
    // unselected falls past the first two branches to the `selected` colours. Disabled overrides
    // both pressed and selected.
    val colors = when {
        !enabled -> ChipDefaults.chipColors(
            disabledBackgroundColor = DesignTokens.comp.chip.disabled.container.colour.color(),
            disabledContentColor = DesignTokens.comp.chip.disabled.text.colour.color()
        )
        !isPressed && !selected.value -> ChipDefaults.chipColors(
            backgroundColor = DesignTokens.comp.chip.container.colour.color(),
            contentColor = DesignTokens.comp.chip.text.colour.color()
        )
        else -> ChipDefaults.chipColors(
            backgroundColor = DesignTokens.comp.chip.selected.container.colour.color(),
            contentColor = DesignTokens.comp.chip.selected.text.colour.color()
        )
    }

    val contentColor by colors.contentColor(enabled)
    val backgroundColor: Color by colors.backgroundColor(enabled)
    // Forces the content colour to full opacity, whatever alpha the chip colours supply for the
    // current enabled state.
    val contentAlpha = contentColor.copy(alpha = 1f)

    // A 1dp outline marks the plain states and a 2dp outline marks the selected or pressed ones.
    // Any disabled chip that does not match the first branch, such as disabled and selected, gets
    // the 2dp `selected_disabled` outline.
    val border = when {
        !enabled && !selected.value && !isPressed ->
          BorderStroke(1.dp, DesignTokens.comp.chip.disabled.outline.colour.color())
        !enabled -> BorderStroke(2.dp, DesignTokens.comp.chip.selected_disabled.outline.colour.color())
        !isPressed && !selected.value -> BorderStroke(1.dp, DesignTokens.comp.chip.outline.colour.color())
        else -> BorderStroke(2.dp, DesignTokens.comp.chip.selected.outline.colour.color())
    }

    // The `modifier` argument is applied to the inner Row, not to this Surface. The Surface itself
    // only carries the button role and the click handling, which is turned off when disabled.
    Surface(
        modifier = Modifier
            .semantics { role = Role.Button }
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(),
                enabled = enabled
            ) {
                // Passes the opposite of the current value as the requested state. Whether the
                // chip actually changes depends on the handler writing it into `selected`.
                onClick(text, !selected.value)
            },
        shape = shape,
        color = backgroundColor,
        contentColor = contentAlpha,
        border = border
    ) {
        // Unlike the border, text style and colour give disabled-and-selected its own
        // `selected_disabled` tokens, separate from plain disabled.
        val style = when {
            !enabled && selected.value -> textStyle(DesignTokens.comp.chip.selected_disabled.text.type)
            !enabled -> textStyle(DesignTokens.comp.chip.disabled.text.type)
            !isPressed && !selected.value -> textStyle(DesignTokens.comp.chip.text.type)
            else -> textStyle(DesignTokens.comp.chip.selected.text.type)
        }
        val textColor = when {
            !enabled && selected.value -> DesignTokens.comp.chip.selected_disabled.text.colour.color()
            !enabled -> DesignTokens.comp.chip.disabled.text.colour.color()
            !isPressed && !selected.value -> DesignTokens.comp.chip.text.colour.color()
            else -> DesignTokens.comp.chip.selected.text.colour.color()
        }
        // There is no plain-disabled branch here. The icon is drawn only when selected, so a
        // disabled unselected chip never shows the icon that this colour would apply to.
        val iconColor = when {
            !enabled && selected.value -> DesignTokens.comp.chip.selected_disabled.icon.colour.color()
            !isPressed && !selected.value -> DesignTokens.comp.chip.icon.colour.color()
            else -> DesignTokens.comp.chip.selected.icon.colour.color()
        }

        // Uses 16dp of horizontal padding and the `spacing20Px` token as vertical padding, with
        // the label and icon centred in the row.
        Row(
            modifier = modifier.padding(
                  horizontal = 16.dp,
                  vertical = DesignTokens.spacing20Px.dp
              ),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
          // The width is always measured with the selected text style, whatever the current state.
          // This keeps the label box the same size when the chip switches between styles.
          TextView(
              text = text,
              modifier = Modifier.width(
                  measureTextWidth(text, textStyle(DesignTokens.comp.chip.selected.text.type)).dp
              ),
              color = textColor,
              style = style,
              textAlign = TextAlign.Center
          )
          // The icon appears only when one is given and the chip is selected, with an 8dp gap
          // before a 16dp icon.
          if (icon != null && selected.value) {
            Spacer(modifier = Modifier.width(8.dp))
            IconView(
                icon = icon,
                size = 16.dp,
                tint = ColorFilter.tint(iconColor)
            )
          }
        }
    }
}

/**
 * Shows five chips: one configurable through the `text`, `enabled` and `selected` parameters, then
 * selected, selected with a check icon, disabled, and disabled-selected with an icon. A `text`
 * parameter, when present, replaces every label.
 */
@Preview
@Composable
fun ChipViewPreview() {
  val deeplink = LocalContext.current.deeplink()

  Column(
      modifier = LocalModifier.current.padding(12.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
  ) {
      Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
      ) {
          val label = deeplink.getQueryParameter("text") ?: "Default"
          val enabled = deeplink.getParameterBoolean("enabled") ?: true
          val isSelected = deeplink.getParameterBoolean("selected") ?: false
          ChipView(
              text = label,
              modifier = LocalModifier.current,
              enabled = enabled,
              selected = mutableStateOf(isSelected)
          )
          Spacer(modifier = Modifier.width(4.dp))
          ChipView(
              text = deeplink.getQueryParameter("text") ?: "Selected",
              modifier = LocalModifier.current,
              selected = mutableStateOf(true)
          )
      }

      Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top
      ) {
          val label = deeplink.getQueryParameter("text") ?: "Selected_Icon"
          ChipView(
              text = label,
              modifier = LocalModifier.current,
              icon = filledIconByName("check"),
              selected = mutableStateOf(true)
          )
      }

      ChipView(
          text = deeplink.getQueryParameter("text") ?: "Disabled",
          modifier = LocalModifier.current,
          enabled = false
      )

      ChipView(
          text = deeplink.getQueryParameter("text") ?: "Disabled_Selected",
          modifier = LocalModifier.current,
          enabled = false,
          icon = filledIconByName("check"),
          selected = mutableStateOf(true)
      )
  }
}


/**
 * Measures the text in pixels and converts that to dp, returning the raw dp number. For example, a
 * width of 90px at density 2.25 returns 40f. The measurer is remembered, but the measuring runs
 * again on every recomposition.
 */
@Composable
fun measureTextWidth(text: String, style: TextStyle): Float {
    val measurer = rememberTextMeasurer()
    val textLayoutResult = measurer.measure(text, style)
    val widthInPx = textLayoutResult.size.width
    return LocalDensity.current.run { widthInPx.toDp().value }
}
