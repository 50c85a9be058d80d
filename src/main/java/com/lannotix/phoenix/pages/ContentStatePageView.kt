package com.lannotix.phoenix.pages

import androidx.compose.runtime.Composable
import com.lannotix.phoenix.widgets.ContentStateView

/**
 * Maps the model onto ContentStateView, passing secondaryText as customText; the button does
 * nothing by default.
 */
@Composable
fun ContentStatePageView(model: ContentStateView.Model, buttonAction: () -> Unit = {}) {
    ContentStateView(
        image = model.image,
        stateImageLottie = model.lottie,
        primaryText = model.primaryText,
        customText = model.secondaryText,
        buttonText = model.buttonText,
        action = buttonAction
    )
}
