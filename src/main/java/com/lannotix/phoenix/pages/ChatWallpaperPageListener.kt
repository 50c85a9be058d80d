package com.lannotix.phoenix.pages

/**
 * The ChatWallpaper page listener to handle the callback of ChatWallpaperView
 */
interface ChatWallpaperPageListener : com.lannotix.phoenix.widgets.ChatWallpaperOptionsAdapterListener {
  /**
   * Triggered when the Save button on the view is clicked
   */
  fun onSaveButtonClick()
}
