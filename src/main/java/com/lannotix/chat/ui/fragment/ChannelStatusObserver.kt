/*
 * Turns channel fetch results into fragment UI. On success it hides the loading animation and
 * applies the channel details. With no network it shows the no-network content, and while loading
 * it blanks the details area.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.Observer
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.phoenix.extensions.hide

internal class ChannelStatusObserver(
    private val fragment: ChatFragment
) : Observer<Resource<GroupChannel?>> {

    override fun onChanged(value: Resource<GroupChannel?>) {
        when (value.status) {
            Status.SUCCESS, Status.SUCCESS_FROM_STORE -> {
                fragment.binding?.lottieAnimationView?.hide()
                // Null data skips the details, but the observer is still removed below.
                value.data?.let { channel ->
                    fragment.applyChatDetailsData(channel)
                }
                // Removing itself stops observation after this first terminal result;
                // isChannelFetched is reset here and in the no-network branch.
                fragment.chatViewModel.channelLiveData.removeObserver(this)
                fragment.isChannelFetched = false
            }

            Status.NETWORK_NOT_CONNECTED -> {
                fragment.showDetailsView()
                fragment.binding?.communityDetailsView?.setContent {
                    ChannelStatusNoNetworkContent(fragment)
                }
                fragment.chatViewModel.channelLiveData.removeObserver(this)
                fragment.isChannelFetched = false
            }

            Status.LOADING -> {
                fragment.binding?.communityDetailsView?.setContent { }
            }

            else -> Unit
        }
    }
}
