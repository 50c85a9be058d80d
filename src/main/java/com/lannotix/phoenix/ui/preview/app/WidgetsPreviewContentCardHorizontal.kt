/*
 * Renders ContentCardHorizontalViewPreview from the widgets package behind the modifier-and-label
 * signature shared by these widget preview wrappers.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.widgets.ContentCardHorizontalViewPreview

@Composable
fun WidgetsPreviewContentCardHorizontal(modifier: Modifier, label: String) {
    ContentCardHorizontalViewPreview()
}
