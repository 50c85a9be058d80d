/*
 * Observes two LiveData streams for the chat theme selection screen, and the type given at
 * construction picks which one. The list stream turns each ChatThemeTable into a selection item,
 * records the selected theme's id on the fragment and hands the whole list to the selection page.
 * The save stream reacts to a Resource status by toggling the loading view and the save button,
 * and on success it leaves the screen and stores the saved theme id. Both streams write into
 * fragment fields (chatThemeList, themeId, selectedThemeId) that the fragment shares with this
 * observer.
 */
package chat.ui.callbacks

import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.R
import com.lannotix.chat.model.chat.ChatSettingsResponse
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.ui.fragment.ChatThemesSelectionFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.pages.SelectionPageView
import com.lannotix.phoenix.utils.IconData
import com.lannotix.phoenix.widgets.SelectionView

class ThemeSelectionObserver (
        val fragment: ChatThemesSelectionFragment,
        // 0 observes the theme list, any other value the save result
        val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (type) {
            0 -> {
                // The cast checks only that the value is a List, so a list of some other element
                // type fails later, when theme fields are read in the loop.
                val chatThemeList = it as List<ChatThemeTable>
                fragment.chatThemeList = chatThemeList
                val selectionData = arrayListOf<SelectionView.Model>()
                chatThemeList.forEach { theme ->
                    if (theme.isSelected == true) {
                        fragment.themeId = theme.id
                    }
                    selectionData.add(
                            SelectionView.Model(
                                    uniqueId = theme.id,
                                    title = theme.title,
                                    subtitle = fragment.getString(R.string.current_theme),
                                    icon = IconData(
                                            iconUrl = theme.iconUrl,
                                            placeholder = R.drawable.ic_chat_settings_placeholder
                                    ),
                                    subTitleStyle = ContextCompat.getColor(fragment.requireContext(), R.color.color_sentiment_low),
                                    rightIcon = IconData(
                                            icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.checked_round_theme),
                                            placeholder = R.drawable.ic_chat_settings_placeholder
                                    )
                            )
                    )
                }
                // This must run after the loop, because selectedItemId reads the themeId the loop
                // has just set.
                fragment.binding?.selectionPageView?.setData(
                        SelectionPageView.Model(
                                selectionList = selectionData,
                                saveText = fragment.getString(R.string.chat_btn_save),
                                headerText = fragment.getString(R.string.chat_airasia_theme),
                                accessibility = true,
                                selectedItemId = fragment.themeId
                        ), fragment)
                fragment.binding?.loadingView?.hide()
            }
            else -> {
                // Any other type expects a Resource, and statuses not listed below fall into the
                // empty else and are ignored.
                val resource = it as Resource<*>
                when (resource.status) {
                    Status.LOADING -> {
                        fragment.binding?.loadingView?.show()
                    }
                    // ERROR and UNKNOWN are handled alike: the spinner goes away and the save
                    // button is visible again, so another save can be made.
                    Status.ERROR -> {
                        fragment.binding?.loadingView?.hide()
                        fragment.binding?.selectionPageView?.binding?.saveButton?.show()
                    }
                    Status.LOADED -> {
                        fragment.binding?.loadingView?.hide()
                        fragment.findNavController().navigateUp()
                        // This is read after navigating up, and a null data or a missing theme
                        // leaves selectedThemeId null.
                        val chatSettingsResponse = resource.data as ChatSettingsResponse?
                        fragment.selectedThemeId = chatSettingsResponse?.data?.theme?.id
                        Toast.makeText(fragment.context, fragment.getString(R.string.chat_theme_success), Toast.LENGTH_SHORT).show()
                    }
                    Status.UNKNOWN -> {
                        fragment.binding?.loadingView?.hide()
                        fragment.binding?.selectionPageView?.binding?.saveButton?.show()
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
