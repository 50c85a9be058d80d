/*
 * Renders a design-system button in four styles and logs analytics for it. The model overload
 * unpacks a ButtonView.ButtonModel into the parameter overload. The parameter overload resolves
 * shape, colours, border, padding, icon size and label style from the pd token tree for the chosen
 * style. Any of those the caller passes explicitly is used instead. The resolved values go to a
 * Material3 Button. Clicks are wrapped so an analytics event is logged before the caller's action,
 * and the modifier is tagged for view tracking. A preview composable reads deeplink query
 * parameters to drive its first button and lays out a fixed grid of styles and states.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.AnalyticsHandler
import com.lannotix.phoenix.Event
import com.lannotix.phoenix.LocalAnalyticsContext
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.trackViewEvent
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import com.lannotix.phoenix.preview.getParameterColor
import com.lannotix.phoenix.preview.getParameterInt
import tokens.spacing30
import tokens.spacing50

/**
 * Forwards the model's fields to the parameter overload, turning a null style into PRIMARY.
 * Elevation and interactionSource are not forwarded, so that overload's defaults apply.
 */
@Composable
fun ButtonView(
    model: ButtonView.ButtonModel
) {
    ButtonView(
        text = model.text,
        modifier = model.modifier,
        style = model.style ?: ButtonView.Styles.PRIMARY,
        enabled = model.enabled,
        shape = model.shape,
        border = model.border,
        contentPadding = model.contentPadding,
        colors = model.colors,
        textColor = model.textColor,
        icon = model.icon,
        iconName = model.iconName,
        iconUrl = model.iconUrl,
        iconVector = model.iconVector,
        isLoading = model.isLoading,
        size = model.size,
        eventMap = model.eventMap,
        eventName = model.eventName,
        onClick = model.onClick
    )
}

/**
 * Each nullable styling argument means "use the style default" when null, so passing null cannot
 * switch a default off. For example, a null border still gives PRIMARY a 1dp outline. An empty
 * text puts PRIMARY and SECONDARY into icon-only form: a square size, full-corner shape and
 * narrower horizontal padding. isLoading is nullable, and only true shows the spinner.
 */
@Composable
fun ButtonView(
    text: String = "",
    modifier: Modifier = Modifier,
    style: ButtonView.Styles? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    textColor: Color? = null,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    icon: Icon? = null,
    iconName: String? = null,
    iconUrl: String? = null,
    iconVector: ImageVector? = null,
    isLoading: Boolean? = false,
    size: Dp? = null,
    eventName: String? = null,
    eventMap: Map<String, Any>? = null,
    onClick: () -> Unit
) {
    // Every later when over the style is exhaustive, so adding a style needs a branch in each one.
    val buttonStyle = style ?: ButtonView.Styles.PRIMARY
    // The same analytics context feeds both the click event and the view tracking on the modifier.
    val analyticsContext = LocalAnalyticsContext.current
    // Logs the click event before running the caller's action
    val trackedOnClick = remember(analyticsContext, eventName, text, eventMap, onClick) {
        {
            // The lambda is rebuilt whenever a key changes. A caller passing a fresh onClick
            // lambda on each recomposition therefore gets a fresh wrapper each time. The event
            // records ButtonView.name, the optional eventName, the button text as label and any
            // extra eventMap data.
            AnalyticsHandler.logEvent(
                analyticsContext,
                Event(ButtonView.name, eventName, text, Event.Action.click, eventMap = eventMap)
            )
            // The caller's action runs only after logEvent returns; an exception thrown there
            // would skip it.
            onClick()
        }
    }

    // For an icon-only PRIMARY or SECONDARY button, size defaults to 48dp, giving a 48dp square;
    // with size 56dp it becomes 56dp. Small styles get a fixed 30dp height whatever the text, and
    // their width stays free. Tracking is appended after the sizing, so the caller's modifier
    // stays first in the chain.
    val trackedModifier = when (buttonStyle) {
        ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY ->
            if (text.isEmpty()) modifier.size(size ?: 48.dp) else modifier

        ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> modifier.height(30.dp)
    }.trackViewEvent(analyticsContext, ButtonView.name, text)

    // Icon-only large buttons use the full-corner token so the square renders round. Small styles
    // take their container shape whatever the text.
    val actualShape = shape ?: when (buttonStyle) {
        ButtonView.Styles.PRIMARY -> toShape(
            if (text.isEmpty()) pd.sys.shape.corner.full else pd.comp.button_primary.container.shape
        )

        ButtonView.Styles.SECONDARY -> toShape(
            if (text.isEmpty()) pd.sys.shape.corner.full else pd.comp.button_secondary.container.shape
        )

        ButtonView.Styles.PRIMARY_SMALL -> toShape(pd.comp.small_button_primary.container.shape)
        ButtonView.Styles.SECONDARY_SMALL -> toShape(pd.comp.small_button_secondary.container.shape)
    }

    // Both enabled and disabled colours are given to ButtonDefaults, so Button itself switches
    // between them from the enabled flag.
    val actualColors = colors ?: when (buttonStyle) {
        ButtonView.Styles.PRIMARY -> ButtonDefaults.buttonColors(
            containerColor = compose(pd.comp.button_primary.container.colour),
            contentColor = compose(pd.comp.button_primary.text.colour),
            disabledContainerColor = compose(pd.comp.button_primary.disabled.container.colour),
            disabledContentColor = compose(pd.comp.button_primary.disabled.text.colour),
        )

        ButtonView.Styles.SECONDARY -> ButtonDefaults.buttonColors(
            containerColor = compose(pd.comp.button_secondary.container.colour),
            contentColor = compose(pd.comp.button_secondary.text.colour),
            disabledContainerColor = compose(pd.comp.button_secondary.disabled.container.colour),
            disabledContentColor = compose(pd.comp.button_secondary.disabled.text.colour),
        )

        ButtonView.Styles.PRIMARY_SMALL -> ButtonDefaults.buttonColors(
            containerColor = compose(pd.comp.small_button_primary.container.colour),
            contentColor = compose(pd.comp.small_button_primary.text.colour),
            disabledContainerColor = compose(pd.comp.small_button_primary.disabled.container.colour),
            disabledContentColor = compose(pd.comp.small_button_primary.disabled.text.colour),
        )

        ButtonView.Styles.SECONDARY_SMALL -> ButtonDefaults.buttonColors(
            containerColor = compose(pd.comp.small_button_secondary.container.colour),
            contentColor = compose(pd.comp.small_button_secondary.text.colour),
            disabledContainerColor = compose(pd.comp.small_button_secondary.disabled.container.colour),
            disabledContentColor = compose(pd.comp.small_button_secondary.disabled.text.colour),
        )
    }

    // BorderStroke holds a single colour, so the enabled or disabled outline colour is chosen here
    // rather than by Button. PRIMARY_SMALL gets no border.
    val actualBorder = border ?: when (buttonStyle) {
        ButtonView.Styles.PRIMARY -> BorderStroke(
            1.dp,
            if (enabled) pd.comp.button_primary.outline.colour.color()
            else pd.comp.button_primary.disabled.outline.colour.color()
        )

        ButtonView.Styles.SECONDARY -> BorderStroke(
            1.dp,
            if (enabled) pd.comp.button_secondary.outline.colour.color()
            else pd.comp.button_secondary.disabled.outline.colour.color()
        )

        ButtonView.Styles.PRIMARY_SMALL -> null

        ButtonView.Styles.SECONDARY_SMALL -> BorderStroke(
            1.dp,
            if (enabled) pd.comp.small_button_secondary.outline.colour.color()
            else pd.comp.small_button_secondary.disabled.outline.colour.color()
        )
    }

    // Example: PRIMARY with text gets spacing50 at start and end and spacing30 at top and bottom.
    // An icon-only PRIMARY gets spacing30 on all sides. Small styles get spacing50 horizontally
    // and 0 vertically, because their height is already fixed at 30dp. Token values are plain
    // numbers turned into dp here.
    val actualContentPadding = contentPadding ?: PaddingValues(
        start = when (buttonStyle) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY ->
                (if (text.isEmpty()) pd.spacing30 else pd.spacing50).dp

            ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> pd.spacing50.dp
        },
        top = when (buttonStyle) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY -> pd.spacing30.dp
            ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> 0.dp
        },
        end = when (buttonStyle) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY ->
                (if (text.isEmpty()) pd.spacing30 else pd.spacing50).dp

            ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> pd.spacing50.dp
        },
        bottom = when (buttonStyle) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY -> pd.spacing30.dp
            ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> 0.dp
        }
    )

    // Elevation passes straight through from the argument and may be null.
    Button(
        onClick = trackedOnClick,
        modifier = trackedModifier,
        enabled = enabled,
        shape = actualShape,
        colors = actualColors,
        elevation = elevation,
        border = actualBorder,
        contentPadding = actualContentPadding,
        interactionSource = interactionSource,
        content = {
            if (isLoading == true) {
                // While loading, the spinner replaces the icons and label entirely. The button
                // stays clickable unless enabled is false. The track colour checks the raw style
                // argument, so only an explicit PRIMARY_SMALL gets on_secondary. Every other
                // style, including a null one that resolved to PRIMARY, gets on_primary.
                SpinnerLoaderView(
                    style = SpinnerLoaderView.Style.Spinner,
                    trackColor = if (style == ButtonView.Styles.PRIMARY_SMALL) pd.sys.colour.on_secondary.color()
                    else pd.sys.colour.on_primary.color(),
                    size = SpinnerLoaderView.Size.SMALL
                )
            } else {
                // Large styles size icons to the spacing50 token in dp; small styles use 20dp.
                val iconModifier = Modifier.size(
                    when (buttonStyle) {
                        ButtonView.Styles.PRIMARY, ButtonView.Styles.SECONDARY -> pd.spacing50.dp
                        ButtonView.Styles.PRIMARY_SMALL, ButtonView.Styles.SECONDARY_SMALL -> 20.dp
                    }
                )
                // A vector icon is drawn independently of the svg path below. If both a vector and
                // an svg source are given, both appear side by side.
                if (iconVector != null) {
                    Icon(imageVector = iconVector, contentDescription = "button icon", modifier = iconModifier)
                }
                // An icon looked up by name wins over the given icon, which wins over the url
                val resolvedIcon = iconName?.let { pd.icon.filled[it] } ?: icon
                // If iconName finds no entry in the filled map, lookup falls back to icon and then
                // to iconUrl. With none of these, svg is null and nothing is drawn.
                val svg = resolvedIcon?.svg ?: iconUrl
                if (svg != null) {
                    // The tint pair mirrors each style's text colours so an svg icon matches the
                    // label. The choice between the pair is made from enabled.
                    val (enabledColor, disabledColor) = when (buttonStyle) {
                        ButtonView.Styles.PRIMARY ->
                            compose(pd.comp.button_primary.text.colour) to
                                compose(pd.comp.button_primary.disabled.text.colour)

                        ButtonView.Styles.SECONDARY ->
                            compose(pd.comp.button_secondary.text.colour) to
                                compose(pd.comp.button_secondary.disabled.text.colour)

                        ButtonView.Styles.PRIMARY_SMALL ->
                            compose(pd.comp.small_button_primary.text.colour) to
                                compose(pd.comp.small_button_primary.disabled.text.colour)

                        ButtonView.Styles.SECONDARY_SMALL ->
                            compose(pd.comp.small_button_secondary.text.colour) to
                                compose(pd.comp.small_button_secondary.disabled.text.colour)
                    }
                    // IconView gets the resolved svg string together with the icon argument
                    // exactly as the caller passed it.
                    IconView(
                        svg,
                        icon,
                        modifier = iconModifier,
                        contentDescription = "button icon",
                        tint = ColorFilter.tint(if (enabled) enabledColor else disabledColor)
                    )
                }
                // The 8dp gap depends on which icon arguments were supplied, not on whether an
                // icon was actually drawn. Icon-only buttons get no gap.
                if ((icon != null || iconName != null || iconUrl != null || iconVector != null) && text.isNotEmpty()) {
                    Spacer(Modifier.width(8.dp))
                }
                // Button label
                val labelColor = textColor ?: if (enabled) {
                    when (buttonStyle) {
                        ButtonView.Styles.PRIMARY -> compose(pd.comp.button_primary.text.colour)
                        ButtonView.Styles.SECONDARY -> compose(pd.comp.button_secondary.text.colour)
                        ButtonView.Styles.PRIMARY_SMALL -> compose(pd.comp.small_button_primary.text.colour)
                        ButtonView.Styles.SECONDARY_SMALL -> compose(pd.comp.small_button_secondary.text.colour)
                    }
                } else {
                    when (buttonStyle) {
                        ButtonView.Styles.PRIMARY -> compose(pd.comp.button_primary.disabled.text.colour)
                        ButtonView.Styles.SECONDARY -> compose(pd.comp.button_secondary.disabled.text.colour)
                        ButtonView.Styles.PRIMARY_SMALL -> compose(pd.comp.small_button_primary.disabled.text.colour)
                        ButtonView.Styles.SECONDARY_SMALL ->
                            compose(pd.comp.small_button_secondary.disabled.text.colour)
                    }
                }
                // Each style's typography is read from its disabled text type token and used in
                // both states.
                val labelStyle = when (buttonStyle) {
                    ButtonView.Styles.PRIMARY -> textStyle(pd.comp.button_primary.disabled.text.type)
                    ButtonView.Styles.SECONDARY -> textStyle(pd.comp.button_secondary.disabled.text.type)
                    ButtonView.Styles.PRIMARY_SMALL -> textStyle(pd.comp.small_button_primary.disabled.text.type)
                    ButtonView.Styles.SECONDARY_SMALL -> textStyle(pd.comp.small_button_secondary.disabled.text.type)
                }
                // The label is centred and limited to one line. It is still composed when text is
                // empty.
                TextView(
                    text,
                    color = labelColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = labelStyle
                )
            }
        }
    )
}

/**
 * Gives a catalogue of button variants. Only the first button follows most deeplink parameters,
 * but the text parameter replaces the label of every labelled button in the grid.
 */
@Composable
fun ButtonViewPreview() {
    // The deeplink comes from the current context, and the layout modifier comes from
    // LocalModifier; both are supplied by the preview host.
    val deeplink = deeplink(LocalContext.current)
    val modifier = LocalModifier.current
    // Matching is exact and case-sensitive. A missing or unknown type falls back to PRIMARY.
    val type = when (deeplink.getQueryParameter("type")) {
        "PRIMARY_SMALL" -> ButtonView.Styles.PRIMARY_SMALL
        "SECONDARY_SMALL" -> ButtonView.Styles.SECONDARY_SMALL
        "PRIMARY" -> ButtonView.Styles.PRIMARY
        "SECONDARY" -> ButtonView.Styles.SECONDARY
        else -> ButtonView.Styles.PRIMARY
    }
    // Each row pairs a large style with its small counterpart, except the last two rows, which
    // hold all four styles.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // disabled=true yields enabled=false, and a missing flag leaves the button enabled. A
            // custom border appears only when both borderColor and borderWidth are present, with
            // the width read as dp. A missing isLoading stays null, which does not show the
            // spinner.
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Primary",
                style = type,
                enabled = deeplink.getParameterBoolean("disabled")?.not() ?: true,
                textColor = deeplink.getParameterColor("textColor"),
                border = deeplink.getParameterColor("borderColor")?.let { color ->
                    deeplink.getParameterInt("borderWidth")?.let { width ->
                        BorderStroke(width.dp, color)
                    }
                },
                iconUrl = deeplink.getQueryParameter("iconUrl"),
                isLoading = deeplink.getParameterBoolean("isLoading"),
                onClick = {}
            )
            Spacer(Modifier.width(4.dp))
            // The small variant ignores the type parameter and is always PRIMARY_SMALL.
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Primary small",
                style = ButtonView.Styles.PRIMARY_SMALL,
                onClick = {}
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Style is omitted here, so it resolves to PRIMARY; this row shows the disabled state.
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Primary",
                enabled = false,
                onClick = {}
            )
            Spacer(Modifier.width(4.dp))
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Primary small",
                style = ButtonView.Styles.PRIMARY_SMALL,
                enabled = false,
                onClick = {}
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Shows a Material vector icon next to a label.
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Primary",
                iconVector = Icons.Outlined.Home,
                onClick = {}
            )
            Spacer(Modifier.width(4.dp))
            // Shows an icon loaded from a remote svg address next to a label.
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Primary small",
                style = ButtonView.Styles.PRIMARY_SMALL,
                iconUrl = "https://static.cdn.example/mobile/phoenix/icons/v1/main/svg/navigation/home_work.svg",
                onClick = {}
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Secondary",
                style = ButtonView.Styles.SECONDARY,
                onClick = {}
            )
            Spacer(Modifier.width(4.dp))
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Secondary small",
                style = ButtonView.Styles.SECONDARY_SMALL,
                onClick = {}
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Secondary",
                style = ButtonView.Styles.SECONDARY,
                enabled = false,
                onClick = {}
            )
            Spacer(Modifier.width(4.dp))
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Secondary small",
                style = ButtonView.Styles.SECONDARY_SMALL,
                enabled = false,
                onClick = {}
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Shows a design-system custom icon with the SECONDARY pair.
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Secondary",
                style = ButtonView.Styles.SECONDARY,
                icon = pd.icon.custom.home,
                onClick = {}
            )
            Spacer(Modifier.width(4.dp))
            ButtonView(
                text = deeplink.getQueryParameter("text") ?: "Secondary small",
                style = ButtonView.Styles.SECONDARY_SMALL,
                icon = pd.icon.custom.home,
                onClick = {}
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // No text is given, so the large styles render as 48dp round icon-only squares. The
            // small ones keep their 30dp height.
            ButtonView(style = ButtonView.Styles.PRIMARY, icon = pd.icon.custom.home, onClick = {})
            Spacer(Modifier.width(4.dp))
            ButtonView(style = ButtonView.Styles.SECONDARY, icon = pd.icon.custom.home, onClick = {})
            Spacer(Modifier.width(4.dp))
            ButtonView(style = ButtonView.Styles.PRIMARY_SMALL, icon = pd.icon.custom.home, onClick = {})
            Spacer(Modifier.width(4.dp))
            ButtonView(style = ButtonView.Styles.SECONDARY_SMALL, icon = pd.icon.custom.home, onClick = {})
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Every style in its loading state; the spinner shows in place of any label.
            ButtonView(style = ButtonView.Styles.PRIMARY, isLoading = true, onClick = {})
            Spacer(Modifier.width(4.dp))
            ButtonView(style = ButtonView.Styles.SECONDARY, isLoading = true, onClick = {})
            Spacer(Modifier.width(4.dp))
            ButtonView(style = ButtonView.Styles.PRIMARY_SMALL, isLoading = true, onClick = {})
            Spacer(Modifier.width(4.dp))
            ButtonView(style = ButtonView.Styles.SECONDARY_SMALL, isLoading = true, onClick = {})
        }
    }
}
