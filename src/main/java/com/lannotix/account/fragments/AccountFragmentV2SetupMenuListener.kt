/*
 * Handles taps on the account menu list. Expanding a top-level row inserts its sub-menu rows right
 * after it and may scroll them into view; collapsing removes them; a plain tap forwards the row's
 * id, url and label to AccountFragmentV2.onMenuItemClicked. Each change edits a mutable copy of
 * the adapter's itemList and writes it back with setItems, leaving out the pocket wallet rows
 * unless a wallet id is stored or the feature flag is on. The fragment's selectedItems and
 * menuResponses carry expansion state between calls, and the casts require an AccountListAdapter
 * and a CustomLayoutManager on the list.
 */
package com.lannotix.account.fragments

import android.widget.ScrollView
import com.lannotix.account.R
import com.lannotix.account.adapter.AccountListAdapter
import com.lannotix.account.adapter.ListAdapterListener
import com.lannotix.account.models.NewMenuItems
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CustomLayoutManager
import com.lannotix.core.utils.isSet
import com.lannotix.phoenix.widgets.ItemListView
import timber.log.Timber

class AccountFragmentV2SetupMenuListener(private val fragment: AccountFragmentV2) : ListAdapterListener {
        /**
         * Works on a copy of the displayed rows, so the adapter sees the change only when setItems
         * runs at the end.
         */
        override fun onExpandClicked(menuItem: NewMenuItems, isExpanded: Boolean) {
            var expandedItemPosition = 0

            //list being displayed on recycleview
            val menuList =
                ((fragment.accountBinding?.menuListView?.adapter as AccountListAdapter).itemList).toMutableList()

            // update the flag of item in list
            val menuItemFromList =
                menuList.find { item -> item.item.id == menuItem.item.id }
            // Updates the flag on the row already in the list, matched by id.
            menuItemFromList?.isExpanded = isExpanded

            //get the list from top level of menu response
            val selected = fragment.menuResponses?.last { menu -> menu.id == menuItem.item.id }

            //get the position where the item is expanding
            expandedItemPosition = (menuList.lastIndexOf(menuItem.copy(isExpanded = isExpanded))+1)

            val layoutManager = fragment.accountBinding?.menuListView?.layoutManager as CustomLayoutManager

            // -1 means no row is visible; both scroll branches skip that case.
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

            if (selected != null && !selected.title.isNullOrBlank()) {
                if (isExpanded) {
                    // Each sub-menu becomes a row with a black-and-white icon and 15 sp text; the
                    // post-increment keeps them in order, e.g. 3 children after index 4 land at 5,
                    // 6, 7 and leave the counter at 8.
                    selected.subMenus.forEachIndexed { _, subMenu ->
                        val subMenuModel = ItemListView.Model(
                            id = subMenu.id ?: "",
                            firstLine = subMenu.title,
                            firstLineColor = fragment.resources.getColor(
                                R.color.color_212124,
                                null
                            ),
                            firstLineFontSize = 15,
                            startIcon = subMenu.icon,
                            isImageBlackAndWhite = true
                        )
                        menuList.add(
                            expandedItemPosition++,
                            NewMenuItems(
                                subMenu.url,
                                item = subMenuModel
                            )
                        )
                    }
                    // get the position where parent menu item scrolled upto when it got expanded and its sub menus
                    // next top level menu items should be at the bottom
                    val expandedPosition = ((expandedItemPosition - selected.subMenus.size))
                    // if expanded item last visible position is before sub menu child item position then scroll down the page
                    // if expanded item position is not fully visible
                    if (lastVisibleItem != -1 && lastVisibleItem < expandedItemPosition) {
                        // if item position is in middle of the list
                        if (menuList.size >= expandedItemPosition + 3) {
                            fragment.accountBinding?.menuListView?.getChildAt(expandedItemPosition - selected.subMenus.size / 2)?.let { view ->
                                fragment.accountBinding?.nestedScrollView?.smoothScrollBy(
                                    0,
                                    view.top - (fragment.accountBinding?.headers?.height ?: 150) / 2, 500)
                            }
                            } else{ // if item is last item of list
                                    fragment.accountBinding?.nestedScrollView?.fullScroll(ScrollView.FOCUS_DOWN)
                            }
                    } else if (lastVisibleItem != -1 &&
                        lastVisibleItem == expandedItemPosition &&
                        expandedPosition > 2 && menuList.size >= expandedItemPosition + 3) {
                        fragment.accountBinding?.menuListView?.getChildAt(expandedItemPosition - selected.subMenus.size / 2)?.let { view ->
                            fragment.accountBinding?.nestedScrollView?.smoothScrollBy(
                                0,
                                view.top - (fragment.accountBinding?.headers?.height ?: 150), 500)
                        }
                    }
                    // Records the parent as expanded: a known entry gets its flag set back to
                    // true, a new one is added.
                    val listItemMenu =
                        menuList.find { item -> item.item.id == menuItem.item.id }

                    if (listItemMenu != null) {
                        // a parent expanded before is only flagged again, otherwise it is stored in "selectedItems"
                        val selectedMenu =
                            fragment.selectedItems.find { item -> item.item.id == menuItem.item.id }
                        if (selectedMenu != null) {
                            val menuExpandedFrom = fragment.selectedItems.find { item ->
                                item.item.id == menuItem.item.id
                            }
                            menuExpandedFrom?.isExpanded = true
                        } else {
                            fragment.selectedItems.add(listItemMenu)
                        }
                    }
                } else {
                    // Collapse toggles membership: a parent not yet in selectedItems is added, and
                    // a known one is removed and its menu config marked not expanded.
                    val item = fragment.selectedItems.find { item -> item.item.id == menuItem.item.id }
                    if(item == null){
                        val unselectedMenuItems = menuList.find { item -> item.item.id == menuItem.item.id }
                        unselectedMenuItems?.let { fragment.selectedItems.add(it) }
                    }else{
                        fragment.selectedItems.remove(item)
                        fragment.menuResponses?.last { it.id == menuItem.item.id }?.config?.isExpanded = false
                    }
                    Timber.e("Menu Response List :"+ fragment.menuResponses.toString())
                    // Removes every row whose id equals a sub-menu id of this parent, so all
                    // copies of those rows go.
                    selected.subMenus.forEach { subMenu ->
                        menuList.filter { it.item.id == (subMenu.id ?: "") }.let {
                            menuList.removeAll(it)
                        }
                    }
                }
            }
            // With no binding, the edited list is dropped and nothing changes on screen.
            fragment.accountBinding?.let {
                val isWalletExisting = fragment.iPreferenceHelper.walletId.isSet()
                if(isWalletExisting || CoreManager.isFlagEnabled("is_pocket_enabled_for_new_users")){
                    it.menuListView.setItems(menuList)
                }else{
                    // Without a stored wallet id and with the flag off, both pocket ids are left
                    // out of the list shown.
                    val filterList = menuList.filterNot { item -> (item.item.id == "airasiaPockets" || item.item.id == "myPocketWallet") }
                    it.menuListView.setItems(filterList)
                }
            }
        }

        override fun onItemClicked(menuItem: NewMenuItems) {
            // Uses the first line as the title and falls back to the second when it is null.
            fragment.onMenuItemClicked(menuItem.item.id, menuItem.url, menuItem.item.firstLine ?: menuItem.item.secondLine)
        }
}
