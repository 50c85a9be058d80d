/*
 * Draws the end-of-list grid cell through EmptyView, reusing the empty-state image, its 80 dp size
 * and the 32 dp top and 120 dp bottom padding, but with the reached_end title.
 */
package com.lannotix.homepage.v3.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.getRemoteString
import com.lannotix.homepage.R

@Composable
fun LazyGridItemScope.ReachedEndItem(
    context: Context
) {
    EmptyView(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                top = 32.dp,
                bottom = 120.dp),
        imageRes = R.drawable.logo_empty_list,
        title = context.getRemoteString(R.string.homepage_recommendation_text_reached_end_title),
        subtitle = context.getRemoteString(R.string.homepage_recommendation_text_empty_result_message),
        imageModifier = Modifier.width(80.dp).height(80.dp)
    )
}
