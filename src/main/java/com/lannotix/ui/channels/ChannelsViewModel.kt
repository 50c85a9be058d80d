/*
 * Keeps a channel repository and a LiveData integer count that observers can watch for changes.
 */
package com.lannotix.ui.channels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.syvavia.ekosdk.EkoChannelRepository

class ChannelsViewModel(private val channelRepository: EkoChannelRepository) : ViewModel() {
    val countLiveData: MutableLiveData<Int> = MutableLiveData()


}
