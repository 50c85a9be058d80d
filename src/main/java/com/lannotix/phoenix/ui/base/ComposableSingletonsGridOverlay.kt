/*
 * Holds one cached composable lambda, scoped to BoxScope, whose body renders AvatarViewPreview.
 */
package com.lannotix.phoenix.ui.base

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.lannotix.phoenix.ui.components.AvatarViewPreview

internal object ComposableSingletonsGridOverlay {
    @JvmField
    val lambda1: @Composable BoxScope.() -> Unit = {
        AvatarViewPreview()
    }
}
