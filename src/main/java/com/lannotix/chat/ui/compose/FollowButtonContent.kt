/*
 * Draws a box that fills its space with 20dp padding and holds a single primary follow button,
 * always enabled, 48dp tall and full width; tapping the button runs the onClick passed in.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.toShape

class FollowButtonContent(
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            Modifier
                .fillMaxSize()
                .padding(20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The button's own align(BottomCenter) overrides the box's TopStart contentAlignment,
            // so the button sits at the bottom of the padded area.
            ButtonView(
                text = stringResource(id = R.string.follow),
                style = ButtonView.Styles.PRIMARY,
                enabled = true,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .align(Alignment.BottomCenter)
                    .testTag("chat_conversation_screen_join_button"),
                shape = toShape(ThemeRegistry.comp.button_primary.container.shape),
                onClick = onClick,
            )
        }
    }
}
