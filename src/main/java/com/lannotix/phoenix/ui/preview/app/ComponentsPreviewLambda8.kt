/*
 * Shows the bottom sheet view preview as-is, ignoring both the modifier and the deeplink string it
 * receives.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.components.BottomSheetViewPreview

internal val ComponentsPreviewLambda8: @Composable (Modifier, String) -> Unit = { _, _ ->
    BottomSheetViewPreview()
}
