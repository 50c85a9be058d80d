/*
 * Keeps two composable lambdas as fields of a single object, so each instance is created once and
 * reused: one renders a snackbar message, the other a centred loading spinner.
 */
package com.lannotix.account.ui.socialprofile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.lambdas.Helpers
import com.lannotix.phoenix.components.SnackbarView
import com.lannotix.phoenix.components.SpinnerLoaderView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color

object ComposableSingletonsEditSocialProfilePageKt {

    /**
     * Reads the theme on each call, so the caption style and container colour follow whatever
     * ThemeRegistry currently holds; the snackbar is inset 16 dp on every side.
     */
    internal val snackbarLambda: @Composable (SnackbarData) -> Unit = { it: SnackbarData ->
        val themeRegistry = ThemeRegistry
        val captionTextStyle = Helpers.captionTextStyle(themeRegistry)
        val colorContainerMax = themeRegistry.sys.colour.container_max.color()
        SnackbarView(
            snackbarData = it,
            modifier = Modifier.padding(16.dp),
            backgroundColor = colorContainerMax,
            textStyle = captionTextStyle
        )
    }

    /**
     * Draws a 100 dp white square with 8 dp rounded corners and centres the large spinner inside
     * it, independent of the theme.
     */
    internal val spinnerLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .size(100.dp)
                .background(Color.White, RoundedCornerShape(8.dp)),
            contentAlignment = Alignment.Center
        ) {
            SpinnerLoaderView(
                style = SpinnerLoaderView.Style.Spinner,
                size = SpinnerLoaderView.Size.LARGE
            )
        }
    }
}
