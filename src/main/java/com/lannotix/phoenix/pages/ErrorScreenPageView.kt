/*
 * Renders a full-screen error page as a centred column with an image, optional primary and
 * secondary texts and an optional action button. The Model class carries the content, and the
 * composable takes colours and type styles from DesignTokens.sys. Each text or button is shown
 * only when its string is non-null and non-empty, so empty strings hide it. onActionButtonClick
 * runs when the button is tapped.
 */
package com.lannotix.phoenix.pages

import androidx.annotation.Keep
import com.lannotix.phoenix.components.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.textStyle

@Keep
class ErrorScreenPageView {
    /**
     * imageViewModel has no default, so callers must always supply an image, while the texts
     * default to empty, which hides them.
     */
    data class Model (
        val imageViewModel: ImageView.Model,
        val primaryText: String? = "",
        val secondaryText: String? = "",
        val actionButtonText: String? = ""
    )
}

@Composable
fun ErrorScreenPageView(
    model: ErrorScreenPageView.Model,
    onActionButtonClick: () -> Unit = {}
){
    val dt = DesignTokens.sys
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(dt.colour.container_none.color()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // Keeps the caller's modifier but caps the image at 150 dp tall, scaling it with Fit so
        // the whole image stays visible within that height.
        ImageView(
            modifier = model.imageViewModel.modifier
                .heightIn(max = 150.dp),
            url = model.imageViewModel.url,
            drawableId = model.imageViewModel.drawableId,
            placeHolder = model.imageViewModel.placeHolder,
            contentScale = ContentScale.Fit
        )

        //primary text
        if (!model.primaryText.isNullOrEmpty()) {
            // model.primaryText smart-casts to String here because the check above rules out null.
            TextView(
                TextView.Model(
                    text = model.primaryText,
                    modifier = Modifier.padding(start = 48.dp, top = 16.dp, end = 48.dp),
                    color = dt.colour.content_primary.color(),
                    style = dt.typescale.body_text_medium.textStyle(),
                    textAlign = TextAlign.Center
                )
            )
        }

        //secondary text
        if (!model.secondaryText.isNullOrEmpty()) {
            TextView(
                TextView.Model(
                    text = model.secondaryText,
                    modifier = Modifier.padding(start = 48.dp, top = 16.dp, end = 48.dp),
                    color = dt.colour.content_secondary.color(),
                    style = dt.typescale.sub_body_text.textStyle(),
                    textAlign = TextAlign.Center
                )
            )
        }


        //action button
        if (!model.actionButtonText.isNullOrEmpty()) {
            // Sits 24 dp below the last shown element and uses the secondary small style.
            ButtonView(
                text = model.actionButtonText,
                modifier = Modifier.padding(top = 24.dp),
                style = ButtonView.Styles.SECONDARY_SMALL,
                onClick = onActionButtonClick
            )
        }
    }
}
