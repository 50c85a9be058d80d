/*
 * Renders one onboarding slide, taken from a list of image and text pairs at the given index, with
 * the image above the text, both centered. The column's test tag includes the index; the text's
 * tag is the same for every slide.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.phoenix.trace.ComposeHelpers
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView

@Composable
internal fun ColumnScope.SignupOnboardingPage(
    pages: List<Pair<ImageView.Model, String>>,
    index: Int,
) {
    // The index must lie within pages, since pages[index] throws IndexOutOfBoundsException
    // otherwise.
    Column(
        modifier = Modifier.fillMaxWidth().testTag("signup_page_$index").align(Alignment.CenterHorizontally),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The first element of the pair is the image model and the second is the caption string.
        ImageView(pages[index].first)
        TextView(
            text = pages[index].second,
            modifier = Modifier.testTag("signup_viewpager_onboarding_text"),
            color = ComposeHelpers.getContentPrimaryColor(DesignTokens),
            style = ComposeHelpers.getBodyTextMediumStyle(DesignTokens),
        )
    }
}
