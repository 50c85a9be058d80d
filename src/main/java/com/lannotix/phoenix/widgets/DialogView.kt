/*
 * Shows a modal dialog card with an optional image, primary text, secondary text and up to two
 * buttons, stacked vertically and centred, plus a preview that builds the dialog from query
 * parameters. Each optional part is drawn only when supplied. Spacers are placed so exactly one
 * gap sits between each pair of neighbouring parts that are present. Sizes, colours, shape and
 * text styles come from ThemeRegistry, with small private extension properties for the values used
 * here.
 */
package com.lannotix.phoenix.widgets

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.preview.LocalModifier
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterBoolean
import androidx.compose.ui.text.TextStyle
import colors.contentSecondaryColor
import dimens.spacing20Px
import dimens.spacing50Px
import com.lannotix.phoenix.ui.textStyle


class DialogView

/**
 * Buttons sit below the texts, secondary first and primary last. onDismissRequest is forwarded
 * from the platform dialog, which raises it on back press or a tap outside. The dialog stays
 * visible until the caller stops composing it.
 */
@Composable
@Suppress("UNUSED_PARAMETER")
fun DialogView(
    modifier: Modifier = Modifier,
    container: Color? = null,
    image: ImageView.Model? = null,
    primaryText: String? = null,
    secondaryText: String? = null,
    primaryButton: ButtonView.ButtonModel? = null,
    secondaryButton: ButtonView.ButtonModel? = null,
    secondaryTextAlign: TextAlign = TextAlign.Center,
    onDismissRequest: () -> Unit
) {
    // Turning off the platform default width lets the card set its own width, 92% of the window.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // A null container falls back to the theme's container_none colour.
        Card(
            modifier = modifier.fillMaxWidth(0.92f),
            backgroundColor = container ?: ThemeRegistry.sys.colour.container_none.color(),
            shape = ThemeRegistry.sys.shape.corner.large.toShape()
        ) {
            val scrollState = rememberScrollState()
            // Padding is applied before verticalScroll, so the padding stays fixed while long
            // content scrolls inside it.
            Column(modifier = Modifier
                .padding(ThemeRegistry.spacing50Px.dp)
                .verticalScroll(scrollState),
                horizontalAlignment = Alignment.CenterHorizontally) {

                image?.let {
                    ImageView(it)
                    // The gap after the image is added only if something follows it. For example,
                    // an image plus one button gives image, gap, button, and the texts-to-buttons
                    // check adds nothing because no text exists.
                    if (primaryText != null || secondaryText != null || primaryButton != null || secondaryButton != null)
                        Spacer(Modifier.height(ThemeRegistry.verticalSpacing.dp))
                }

                // Primary text is cut to two lines with an ellipsis. Secondary text below has no
                // line limit and uses the caller's alignment.
                primaryText?.let {
                    TextView(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeRegistry.sys.colour.content_primary.color(),
                        textAlign = TextAlign.Center,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = ThemeRegistry.bodyTextMediumStyle
                    )
                }

                if (primaryText != null && secondaryText != null) {
                    Spacer(Modifier.height(ThemeRegistry.spacing10.dp))
                }
                secondaryText?.let {
                    TextView(
                        text = it,
                        modifier = Modifier.fillMaxWidth(),
                        color = ThemeRegistry.contentSecondaryColor,
                        textAlign = secondaryTextAlign,
                        style = ThemeRegistry.bodyTextStyle
                    )
                }
                // This gap separates texts from buttons only when both groups exist, so it never
                // doubles the gap added after an image.
                if ((primaryButton != null || secondaryButton != null) && (primaryText != null || secondaryText != null)) {
                    Spacer(Modifier.height(ThemeRegistry.verticalSpacing.dp))
                }
                secondaryButton?.let {
                    ButtonView(it)
                }
                // The smaller 20px gap appears only between two buttons.
                if (secondaryButton != null && primaryButton != null) {
                    Spacer(Modifier.height(ThemeRegistry.spacing20Px.dp))
                }
                primaryButton?.let {
                    ButtonView(it)
                }
            }
        }
    }
}

/**
 * Preview that reads its content from a deeplink's query parameters: primaryText, secondaryText,
 * primaryButtonText, secondaryButtonText, spinnerLoader and imageUrl. Built-in text fills in for
 * missing primary and secondary values.
 */
@Preview
@Composable
fun DialogViewPreview() {
    val deeplink = deeplink(LocalContext.current)
    // LocalModifier supplies the outer modifier, which is used only by the column that reopens the
    // dialog.
    val modifier = LocalModifier.current
    var showDialog by remember { mutableStateOf(true) }
    // The secondary button is built only when secondaryButtonText is non-empty. spinnerLoader then
    // sets its loading state, defaulting to false when absent.
    val secondaryButton = if (!deeplink.getQueryParameter("secondaryButtonText").isNullOrEmpty()) {
        val secondaryText = deeplink.getQueryParameter("secondaryButtonText") ?: "Add to Cart"
        val showLoader = deeplink.getParameterBoolean("spinnerLoader") ?: false
        ButtonView.ButtonModel(
            text = secondaryText,
            modifier = Modifier.width(280.dp),
            style = ButtonView.Styles.SECONDARY,
            isLoading = showLoader,
            onClick = { showDialog = false }
        )
    } else {
        null
    }

    // An image is shown only for a non-empty imageUrl.
    val imageModel = if (!deeplink.getQueryParameter("imageUrl").isNullOrEmpty()) {
        ImageView.Model(
            modifier = Modifier,
            url = deeplink.getQueryParameter("imageUrl")
        )
    } else {
        null
    }

    // Both buttons close the dialog by clearing showDialog. The dismiss request does nothing, so a
    // back press or an outside tap leaves the dialog open.
    if (showDialog) {
        DialogView(
            modifier = Modifier.testTag("DialogTesting"),
            image = imageModel,
            primaryText = deeplink.getQueryParameter("primaryText")
                ?: "This is Primary text. Text length is up to 2 line. If more character, it will truncated",
            secondaryText = deeplink.getQueryParameter("secondaryText") ?: "Body text Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
            primaryButton = ButtonView.ButtonModel(
                text = deeplink.getQueryParameter("primaryButtonText")
                    ?: "Button Label",
                modifier = Modifier.width(280.dp),
                style = ButtonView.Styles.PRIMARY,
                onClick = { showDialog = false }
            ),
            secondaryButton = secondaryButton,
            onDismissRequest = { }
        )
    }

    // Once the dialog is closed, a single button replaces it and sets showDialog to reopen it.
    if (!showDialog) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            ButtonView(
                model = ButtonView.ButtonModel(
                    text = "Dialog View",
                    onClick = {
                        showDialog = true
                    }
                )
            )
        }
    }

}

/** The gap between a dialog's image, its texts and its buttons. */
private val ThemeRegistry.verticalSpacing: Int get() = ref.space.spacing40.px

/** The gap between a dialog's primary and secondary text. */
private val ThemeRegistry.spacing10: Int get() = ref.space.spacing10.px

private val ThemeRegistry.bodyTextMediumStyle: TextStyle
    @Composable get() = sys.typescale.body_text_medium.textStyle()

private val ThemeRegistry.bodyTextStyle: TextStyle
    @Composable get() = sys.typescale.body_text.textStyle()
