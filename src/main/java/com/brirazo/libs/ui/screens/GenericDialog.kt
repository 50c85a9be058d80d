/*
 * Shows a modal alert card made of an icon, optional title and description texts, a primary button
 * and an optional secondary button. All content comes from the parameters of one composable, and
 * nothing is remembered between recompositions, so the caller decides when the dialog appears by
 * calling it or not. Dismissal and the default primary button both lead to onButtonClicked. A
 * supplied ButtonModel replaces the default primary button entirely.
 */
package com.brirazo.libs.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.ButtonView
import com.brirazo.libs.ui.components.ButtonView.ButtonModel
import com.brirazo.libs.ui.components.ButtonView.Styles
import com.brirazo.libs.ui.components.TextView

/**
 * Callers must always pass onButtonClicked because it handles both the default button and
 * dismissal. When buttonModel is given, buttonText is ignored and the primary click comes from the
 * model, yet a back press or outside tap still calls onButtonClicked.
 */
@Composable
fun DialogView(
    title: String? = null,
    description: String? = null,
    subDescription: String? = null,
    icon: Painter = painterResource(R.drawable.brirazo_alert_icon),
    iconContentDescription: String? = "",
    buttonText: String? = "Retry",
    secondaryButtonText: String? = null,
    onButtonClicked: () -> Unit,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    buttonModel: ButtonModel? = null,
) {
    Column {
        // Dismiss requests from a back press or a tap outside act like a primary click, so the
        // dialog cannot be closed without running onButtonClicked.
        Dialog(
            onDismissRequest = { onButtonClicked() },
        ) {
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(16.dp),
            ) {
                // A white background sits inside the card's rounded shape with 24dp inner padding,
                // and children are centred horizontally.
                Column(
                    modifier = Modifier
                        .background(Color.White)
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // FillHeight scales the icon to the fixed 96dp height while keeping its aspect
                    // ratio, centred across the full width.
                    Image(
                        painter = icon,
                        contentDescription = iconContentDescription,
                        modifier = Modifier.height(96.dp).fillMaxWidth(),
                        contentScale = ContentScale.FillHeight,
                    )

                    Spacer(modifier = Modifier.height(16.dp))

                    // A null or empty text skips both the text and the spacer after it, so no
                    // empty gap is left. Example: with only a description the order is icon, 16dp,
                    // description, 16dp, button.
                    if (!title.isNullOrEmpty()) {
                        TextView(
                            text = title,
                            modifier = Modifier.fillMaxWidth(),
                            color = BPColours.content_primary.compose(),
                            textAlign = TextAlign.Center,
                            style = TextStyles.heading3,
                        )
                        // The 4dp gap is smaller than the others, keeping the title close to
                        // whatever follows it.
                        Spacer(modifier = Modifier.height(4.dp))
                    }

                    if (!description.isNullOrEmpty()) {
                        TextView(
                            text = description,
                            modifier = Modifier.fillMaxWidth(),
                            color = BPColours.content_secondary.compose(),
                            textAlign = TextAlign.Center,
                            style = TextStyles.sub_body_text_regular,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                    if (!subDescription.isNullOrEmpty()) {
                        TextView(
                            text = subDescription,
                            modifier = Modifier.fillMaxWidth(),
                            color = BPColours.content_secondary.compose(),
                            textAlign = TextAlign.Center,
                            style = TextStyles.sub_body_text_regular,
                        )
                        Spacer(modifier = Modifier.height(16.dp))
                    }

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // A non-null model draws the button only as the model describes, without
                        // the full-width modifier or the buttonText used in the branch below.
                        if (buttonModel != null) {
                            ButtonView(buttonModel)
                        } else {
                            // A null buttonText gives an empty label rather than failing.
                            ButtonView(
                                modifier = Modifier.fillMaxWidth(),
                                text = buttonText.orEmpty(),
                                onClick = { onButtonClicked() },
                            )
                        }
                    }
                    // The secondary button only shows alongside a button model that is not loading
                    if (secondaryButtonText != null && buttonModel?.isLoading == false) {
                        // With a null model the check compares null with false, which is false, so
                        // the secondary button never shows on the default button path.
                        Spacer(modifier = Modifier.height(8.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.Top,
                        ) {
                            // With a null onSecondaryButtonClicked the button still shows, but
                            // tapping it does nothing.
                            ButtonView(
                                modifier = Modifier.fillMaxWidth(),
                                text = secondaryButtonText,
                                onClick = { onSecondaryButtonClicked?.invoke() },
                                style = Styles.SECONDARY,
                            )
                        }
                    }
                }
            }
        }
    }
}
