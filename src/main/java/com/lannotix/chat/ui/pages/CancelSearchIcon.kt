/*
 * Shows a cancel icon only while the filter keyword holds text, and tapping it sends a
 * ClearSearchKeyword action to the view model.
 */
package com.lannotix.chat.ui.pages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.chat.ui.CommunityListingAction
import com.lannotix.chat.ui.CommunityListingViewModel
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.IconView

@Composable
internal fun CancelSearchIcon(
    viewModel: CommunityListingViewModel,
    filterKeyword: State<String>
) {
    // Reading filterKeyword.value here makes this composable follow the state, so the icon appears
    // and disappears as the keyword changes.
    if (filterKeyword.value.isNotEmpty()) {
        IconView(
            model = IconView.Model(
                icon = DesignTokens.icon.main.navigation.cancel,
                modifier = Modifier
                    .clickable(onClick = {
                        viewModel.handleAction(CommunityListingAction.ClearSearchKeyword)
                    })
                    .size(24.dp),
            )
        )
    }
}
