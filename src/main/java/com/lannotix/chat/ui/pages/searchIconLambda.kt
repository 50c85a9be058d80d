/*
 * Draws the design-token search icon with no modifier or click handler of its own.
 */
package com.lannotix.chat.ui.pages

import androidx.compose.runtime.Composable
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.IconView

@Composable
internal fun searchIconLambda() {
    IconView(
        model = IconView.Model(icon = DesignTokens.icon.main.actions.search)
    )
}
