/*
 * Provides list slot contents: one empty lambda and two that each show the placeholder circle
 * drawable at a fixed 48 dp size.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle

/**
 * Emits nothing, leaving the slot empty.
 */
internal val listLambda1: (@Composable () -> Unit) = {
}

internal val listLambda2: (@Composable () -> Unit) = {
    ImageView(
        model = ImageView.Model(
            drawableRes = Res.drawable.phoenix_placeholder_circle,
            modifier = Modifier.size(size = 48.dp)
        )
    )
}

/**
 * Same code as listLambda2, so both draw the same placeholder image.
 */
internal val listLambda3: (@Composable () -> Unit) = {
    ImageView(
        model = ImageView.Model(
            drawableRes = Res.drawable.phoenix_placeholder_circle,
            modifier = Modifier.size(size = 48.dp)
        )
    )

}
