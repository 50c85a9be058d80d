/*
 * Draws an animated skeleton placeholder for a community section. At the top is a header line with
 * a wide pill on the left and a narrow pill pushed to the right. Below it is a strip of three
 * identical cards, each a tall image block over a short caption bar. Every block takes its corner
 * shape from theme tokens and plays its loading animation.
 */
package com.lannotix.account.ui.socialprofile.loaders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.toShape

/**
 * Takes no parameters and holds no state, so each call renders the same fixed layout.
 */
@Composable
internal fun CommunitySectionLoader() {
    // fillMaxWidth gives the header row the full parent width, so the weight spacer has room to
    // push. wrapContentHeight keeps the column as tall as its content: 16 + 20 + 16 + 198 + 36 =
    // 286dp, where 198 is one card's 174 + 10 + 14.
    Column(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(16.dp))
        Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {
            SkeletonLoaderView(
                    width = 127.dp,
                    height = 20.dp,
                    shape = ThemeRegistry.sys.shape.corner.full.toShape(),
                    playAnimation = true
            )
            // The weighted spacer takes all width left over after the two pills, so the 63dp pill
            // sits at the right edge inside the row's 16dp padding.
            Spacer(Modifier.weight(1f))
            SkeletonLoaderView(
                    width = 63.dp,
                    height = 14.dp,
                    shape = ThemeRegistry.sys.shape.corner.full.toShape(),
                    playAnimation = true
            )
        }
        Spacer(Modifier.height(16.dp))
        // The 12dp start padding plus each card's 4dp horizontal padding places the first card at
        // 16dp, matching the header's inset. Neighbouring cards end up 8dp apart.
        Row(
                modifier = Modifier.fillMaxWidth().padding(start = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
        ) {
            // The three cards are a fixed count and are not tied to any data.
            repeat(3) {
                Column(
                        modifier = Modifier.padding(horizontal = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                ) {
                    // The image block uses medium corners and the caption uses small ones, unlike
                    // the fully rounded pills in the header.
                    SkeletonLoaderView(
                            width = 150.dp,
                            height = 174.dp,
                            shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
                            playAnimation = true
                    )
                    Spacer(Modifier.height(10.dp))
                    SkeletonLoaderView(
                            width = 87.dp,
                            height = 14.dp,
                            shape = ThemeRegistry.sys.shape.corner.small.toShape(),
                            playAnimation = true
                    )
                }
            }
        }
        // This 36dp gap separates the placeholder from whatever is placed below it.
        Spacer(Modifier.height(36.dp))
    }
}
