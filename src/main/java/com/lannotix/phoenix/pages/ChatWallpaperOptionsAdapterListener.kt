/*
 * A callback that receives the ItemListView model of a clicked wallpaper option.
 */
package com.lannotix.phoenix.pages

import com.lannotix.phoenix.widgets.ItemListView

interface ChatWallpaperOptionsAdapterListener {
  fun onItemClicked(item: ItemListView.Model)
}
