/*
 * Holds the settings for a bottom sheet as one immutable value whose colours and shape default to
 * entries read from ThemeRegistry. The companion exposes the enclosing class's simple name.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.toShape

class BottomSheetView {
    /**
     * Default arguments are evaluated on each construction, so theme values are read when a Model
     * is built rather than once; onDismissRequest has no default and must always be supplied.
     */
    data class Model(
        val modifier: Modifier = Modifier,
        val containerColor: Color = ThemeRegistry.comp.bottom_sheet.container.colour.color(),
        val contentColor: Color? = null,
        val tonalElevation: Dp = BottomSheetDefaults.Elevation,
        val scrimColor: Color = ThemeRegistry.sys.colour.overlay.color(),
        val title: String? = null,
        val icon: IconView.Model? = null,
        val dragHandle: @Composable() (() -> Unit)? = null,
        val windowInsets: WindowInsets? = null,
        // Only the top corners are rounded; the bottom edge sits flush with the screen.
        val shape: Shape = ThemeRegistry.sys.shape.corner.large.toShape().copy(
            bottomEnd = CornerSize(0.dp),
            bottomStart = CornerSize(0.dp)
        ),
        val content: @Composable() (ColumnScope.() -> Unit)? = null,
        val onDismissRequest: () -> Unit
    )

    companion object {
        /**
         * Here this::class is the companion object's class, whose declaring class is
         * BottomSheetView, so name is "BottomSheetView".
         */
        val name = this::class.java.declaringClass.simpleName
    }
}
