/*
 * Renders ContentCardGroupViewPreview from the widgets package behind the same modifier-and-label
 * signature as the other widget preview wrappers.
 */
package com.lannotix.phoenix.ui.preview.app

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.lannotix.phoenix.ui.widgets.ContentCardGroupViewPreview

@Composable
fun WidgetsPreviewContentCardGroup(
    modifier: Modifier,
    label: String
) {
    ContentCardGroupViewPreview()
}
