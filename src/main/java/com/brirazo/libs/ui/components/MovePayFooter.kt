/*
 * Draws a footer with a centred message from string resources, then an 8 dp gap and a logo image,
 * stacked vertically.
 */
package com.brirazo.libs.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.brirazo.libs.R
import com.brirazo.libs.theme.BPColours
import com.brirazo.libs.theme.TextStyles
import com.brirazo.libs.theme.compose

@Composable
fun MovePayFooter() {
    // The 24 dp padding applies on every side; horizontal centring mainly affects the logo,
    // because the text already fills the width.
    Column(
        modifier = Modifier.padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // fillMaxWidth together with TextAlign.Center centres wrapped lines across the whole
        // column.
        TextView(
            text = stringResource(id = R.string.brirazo_footer_message),
            modifier = Modifier.fillMaxWidth(),
            color = BPColours.content_secondary.compose(),
            textAlign = TextAlign.Center,
            style = TextStyles.sub_body_text_regular,
        )

        Spacer(Modifier.height(8.dp))
        // FillHeight scales the drawable to the image's height bounds, and its contentDescription
        // is a fixed literal rather than a localized resource.
        Image(
            painter = painterResource(id = R.drawable.brirazo_footer_logo),
            contentDescription = "footer_logo",
            contentScale = ContentScale.FillHeight,
        )
    }
}
