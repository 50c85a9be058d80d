/*
 * Renders a chat action's icon as a 24 dp image, packaged as a class so it can be passed wherever
 * a parameterless composable lambda is expected.
 */
package com.lannotix.chat.ui.compose

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.ChatActionItem
import com.lannotix.phoenix.components.ImageView

class ActionListItemIcon(private val actionItem: ChatActionItem) :
    @Composable
    () -> Unit {

    @Composable
    override fun invoke() {
        // The image is taken from the action item's resource id, with the shared placeholder
        // drawable passed alongside.
        ImageView(
            ImageView.Model(
                modifier = Modifier
                    .size(24.dp),
                null,
                actionItem.resId,
                placeHolder = R.drawable.ic_move_placeholder,
            )
        )
    }
}
