/*
 * Holds composable lambdas as object fields so each is created once and can be reused: two row
 * lambdas that show the confirm and cancel string resources as text, a bottom sheet drag handle,
 * and two empty content lambdas.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.models.Corner
import com.brirazo.libs.models.toShape
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.compose

internal object ComposableSingletons {
    val lambda1: @Composable RowScope.() -> Unit =
        {
            TextView(text = stringResource(R.string.brirazo_confirm))
        }

    val lambda2: @Composable RowScope.() -> Unit =
        {
            TextView(text = stringResource(R.string.brirazo_cancel))
        }

    object BottomSheetViewKt {
        /**
         * Draws the drag handle 43 dp wide and 3 dp high, filled with the medium container colour,
         * using the shape built from Corner.all(-1).
         */
        val lambda1: @Composable () -> Unit = {
            BottomSheetDefaults.DragHandle(
                width = 43.dp,
                height = 3.dp,
                shape = Corner.all(-1).toShape(),
                color = BPColours.container_medium.compose()
            )
        }
    }

    object ListViewKt {
        /**
         * These lambdas render nothing, so any slot given one shows no content.
         */
        val lambda1: @Composable () -> Unit =
            {}

        val lambda2: @Composable RowScope.() -> Unit =
            {}
    }

}
