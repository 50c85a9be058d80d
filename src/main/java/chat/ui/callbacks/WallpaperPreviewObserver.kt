/*
 * Observes four LiveData streams for the wallpaper preview screen, and the type given at
 * construction picks which one. Type 0 recolours the first two preview bubbles from a chat theme,
 * and type 1 takes the channel wallpaper and rebuilds the preview page with it. Type 2 and any
 * other value handle the result of a wallpaper update, for the general case and the per-channel
 * case. Results are written into fragment fields (wallpaperUrl, wallpaperId, previewBubbles) that
 * later steps and the page view read. Every Resource branch shows the loading view on LOADING and
 * hides it on ERROR, UNKNOWN and LOADED.
 */
package chat.ui.callbacks

import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.Observer
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.model.chat.GeneralWallpaperData
import com.lannotix.chat.model.chat.WallpaperByChannelID
import com.lannotix.chat.ui.fragment.ChatWallpaperPreviewFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.pages.ChatWallpaperData
import com.lannotix.phoenix.utils.IconData

class WallpaperPreviewObserver (
        val fragment: ChatWallpaperPreviewFragment,
        // 0: theme, 1: channel wallpaper load, 2: general wallpaper update, other: channel wallpaper update
        val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            2 -> {
                val resource = it as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.binding?.loadingView?.show()
                    }
                    Status.ERROR -> {
                        fragment.binding?.loadingView?.hide()
                    }
                    Status.UNKNOWN -> {
                        fragment.binding?.loadingView?.hide()
                    }
                    Status.LOADED -> {
                        // A general update is applied only when the fragment has no channelId;
                        // otherwise LOADED just hides the spinner.
                        if (fragment.channelId.isNullOrEmpty()) {
                            // Calling toString on a null url or id yields the text "null", so a
                            // missing value is stored as that string rather than as null.
                            val wallpaperUpdated = resource.data as GeneralWallpaperData?
                            fragment.wallpaperUrl = wallpaperUpdated?.data?.url.toString()
                            fragment.wallpaperId = wallpaperUpdated?.data?.id.toString()
                            fragment.binding?.wallpaperPreviewPageView?.binding?.wallpaperImage?.setAvatarSvgUrl(R.drawable.ic_chat_settings_placeholder, fragment.wallpaperUrl)
                            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.chat_wallpaper_success), Toast.LENGTH_SHORT).show()
                        }
                        fragment.binding?.loadingView?.hide()
                    }
                    else -> {
                    }
                }
            }
            0 -> {
                // A null theme leaves both bubbles unchanged.
                val table = it as ChatThemeTable?
                if (table != null) {
                    val defaultBubbleColor = "#EAF1FB"
                    // bubbleColor is expected as hex digits without '#', so "FFAA00" becomes
                    // "#FFAA00"; a value that Color.parseColor cannot read throws
                    // IllegalArgumentException.
                    val currentBubbleColor = "#${table.bubbleColor}"
                    // Null, empty and the literal text "null" all fall back to the default reply
                    // colour.
                    val newColor = if (table.bubbleColor.isNullOrEmpty() || table.bubbleColor == "null" || table.bubbleColor == ""){
                        defaultBubbleColor
                    }else{
                        currentBubbleColor
                    }
                    // Index 1 gets the reply bubble and index 0 the sent one, so previewBubbles
                    // must already hold at least two items or set throws.
                    fragment.previewBubbles.set(1,fragment.chatBubbleReply.copy(color = Color.parseColor(newColor)))
                    // With the default reply colour, the sent bubble uses a colour resource, which
                    // is null when the fragment has no context; with a theme colour, it is white.
                    val sentColor = if (newColor == defaultBubbleColor) {fragment.context?.getColorCompat(R.color.color_EDEDF6)} else {Color.WHITE}
                    fragment.previewBubbles.set(0,fragment.chatBubbleSent.copy(color = sentColor))
                }
            }
            1 -> {
                val resource = it as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.binding?.loadingView?.show()
                    }
                    Status.ERROR -> {
                        fragment.binding?.loadingView?.hide()
                    }
                    Status.UNKNOWN -> {
                        fragment.binding?.loadingView?.hide()
                    }
                    Status.LOADED -> {
                        val wallpaperByChannelResponse = resource.data as WallpaperByChannelID?
                        val wallpaperByChannels = wallpaperByChannelResponse?.data
                        fragment.binding?.wallpaperPreviewPageView?.let { wallpaperPageView ->
                            fragment.removeDuplicateBubbles()
                            // As in the update branches, a missing url or id is stored as the text
                            // "null".
                            fragment.wallpaperUrl = (resource.data as WallpaperByChannelID?)?.data?.url.toString()
                            fragment.wallpaperId = (resource.data as WallpaperByChannelID?)?.data?.id.toString()
                            // The page is rebuilt from the response url plus the fragment's
                            // current option items and bubbles, with the fragment as listener; if
                            // binding is null, nothing is set, but the spinner is still hidden.
                            wallpaperPageView.setWallpaperData(
                                    ChatWallpaperData(
                                            wallpaperImage = IconData(
                                                    icon = null,
                                                    iconUrl = wallpaperByChannels?.url,
                                                    tintColor = -1,
                                                    background = -1,
                                                    placeholder = R.drawable.ic_chat_settings_placeholder
                                            ),
                                            optionDataList = fragment.optionItems,
                                            previewBubbleList = fragment.previewBubbles,
                                            mListener = fragment
                                    )
                            )
                        }
                        fragment.binding?.loadingView?.hide()
                    }
                    else -> {
                    }
                }
            }
            else -> {
                // Mirrors type 2 for channel wallpapers: the update is applied only when channelId
                // is non-empty, and the data is read as WallpaperByChannelID.
                val resource = it as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.binding?.loadingView?.show()
                    }
                    Status.ERROR -> {
                        fragment.binding?.loadingView?.hide()
                    }
                    Status.UNKNOWN -> {
                        fragment.binding?.loadingView?.hide()
                    }
                    Status.LOADED -> {
                        if (!fragment.channelId.isNullOrEmpty()) {
                            val wallpaperUpdated = resource.data as WallpaperByChannelID?
                            fragment.wallpaperUrl = wallpaperUpdated?.data?.url.toString()
                            fragment.wallpaperId = wallpaperUpdated?.data?.id.toString()
                            fragment.binding?.wallpaperPreviewPageView?.binding?.wallpaperImage?.setAvatarSvgUrl(R.drawable.ic_chat_settings_placeholder, fragment.wallpaperUrl)
                            Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.chat_wallpaper_success), Toast.LENGTH_SHORT).show()
                        }
                        fragment.binding?.loadingView?.hide()
                    }
                    else -> {
                    }
                }
            }
        }
    }

}
