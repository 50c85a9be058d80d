/*
 * Draws an animated skeleton for a visited-countries block. It shows a 196dp title bar, a 160dp
 * subtitle bar 4dp below, and a 102dp by 26dp block 12dp further down. All three have small
 * corners and a 16dp start inset.
 */
package com.lannotix.account.ui.socialprofile.loaders

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.toShape

/**
 * There is no wrapping layout, so the three bars and two spacers go straight into the caller's
 * layout. They stack vertically only when the caller is a column-style container.
 */
@Composable
internal fun VisitedCountriesLoader() {
    val tokens = ThemeRegistry // Cache token registry

    // Each bar carries its own 16dp start padding because no shared container exists to apply the
    // inset once.
    SkeletonLoaderView(
            width = 196.dp,
            height = 20.dp,
            shape = tokens.sys.shape.corner.small.toShape(),
            playAnimation = true,
            modifier = Modifier.padding(start = 16.dp)
    )
    Spacer(Modifier.height(4.dp))
    SkeletonLoaderView(
            width = 160.dp,
            height = 14.dp,
            shape = tokens.sys.shape.corner.small.toShape(),
            playAnimation = true,
            modifier = Modifier.padding(start = 16.dp)
    )
    Spacer(Modifier.height(12.dp))
    SkeletonLoaderView(
            width = 102.dp,
            height = 26.dp,
            shape = tokens.sys.shape.corner.small.toShape(),
            playAnimation = true,
            modifier = Modifier.padding(start = 16.dp)
    )
}
