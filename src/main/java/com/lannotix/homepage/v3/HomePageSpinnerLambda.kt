/*
 * Shows a small spinner centred inside a 100.dp white square with 8.dp rounded corners, as a
 * self-contained loading indicator.
 */
package com.lannotix.homepage.v3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.SpinnerLoaderView

@Composable
private fun HomePageSpinnerLambda() {
    // Size is applied before background, so the white rounded fill covers exactly the 100.dp box.
    // Reversing the modifier order would not change the result here, because no padding sits
    // between the two modifiers.
    Box(
        modifier = Modifier
            .size(100.dp)
            .background(color = Color.White, shape = RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center,
    ) {
        SpinnerLoaderView(
            style = SpinnerLoaderView.Style.Spinner,
            size = SpinnerLoaderView.Size.SMALL,
        )
    }
}
