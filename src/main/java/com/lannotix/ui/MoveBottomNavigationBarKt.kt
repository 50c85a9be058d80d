/*
 * Holds a composable lambda that draws an empty 28 dp box, tagged for tests as the bottom
 * navigation chat icon.
 */
package com.lannotix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

val chatIconLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.size(28.dp).testTag("bottom_nav_chat_icon"))
}
