package com.lannotix.sso.ui.pages

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import colours.getContentSecondaryColor
import app.ui.callbacks.captionTextStyle

import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.sso.models.SignupPageStrings

/**
 * "or sign up with" label composable.
 *
 * Renders a centered text label on a padded background.
 *
 * @param strings Strings of the sign-up page; supplies the label text.
 */
class SignupPageOrSignUpWithLabel(
    private val strings: SignupPageStrings
) {
    /**
     * Background is applied before padding, so the container colour also fills the 8dp padded area
     * around the text; swapping the two modifiers would leave the padding uncoloured.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.background(color(DesignTokens.sys.colour.container_none)).padding(8.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Colour and text style both come from DesignTokens, so the label follows the current
            // design tokens.
            TextView(
                strings.orSignUpWith,
                color = getContentSecondaryColor(DesignTokens),
                style = captionTextStyle(DesignTokens),
            )
        }
    }
}
