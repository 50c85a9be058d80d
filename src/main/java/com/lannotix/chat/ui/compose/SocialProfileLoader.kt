/*
 * Draws a loading placeholder for a profile card. It is a full-width column on the medium
 * container colour, with animated skeleton shapes centred horizontally and separated by
 * fixed-height spacers. The shapes run from top to bottom: a circle, two short text lines and one
 * wide block. All sizes are fixed dp values, so the layout does not depend on content.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape

@Composable
fun SocialProfileCardLoader() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color(DesignTokens.sys.colour.container_medium)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(80.dp))

        // Circular placeholder with a default size of 120dp, using the full-corner shape token.
        SkeletonLoaderView(
            defaultSize = 120.dp,
            shape = DesignTokens.sys.shape.corner.full.toShape(),
            playAnimation = true
        )

        Spacer(modifier = Modifier.height(20.dp))

        // Two text-line placeholders follow, 148dp then 120dp wide, both with small corners.
        SkeletonLoaderView(
            width = 148.dp,
            height = 20.dp,
            shape = DesignTokens.sys.shape.corner.small.toShape(),
            playAnimation = true
        )

        Spacer(modifier = Modifier.height(12.dp))

        SkeletonLoaderView(
            width = 120.dp,
            height = 18.dp,
            shape = DesignTokens.sys.shape.corner.small.toShape(),
            playAnimation = true
        )

        Spacer(modifier = Modifier.height(24.dp))

        // A wide 280 by 80dp block with small corners, placed below a 24dp gap.
        SkeletonLoaderView(
            width = 280.dp,
            height = 80.dp,
            shape = DesignTokens.sys.shape.corner.small.toShape(),
            playAnimation = true
        )

        // A 40dp bottom gap closes the column. All four skeletons set playAnimation to true.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
