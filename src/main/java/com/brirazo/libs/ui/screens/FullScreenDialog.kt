/*
 * Shows a full-screen alert as a Material3 AlertDialog whose content is a Scaffold with a white
 * top bar over a column holding the icon, optional texts, an optional link line and up to two
 * buttons. Each optional piece is composed only when its text or range array is non-null and
 * non-empty, so unused slots leave no gap. The dialog holds no state of its own, and every user
 * action leaves through a caller-supplied callback: dismissal and back go to onBackBtnClicked,
 * link taps to onSupportClicked, and button taps to their optional handlers.
 */
package com.brirazo.libs.ui.screens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose
import com.brirazo.libs.ui.components.ButtonView
import com.brirazo.libs.ui.components.TextView
import com.brirazo.libs.utils.StyleRange
import com.brirazo.libs.utils.buildAnnotatedStringWithStyles

/**
 * This is a full-screen alert with an icon, up to three texts, optional support link text and up
 * to two buttons. When iconResId is null, the icon falls back to brirazo_alert_icon unless a
 * Painter is passed directly.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FullScreenDialog(
    @DrawableRes iconResId: Int? = null,
    icon: Painter = painterResource(iconResId ?: R.drawable.brirazo_alert_icon),
    title: String? = null,
    message: String? = null,
    subMessage: String? = null,

    linkRanges: Array<StyleRange>?=null,

    primaryButtonText: String? = null,
    secondaryButtonText: String? = null,
    primaryButtonStyle: ButtonView.Styles = ButtonView.Styles.PRIMARY,
    secondaryButtonStyle: ButtonView.Styles = ButtonView.Styles.SECONDARY,

    onPrimaryClicked: (() -> Unit)? = null,
    onSecondaryClicked: (() -> Unit)? = null,
    onSupportClicked: () -> Unit,

    onBackBtnClicked: () -> Unit,

    showBackButton: Boolean = false
) {
    // fillMaxSize followed by wrapContentSize(Center) lets the dialog claim the whole screen and
    // then centre its content. usePlatformDefaultWidth = false lifts the platform width cap that
    // would otherwise stop the dialog from spanning the screen. A back press or other dismiss
    // request goes to onBackBtnClicked, the same callback the top-bar button uses, so callers
    // handle both in one place.
    AlertDialog(
        onDismissRequest = { onBackBtnClicked() },
        modifier = Modifier
            .fillMaxSize()
            .wrapContentSize(Alignment.Center),
        properties = DialogProperties(usePlatformDefaultWidth = false),
        content = {
            val view = LocalView.current
            val window = (view.parent as? DialogWindowProvider)?.window
            // Show the dialog without animations and without dimming what lies behind it
            window?.apply {
                setWindowAnimations(-1)
                setDimAmount(0f)
            }
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = {},
                        navigationIcon = {
                            if (showBackButton) {
                                // The button is composed only when showBackButton is true;
                                // otherwise navigationIcon stays empty and the bar shows only its
                                // white background.
                                IconButton(
                                    onClick = { onBackBtnClicked() },
                                ) { }
                            }
                        },
                        colors = TopAppBarDefaults.topAppBarColors(
                            containerColor = Color.White,
                        )
                    )
                },
            ) {
                // Applying the Scaffold's inner padding (it) first keeps the content from sliding
                // under the top bar, and the white background is drawn inside that padding.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .background(Color.White),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // fillMaxHeight gives the weighted Spacer further down room to grow, which is
                    // what pushes the buttons to the bottom of the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .padding(horizontal = 16.dp, vertical = 8.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The icon takes the full width at a fixed 96dp height, and FillHeight
                        // scales the painter to exactly that height while keeping its aspect
                        // ratio.
                        Image(
                            painter = icon,
                            contentDescription = "",
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(96.dp),
                            contentScale = ContentScale.FillHeight
                        )
                        Spacer(modifier = Modifier.height(16.dp))

                        // isNullOrEmpty treats "" the same as null, so an empty title adds neither
                        // text nor its 16dp spacer, and the gaps never double up.
                        if (!title.isNullOrEmpty()) {
                            TextView(
                                text = title,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = BPColours.content_primary.compose(),
                                textAlign = TextAlign.Center,
                                style = TextStyles.heading2
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // Uses the same rule and spacing as the title, but with the body_text
                        // style instead of heading2.
                        if (!message.isNullOrEmpty()) {
                            TextView(
                                text = message,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = BPColours.content_primary.compose(),
                                textAlign = TextAlign.Center,
                                style = TextStyles.body_text
                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // Styled identically to message; it is shown only when non-empty and
                        // always sits below the message.
                        if (!subMessage.isNullOrEmpty()) {
                            TextView(
                                text = subMessage,
                                modifier = Modifier
                                    .fillMaxWidth(),
                                color = BPColours.content_primary.compose(),
                                textAlign = TextAlign.Center,
                                style = TextStyles.body_text


                            )
                            Spacer(modifier = Modifier.height(16.dp))
                        }

                        // Null or empty linkRanges skip the link text entirely. The ranges reach
                        // the builder in order.
                        if (!linkRanges.isNullOrEmpty()) {
                            // The same annotatedString instance is both rendered and queried in
                            // onClick, so tap offsets always index into exactly the text on
                            // screen.
                            val annotatedString = buildAnnotatedStringWithStyles(linkRanges)

                            // The tapped character offset is used as both start and end, so only
                            // annotations tagged "username" that cover that exact character are
                            // returned, and the first one is taken. For example, with a tagged
                            // range over characters 3 to 10, a tap at offset 5 matches, while a
                            // tap at offset 12 returns an empty list and does nothing.
                            ClickableText(
                                text = annotatedString,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { },
                                style = TextStyle(
                                    textAlign = TextAlign.Center,
                                ),
                                onClick = { offset ->
                                    annotatedString.getStringAnnotations(
                                        tag = "username",
                                        start = offset,
                                        end = offset
                                    ).firstOrNull()?.let {
                                        // A matching annotation with an empty item is ignored.
                                        // onSupportClicked receives no argument, so every link in
                                        // the text triggers the same callback.
                                        if (!it.item.isNullOrEmpty()) {
                                            onSupportClicked()
                                        }
                                    }
                                }
                            )
                        }

                        // weight(1f) absorbs all the leftover height in the full-height column and
                        // pins the buttons and the bottom margin to the bottom. When the texts
                        // fill the screen, the leftover height is zero and the buttons follow the
                        // text directly.
                        Spacer(modifier = Modifier.weight(1f))
                        // The button appears only when its text is non-empty. A tap calls
                        // onPrimaryClicked if one was given and otherwise does nothing; the dialog
                        // never closes by itself.
                        if (!primaryButtonText.isNullOrEmpty()) {
                            ButtonView(
                                modifier = Modifier.fillMaxWidth(),
                                text = primaryButtonText,
                                style = primaryButtonStyle,
                                enabled = true,
                                onClick = { onPrimaryClicked?.invoke() }
                            )
                            // The 10dp gap follows only the primary button, so a secondary button
                            // shown alone sits directly above the bottom margin.
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                        // Follows the same rule as the primary button: shown only with non-empty
                        // text, and its click is a no-op when onSecondaryClicked is null.
                        if (!secondaryButtonText.isNullOrEmpty()) {
                            ButtonView(
                                modifier = Modifier.fillMaxWidth(),
                                text = secondaryButtonText,
                                style = secondaryButtonStyle,
                                enabled = true,
                                onClick = { onSecondaryClicked?.invoke() }
                            )
                        }
                        // This 24dp bottom margin is always present, whether or not any buttons
                        // are shown.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
        })
}
