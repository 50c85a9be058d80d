/*
 * Lets the user pick a chat wallpaper, either for the profile or, when a non-empty channel_id
 * argument was passed, for that one channel. onCreate reads the navigation arguments,
 * onItemClicked stores the pick and toggles the save button, and onSaveButtonClick sends the pick
 * through ChatSettingsViewModel and then observes the matching result LiveData.
 * wallpaperLayoutParams is assigned in onViewCreated, so item clicks must come after it.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.callbacks3.CallbackDispatcher
import app.ui.clicks.MultiTargetClickListener
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatWallpaperSelectionBinding
import com.lannotix.chat.model.chat.ChatProfileSettingsData
import com.lannotix.chat.model.chat.ChatProfileSettingsWallpaper
import com.lannotix.chat.model.chat.SelectedChannelWallpaper
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.pages.ChatWallpaperPageListener
import com.lannotix.phoenix.widgets.ChatWallpaperView
import com.lannotix.phoenix.widgets.ToolbarView
import chat.ui.callbacks.ChatWallpaperObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatWallpaperSelectionFragment : BaseFragment<FragmentChatWallpaperSelectionBinding>(),
    ChatWallpaperPageListener {

  private val viewModel by viewModel<ChatSettingsViewModel>()

  private val analytics: ChatAnalytics by inject()

  /**
   * Id of the wallpaper already in use, taken from the wallpaper_id argument. Clicking an item
   * with this id hides the save button.
   */
  var wallpaperId: String? = null

  /**
   * When this is null or empty, both onItemClicked and onSaveButtonClick take the profile-wide
   * path.
   */
  private var channelId: String? = null

  /**
   * Only one of these two picks is filled, chosen by channelId. Each stays null when the clicked
   * item has no urlIcon.
   */
  private var profileWallpaper: ChatProfileSettingsWallpaper? = null

  private var channelWallpaper: SelectedChannelWallpaper? = null

  override val layoutId: Int
    get() = R.layout.fragment_chat_wallpaper_selection

  lateinit var wallpaperLayoutParams: ViewGroup.MarginLayoutParams

  /**
   * All three observers target this fragment and differ only by the index passed.
   */
  private val chatWallpaperDbObserver = ChatWallpaperObserver(this, 0)
  private val channelWallpaperObserver = ChatWallpaperObserver(this, 1)
  private val chatSettingsObserver = ChatWallpaperObserver(this, 2)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      wallpaperId = it.getString("wallpaper_id")
      // wallpaper_url and bubble_color are read but not kept
      it.getString("wallpaper_url")
      channelId = it.getString("channel_id")
      it.getString("bubble_color")
    }
  }

  override fun onItemClicked(item: ChatWallpaperView.Model) {
    binding?.wallpaperPageView?.binding?.saveButton?.let { saveButton ->
      if (item.id != wallpaperId) {
        saveButton.show()
        wallpaperLayoutParams.bottomMargin =
            saveButton.resources.getDimension(R.dimen.dp_80).toInt()
      } else {
        saveButton.hide()
        wallpaperLayoutParams.bottomMargin = defaultValue
      }
    }
    val channel = channelId
    if (channel.isNullOrEmpty()) {
      // Every click replaces the stored pick, so only the last clicked item is saved.
      profileWallpaper = item.wallpaperIcon.urlIcon?.let {
        ChatProfileSettingsWallpaper(item.id, "${item.wallpaperUrl}", it)
      }
    } else {
      channelWallpaper = item.wallpaperIcon.urlIcon?.let {
        SelectedChannelWallpaper(item.id, "${item.wallpaperUrl}", it)
      }
    }
  }

  override fun onSaveButtonClick() {
    val channel = channelId
    if (!channel.isNullOrEmpty()) {
      // When no channel wallpaper was picked, nothing is tracked or sent, but the result observer
      // below is still attached.
      channelWallpaper?.let {
        channelId?.let { it1 ->
          analytics.trackChatWallpaper("wallpaper", it.id)
          viewModel.updateChannelSpecificChatWallpapers(it1, it)
        }
      }
      viewModel.channelWallpaperImmutableLiveData.observe(viewLifecycleOwner,
          channelWallpaperObserver)
    } else {
      // With no pick, the tracked id is the text "null" and the settings update carries a null
      // chatWallpaper.
      analytics.trackChatWallpaper("wallpaper", "${profileWallpaper?.id}")
      viewModel.updateChatSettings(null, ChatProfileSettingsData(chatWallpaper = profileWallpaper))
      viewModel.chatSettingsResponseImmutableLiveData.observe(viewLifecycleOwner,
          chatSettingsObserver)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding?.toolbarView?.setTitlePosition(ToolbarView.TitlePosition.START)
    binding?.toolbarView?.setTitle(context?.getString(R.string.wallpaper_title))
    binding?.toolbarView?.binding?.backButton?.setOnClickListener(MultiTargetClickListener(this, 27))
    binding?.wallpaperPageView?.binding?.saveButton?.hide()
    // The cast throws if the binding or the wallpapers view is null, or if its params are not
    // MarginLayoutParams.
    wallpaperLayoutParams =
        binding?.wallpaperPageView?.binding?.wallpapersView?.layoutParams as ViewGroup.MarginLayoutParams

    viewModel.chatWallpaperDbLiveData.observe(viewLifecycleOwner, chatWallpaperDbObserver)
    // Theme data is observed only if the check passes when the view is created.
    if (Utils.isChatThemeEnabled()) {
      viewModel.selectedThemeData.observe(viewLifecycleOwner, CallbackDispatcher(this, 26)::invoke)
    }
  }

  companion object {
    /**
     * Bottom margin, in pixels, restored on the wallpapers list when the save button is hidden.
     */
    private const val defaultValue = 0
  }
}
