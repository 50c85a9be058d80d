/*
 * Shows a chat settings screen in one of two modes, chosen by whether a channel id arrives in the
 * fragment arguments: channel mode for a single channel, messaging mode otherwise. onCreate reads
 * the id, and onViewCreated then sets the mode flags and title, subscribes observers to view model
 * LiveData and starts the fetches. ThemedContent bundles the fragment's MutableState fields into a
 * ChatSetting and passes it, with click actions and handlers, to the composable screen. Observers,
 * handlers and actions all receive this fragment, and Compose reads the same MutableState objects.
 * onCreate must run before onViewCreated, because the mode branch depends on channelId.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Observer
import com.lannotix.account.AccountViewModel
import app.account.ChatSettingsClickAction
import app.account.ChatSettingsHandler
import app.account.ChatSettingsObserver
import com.lannotix.account.R
import com.lannotix.account.ui.ChatSettings
import com.lannotix.account.ui.ShowChatSetting
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.model.chat.cls.MutedChannelWithDuration
import com.lannotix.chat.ui.dialog.MuteNotificationDurationsFragment
import com.lannotix.chat.ui.fragment.MainChatFragmentV2
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.chat.viewmodel.ChatViewModel
import com.lannotix.chat.viewmodel.MessagesTabViewModel
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.phoenix.models.Theme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatSettingsFragment() : ThemedFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    var channelUrl: String? = null

    /**
     * Set from the "channel_id" argument in onCreate; a null or empty value selects messaging mode
     * in onViewCreated.
     */
    var channelId: String? = null
    private val messagesTabViewModel: MessagesTabViewModel by inject()
    val chatViewModel: ChatViewModel by inject()
    val chatAnalytics: ChatAnalytics by inject()
    val chatSettingsViewModel: ChatSettingsViewModel by viewModel()
    var draftText: String = ""
    var text: String = ""
    /**
     * Defaults to true but is overwritten in both branches of onViewCreated; it is passed to the
     * screen as showPushNotificationToggle.
     */
    private val isChannelMode: MutableState<Boolean> = mutableStateOf(true)
    private val titleText: MutableState<String> = mutableStateOf("")
    val subtitle: MutableState<String> = mutableStateOf("")
    val wallpaperName: MutableState<String> = mutableStateOf("")
    val themeName: MutableState<String> = mutableStateOf("")
    val fontName: MutableState<String> = mutableStateOf("")
    val nameText: MutableState<String> = mutableStateOf("")
    val descriptionText: MutableState<String> = mutableStateOf("")
    var channelName: String? = null
    /**
     * Passed to the screen as showUserInfo; it is set to true only in messaging mode.
     */
    private val isMutedChannel: MutableState<Boolean> = mutableStateOf(false)
    val isNotificationMuted: MutableState<Boolean> = mutableStateOf(false)
    private val accountViewModel: AccountViewModel by inject()
    val isChatFontEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isWallpaperEnabled: MutableState<Boolean> = mutableStateOf(false)
    private val isChatThemeEnabled: MutableState<Boolean> = mutableStateOf(false)
    private val isReadReceiptEnabled: MutableState<Boolean> = mutableStateOf(false)
    val isReadReceiptOn: MutableState<Boolean> = mutableStateOf(false)

    /**
     * On a successful mute, this logs the channel as "customType|channelUrl|durationSelected" and
     * marks the channel muted locally, using an empty url if it is null. It also raises two static
     * refresh flags, which are shared across instances, so the conversation lists reload.
     */
    private val muteSuccessListener: MuteNotificationDurationsFragment.MuteSuccessfulCallback =
        object : MuteNotificationDurationsFragment.MuteSuccessfulCallback {
            override fun onMutedSuccess(groupChannel: MutedChannelWithDuration) {
                chatAnalytics.trackChatSettingsPage(
                    eventName = "aa_chat_mute_duration",
                    property = "${groupChannel.customType}|${groupChannel.channelUrl}|${groupChannel.durationSelected}",
                    funnelType = "Chat|mute chat"
                )
                messagesTabViewModel.updateLocallySpecificChannelMuteState(
                    groupChannel.channelUrl.orEmpty(),
                    true
                )
                MessagesTabViewModel.forceRefreshConversation = true
                MainChatFragmentV2.shouldUpdateConversationList = true
            }
        }

    /**
     * Each observer gets this fragment and a distinct index. The same instance is reused, so
     * observing the same LiveData again with it, under the same owner, does not add a second
     * subscription.
     */
    private val wallpaperObserver = ChatSettingsObserver(this, 0)

    private val chatSettingsObserver = ChatSettingsObserver(this, 1)

    private val accountStatusObserver = ChatSettingsObserver(this, 2)

    // Lets the user pick how long the given channel stays muted
    fun showMuteNotificationBottomSheet(channelUrl: String) {
        val muteFragment = MuteNotificationDurationsFragment.newInstance(channelUrl)
        // The listener is attached before show, so it is already in place when the sheet can
        // report a mute.
        muteFragment.listener = muteSuccessListener
        muteFragment.show(parentFragmentManager, muteFragment.tag)
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        val setting = ChatSettings.ChatSetting(
            toolbarTitle = titleText,
            userAvatarUrl = subtitle,
            userNickname = wallpaperName,
            userName = themeName,
            showPushNotificationToggle = isChannelMode,
            selectedTheme = fontName,
            selectedWallpaper = nameText,
            selectedFont = descriptionText,
            showThemeOption = isChatFontEnabled,
            showWallpaperOption = isWallpaperEnabled,
            showFontOption = isChatThemeEnabled,
            showUserInfo = isMutedChannel,
            isPushNotificationToggleChecked = isNotificationMuted,
            isReadReceiptToggleChecked = isReadReceiptOn,
            showReadReceiptToggle = isReadReceiptEnabled
        )
        // Re-read from preferences on every composition, before the content is set.
        isReadReceiptOn.value = iPreferenceHelper.isEnabledReadReceipt
        // When binding is null, no content is set.
        binding?.composeView?.setContent {
            // Handler indices 0 to 3 are used as LiveData observers in onViewCreated; here the
            // screen gets handlers 4 and 5 and click actions 0 to 4.
            ShowChatSetting(
                setting,
                ChatSettingsClickAction(this, 0),
                ChatSettingsClickAction(this, 1),
                ChatSettingsClickAction(this, 2),
                ChatSettingsClickAction(this, 3),
                ChatSettingsClickAction(this, 4),
                ChatSettingsHandler(this, 4),
                ChatSettingsHandler(this, 5),
            )
        }
    }

    /**
     * Builds a new model with fixed values on each read.
     */
    override val visibleViewArgument: VisibleScreenModel get() =
        VisibleScreenModel("chat-settings", "chat", "general")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments, channelId stays null, which leads to messaging mode.
        arguments?.let {
            channelId = it.getString("channel_id")
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed in both modes; the fetch that feeds it runs at the end of this method.
        chatSettingsViewModel.chatSettingsResponseImmutableLiveData.observe(
            viewLifecycleOwner,
            chatSettingsObserver
        )
        if (!channelId.isNullOrEmpty()) {
            isChannelMode.value = true
            isMutedChannel.value = false
            isChatThemeEnabled.value = false
            isChatFontEnabled.value = false
            // If context is null, calling toString on the null result stores the text "null" as
            // the title.
            titleText.value = context?.getString(R.string.chat_setting).toString()
            // The channel's wallpapers are fetched and observed only while the wallpaper feature
            // is enabled.
            if (Utils.isChatWallpaperEnabled()) {
                isWallpaperEnabled.value = true
                channelId?.let {
                    chatSettingsViewModel.getChannelSpecificChatWallpapers(it)
                    chatSettingsViewModel.channelWallpaperImmutableLiveData.observe(
                        viewLifecycleOwner,
                        wallpaperObserver
                    )
                }
            }
            channelId?.apply {
                chatViewModel.fetchChannel(this)
            }
            // The channel data requested just above is delivered to handler index 1.
            chatViewModel.channelLiveData.observe(viewLifecycleOwner, ChatSettingsHandler(this, 1))
        }
        //Messaging Mode
        else {
            // In messaging mode, the read receipt toggle's visibility comes from Utils, and
            // isChatThemeEnabled, passed as showFontOption, comes from the
            // "enable_chat_font_settings" flag.
            isReadReceiptEnabled.value = Utils.isChatReadReceiptEnabled()
            isMutedChannel.value = true
            isChannelMode.value = false
            chatSettingsViewModel.mediatorLiveData.observe(viewLifecycleOwner, ChatSettingsHandler(this, 0))
            accountViewModel.accountStatusLiveData.observe(
                viewLifecycleOwner,
                accountStatusObserver
            )
            isChatThemeEnabled.value =
                CoreManager.isFlagEnabled("enable_chat_font_settings")
            titleText.value = context?.getString(R.string.chat_title_settings).toString()
        }

        // In global mode, this block observes the selected theme and wallpaper, each only when its
        // feature is on. In channel mode it repeats the wallpaper observe, which is a no-op with
        // the same observer instance. It also repeats the fetch, so
        // getChannelSpecificChatWallpapers is called twice when wallpapers are enabled.
        if (Utils.isChatWallpaperEnabled() || Utils.isChatThemeEnabled()) { // global or channel specific
            if (channelId.isNullOrEmpty()) { // global
                if (Utils.isChatThemeEnabled()) {
                    chatSettingsViewModel.selectedThemeData.observe(viewLifecycleOwner, ChatSettingsHandler(this, 2))
                }
                if (Utils.isChatWallpaperEnabled()) {
                    chatSettingsViewModel.selectedWallpaperData.observe(viewLifecycleOwner, ChatSettingsHandler(this, 3))
                }
            } else { // channel specific
                if (Utils.isChatWallpaperEnabled()) {
                    chatSettingsViewModel.channelWallpaperImmutableLiveData.observe(
                        viewLifecycleOwner,
                        wallpaperObserver
                    )
                    channelId?.let { chatSettingsViewModel.getChannelSpecificChatWallpapers(it) }
                }
            }
        }

        // Runs after every observer is attached, so the listing result reaches
        // chatSettingsObserver.
        chatSettingsViewModel.fetchChatSettingsListing()

    }
}
