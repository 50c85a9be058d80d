/*
 * Content for an AnimatedVisibility that renders one ImageView from the model given at
 * construction.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.lannotix.phoenix.components.ImageView

internal class FullAnimatedSummaryCardImage(
    private val model: ImageView.Model
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        // The scope is unused, so the image draws exactly as the model describes.
        ImageView(model)
    }
}
