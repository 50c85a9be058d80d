/*
 * Draws a compact label: a shaped Surface whose inner Box paints the container colour, holding a
 * row with an optional start icon, HTML-highlighted text and an optional end icon. Colours, shape,
 * icon tint and text style default to the chosen style's label state unless passed in. The model
 * overload copies the model's properties into the parameter overload, which does all layout, click
 * handling and analytics. A click logs an analytics click event carrying the label text and then
 * calls the caller's handler, and the surface also reports a view event. The preview reads
 * deep-link query parameters to choose the style, text, colours, icons and tints, then lays out
 * rows of sample labels.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.R
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.LabelState
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterColor

/**
 * The model's startIcon and endIcon are always passed, including when they are null, so the
 * parameter overload's flag-based icon defaults never run on this path. Padding is not passed, so
 * it stays at its 4.dp default.
 */
@Composable
public fun LabelView(model: LabelView.LabelModel): Unit = com.lannotix.phoenix.components.LabelView(
  modifier = model.modifier, style = model.style, containerColor = model.containerColor,
  containerShape = model.containerShape, text = model.text, leadingIcon = model.leadingIcon,
  trailingIcon = model.trailingIcon, iconUrl = model.iconUrl, iconDrawableId = model.iconDrawableId,
  icon = model.icon, startIcon = model.startIcon, endIcon = model.endIcon, textColor
      = model.textColor, textStyle = model.textStyle, onClick = model.onClick)

/**
 * Default expressions can read earlier parameters, so containerColor, containerShape and textColor
 * follow the given style unless a value is passed explicitly. For example, passing style =
 * TONED_RED alone takes all three from that style's label state.
 */
@Composable
public fun LabelView(
  modifier: Modifier = Modifier,
  padding: PaddingValues = PaddingValues(4.dp),
  style: LabelView.Style = LabelView.Style.FILLED_RED,
  containerColor: Color = style.labelState.container.colour.color(),
  containerShape: Shape = style.labelState.container.shape.toShape(),
  text: String = "",
  leadingIcon: Boolean = false,
  trailingIcon: Boolean = false,
  iconUrl: String? = null,
  iconDrawableId: Int? = null,
  icon: Icon? = null,
  // The flat icon parameters build the start/end icon only when the matching flag is set.
  startIcon: IconView.Model? = if (leadingIcon) IconView.Model(url = iconUrl, icon = icon,
      drawableId = iconDrawableId) else null,
  endIcon: IconView.Model? = if (trailingIcon) IconView.Model(url = iconUrl, icon = icon,
      drawableId = iconDrawableId) else null,
  textColor: Color = style.labelState.text.colour.compose(),
  textStyle: TextStyle? = null,
  onClick: (() -> Unit)? = null
) {
  // Each icon is drawn at 16dp. A model without its own tint falls back to the style's icon
  // colour. A null model hands nulls to IconView.
  @Composable
  fun getIcon(model: IconView.Model?) {
    IconView(url = model?.url, icon = model?.icon, drawableId = model?.drawableId,
        tint = (model?.tint ?: ColorFilter.tint(style.labelState.icon.colour.compose())),
        modifier = Modifier.size(16.dp))
  }

  val analyticsContext = LocalAnalyticsContext.current
  // An icon counts as present only if at least one of its three sources is set. For example,
  // IconView.Model(url = null), which the preview builds when startIconUrl is missing, draws
  // neither an icon nor its spacer.
  val hasStartIcon = startIcon?.icon != null || startIcon?.drawableId != null || startIcon?.url !=
      null
  val hasEndIcon = endIcon?.icon != null || endIcon?.drawableId != null || endIcon?.url != null
  // When onClick is null, clickable is disabled, so taps are not handled and no click event is
  // logged.
  val isClickable = onClick != null
  // The event is logged before the caller's handler runs. Its label is the raw text, so markup
  // such as "L<b>ab</b>el" appears unchanged.
  val onLabelClick: () -> Unit = {
    AnalyticsHandler.logEvent(analyticsContext,
        Event(LabelView.name, label = text,
        action = Event.Action.click))
    onClick?.invoke()
  }
  // clickable and trackViewEvent are chained after the caller's modifier, so they apply on top of
  // whatever the caller passed. The surface shape also bounds the background drawn by the inner
  // Box.
  Surface(shape = containerShape,
      modifier = modifier.clickable(enabled = isClickable, onClick = onLabelClick)
          .trackViewEvent(analyticsContext, LabelView.name, text)) {
    Box(modifier = Modifier.background(containerColor)) {
      // The padding parameter sets the space between the container edge and the icons and text.
      Row(modifier = Modifier.padding(padding), verticalAlignment = Alignment.CenterVertically) {
        // Both the null check and the content check must pass. The 4dp gap is added only when an
        // icon is actually drawn, so a text-only label has no stray spacing.
        if (startIcon != null && hasStartIcon) {
          getIcon(startIcon)
          Spacer(Modifier.width(4.dp))
        }
        // The text is passed both raw and as its highlightInHtml() form. An explicit textStyle
        // wins, and otherwise the style's type token is used.
        TextView(text, text.highlightInHtml(), Modifier.testTag("label_view_text"), textColor,
            style = textStyle ?: style.labelState.text.type.textStyle())
        if (endIcon != null && hasEndIcon) {
          Spacer(Modifier.width(4.dp))
          getIcon(endIcon)
        }
      }
    }
  }
}

/**
 * Sample screen driven by deep-link query parameters. Each sample row also reads "text", falling
 * back to "Label".
 */
@Preview
@Composable
public fun LabelViewPreview() {
  val deepLink = LocalContext.current.deeplink()
  val modifier = LocalModifier.current
  // A missing or unrecognised style value falls back to FILLED_RED, the same as LabelView's
  // default style.
  val style = when (deepLink.getQueryParameter("style")) {
    "TONED_YELLOW" -> LabelView.Style.TONED_YELLOW
    "FILLED_GREEN" -> LabelView.Style.FILLED_GREEN
    "FILLED_YELLOW" -> LabelView.Style.FILLED_YELLOW
    "FILLED_BLUE" -> LabelView.Style.FILLED_BLUE
    "FILLED_MOVE" -> LabelView.Style.FILLED_MOVE
    "FILLED_RED" -> LabelView.Style.FILLED_RED
    "TONED_GREEN" -> LabelView.Style.TONED_GREEN
    "TONED_BLUE" -> LabelView.Style.TONED_BLUE
    "TONED_CYAN" -> LabelView.Style.TONED_CYAN
    "TONED_GREY" -> LabelView.Style.TONED_GREY
    "TONED_RED" -> LabelView.Style.TONED_RED
    else -> LabelView.Style.FILLED_RED
  }
  Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.Top) {
      // Text and container colours come from the textColor and containerColor parameters, or else
      // the filled-red tokens, whatever style was chosen. The start icon appears only if
      // startIconUrl is supplied.
      LabelView(modifier = modifier, style = style, startIcon = IconView.Model(url = deepLink.getQueryParameter("startIconUrl")), text = deepLink.getQueryParameter("text") ?: "L<b>ab</b>el", textColor = deepLink.getParameterColor("textColor") ?: pd.comp.label_filled_red.text.colour.color(), containerColor = deepLink.getParameterColor("containerColor") ?: pd.comp.label_filled_red.container.colour.color(), onClick = {})
      Spacer(Modifier.width(8.dp))
      LabelView(style = style,
          endIcon = IconView.Model(url = deepLink.getQueryParameter("endIconUrl")), text =
          deepLink.getQueryParameter("text") ?: "Label", onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = style, text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
    }
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.Top) {
      // leadingIcon defaults to true when the parameter is absent. Without iconUrl, though, the
      // built start icon has no source, so only the text shows.
      LabelView(style = LabelView.Style.TONED_RED, leadingIcon = deepLink.getParameterBoolean("leadingIcon")
          ?: true, iconUrl = deepLink.getQueryParameter("iconUrl"), text = deepLink.getQueryParameter("text") ?: "Label",
          modifier = modifier, onClick = {})
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.TONED_RED, text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.TONED_RED, text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
    }
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      LabelView(style = LabelView.Style.TONED_BLUE, text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.TONED_BLUE, text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.TONED_BLUE, text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
    }
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      // A drawable resource alone is enough to count as a present icon. It is tinted with the
      // TONED_GREEN icon colour.
      LabelView(style = LabelView.Style.TONED_GREEN, startIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.TONED_GREEN, endIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), text = deepLink.getQueryParameter("text") ?: "Label",
          onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      // The explicit tint replaces the style's icon colour. It is read from startIconTint or else
      // falls back to the primary content colour.
      LabelView(style = LabelView.Style.TONED_GREEN, text = deepLink.getQueryParameter("text") ?: "Label",
          startIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info,
          tint = ColorFilter.tint(deepLink.getParameterColor("startIconTint") ?: pd.sys.colour.content_primary.compose())),
          onClick = {}, modifier = modifier)
    }
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.Top) {
      // An icon looked up by name from the outlined set. It is drawn only if the lookup returns a
      // non-null icon.
      LabelView(style = LabelView.Style.TONED_YELLOW, endIcon = IconView.Model(icon = pd.icon.outlined["electric_meter"]),
          text = deepLink.getQueryParameter("text") ?: "Label", onClick = {}, modifier = modifier)
      Spacer(Modifier.size(8.dp))
      LabelView(style = LabelView.Style.TONED_YELLOW, startIcon = IconView.Model(icon = pd.icon.outlined["electric_meter"]),
          text = deepLink.getQueryParameter("text") ?: "Label", endIcon = IconView.Model(icon = pd.icon.custom.home),
          onClick = {}, modifier = modifier)
      Spacer(Modifier.size(8.dp))
      // Goes through LabelModel. Whether leadingIcon and icon produce a start icon depends on the
      // model's own startIcon value, because the overload passes startIcon through directly.
      LabelView(LabelView.LabelModel(modifier = modifier, style = LabelView.Style.TONED_YELLOW,
          endIcon = IconView.Model(icon = pd.icon.outlined["electric_meter"],
          tint = ColorFilter.tint(deepLink.getParameterColor("endIconTint") ?: pd.sys.colour.content_primary.compose())),
          text = deepLink.getQueryParameter("text") ?: "Label", leadingIcon = true,
          icon = pd.icon.custom.home, onClick = {}))
    }
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      // Same info drawable on three more styles, placed first at the start and then at the end.
      LabelView(style = LabelView.Style.TONED_CYAN, text = deepLink.getQueryParameter("text") ?: "Label", startIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.FILLED_MOVE, text = deepLink.getQueryParameter("text") ?: "Label", startIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.TONED_GREY, endIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), text = deepLink.getQueryParameter("text") ?: "Label", onClick = {}, modifier = modifier)
    }
    Spacer(Modifier.size(10.dp))
    Row(verticalAlignment = Alignment.CenterVertically) {
      LabelView(style = LabelView.Style.FILLED_YELLOW, text = deepLink.getQueryParameter("text") ?: "Label", startIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), onClick = {}, modifier = modifier)
      Spacer(Modifier.size(8.dp))
      // Shows both a start and an end icon together on a filled style, each with its own 4dp gap
      // around the text.
      LabelView(style = LabelView.Style.FILLED_BLUE, startIcon = IconView.Model(icon = pd.icon.outlined["electric_meter"]),
          text = deepLink.getQueryParameter("text") ?: "Label", endIcon = IconView.Model(icon = pd.icon.custom.home),
          onClick = {}, modifier = modifier)
      Spacer(Modifier.width(8.dp))
      LabelView(style = LabelView.Style.FILLED_GREEN, endIcon = IconView.Model(drawableId = R.drawable.phoenix_ic_info), text = deepLink.getQueryParameter("text") ?: "Label", onClick = {}, modifier = modifier)
    }
  }
}
