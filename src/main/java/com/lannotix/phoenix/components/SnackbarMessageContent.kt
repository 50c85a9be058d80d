package com.lannotix.phoenix.components

import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 *  This composable calls to show the snackbar message text using [TextView].
 *
 *  @param snackbarData contains information about the snackbar for example the text for the snackbar.
 *  @param contentColor defines the message text color.
 *  @param textType defines the message text style.
 */
internal class SnackbarMessageContent(
    private val snackbarData: SnackbarData,
    private val contentColor: Color,
    private val textType: TextStyle
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // The message has no click modifier, so only the action reacts to taps. Its style is an
        // already-resolved TextStyle, unlike the action's Font.
        TextView(snackbarData.message, modifier = Modifier, color = contentColor, style = textType)
    }
}
