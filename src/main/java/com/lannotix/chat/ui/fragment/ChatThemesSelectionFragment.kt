/*
 * Lets the user pick a chat theme from a locally stored list and saves the choice through the
 * settings view model. onViewCreated shows a loader and observes the theme list, whose observer
 * fills the selection page and preselects the id passed in the arguments. Item taps update
 * selectedThemeId. The save button matches that id against the cached list, sends the update and
 * observes the response, which on success broadcasts the theme id and goes back. chatThemeList is
 * lateinit and set only by the list observer, so saving needs a prior list delivery.
 */
package com.lannotix.chat.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatThemeSelectionBinding
import com.lannotix.chat.model.chat.ChatProfileSettingsData
import com.lannotix.chat.model.chat.ChatProfileSettingsTheme
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.phoenix.pages.SelectionPageView
import com.lannotix.phoenix.pages.SelectionPageViewListener
import com.lannotix.phoenix.widgets.SelectionView
import com.lannotix.phoenix.widgets.ToolbarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Argument key holding the theme id to preselect; read in onCreate.
 */
const val THEME_ID = "theme_id"

class ChatThemesSelectionFragment : BaseFragment<FragmentChatThemeSelectionBinding>(),
    SelectionPageViewListener {
    private val chatSettingsViewModel: ChatSettingsViewModel by viewModel()
    private val analytics: ChatAnalytics by inject()
    var themeId: String = ""
    private var selectedTheme: ChatProfileSettingsTheme? = null
    /**
     * Starts as the preselected theme id and follows the user's pick once an item is tapped.
     */
    var selectedThemeId: String = ""
    lateinit var chatThemeList: List<ChatThemeTable>

    override val layoutId: Int get() {
        return R.layout.fragment_chat_theme_selection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives null, and toString() turns it into the text "null" rather than
            // an empty string.
            themeId = (it.getString(THEME_ID) as String?).toString()
            selectedThemeId = themeId
        }


    }

    override fun onItemClicked(item: SelectionView.Model, view: SelectionView?, currentId: String?) {
        // An item without an id is stored as an empty string.
        selectedThemeId = item.id.orEmpty()
    }

    override fun onSaveButtonClick() {
        // return@forEach only skips to the next element, so the scan always runs to the end and,
        // with duplicate ids, the last match wins.
        chatThemeList.forEach { chatTheme ->
            if (chatTheme.id == selectedThemeId) {
                selectedTheme = ChatProfileSettingsTheme(
                    chatTheme.id,
                    chatTheme?.title.toString(),
                    chatTheme?.iconUrl.toString(),
                    chatTheme?.landingPageWallpaper,
                    chatTheme?.channelWallpaper,
                    chatTheme?.type.toString()
                )
                return@forEach
            }

        }
        // Lowercasing with Locale.ROOT keeps the tracked values independent of the device
        // language.
        analytics.trackUpdateChatSettingsTap(
            binding?.toolbarView?.title.toString().lowercase(Locale.ROOT),
            selectedTheme?.title.toString().lowercase(Locale.ROOT)
        )
        chatSettingsViewModel.updateChatThemeSettings(
            ChatProfileSettingsData(
                selectedTheme
            )
        )
        // Runs on every save tap, but LiveData ignores re-adding the same observer for the same
        // owner.
        chatSettingsViewModel.chatSettingsResponseImmutableLiveData.observe(
            viewLifecycleOwner,
            settingsResponseObserver
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbarView?.titlePosition = ToolbarView.TitlePosition.START
        binding?.toolbarView?.title = context?.getString(R.string.theme_title)
        binding?.toolbarView?.binding?.backButton?.setOnClickListener {
            findNavController().navigateUp()
        }
        // Stays visible until themeDbObserver delivers the first list.
        binding?.loadingView?.show()
        chatSettingsViewModel.chatThemeDbLiveData.observe(viewLifecycleOwner, themeDbObserver)


    }

    private val themeDbObserver = Observer<List<ChatThemeTable>> {
        // The list is stored in the same reversed order it is shown, so a stored list A, B, C
        // appears as C, B, A.
        chatThemeList = it.reversed()
        val themes =
            it.reversed().map { SelectionView.Model(it.id, it.title.toString()) }
                .toList()

        binding?.selectionPageView?.setData(
            SelectionPageView.Model(themes, getString(R.string.chat_btn_save),
                getString(R.string.choose_a_theme_title), true, themeId),
            this
        )
        binding?.loadingView?.hide()
    }

    private val settingsResponseObserver = Observer<Resource<*>> {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                // If no theme was matched, selectedTheme is null and the broadcast carries the
                // text "null".
                BroadcastHelper.sendLocalBroadcast(
                    requireContext(),
                    ACTION_CHANGED_CHAT_THEME_WALLPAPER_TO_CLICK_LISTENER,
                    selectedTheme?.id.toString()
                )
                // Returns to the previous screen only on success; loading and error states are
                // ignored.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            else -> Unit
        }
    }

}
