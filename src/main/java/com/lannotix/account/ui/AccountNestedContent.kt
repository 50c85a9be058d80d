/*
 * Draws the account menu as a composable function object that takes a NestedScrollViewState. The
 * caller owns expansion: it passes in a map from nullable keys to expanded flags and receives
 * changes through onExpandChange.
 */
package com.lannotix.account.ui

import androidx.compose.runtime.Composable
import com.lannotix.account.models.AccountData
import com.lannotix.core.ui.NestedScrollViewState

internal class AccountNestedContent(
    private val data: AccountData,
    private val onItemClick: (Item.Data) -> Unit,
    private val expandedState: Map<String?, Boolean>,
    private val onExpandChange: (String) -> Unit,
    private val onStaticItemClick: (StaticItem) -> Unit
) : @Composable (NestedScrollViewState) -> Unit {

    @Composable
    override fun invoke(state: NestedScrollViewState) {
        // MenuList is drawn only when both menuList and staticItems are non-null; if either is
        // null, nothing renders.
        data.menuList?.let { menuList ->
            data.staticItems?.let { staticItems ->
                MenuList(
                    list = menuList,
                    onItemClick = onItemClick,
                    expandedState = expandedState,
                    onExpandChange = onExpandChange,
                    staticItems = staticItems,
                    onStaticItemClick = onStaticItemClick
                )
            }
        }
    }
}
