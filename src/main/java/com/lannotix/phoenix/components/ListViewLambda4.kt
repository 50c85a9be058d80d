/*
 * Provides composable content that shows one drawable resource through ImageView at a fixed 48 by
 * 48 dp size.
 */
package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.R

internal val listViewLambda4 = @Composable {
    // Its body matches listViewLambda2 and listViewLambda3, so a change here has to be made in all
    // three.
    ImageView(
        ImageView.Model(
            modifier = Modifier.size(48.dp),
            drawableId = R.drawable.phoenix_galmero_episode_placeholder
        )
    )
}
