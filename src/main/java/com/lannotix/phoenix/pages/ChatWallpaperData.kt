/*
 * Groups a wallpaper background, option models, preview chat bubbles and an option click listener;
 * every field may be null.
 */
package com.lannotix.phoenix.pages

import com.lannotix.phoenix.utils.IconData
import com.lannotix.phoenix.widgets.ChatBubbleModel
import com.lannotix.phoenix.widgets.ItemListView

data class ChatWallpaperData
(
  val wallpaperBackground : IconData?,
  val wallpaperOptionList : MutableList<ItemListView.Model>?,
  val listChatBubbles : MutableList<ChatBubbleModel>?,
  val listener : ChatWallpaperOptionsAdapterListener?
)
