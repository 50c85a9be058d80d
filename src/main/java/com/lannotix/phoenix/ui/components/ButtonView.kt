/*
 * Draws the app's themed call-to-action button on top of the Material3 Button and reports its
 * views and clicks to analytics. Callers either pass a ButtonView.Model, which is unpacked into
 * the parameter-based composable, or call that composable directly. Each visual property follows
 * one rule: an explicit argument wins. Otherwise the value comes from ThemeRegistry tokens chosen
 * by the button style, and for the two full-size styles also by whether the text is empty. Inside
 * the button, a loading flag replaces all content with a spinner; otherwise any icons are drawn
 * before the text. A preview composable reads deeplink query parameters to render the variants.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.Icon
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.Icon as PhoenixIcon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.AnalyticsHandler
import com.lannotix.phoenix.ui.Event
import com.lannotix.phoenix.ui.LocalAnalyticsContext
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.ButtonView.Style.PRIMARY
import com.lannotix.phoenix.ui.components.ButtonView.Style.PRIMARY_SMALL
import com.lannotix.phoenix.ui.components.ButtonView.Style.SECONDARY
import com.lannotix.phoenix.ui.components.ButtonView.Style.SECONDARY_SMALL
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterColor
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.preview.getQueryParameter
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.trackViewEvent
import org.jetbrains.compose.ui.tooling.preview.Preview
import tokens.spacing30
import tokens.spacing50
import unnamed.ComposeNodeHelper.filledIconByName

/**
 * Groups the button's model, style enum and name constant; the composables themselves are
 * top-level functions outside this class.
 */
class ButtonView {

    /**
     * Holds every argument of the parameter-based ButtonView except elevation, interactionSource,
     * color and backgroundColor, so those take their defaults when a model is used. Only onClick
     * has no default. A null style becomes PRIMARY before rendering. isLoading is nullable, and
     * only true shows the spinner.
     */
    data class Model(
        val text: String = "",
        val modifier: Modifier = Modifier,
        val style: Style? = null,
        val enabled: Boolean = true,
        val shape: Shape? = null,
        val border: BorderStroke? = null,
        val colors: ButtonColors? = null,
        val textColor: Color? = null,
        val contentPadding: PaddingValues? = null,
        val icon: Icon? = null,
        val iconName: String? = null,
        val iconUrl: String? = null,
        val iconVector: ImageVector? = null,
        val isLoading: Boolean? = false,
        val size: Dp? = null,
        val eventName: String? = null,
        val eventMap: Map<String, Any>? = null,
        val onClick: () -> Unit,
    )

    /**
     * Selects the token family (button_primary, button_secondary, small_button_primary or
     * small_button_secondary) used for shape, colours, border, padding and text. The SMALL styles
     * fix the height at 30dp. PRIMARY and SECONDARY keep the caller's height unless the text is
     * empty.
     */
    enum class Style {
        PRIMARY,
        PRIMARY_SMALL,
        SECONDARY,
        SECONDARY_SMALL,
    }

    companion object {
        /**
         * The composables below pass the literal "ButtonView" as their event and view name rather
         * than reading this constant.
         */
        const val name: String = "ButtonView"
    }
}

/**
 * This composable is used to compose all the button type CTA. It has different styles to cover
 * the use cases in the app.
 *
 * Also, it has predefined default UI properties according to the style. A way to override the
 * default is to pass in the “arguments” to the composable. If a custom variant is required,
 * recommended way will be to pass the data from “design tokens” [ThemeRegistry].
 *
 * Material3 provides the base composable functionality, which is used under the hood here.
 * In normal cases, Model would not be required for this component, in Screen composable, directly
 * use this component with arguments.
 *
 * @param model this is the model for ButtonView which holds all the required state
 */
@Suppress("detekt:CyclomaticComplexMethod")
@Composable
fun ButtonView(model: ButtonView.Model) {
    // Forwards each model field to the parameter overload. That overload applies the same PRIMARY
    // fallback itself, so a null style renders the same either way.
    ButtonView(
        text = model.text,
        modifier = model.modifier,
        style = model.style ?: PRIMARY,
        enabled = model.enabled,
        shape = model.shape,
        colors = model.colors,
        textColor = model.textColor,
        border = model.border,
        contentPadding = model.contentPadding,
        icon = model.icon,
        iconName = model.iconName,
        iconUrl = model.iconUrl,
        iconVector = model.iconVector,
        isLoading = model.isLoading,
        size = model.size,
        eventName = model.eventName,
        eventMap = model.eventMap,
        onClick = model.onClick,
    )
}

/**
 * This is the component function which calls base function
 * for a given event name ,even map and onClick function
 *
 * @param text property to hold the text value
 * @param modifier additional modifiers
 * @param style property to hold the type of the button
 * @param enabled state for enabled / disabled
 * @param shape button shape
 * @param colors button colors
 * @param elevation ElevationView level to be passed on to base
 * @param textColor text color
 * @param border border stroke
 * @param contentPadding content padding to be passed
 * @param interactionSource object of MutableInteractionSource
 * @param icon object of Icon
 * @param iconName filled icon by name
 * @param iconUrl property to hold the Icon URL
 * @param iconVector property to hold the image vector
 * @param isLoading state for loading page
 * @param size property to hold the Button Size
 * @param eventName state for event name
 * @param eventMap state for event map
 * @param onClick To Check onClick Button
 */
@Composable
fun ButtonView(
    text: String = "",
    modifier: Modifier = Modifier,
    style: ButtonView.Style? = null,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors? = null,
    textColor: Color? = null,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? = null,
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    icon: PhoenixIcon? = null,
    iconName: String? = null,
    iconUrl: String? = null,
    iconVector: ImageVector? = null,
    isLoading: Boolean? = false,
    size: Dp? = null,
    eventName: String? = null,
    eventMap: Map<String, Any>? = null,
    color: Color? = null,
    backgroundColor: Color? = null,
    onClick: () -> Unit,
) {
    // style is nullable so callers may pass null explicitly; every branch below switches on this
    // non-null value.
    val buttonStyle: ButtonView.Style = style ?: PRIMARY
    val analyticsContext = LocalAnalyticsContext.current
    // The wrapped click handler is remembered and rebuilt only when one of its five keys changes.
    // A new onClick lambda, text, event name or event map therefore gives a new handler that
    // captures the current values.
    val onClickWithTracking = remember(analyticsContext, text, eventName, eventMap, onClick) {
        {
            // The click event is logged before the caller's handler runs, so it is recorded even
            // if onClick navigates away or throws.
            AnalyticsHandler.logEvent(
                analyticsContext,
                Event(
                    "ButtonView",
                    eventName,
                    text,
                    action = Event.Action.click,
                    eventMap = eventMap
                )
            )
            onClick()
        }
    }
    // Full-size buttons with no text become square, using size or 48dp for both width and height.
    // For example, an icon-only PRIMARY with a null size is 48dp by 48dp. With text, the caller's
    // modifier is kept unchanged. View tracking is appended after the sizing step, using the
    // button text as its label.
    val updatedModifier = when (buttonStyle) {
        PRIMARY,
        SECONDARY -> if (text.isEmpty()) modifier.size(size ?: 48.dp) else modifier

        // The small styles always get a 30dp height, whether or not text is given, and the size
        // argument is ignored for them.
        PRIMARY_SMALL,
        SECONDARY_SMALL -> modifier.height(30.dp)
    }.trackViewEvent(
        analyticsContext = analyticsContext,
        viewName = "ButtonView",
        label = text,
    )

    // An explicit shape overrides every style. Full-size buttons without text use the system full
    // corner token to match the square sizing above. Small styles use their own shape token
    // regardless of text.
    val buttonShape = shape ?: when (buttonStyle) {
        PRIMARY -> {
            if (text.isEmpty()) {
                ThemeRegistry.sys.shape.corner.full.toShape()
            } else {
                ThemeRegistry.comp.button_primary.container.shape.toShape()
            }
        }
        SECONDARY -> {
            if (text.isEmpty()) {
                ThemeRegistry.sys.shape.corner.full.toShape()
            } else {
                ThemeRegistry.comp.button_secondary.container.shape.toShape()
            }
        }
        PRIMARY_SMALL -> ThemeRegistry.comp.small_button_primary.container.shape.toShape()
        SECONDARY_SMALL -> ThemeRegistry.comp.small_button_secondary.container.shape.toShape()
    }

    // Passing colors replaces all four colours at once. Otherwise each style supplies enabled and
    // disabled container and content colours from its own tokens. backgroundColor or color can
    // still replace the container colour when the Button is built.
    val buttonColors = colors ?: when (buttonStyle) {
        PRIMARY ->
            ButtonDefaults.buttonColors(
                containerColor = ThemeRegistry.comp.button_primary.container.colour.color(),
                contentColor = ThemeRegistry.comp.button_primary.text.colour.color(),
                disabledContainerColor = ThemeRegistry.comp.button_primary.disabled.container.colour.color(),
                disabledContentColor = ThemeRegistry.comp.button_primary.disabled.text.colour.color(),
            )
        SECONDARY ->
            ButtonDefaults.buttonColors(
                containerColor = ThemeRegistry.comp.button_secondary.container.colour.color(),
                contentColor = ThemeRegistry.comp.button_secondary.text.colour.color(),
                disabledContainerColor = ThemeRegistry.comp.button_secondary.disabled.container.colour.color(),
                disabledContentColor = ThemeRegistry.comp.button_secondary.disabled.text.colour.color(),
            )
        PRIMARY_SMALL ->
            ButtonDefaults.buttonColors(
                containerColor = ThemeRegistry.comp.small_button_primary.container.colour.color(),
                contentColor = ThemeRegistry.comp.small_button_primary.text.colour.color(),
                disabledContainerColor = ThemeRegistry.comp.small_button_primary.disabled.container.colour.color(),
                disabledContentColor = ThemeRegistry.comp.small_button_primary.disabled.text.colour.color(),
            )
        SECONDARY_SMALL ->
            ButtonDefaults.buttonColors(
                containerColor = ThemeRegistry.comp.small_button_secondary.container.colour.color(),
                contentColor = ThemeRegistry.comp.small_button_secondary.text.colour.color(),
                disabledContainerColor = ThemeRegistry.comp.small_button_secondary.disabled.container.colour.color(),
                disabledContentColor = ThemeRegistry.comp.small_button_secondary.disabled.text.colour.color(),
            )
    }
    // An explicit border wins. PRIMARY_SMALL has no default border at all. The other three styles
    // get a 1dp stroke whose colour comes from the outline token when enabled and the disabled
    // outline token otherwise.
    val borderStroke = border ?: when (buttonStyle) {
        PRIMARY ->
            BorderStroke(
                width = 1.dp,
                color = if (enabled) {
                    ThemeRegistry.comp.button_primary.outline.colour.color()
                } else {
                    ThemeRegistry.comp.button_primary.disabled.outline.colour.color()
                },
            )
        SECONDARY ->
            BorderStroke(
                width = 1.dp,
                color = if (enabled) {
                    ThemeRegistry.comp.button_secondary.outline.colour.color()
                } else {
                    ThemeRegistry.comp.button_secondary.disabled.outline.colour.color()
                },
            )
        PRIMARY_SMALL -> null
        SECONDARY_SMALL ->
            BorderStroke(
                width = 1.dp,
                color = if (enabled) {
                    ThemeRegistry.comp.small_button_secondary.outline.colour.color()
                } else {
                    ThemeRegistry.comp.small_button_secondary.disabled.outline.colour.color()
                },
            )
    }
    // Full-size buttons with text use spacing50 left and right and spacing30 top and bottom.
    // Without text, all four sides use spacing30, so the padding is equal around the icon.
    val contentPaddingValues = contentPadding ?: when (buttonStyle) {
        PRIMARY, SECONDARY ->
            PaddingValues(
                start = if (text.isEmpty()) ThemeRegistry.spacing30.dp else ThemeRegistry.spacing50.dp,
                top = ThemeRegistry.spacing30.dp,
                end = if (text.isEmpty()) {
                    ThemeRegistry.spacing30.dp
                } else {
                    ThemeRegistry.spacing50.dp
                },
                bottom = ThemeRegistry.spacing30.dp,
            )
        // Small styles have no vertical padding, so their content fits the fixed 30dp height; the
        // sides still use spacing50.
        PRIMARY_SMALL, SECONDARY_SMALL ->
            PaddingValues(
                start = ThemeRegistry.spacing50.dp,
                top = 0.dp,
                end = ThemeRegistry.spacing50.dp,
                bottom = 0.dp,
            )
    }

    // backgroundColor takes precedence over color, and whichever is non-null replaces only the
    // container colour; content and disabled colours stay as resolved. For example, color = Red
    // with a null backgroundColor gives a red container with the style's text colour.
    Button(
        onClick = onClickWithTracking,
        modifier = updatedModifier,
        enabled = enabled,
        shape = buttonShape,
        colors = (backgroundColor ?: color)?.let { buttonColors.copy(containerColor = it) } ?: buttonColors,
        elevation = elevation,
        border = borderStroke,
        contentPadding = contentPaddingValues,
        interactionSource = interactionSource,
    ) {
        // Only an explicit true shows the loading state; false and null both render the content.
        // While loading, no icon or text is drawn, but the button keeps its enabled state and
        // click handler.
        if (isLoading == true) {
            SpinnerLoaderView(
                style = SpinnerLoaderView.Style.Spinner,
                color = when (buttonStyle) {
                    // PRIMARY_SMALL uses the on_secondary system colour for the spinner. All other
                    // styles, including PRIMARY, use secondary.
                    PRIMARY_SMALL -> ThemeRegistry.sys.colour.on_secondary.color()
                    else -> ThemeRegistry.sys.colour.secondary.color()
                },
                size = SpinnerLoaderView.Size.SMALL,
            )
        } else {
            // Icons are spacing50 square in full-size buttons and 20dp square in small ones. The
            // same modifier serves both the vector icon and the URL-based icon.
            val componentSize = when (buttonStyle) {
                PRIMARY, SECONDARY -> ThemeRegistry.spacing50.dp
                else -> 20.dp
            }
            val iconModifier = Modifier.size(componentSize)
            // The vector icon is drawn independently of the URL-based icon below, so passing both
            // draws both, vector first.
            if (iconVector != null) {
                Icon(
                    imageVector = iconVector,
                    contentDescription = "button icon",
                    modifier = iconModifier,
                )
            }
            // iconName is looked up among the filled icons, and a null lookup result falls back to
            // the icon argument. Without iconName, icon is used directly.
            val updatedIcon: PhoenixIcon? = if (iconName != null) {
                filledIconByName(iconName) ?: icon
            } else {
                icon
            }
            // The resolved icon's svg takes precedence over iconUrl. iconUrl is used only when
            // there is no resolved icon or its svg is null.
            val updatedIconUrl = updatedIcon?.svg ?: iconUrl
            if (updatedIconUrl != null) {
                // The URL icon's tint follows the style's text colour and switches to the disabled
                // text token when the button is disabled. Unlike the text, it ignores textColor.
                val (primaryColor, disableColor) = when (buttonStyle) {
                    PRIMARY -> Pair(
                        first = ThemeRegistry.comp.button_primary.text.colour.color(),
                        second = ThemeRegistry.comp.button_primary.disabled.text.colour.color(),
                    )
                    SECONDARY -> Pair(
                        first = ThemeRegistry.comp.button_secondary.text.colour.color(),
                        second = ThemeRegistry.comp.button_secondary.disabled.text.colour.color(),
                    )
                    PRIMARY_SMALL -> Pair(
                        first = ThemeRegistry.comp.small_button_primary.text.colour.color(),
                        second = ThemeRegistry.comp.small_button_primary.disabled.text.colour.color(),
                    )
                    SECONDARY_SMALL -> Pair(
                        first = ThemeRegistry.comp.small_button_secondary.text.colour.color(),
                        second = ThemeRegistry.comp.small_button_secondary.disabled.text.colour.color(),
                    )
                }
                IconView(
                    url = updatedIconUrl,
                    icon = icon,
                    modifier = iconModifier,
                    contentDescription = "button icon",
                    tint = ColorFilter.tint(
                        color = (if (enabled) primaryColor else disableColor),
                    ),
                )
            }

            // The 8dp gap requires non-empty text and any icon argument. It depends on which icon
            // arguments were passed, not on whether an icon was actually drawn.
            if ((icon != null || iconName != null || iconUrl != null || iconVector != null) && text.isNotEmpty()) {
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The text is always composed, even when empty. If the caller gives textColor, it is
            // used in both enabled and disabled states. Only without it does the colour follow the
            // style's enabled or disabled text token.
            TextView(
                text = text,
                color = textColor ?: if (enabled) {
                    when (buttonStyle) {
                        PRIMARY -> ThemeRegistry.comp.button_primary.text.colour.color()
                        SECONDARY -> ThemeRegistry.comp.button_secondary.text.colour.color()
                        PRIMARY_SMALL -> ThemeRegistry.comp.small_button_primary.text.colour.color()
                        SECONDARY_SMALL -> ThemeRegistry.comp.small_button_secondary.text.colour.color()
                    }
                } else {
                    when (buttonStyle) {
                        PRIMARY -> ThemeRegistry.comp.button_primary.disabled.text.colour.color()
                        SECONDARY -> ThemeRegistry.comp.button_secondary.disabled.text.colour.color()
                        PRIMARY_SMALL -> ThemeRegistry.comp.small_button_primary.disabled.text.colour.color()
                        SECONDARY_SMALL -> ThemeRegistry.comp.small_button_secondary.disabled.text.colour.color()
                    }
                },
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = when (buttonStyle) {
                    PRIMARY -> ThemeRegistry.comp.button_primary.disabled.text.type.textStyle()
                    SECONDARY -> ThemeRegistry.comp.button_secondary.disabled.text.type.textStyle()
                    PRIMARY_SMALL -> ThemeRegistry.comp.small_button_primary.disabled.text.type.textStyle()
                    SECONDARY_SMALL ->
                        ThemeRegistry.comp.small_button_secondary.disabled.text.type.textStyle()
                },
            )
        }
    }
}

/**
 * The preview reads its settings from deeplink query parameters. The type parameter chooses the
 * first button's style, and text replaces the label of every button that has text. The disabled,
 * textColor, borderColor, borderWidth, iconUrl and isLoading parameters affect only the first
 * button.
 */
@Preview
@Composable
fun ButtonViewPreview() {
    val uri = deeplink(LocalContext.current)
    // Unknown or missing type values fall back to PRIMARY.
    val style = when (uri.getQueryParameter("type")) {
        "PRIMARY" -> PRIMARY
        "SECONDARY" -> SECONDARY
        "PRIMARY_SMALL" -> PRIMARY_SMALL
        "SECONDARY_SMALL" -> SECONDARY_SMALL
        else -> PRIMARY
    }
    // The preview modifier comes from LocalModifier, and the rows are stacked 4dp apart.
    Column(
        modifier = LocalModifier.current,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // enabled is the inverse of the disabled flag and defaults to true when absent. A
            // custom border is built only when both borderColor and borderWidth are present; for
            // example, borderWidth=2 with a colour gives a 2dp stroke. Without isLoading, the
            // nullable flag stays null and the content is shown.
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Primary"),
                style = style,
                enabled = (uri.getParameterBoolean("disabled")?.not() ?: true),
                textColor = uri.getParameterColor("textColor"),
                border = uri.getParameterColor("borderColor")?.let { color ->
                    uri.getParameterInt("borderWidth")?.let { width ->
                        BorderStroke(width.dp, color)
                    }
                },
                iconUrl = uri.getQueryParameter("iconUrl"),
                isLoading = uri.getParameterBoolean("isLoading"),
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Primary small"),
                style = PRIMARY_SMALL,
            ) {}
        }
        // Disabled versions of the primary pair, showing the disabled container, outline and text
        // tokens.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled - Button
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Primary"),
                enabled = false,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Primary small"),
                style = PRIMARY_SMALL,
                enabled = false,
            ) {}
        }
        // Icon variants: a Material vector icon on the full-size button and an SVG loaded by URL
        // on the small one.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon - Button
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Primary"),
                iconVector = Icons.Outlined.Home,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Primary small"),
                style = PRIMARY_SMALL,
                iconUrl = "https://static.assets.example/mobile/phoenix/icons/v1/main/svg/navigation/home_work.svg",
            ) {}
        }
        // The secondary pair in its default enabled state, each drawing the secondary outline.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Secondary"),
                style = SECONDARY,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Secondary small"),
                style = SECONDARY_SMALL,
            ) {}
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Disabled - Button
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Secondary"),
                style = SECONDARY,
                enabled = false,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Secondary small"),
                style = SECONDARY_SMALL,
                enabled = false,
            ) {}
        }
        // The secondary pair with a theme icon; its svg is drawn before the label, separated by
        // the 8dp gap.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Icon - Button
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Secondary"),
                style = SECONDARY,
                icon = ThemeRegistry.icon.custom.home,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = (uri.getQueryParameter("text") ?: "Secondary small"),
                style = SECONDARY_SMALL,
                icon = ThemeRegistry.icon.custom.home,
            ) {}
        }
        // Icon-only row: empty text makes the full-size styles square with full corners, while the
        // small styles keep their 30dp height, shape and side padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ButtonView(
                text = "",
                style = PRIMARY,
                icon = ThemeRegistry.icon.custom.home,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = "",
                style = SECONDARY,
                icon = ThemeRegistry.icon.custom.home,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = "",
                style = PRIMARY_SMALL,
                icon = ThemeRegistry.icon.custom.home,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = "",
                style = SECONDARY_SMALL,
                icon = ThemeRegistry.icon.custom.home,
            ) {}
        }
        // Loading row: each style shows only the spinner, in on_secondary for PRIMARY_SMALL and
        // secondary for the others.
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ButtonView(
                text = "",
                style = PRIMARY,
                isLoading = true,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = "",
                style = SECONDARY,
                isLoading = true,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = "",
                style = PRIMARY_SMALL,
                isLoading = true,
            ) {}
            Spacer(modifier = Modifier.width(4.dp))
            ButtonView(
                text = "",
                style = SECONDARY_SMALL,
                isLoading = true,
            ) {}
        }
    }
}
