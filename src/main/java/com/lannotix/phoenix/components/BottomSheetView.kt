package com.lannotix.phoenix.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.WindowInsets

import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.toShape

/**
 * BottomSheetView — the Phoenix design-system bottom sheet.
 */
class BottomSheetView {
    /**
     * The identifier is a fixed string literal that matches the class's simple name. Renaming the
     * class does not change it, so anything that looks the widget up by this string keeps working,
     * but the two must be kept in step by hand if they are meant to agree.
     */
    companion object {
        /** Widget identifier. */
        val name: String = "BottomSheetView"
    }

    /**
     * View-model for [BottomSheetView].
     *
     * @property modifier           Layout modifier for the sheet.
     * @property containerColor     Sheet surface colour. Defaults to the
     *                              bottom-sheet container token.
     * @property contentColor       Optional content colour override.
     * @property tonalElevation     Tonal elevation of the sheet surface.
     * @property scrimColor         Scrim behind the sheet. Defaults to the
     *                              design-system overlay token.
     * @property title              Optional header title.
     * @property icon               Optional design-system [IconView.Model].
     *                              `null` (default) means no icon.
     * @property dragHandle         Optional drag-handle slot.
     * @property windowInsets       Optional sheet [WindowInsets].
     * @property shape              Sheet shape. Defaults to the large corner
     *                              token with square bottom corners.
     * @property content            Optional sheet body.
     * @property onDismissRequest   Called when the sheet requests dismissal.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val containerColor: Color = DesignTokens.comp.bottom_sheet.container.colour.color(),
        val contentColor: Color? = null,
        // Uses Material's own bottom sheet elevation rather than a design token.
        val tonalElevation: Dp = BottomSheetDefaults.Elevation,
        val scrimColor: Color = DesignTokens.sys.colour.overlay.color(),
        val title: String? = null,
        val icon: IconView.Model? = null,
        val dragHandle: (@Composable () -> Unit)? = null,
        val windowInsets: WindowInsets? = null,
        val shape: Shape =
            DesignTokens.sys.shape.corner.large.toShape().copy(
                bottomStart = CornerSize(0.dp),
                bottomEnd = CornerSize(0.dp),
            ),
        val content: (@Composable ColumnScope.() -> Unit)? = null,
        val onDismissRequest: () -> Unit,
    )
}
