package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** Finds the conversation the user already has with another member, for the interstitial screen. */
class ChatInterstitialViewModel(
    private val chatManager: ChatManager,
    private val netWorkManager: NetWorkManager
) : ViewModel() {
    private val mutableChannelLiveData = MutableLiveData<Resource<String>>()

    /** The channel url, or an empty one when the two members have no conversation yet. */
    val channelLiveData: LiveData<Resource<String>>
        get() = mutableChannelLiveData

    fun getExistingChannelUrl(receiverId: String) {
        if (netWorkManager.isDisconnected()) {
            mutableChannelLiveData.value = Resource.networkError()
            return
        }
        mutableChannelLiveData.value = Resource.loading()
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable ->
            mutableChannelLiveData.postValue(Resource.error(message = throwable.message))
        }) {
            mutableChannelLiveData.postValue(Resource.success(chatManager.checkWithPreviousConversationChannel(receiverId)))
        }
    }
}
