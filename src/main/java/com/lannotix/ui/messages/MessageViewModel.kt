/*
 * Holds the channel repository for the messages screen, plus a paged channel list that other code
 * assigns.
 */
package com.lannotix.ui.messages

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.syvavia.ekosdk.EkoChannel
import com.syvavia.ekosdk.EkoChannelRepository

class MessageViewModel(val channelRepository: EkoChannelRepository) : ViewModel() {
    /**
     * Starts null, so observers must handle null until it is set.
     */
    var channelList: LiveData<PagedList<EkoChannel>>? = null
}
