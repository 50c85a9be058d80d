/*
 * Draws a full-size box with a large indeterminate spinner at its centre, which BaseFragment uses
 * as its loading overlay.
 */
@file:JvmName("BaseFragmentKt")

package com.brirazo.libs.ui.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.brirazo.libs.ui.components.SpinnerLoaderView

@Composable
fun LoadingDialog(modifier:Modifier=Modifier) {
        // The caller's modifier comes first in the chain, so any background BaseFragment adds sits
        // under this box's own fillMaxSize.
        Box(
            modifier = modifier
                .fillMaxSize()
                .clickable(enabled = false, onClick = {}),
            contentAlignment = Alignment.Center
        ) {
            SpinnerLoaderView(
                size = SpinnerLoaderView.Size.LARGE,
                isIndeterminate = true
            )
        }
}
