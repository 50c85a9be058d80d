/*
 * Follows one channel load on channelLiveData and updates the fragment's loading, channel and
 * disabled state for each status. The terminal statuses SUCCESS, ERROR and USER_DISABLED detach
 * the observer and clear isObservingChannel. LOADING keeps it attached, and any other status is
 * ignored.
 */
package com.lannotix.chat.ui.fragment

import androidx.lifecycle.Observer
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status

/** Observer for channel LiveData. */
internal class ChannelStatusObserver(
    private val fragment: ChatFragmentV6,
) : Observer<Resource<GroupChannel>> {
    override fun onChanged(it: Resource<GroupChannel>) {
        when (it.status) {
            Status.SUCCESS -> {
                fragment.isLoadingState.value = false
                // Channel data is applied only when present. A SUCCESS with null data just ends
                // loading.
                it.data?.let { channel -> fragment.updateChannel(channel) }
                fragment.chatViewModel.channelLiveData.removeObserver(this)
                fragment.isObservingChannel = false
            }

            Status.ERROR -> {
                fragment.isLoadingState.value = false
                // An error still applies any channel data the resource carries.
                it.data?.let { channel -> fragment.updateChannel(channel) }
                fragment.chatViewModel.channelLiveData.removeObserver(this)
                fragment.isObservingChannel = false
            }

            Status.LOADING -> {
                fragment.isLoadingState.value = true
            }

            // A disabled user gets the disabled state, and the channel is not updated.
            Status.USER_DISABLED -> {
                fragment.isLoadingState.value = false
                fragment.showDisabledState.value = true
                fragment.chatViewModel.channelLiveData.removeObserver(this)
                fragment.isObservingChannel = false
            }
            else -> {}
        }
    }
}
