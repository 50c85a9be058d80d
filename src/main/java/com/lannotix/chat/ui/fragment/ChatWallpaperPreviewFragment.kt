/*
 * Shows a preview of the chat wallpaper with two sample message bubbles and two options, choose
 * and reset, applied either to one channel's wallpaper or to the general one. onCreate reads the
 * wallpaper id, url, channel id and bubble color from the arguments. onViewCreated then builds the
 * options and bubbles and picks the mode: a non-empty channelId loads that channel's wallpapers,
 * otherwise the selected general wallpaper is observed. Clicks arrive in onItemClicked, which
 * either navigates to the selection screen or starts a reset whose LiveData result is handled by
 * one of the observers. optionItems and previewBubbles are fields, so they outlive the view and
 * every observer shares them.
 */
package com.lannotix.chat.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import chat.ui.callbacks.CallbackDispatcher
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.model.chat.GeneralWallpaperData
import com.lannotix.chat.R
import com.lannotix.chat.databinding.FragmentChatWallpaperPreviewBinding
import com.lannotix.chat.util.Utils
import com.lannotix.chat.viewmodel.ChatSettingsViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.hide
import com.lannotix.phoenix.pages.ChatWallpaperData
import com.lannotix.phoenix.pages.ChatWallpaperOptionsAdapterListener
import com.lannotix.phoenix.utils.IconData
import com.lannotix.phoenix.widgets.ChatBubbleModel
import com.lannotix.phoenix.widgets.ItemListView
import com.lannotix.phoenix.widgets.ToolbarView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own ChatWallpaperOptionsAdapterListener: it passes itself as the last argument of
 * every ChatWallpaperData it builds, and onItemClicked is its override.
 */
class ChatWallpaperPreviewFragment : BaseFragment<FragmentChatWallpaperPreviewBinding>(), ChatWallpaperOptionsAdapterListener {

    private val settingsViewModel: ChatSettingsViewModel by viewModel()
    var wallpaperId: String = ""
    var wallpaperUrl: String = ""
    /**
     * Null or empty selects the general-wallpaper mode in onViewCreated and onItemClicked; any
     * other value selects the per-channel mode.
     */
    var channelId: String? = null
    /**
     * Hex color without the leading #, or empty; the text "null" is treated like empty when the
     * bubbles are colored.
     */
    private var bubbleColor: String = ""
    /**
     * These lists live on the fragment, not the view, so they survive view recreation; the
     * contains checks in onViewCreated stop a second pass from adding copies.
     */
    val optionItems: MutableList<ItemListView.Model> = mutableListOf()
    /**
     * removeDuplicateBubbles swaps this reference for a new list, so code must read the field
     * again rather than keep an old list.
     */
    var previewBubbles = mutableListOf<ChatBubbleModel>()
    private val analytics: ChatAnalytics by inject()
    /**
     * Assigned in onViewCreated before any observer is registered, so every observer that reads
     * them finds them set.
     */
    lateinit var chatBubbleSent: ChatBubbleModel
    lateinit var chatBubbleReply: ChatBubbleModel
    override val layoutId: Int get() {
        return R.layout.fragment_chat_wallpaper_preview
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Keeps the first bubble for each message text, e.g. [sent, reply, sent] becomes [sent,
     * reply]. The old list object is cleared before the field points at the copy, so a holder of
     * the old reference sees it empty; the delete and reset observers therefore pass the field to
     * the page again afterwards.
     */
    fun removeDuplicateBubbles() {
        val distinctBubbles = previewBubbles.toMutableList().distinctBy { (it.message) }
        previewBubbles.clear()
        previewBubbles = distinctBubbles.toMutableList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast followed by toString() turns a missing argument into the text "null", not
            // an empty string; bubbleColor instead falls back to empty.
            wallpaperId = (it.getString("wallpaper_id") as String?).toString()
            wallpaperUrl = (it.getString("wallpaper_url") as String?).toString()
            channelId = it.getString("channel_id")
            bubbleColor = it.getString("bubble_color") ?: ""
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iconChoose =
            IconData(
                drawableIcon = context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_text_field_read) },
                width = 16, height = 16,
                placeholder = R.drawable.activities_card_default
            )
        val itemModalChoose = ItemListView.Model(
            id = "choose",
            firstLine = getString(R.string.chat_wallpaper_choose),
            avatarRes = R.drawable.ic_choose_wallpaper,
            startAction = ItemListView.ActionStart.AVATAR,
        )
        // contains relies on ItemListView.Model equality; it keeps a single choose entry when the
        // view is created again over the same optionItems.
        if (!optionItems.contains(itemModalChoose)) {
            optionItems.add(itemModalChoose)
        }

        val resetBanner = ItemListView.Model(
            id = "reset",
            firstLine = getString(R.string.chat_theme_reset),
            avatarRes = R.drawable.ic_reset_theme,
            startAction = ItemListView.ActionStart.AVATAR,
        )
        if (!optionItems.contains(resetBanner)) {
            optionItems.add(resetBanner)
        }
        val iconDrawable =
            IconData(
                drawableIcon = this.context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_move_placeholder) },
                width = 24, height = 24,
                placeholder = R.drawable.activities_card_default
            )
        // With a bubble color such as "3A7BD5" this bubble is white and the other is parsed from
        // "#3A7BD5"; with an empty or "null" color each uses its own resource color.
        chatBubbleSent = ChatBubbleModel(
            getString(R.string.chat_sender_message_wallpaper),
            messageBackgroundColor = if (!bubbleColor.isNullOrEmpty() && bubbleColor != "null") Color.WHITE else
                getContext()?.getColorCompat(R.color.color_EDEDF6),
            messageBackgroundCornerRadius = 30,
            timeStamp = getString(R.string.time_preview_bubble),
            userAvatar = iconDrawable,
            isSent = false
        )
        if (!previewBubbles.contains(chatBubbleSent)) {
            previewBubbles.add(chatBubbleSent)
        }
        // bubbleColor must be six or eight hex digits once the # is prepended, since
        // Color.parseColor throws IllegalArgumentException on text it cannot read.
        chatBubbleReply =
            ChatBubbleModel(
                getString(R.string.chat_receiver_message),
                messageBackgroundColor = if (!bubbleColor.isNullOrEmpty() && bubbleColor != "null") Color.parseColor("#$bubbleColor") else
                    getContext()?.getColorCompat(R.color.color_EAF1FB),
                messageBackgroundCornerRadius = 30,
                timeStamp = getString(R.string.time_preview_bubble),
                userAvatar = iconChoose,
                isSent = true
            )
        if (!previewBubbles.contains(chatBubbleReply)) {
            previewBubbles.add(chatBubbleReply)
        }
        // The theme observer only drops duplicate bubbles and hides the loading view, and it is
        // registered only when chat themes are enabled.
        if (Utils.isChatThemeEnabled()) {
            settingsViewModel.selectedThemeData.observe(viewLifecycleOwner, themeObserver)
        }
        // Per-channel mode: the request starts before observing, and the loading view stays until
        // channelWallpaperObserver fills the page.
        if (!channelId.isNullOrEmpty()) {
            channelId?.let {
                settingsViewModel.getChannelSpecificChatWallpapers(it)
                settingsViewModel.channelWallpaperImmutableLiveData.observe(viewLifecycleOwner, channelWallpaperObserver)
            }
        } else {
            settingsViewModel.selectedWallpaperData.observe(viewLifecycleOwner) { item ->

                if (!optionItems.contains(itemModalChoose)) {
                    optionItems.add(itemModalChoose)
                }

                // The stored wallpapers carry no category, so reset stays listed whatever the
                // selected item is.
                if (!optionItems.contains(resetBanner)) {
                    optionItems.add(resetBanner)
                }
                // The page shows the user's wallpaper with these options.
                CallbackDispatcher(1, this, optionItems).invoke(item)
            }
            // In general mode the loading view is hidden at once, without waiting for
            // selectedWallpaperData to emit.
            binding?.loadingView?.hide()
        }

        binding?.toolbarView?.setTitlePosition(ToolbarView.TitlePosition.START)
        binding?.toolbarView?.setTitle(context?.getString(R.string.chat_wallpaper))
        (binding?.toolbarView)?.getBinding()?.backButton?.setOnClickListener { handleBackPress() }
    }

    /**
     * Observers
     */

    private val themeObserver =
        Observer<Any?> {
            removeDuplicateBubbles()
            binding?.loadingView?.hide()
        }

    /**
     * Ignores the emitted value and rebuilds the page from the current optionItems and
     * previewBubbles, with null as the first ChatWallpaperData argument.
     */
    private val channelWallpaperObserver =
        Observer<Any?> {
            binding?.wallpaperPreviewPageView?.setWallpaperData(ChatWallpaperData(null, optionItems, previewBubbles, this@ChatWallpaperPreviewFragment))
            binding?.loadingView?.hide()
        }

    /**
     * Observes the same channel LiveData as channelWallpaperObserver, so after a reset both run on
     * each emission. Removing and re-adding moves the two bubbles to the end in sent, reply order,
     * e.g. [reply, X, sent] becomes [X, sent, reply], before duplicates are dropped.
     */
    private val deleteChannelWallpaperObserver =
        Observer<Any?> {
            previewBubbles.remove(chatBubbleSent)
            previewBubbles.remove(chatBubbleReply)
            previewBubbles.add(chatBubbleSent)
            previewBubbles.add(chatBubbleReply)
            removeDuplicateBubbles()
            binding?.wallpaperPreviewPageView?.setWallpaperData(ChatWallpaperData(null, optionItems, previewBubbles, this@ChatWallpaperPreviewFragment))
            binding?.loadingView?.hide()
        }

    /**
     * Same reordering as the delete observer, used for the general reset.
     */
    private val resetWallpaperObserver =
        Observer<Resource<GeneralWallpaperData?>> {
            // A result other than success leaves the list unchanged and the loading view showing.
            if (it.status == Resource.Status.SUCCESS) {
                previewBubbles.remove(chatBubbleSent)
                previewBubbles.remove(chatBubbleReply)
                previewBubbles.add(chatBubbleSent)
                previewBubbles.add(chatBubbleReply)
                removeDuplicateBubbles()
                binding?.wallpaperPreviewPageView?.setWallpaperData(ChatWallpaperData(null, optionItems, previewBubbles, this@ChatWallpaperPreviewFragment))
                binding?.loadingView?.hide()
            }
        }

    /**
     * Callbacks
     */

    override fun onItemClicked(item: ItemListView.Model) {
        // Both modes handle choose the same way; they differ only in how reset is carried out.
        if ((!channelId.isNullOrEmpty())) {
            when (item.id) {
                "choose" -> {
                    findNavController().run {
                        navigate(
                            ChatWallpaperPreviewFragmentDirections.actionToChatWallpaperSelectionFragment(
                                wallpaperId = wallpaperId, wallpaperUrl = wallpaperUrl, channelId = channelId
                            )
                        )
                    }
                }
                "reset" -> {
                    analytics.trackChatWallpaper("wallpaper", "reset")
                    channelId?.let {
                        // The observer is added before the delete starts; LiveData hands a new
                        // observer its current value, so it can run once straight away with the
                        // earlier channel data. Adding the same instance with the same owner on
                        // later clicks registers nothing new.
                        settingsViewModel.channelWallpaperImmutableLiveData.observe(viewLifecycleOwner, deleteChannelWallpaperObserver)
                        settingsViewModel.deleteChannelSpecificChatWallpapers(it)
                    }
                }
            }
        } else when (item.id) {
            "choose" -> {
                findNavController().run {
                    navigate(
                        ChatWallpaperPreviewFragmentDirections.actionToChatWallpaperSelectionFragment(
                            wallpaperId = wallpaperId, wallpaperUrl = wallpaperUrl, channelId = channelId
                        )
                    )
                }
            }
            "reset" -> {
                analytics.trackChatWallpaper("wallpaper", "reset")
                // Observer first, then the request; only a SUCCESS result changes the bubbles.
                settingsViewModel.resetWallpaperImmutableLiveData.observe(viewLifecycleOwner, resetWallpaperObserver)
                settingsViewModel.resetWallpaperToThemeWallpaper()
            }
        }
    }

    private fun handleBackPress() {
        // Finishes the whole host activity, running its exit transition where the platform
        // supports it, rather than popping the navigation stack.
        ActivityCompat.finishAfterTransition(requireActivity())
    }
}
