/*
 * Composable lambda that draws a clickable edit icon only when editing is allowed. A click hands
 * the request body and view model to an action dispatcher; the icon uses a design-token size and a
 * secondary content tint.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.sso.models.OTPGenerateRequestBody
import com.lannotix.sso.ui.SsoViewModel
import app.ui.lambdas.ActionDispatcher
import modifiers.sizeModifier
import modifiers.spacing50Px
import unnamed.ComposeNodeHelper

internal class RequestOtpIconLambda(
    private val showEdit: Boolean,
    private val body: OTPGenerateRequestBody?,
    private val model: SsoViewModel,
) {
    @Composable
    operator fun invoke() {
        // When showEdit is false, nothing is emitted.
        if (showEdit) {
            IconView(
                image = ComposeNodeHelper.filledIconByName("edit"),
                modifierInput =
                    sizeModifier(DesignTokens.spacing50Px(), Modifier)
                        .clickable(
                            onClick = remember(body, model) { ActionDispatcher(0xC, body, model) },
                        ),
                colorFilter = ColorFilter.tint(color(DesignTokens.sys.colour.content_secondary)),
            )
        }
    }
}
