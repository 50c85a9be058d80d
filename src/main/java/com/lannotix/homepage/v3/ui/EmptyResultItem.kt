/*
 * Draws the grid cell shown when the recommendation list has no results by handing a fixed layout
 * to EmptyView: the logo_empty_list image at 80 by 80 dp, plus a title and a message fetched by
 * getRemoteString from string resource ids.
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

/**
 * As an extension of LazyGridItemScope, it can only be called inside a lazy grid item block.
 */
@Composable
fun LazyGridItemScope.EmptyResultItem(
    context: Context
) {
    EmptyView(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 32.dp, bottom = 120.dp),
        imageRes = R.drawable.logo_empty_list,
        title = context.getRemoteString(R.string.homepage_recommendation_text_empty_result_title),
        subtitle = context.getRemoteString(R.string.homepage_recommendation_text_empty_result_message),
        imageModifier = Modifier.width(80.dp).height(80.dp)
    )
}
