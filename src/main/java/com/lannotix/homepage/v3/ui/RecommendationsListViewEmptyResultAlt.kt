/*
 * Renders a no-results placeholder inside a lazy staggered grid item. It shows the empty-list logo
 * at a fixed 80 by 80 dp, the constructor's title, and a message resolved through getRemoteString
 * on the stored Context. No state is kept beyond these two constructor values.
 */
package com.lannotix.homepage.v3.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.core.utils.getRemoteString
import com.lannotix.homepage.R

internal class RecommendationsListViewEmptyResultAlt(
    private val title: String,
    private val context: Context
) {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        // The view fills the item, with space only above (32 dp) and below (120 dp) and none at
        // the sides.
        EmptyView(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = 0.dp,
                    top = 32.dp,
                    end = 0.dp,
                    bottom = 120.dp
                ),
            imageRes = R.drawable.logo_empty_list,
            title = title,
            subtitle = context.getRemoteString(R.string.homepage_recommendation_text_empty_result_message),
            imageModifier = Modifier
                .width(80.dp)
                .height(80.dp)
        )
    }
}
