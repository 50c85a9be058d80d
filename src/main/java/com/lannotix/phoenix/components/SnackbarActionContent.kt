package com.lannotix.phoenix.components

import androidx.compose.foundation.clickable
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.textStyle

/**
 *  This composable calls to show the snackbar action, rendered as clickable text using [TextView].
 *
 *  @param snackbarData contains information about the snackbar for example the text for the snackbar.
 *  @param linkType defines the action text style.
 *  @param linkColor defines the text color.
 */
internal class SnackbarActionContent(
    private val snackbarData: SnackbarData,
    private val linkType: Font,
    private val linkColor: Color
) : (@Composable () -> Unit) {

    @Composable
    override fun invoke() {
        // Role.Button makes accessibility services announce the action as a button. A tap goes
        // through performSnackbarAction, which reports the action to whoever is showing the
        // snackbar.
        val modifier = Modifier.clickable(role = Role.Button, onClick = { performSnackbarAction(snackbarData) })
        TextView(snackbarData.actionLabel, modifier = modifier, color = linkColor, style = linkType.textStyle())
    }

    companion object {
        /**
         * Kept outside the composable so the click lambda only captures snackbarData.
         */
        private fun performSnackbarAction(snackbarData: SnackbarData) {
            snackbarData.performAction()
        }
    }
}
