/*
 * Shows a prompt to join a private community inside a bottom sheet, or an error screen with a
 * retry button when NetWorkManager reports no connection. ShowPrivateCommunityBottomSheet hosts
 * PrivateCommunityContent in a BottomSheetView and passes the caller's callbacks through
 * unchanged. One connectivity flag, read during composition, chooses the image, header, subtext
 * and button label together.
 */
package com.lannotix.chat.ui.compose

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.chat.R
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

class PrivateCommunity {

    @Composable
    fun PrivateCommunityContent(
        onButtonClick: () -> Unit
    ) {
        // The context is used only to resolve the string resources for the header, subtext and
        // button label.
        val context = LocalContext.current
        // This single flag drives all four branches below, so the error screen never mixes with
        // join-prompt text.
        val isDisconnected = NetWorkManager.isDisconnected()
        // Padding comes before background in the modifier chain, so the container colour fills
        // only the area inside the 16dp padding.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(16.dp)
                .background(DesignTokens.sys.colour.container_none.color()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ImageView(
                model = ImageView.Model(
                    drawableId = if (isDisconnected) R.drawable.errorstate_image else R.drawable.ic_colored_bam
                )
            )

            // The bottom padding uses spacing50 while the subtext below has no top padding, so the
            // gap between the two texts comes entirely from this header.
            TextView(
                model = TextView.Model.Default().copy(
                    text = if (isDisconnected) context.getString(R.string.something_went_wrong) else context.getString(R.string.private_community_join_dialog_header),
                    modifier = Modifier
                        .padding(
                            start = DesignTokens.ref.space.spacing40.px.dp,
                            top = DesignTokens.ref.space.spacing40.px.dp,
                            end = DesignTokens.ref.space.spacing40.px.dp,
                            bottom = DesignTokens.ref.space.spacing50.px.dp
                        ),
                    color = DesignTokens.sys.colour.content_primary.color(),
                    textAlign = TextAlign.Center,
                    style = DesignTokens.sys.typescale.heading_4.textStyle()
                )
            )


            // Subtext
            TextView(
                model = TextView.Model.Default().copy(
                    text = if (isDisconnected) context.getString(R.string.dont_fret_it) else context.getString(R.string.private_community_join_dialog_subtext),
                    modifier = Modifier
                        .padding(
                            start = DesignTokens.ref.space.spacing40.px.dp,
                            top = 0.dp,
                            end = DesignTokens.ref.space.spacing40.px.dp,
                            bottom = DesignTokens.ref.space.spacing40.px.dp
                        ),
                    color = DesignTokens.sys.colour.content_secondary.color(),
                    textAlign = TextAlign.Center,
                    style = DesignTokens.sys.typescale.body_text.textStyle()
                )
            )

            // The same onButtonClick runs for both "join" and "retry", so the caller must check
            // connectivity itself to decide which action to take.
            ButtonView(
                ButtonView.ButtonModel(
                    text = if (isDisconnected) context.getString(R.string.retry_text) else context.getString(R.string.private_community_join_dialog_button),
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = ButtonView.Styles.PRIMARY,
                    onClick = onButtonClick
                )
            )
        }
    }

    /**
     * Puts the content in a bottom sheet that sizes to its content; onDismissRequest goes straight
     * to BottomSheetView, and this class keeps no state of its own.
     */
    @Composable
    fun ShowPrivateCommunityBottomSheet(
        onDismissRequest: () -> Unit,
        onButtonClick: () -> Unit
    ) {
        BottomSheetView(
            modifier = Modifier.wrapContentHeight(),
            content = {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopCenter
                ) {
                    // The full-width Box with TopCenter alignment centres the padded column
                    // horizontally and pins it to the top of the sheet.
                    PrivateCommunityContent(onButtonClick)
                }
            },
            onDismissRequest = onDismissRequest
        )
    }
}
