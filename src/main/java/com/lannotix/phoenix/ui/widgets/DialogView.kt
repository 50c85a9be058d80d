/*
 * Draws a card-style dialog that stacks an optional image, heading, body text and up to two
 * buttons vertically, adding spacers only between parts that are actually present. Shape, colors,
 * spacing and text styles come from ThemeRegistry. The preview builds the dialog from deeplink
 * query parameters, falling back to sample text where a parameter is absent. A remembered boolean
 * shared by the preview's buttons switches between showing the dialog and showing a button that
 * reopens it.
 */
package com.lannotix.phoenix.ui.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import colors.getContentPrimaryColor
import colors.getContentSecondaryColor
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getQueryParameter
import dimens.spacing10Px
import org.jetbrains.compose.ui.tooling.preview.Preview
import dimens.spacing20Px
import tokens.buttonGap
import textstyles.heading3TextStyle
import dimens.spacing50Px

class DialogView

/**
 * Every content slot is nullable, and a null slot is skipped together with the spacer that would
 * separate it from its neighbours. onDismiss is called when the dialog is asked to close, for
 * example by back press or an outside tap, and deciding whether it actually closes is left to the
 * caller.
 */
@Composable
fun DialogView(
    modifier: Modifier = Modifier,
    containerColor: Color? = null,
    image: ImageView.Model? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    primaryButton: ButtonView.Model? = null,
    secondaryButton: ButtonView.Model? = null,
    secondaryTextAlign: TextAlign = TextAlign.Center,
    onDismiss: () -> Unit
) {
    val theme = ThemeRegistry
    // Turning off the platform default width lets the card size itself: fillMaxWidth(0.92f) then
    // takes 92% of the window, so a 400dp-wide window gives a 368dp card.
    Dialog(
        onDismissRequest = {
            onDismiss()
        },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        )
    ) {
        // draw a rectangle shape with rounded corners inside the dialog
        Card(
            modifier = modifier.fillMaxWidth(0.92f),
            shape = theme.sys.shape.corner.large.toShape(),
            backgroundColor = containerColor ?: theme.sys.colour.container_none.color()
        ) {
            // Padding comes before verticalScroll, so the padding stays fixed while long content
            // scrolls inside it rather than being clipped.
            Column(
                modifier = Modifier
                    .padding(theme.spacing50Px.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                image?.let {
                    ImageView(it)
                    // The gap after the image is added only when something follows, so an
                    // image-only dialog has no trailing space.
                    if (primaryText != null ||
                        secondaryText != null ||
                        primaryButton != null ||
                        secondaryButton != null
                    ) {
                        Spacer(Modifier.height(theme.spacing20Px.dp))
                    }
                }
                primaryText?.let {
                    // The heading is limited to two lines and ends in an ellipsis when longer.
                    TextView(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = theme.getContentPrimaryColor(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = true,
                        maxLines = 2,
                        style = theme.heading3TextStyle()
                    )
                }
                // The small gap appears only when both texts are shown, so a single text sits
                // directly against its neighbours.
                if (primaryText != null && secondaryText != null) {
                    Spacer(Modifier.height(theme.spacing10Px().dp))
                }
                secondaryText?.let {
                    TextView(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = theme.getContentSecondaryColor(),
                        textAlign = secondaryTextAlign,
                        style = theme.sys.typescale.sub_body_text.textStyle()
                    )
                }
                // With an image and buttons but no text, this spacer is skipped, and the only gap
                // is the one already added after the image, so the gap is never doubled.
                if ((primaryButton != null || secondaryButton != null) && (primaryText != null || secondaryText != null)) {
                    Spacer(Modifier.height(theme.spacing20Px.dp))
                }

                // The secondary button is drawn first, which keeps the primary button at the
                // bottom; the buttonGap spacing is inserted only when both exist.
                secondaryButton?.let {
                    ButtonView(it)
                }
                if (secondaryButton != null && primaryButton != null) {
                    Spacer(Modifier.height(buttonGap(theme).dp))
                }

                primaryButton?.let {
                    ButtonView(it)
                }
            }
        }
    }
}

@Preview
@Composable
fun DialogViewPreview() {
    // Query parameters from the deeplink in the current context override the sample values used
    // below.
    val deeplink = deeplink(LocalContext.current)
    val theme = LocalModifier.current
    val isDialogDisplayed = remember { mutableStateOf(true) }

    // A secondary button is built only when secondaryButtonText is non-empty, and its loading
    // state comes from spinnerLoader, defaulting to false.
    val secondaryButtonConfig =
        if (getQueryParameter(deeplink, "secondaryButtonText").orEmpty().isNotEmpty()) {
            ButtonView.Model(
                text = getQueryParameter(deeplink, "secondaryButtonText") ?: "Add to Cart",
                modifier = Modifier.width(280.dp),
                style = ButtonView.Style.SECONDARY,
                isLoading = getParameterBoolean(deeplink, "spinnerLoader") ?: false,
                onClick = {
                    isDialogDisplayed.value = false
                }
            )
        } else {
            null
        }

    var imageConfig: ImageView.Model? = null

    // An image is shown only when imageUrl is non-empty.
    if (getQueryParameter(deeplink, "imageUrl").orEmpty().isNotEmpty()) {
        imageConfig = ImageView.Model(
            Modifier,
            url = getQueryParameter(deeplink, "imageUrl")
        )
    }

    // Either button hides the dialog by setting the shared state to false, while onDismiss is
    // empty, so an outside tap or back press leaves it open.
    if (isDialogDisplayed.value) {
        DialogView(
            modifier = Modifier.testTag("DialogTesting"),
            image = imageConfig,
            primaryText = getQueryParameter(deeplink, "primaryText")
                ?: "This is Primary text. Text length is up to 2 line. If more character, it will truncated",
            secondaryText = getQueryParameter(deeplink, "secondaryText")
                ?: "Body text Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            primaryButton = ButtonView.Model(
                modifier = Modifier.width(280.dp),
                text = getQueryParameter(deeplink, "primaryButtonText") ?: "Button Label",
                style = ButtonView.Style.PRIMARY,
                onClick = {
                    isDialogDisplayed.value = false
                }
            ),
            secondaryButton = secondaryButtonConfig,
            onDismiss = {
                // dismiss requests are ignored in the preview
            }
        )
    }

    // While the dialog is hidden, a single button sets the state back to true, which shows the
    // dialog again on the next recomposition.
    if (!isDialogDisplayed.value) {
        Column(
            modifier = theme, verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ButtonView(
                ButtonView.Model(
                    text = "Dialog View",
                    onClick = {
                        isDialogDisplayed.value = true
                    }
                )
            )
        }
    }
}
