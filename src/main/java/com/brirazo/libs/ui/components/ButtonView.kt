/*
 * Draws the design system's Material 3 button. A model-based entry and a model extension both
 * funnel into one parameter-based composable, which works out shape, border, height, colours,
 * padding, icon size, text colour and text style from the chosen style. You can override most
 * style-derived values by passing a non-null argument, but the 30 dp height, icon size and text
 * style always follow the style. WARNING renders exactly like PRIMARY, and RETEST like SECONDARY,
 * in every branch here. While loading, a small spinner takes the place of the icon and label.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.brirazo.libs.models.Corner
import com.brirazo.libs.models.toShape
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose

@Composable
@JvmName("modelButtonView")
fun ButtonView.ButtonModel.ButtonView() = ButtonView(this)

@Composable
fun ButtonView(model: ButtonView.ButtonModel) {
    // Forwards every model field except elevation and interactionSource. Those two are never set
    // on this path, so they keep the defaults of the parameter overload.
    ButtonView(
        modifier = model.modifier,
        text = model.text,
        style = model.style,
        enabled = model.enabled,
        shape = model.shape,
        colors = model.colors,
        textColor = model.textColor,
        border = model.border,
        contentPadding = model.contentPadding,
        iconName = model.iconName,
        iconUrl = model.iconUrl,
        iconVector = model.iconVector,
        isLoading = model.isLoading,
        onClick = model.onClick,
    )
}

/**
 * The defaults for shape and border read style and enabled, which Kotlin allows because those
 * parameters are declared earlier. Passing an explicit shape or border skips the style lookup
 * entirely. onClick is the only required argument.
 */
@Composable
fun ButtonView(
    modifier: Modifier = Modifier,
    text: String = "",
    style: ButtonView.Styles = ButtonView.Styles.PRIMARY,
    enabled: Boolean = true,
    shape: Shape =
        when (style) {
            // Full-size styles get Corner.all(28) and the two small styles get Corner.all(16).
            ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> Corner.all(28).toShape()
            ButtonView.Styles.PRIMARY_SMALL -> Corner.all(16).toShape()
            ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> Corner.all(28).toShape()
            ButtonView.Styles.SECONDARY_SMALL -> Corner.all(16).toShape()
        },
    colors: ButtonColors? = null,
    textColor: Color? = null,
    elevation: ButtonElevation? = ButtonDefaults.buttonElevation(),
    border: BorderStroke? =
        when (style) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING,
            ButtonView.Styles.PRIMARY_SMALL,
            ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST,
            -> {
                // The outline is 1 dp in on_interactive when enabled and state_high20 when
                // disabled. This only follows enabled when the caller leaves border unset.
                BorderStroke(
                    1.dp,
                    if (enabled) BPColours.on_interactive.compose() else BPColours.state_high20.compose(),
                )
            }

            // SECONDARY_SMALL is the only style that draws its enabled outline in the secondary
            // colour.
            ButtonView.Styles.SECONDARY_SMALL -> {
                BorderStroke(
                    1.dp,
                    if (enabled) BPColours.secondary.compose() else BPColours.state_high20.compose(),
                )
            }
        },
    contentPadding: PaddingValues? = null,
    interactionSource: MutableInteractionSource? = remember { MutableInteractionSource() },
    iconName: String? = null,
    iconUrl: String? = null,
    iconVector: ImageVector? = null,
    isLoading: Boolean? = false,
    onClick: () -> Unit,
) {
    // Only PRIMARY_SMALL and SECONDARY_SMALL pin the height to 30 dp, appended after the caller's
    // modifier chain. Their zero vertical padding below keeps the content within that height.
    val finalModifier =
        when (style) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> modifier
            ButtonView.Styles.PRIMARY_SMALL -> modifier.height(30.dp)
            ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> modifier
            ButtonView.Styles.SECONDARY_SMALL -> modifier.height(30.dp)
        }

    // A non-null colors argument replaces all four colours at once; nothing is merged field by
    // field with the style defaults.
    val finalColors =
        colors ?: when (style) {
            ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> {
                ButtonDefaults.buttonColors(
                    containerColor = BPColours.primary.compose(),
                    contentColor = BPColours.on_interactive.compose(),
                    disabledContainerColor = BPColours.state_high20.compose(),
                    disabledContentColor = BPColours.state_high20.compose(),
                )
            }

            ButtonView.Styles.PRIMARY_SMALL -> {
                ButtonDefaults.buttonColors(
                    containerColor = BPColours.secondary.compose(),
                    contentColor = BPColours.container_none.compose(),
                    disabledContainerColor = BPColours.state_high20.compose(),
                    disabledContentColor = BPColours.state_high20.compose(),
                )
            }

            // Secondary styles keep container_none as the background whether enabled or disabled,
            // so only the content and border colours change with enabled.
            ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> {
                ButtonDefaults.buttonColors(
                    containerColor = BPColours.container_none.compose(),
                    contentColor = BPColours.on_interactive.compose(),
                    disabledContainerColor = BPColours.container_none.compose(),
                    disabledContentColor = BPColours.state_high20.compose(),
                )
            }

            ButtonView.Styles.SECONDARY_SMALL -> {
                ButtonDefaults.buttonColors(
                    containerColor = BPColours.container_none.compose(),
                    contentColor = BPColours.secondary.compose(),
                    disabledContainerColor = BPColours.container_none.compose(),
                    disabledContentColor = BPColours.state_high20.compose(),
                )
            }
        }

    // Horizontal padding is always 24 dp, while vertical padding is 12 dp for full-size styles and
    // 0 dp for small ones. For example, PRIMARY_SMALL gives start 24, top 0, end 24, bottom 0. A
    // supplied contentPadding replaces all four sides.
    val finalContentPadding =
        contentPadding ?: PaddingValues(
            start = 24.dp,
            top =
                when (style) {
                    ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> 12.dp
                    ButtonView.Styles.PRIMARY_SMALL -> 0.dp
                    ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> 12.dp
                    ButtonView.Styles.SECONDARY_SMALL -> 0.dp
                },
            end = 24.dp,
            bottom =
                when (style) {
                    ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> 12.dp
                    ButtonView.Styles.PRIMARY_SMALL -> 0.dp
                    ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> 12.dp
                    ButtonView.Styles.SECONDARY_SMALL -> 0.dp
                },
        )


    // Button receives the resolved values. enabled and onClick pass through unchanged even while
    // isLoading is true, so a loading button stays clickable whenever it is enabled.
    Button(
        modifier = finalModifier,
        enabled = enabled,
        shape = shape,
        colors = finalColors,
        border = border,
        contentPadding = finalContentPadding,
        elevation = elevation,
        interactionSource = interactionSource,
        onClick = onClick,
        content = {
            if (isLoading == true) {
                // Reached only when isLoading is exactly true; null counts as not loading. The
                // spinner replaces both icon and label, while height, padding, colours and border
                // still follow the style.
                SpinnerLoaderView(
                    size = SpinnerLoaderView.Size.SMALL,
                    darkTheme = true,
                )
            } else {
                // Icons are 24 dp for full-size styles and 20 dp for the two small styles.
                val iconSize = when (style) {
                    ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> 24
                    ButtonView.Styles.PRIMARY_SMALL -> 20
                    ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> 24
                    ButtonView.Styles.SECONDARY_SMALL -> 20
                }.dp
                // When set, the vector icon is drawn ahead of the label in the button's content
                // row, with no spacer between them.
                if (iconVector != null) {
                    Icon(
                        imageVector = iconVector,
                        "button icon",
                        modifier = Modifier.size(iconSize),
                    )
                }

                // This local shadows the textColor parameter, and the elvis reads the parameter's
                // value, so a caller colour wins over both branches. For example, PRIMARY_SMALL,
                // enabled and with no textColor, yields container_none, which matches its
                // contentColor.
                val textColor = textColor ?: if (enabled) {
                    when (style) {
                        ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> BPColours.on_interactive.compose()
                        ButtonView.Styles.PRIMARY_SMALL -> BPColours.container_none.compose()
                        ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> BPColours.on_interactive.compose()
                        ButtonView.Styles.SECONDARY_SMALL -> BPColours.on_interactive.compose()
                    }
                } else {
                    // Every style uses state_high20 for disabled text, the same colour as its
                    // disabled content.
                    when (style) {
                        ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> BPColours.state_high20.compose()
                        ButtonView.Styles.PRIMARY_SMALL -> BPColours.state_high20.compose()
                        ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> BPColours.state_high20.compose()
                        ButtonView.Styles.SECONDARY_SMALL -> BPColours.state_high20.compose()
                    }
                }

                // Full-size styles use body_text_medium and small ones use sub_body_text_medium,
                // matching the 24 dp versus 20 dp icon split.
                val textStyle = when (style) {
                    ButtonView.Styles.PRIMARY, ButtonView.Styles.WARNING -> TextStyles.body_text_medium
                    ButtonView.Styles.PRIMARY_SMALL -> TextStyles.sub_body_text_medium
                    ButtonView.Styles.SECONDARY_LARGE, ButtonView.Styles.SECONDARY, ButtonView.Styles.RETEST -> TextStyles.body_text_medium
                    ButtonView.Styles.SECONDARY_SMALL -> TextStyles.sub_body_text_medium
                }

                // The label is centred and limited to one line, and its colour is passed
                // explicitly. An empty text, which is the default, still emits a TextView.
                TextView(
                    text = text,
                    color = textColor,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    style = textStyle,
                )
            }
        },
    )
}
