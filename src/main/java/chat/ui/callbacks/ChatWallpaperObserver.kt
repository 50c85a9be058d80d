/*
 * Handles wallpaper data for ChatWallpaperSelectionFragment, and returnEarly picks which of three
 * handlers runs for each emitted value. Mode 0 takes a raw list of wallpaper rows, maps each row
 * into a page-view model and fills the selection page, then clears the bottom margin and hides the
 * loading view. Mode 1 and every other value take a Resource from a save request: LOADING shows a
 * dialog, ERROR hides it and shows the save button again, and SUCCESS stores the new wallpaper id
 * in the fragment, goes back and shows a toast. The two save modes differ only in which response
 * type the id is read from.
 */
package chat.ui.callbacks

import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.ChatSettingsResponse
import com.lannotix.chat.model.chat.ChatWallpaperTable
import com.lannotix.chat.model.chat.WallpaperByChannelID
import com.lannotix.chat.ui.fragment.ChatWallpaperSelectionFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.pages.ChatWallpaperPageView
import com.lannotix.phoenix.utils.IconData
import com.lannotix.phoenix.widgets.ChatWallpaperView

/**
 * Each instance is tied to one fragment and a fixed returnEarly, so the cast applied to t in
 * onChanged must match the LiveData it observes; a mismatch throws ClassCastException.
 */
class ChatWallpaperObserver(val fragment: ChatWallpaperSelectionFragment, val returnEarly: Int) :
    Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (returnEarly) {
            0 -> {
                // If the binding or its page view is null, the list is dropped, but the margin and
                // loading view below are still updated.
                fragment.binding?.let {
                    it.wallpaperPageView?.let { wallpaperPageView->
                        wallpaperPageView.setData(
                            model = ChatWallpaperPageView.Model(
                                wallpaperList = (t as List<ChatWallpaperTable>).map { chatWallpaper ->
                                    ChatWallpaperView.Model(
                                        id = chatWallpaper.id,
                                        wallpaperIcon = IconData(
                                            urlIcon = chatWallpaper.thumbnail,
                                            width = 168,
                                            height = -1,
                                            placeholder = R.drawable.ic_chat_settings_placeholder
                                        ),
                                        wallpaperUrl = chatWallpaper.url
                                    )
                                },
                                buttonText = fragment.getString(R.string.chat_btn_save),
                                buttonVisibility = false,
                                currentWallpaperId = fragment.wallpaperId
                            ),
                            chatWallpaperPageListener = fragment
                        )
                    }
                }

                fragment.wallpaperLayoutParams.bottomMargin = 0
                fragment.binding?.loadingView?.hide()
            }
            // ERROR hides the dialog and shows the save button again. The dialog is shown on
            // LOADING, and other statuses are ignored.
            1 ->           when ((t as Resource<*>).status) {
                Resource.Status.ERROR -> {
                    fragment.hideLoadingDialog()
                    fragment.binding?.wallpaperPageView?.binding?.saveButton?.show()
                }
                Resource.Status.LOADING -> fragment.showLoadingDialog()
                Resource.Status.SUCCESS -> {
                    // Every step is a safe call, so a null payload or null nested data sets
                    // wallpaperId to null instead of throwing.
                    fragment.wallpaperId = (t.data as WallpaperByChannelID?)?.data?.id
                    // The id is written before navigateUp, so the fragment already holds the saved
                    // value when the screen is left.
                    fragment.findNavController().navigateUp()
                    fragment.hideLoadingDialog()
                    Toast.makeText(fragment.context, fragment.getString(R.string.chat_wallpaper_success), Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
            else ->      when ((t as Resource<*>).status) {
                Resource.Status.ERROR -> {
                    fragment.hideLoadingDialog()
                    fragment.binding?.wallpaperPageView?.binding?.saveButton?.show()
                }
                Resource.Status.LOADING -> fragment.showLoadingDialog()
                Resource.Status.SUCCESS -> {
                    // The flow matches mode 1, but the id comes from the settings response's
                    // chatWallpaper, and the loading view is also hidden at the end.
                    fragment.wallpaperId = (t.data as ChatSettingsResponse?)?.data?.chatWallpaper?.id
                    fragment.findNavController().navigateUp()
                    fragment.hideLoadingDialog()
                    Toast.makeText(fragment.context, fragment.getString(R.string.chat_wallpaper_success), Toast.LENGTH_SHORT).show()
                    fragment.binding?.loadingView?.hide()

                }
                else -> {}
            }
        }
    }
}
