package com.lannotix.phoenix.pages

import androidx.compose.runtime.Composable
import com.lannotix.phoenix.widgets.ContentStateView

/**
 * Maps the model onto ContentStateView; the button does
 * nothing by default.
 */
@Composable
fun ContentStatePageView(model: ContentStateView.Model, buttonAction: () -> Unit = {}) {
    ContentStateView(
        image = model.image,
        lottie = model.lottie,
        primaryText = model.primaryText,
        secondaryText = model.secondaryText,
        buttonText = model.buttonText,
        onButtonClick = buttonAction
    )
}
