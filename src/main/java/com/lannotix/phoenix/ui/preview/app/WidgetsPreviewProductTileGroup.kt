/*
 * Renders ProductTileGroupViewPreview from the widgets package behind the modifier-and-label
 * signature shared by these preview wrappers.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.widgets.ProductTileGroupViewPreview

@Composable
fun WidgetsPreviewProductTileGroup(modifier: Modifier, label: String) {
    ProductTileGroupViewPreview()
}
