/*
 * Acts as a two-argument callback whose behaviour is chosen by kind: 0 and 1 send a chat message
 * from a ChatFragment or a ChatFragmentV6, and any other value handles a more-options tap on a
 * channel in a MainChatFragmentV2. The send paths hand the text and the optional reply target to
 * the fragment's chat view model. They then start enableDynamicContent for the current channel on
 * an IO coroutine and record a send event whose name depends on whether the text is a URL. The
 * options path routes on the redirection prefix to one of three actions: unmute the channel
 * through a Resource flow, open the mute bottom sheet, or open a deeplink. Each of these logs a
 * home-page analytics event first.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.models.MoreOption
import com.lannotix.chat.ui.custom.ChatInputView
import com.lannotix.chat.util.isUrl
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.snack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * kind must agree with the concrete fragment type, because each branch casts fragment and the
 * arguments; a mismatch throws ClassCastException.
 */
class ChatSendAndMuteHandler(val fragment: BaseFragment, val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            // Here arg1 must be the message text and arg2 the message being replied to, or null
            // for a plain message.
            0 -> {
                (fragment as ChatFragment).chatViewModel.sendUserMessage(
                    arg1 as String,
                    arg2 as Message?
                )
                // After sending, the reply target is dropped from the input status; when no status
                // exists yet, a default Status is stored, so the value is never left null here.
                fragment.chatInputStatus.value =
                    fragment.chatInputStatus.value?.copy(baseMessage = null)
                        ?: ChatInputView.Status()
                fragment.binding?.chatInputView?.setText("")
                // This runs only when the channel resource holds data. The work is launched on the
                // IO dispatcher in the fragment's lifecycleScope, so sending does not wait for it
                // and it is cancelled with the fragment.
                fragment.chatViewModel.channelLiveData.value?.data?.let {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.enableDynamicContent(it, it)
                    }
                }
                // For example, text that isUrl accepts is tracked as messageWithLink, while plain
                // text such as hello is tracked as message.
                val trackEventName = arg1.let { if (it.isUrl()) "messageWithLink" else "message" }
                fragment.trackSendMessageEvent(trackEventName)
            }
            // Unlike kind 0, this path leaves the input status and the input text as they are
            // after sending.
            1 -> {
                (fragment as ChatFragmentV6).chatViewModel.sendUserMessage(
                    arg1 as String,
                    arg2 as Message?
                )
                fragment.chatViewModel.channelLiveData.value?.data?.let {
                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                        fragment.enableDynamicContent(it, it)
                    }
                }
                val trackEventName = arg1.let { if (it.isUrl()) "messageWithLink" else "message" }
                fragment.trackSendMessageEvent(trackEventName)
            }
            else -> {
                // Here arg1 is the tapped MoreOption and arg2 the URL of the channel it applies
                // to.
                val moreOption = arg1 as MoreOption
                val channelUrl = arg2 as String
                when {
                    // The check is case-insensitive. A null redirection makes both prefix checks
                    // false, so it falls to the else branch, which still logs aa_chat_send but
                    // opens nothing.
                    moreOption.redirection?.startsWith(
                        "unmute",
                        ignoreCase = true
                    ) == true -> {
                        (fragment as MainChatFragmentV2).trackHomePageEvent(
                            "aa_chat_unmute",
                            moreOption.analyticsEvent?.label ?: "",
                            moreOption.analyticsEvent?.category ?: ""
                        )
                        // The loading dialog stays up until the flow emits Success or Error;
                        // Loading emissions leave it showing.
                        fragment.showLoadingDialog()
                        // This is scoped to the view lifecycle, so collection stops when the view
                        // is destroyed. The trailing collect() is what drives the flow, because
                        // onEach alone runs nothing.
                        fragment.viewLifecycleOwner.lifecycleScope.launchSafe {
                            ChatProvider.muteChannel(false, channelUrl)
                                .onEach {
                                    when (it) {
                                        is Resource.Loading -> {

                                        }
                                        is Resource.Success -> {
                                            fragment.hideLoadingDialog()
                                            // This turns on the refresh indicator and sets
                                            // getChannelsFromServer to true; any exception thrown
                                            // by either step is caught and dropped by runCatching.
                                            fragment.runCatching {
                                                swipeLayout.isRefreshing = true
                                                channelViewModel.getChannelsFromServer.value = true
                                            }
                                        }
                                        is Resource.Error -> {
                                            // The error text is shown before the dialog is hidden.
                                            fragment.requireView().snack(it.message)
                                            fragment.hideLoadingDialog()
                                        }
                                    }
                                }.collect()
                        }
                    }
                    moreOption.redirection?.startsWith(
                        "mute",
                        ignoreCase = true
                    ) == true -> {
                        (fragment as MainChatFragmentV2).trackHomePageEvent(
                            "aa_chat_mute",
                            moreOption.analyticsEvent?.label ?: "",
                            moreOption.analyticsEvent?.category ?: ""
                        )
                        fragment.showMuteNotificationBottomSheet(channelUrl)
                    }
                    else -> {
                        (fragment as MainChatFragmentV2).trackHomePageEvent(
                            "aa_chat_send",
                            moreOption.analyticsEvent?.label ?: "",
                            moreOption.analyticsEvent?.category ?: ""
                        )
                        // bridge is nullable; when it is null, the deeplink is not opened and
                        // nothing else happens.
                        moreOption.redirection?.let { redirection ->
                            MainChatFragmentV2.bridge?.openDeeplink(fragment, redirection)
                        }
                    }
                }
            }
        }
    }
}
