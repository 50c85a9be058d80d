/*
 * Declares one callback that receives the ChatWallpaperView.Model of a clicked item.
 */
package com.lannotix.phoenix.widgets

interface ChatWallpaperOptionsAdapterListener {

  fun onItemClicked(item: ChatWallpaperView.Model)
}
