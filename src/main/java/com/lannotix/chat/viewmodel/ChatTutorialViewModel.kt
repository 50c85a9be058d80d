/*
 * Loads chat tutorial content for a given locale and publishes it to LiveData as Resource states.
 * Unlike the reward requests, it does no connectivity check, and it reports any failure both as a
 * generic error state and to crash logging.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.model.ChatTutorialResponse
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class ChatTutorialViewModel(
    private val chatLifeRepository: ChatLifeRepository,
    private val chatTutorialResponseLiveData: MutableLiveData<Resource<ChatTutorialResponse>> = MutableLiveData(),
    iPreferenceHelper: IPreferenceHelper
) : ViewModel() {

    val chatTutorialResponseImmutableLiveData: LiveData<Resource<ChatTutorialResponse>>
        get() = chatTutorialResponseLiveData

    fun fetchChatTutorial(locale: String) {
        // Every throwable, network failures included, is mapped to the same error state with no
        // message, and it is then logged.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            chatTutorialResponseLiveData.postValue(Resource.error())
            CrashlyticsHolder.logException(throwable)
        }
        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            // Each call launches its own coroutine, so when calls overlap, the final state comes
            // from whichever one finishes last.
            chatTutorialResponseLiveData.postValue(Resource.loading())
            val result = chatLifeRepository.getChatTutorial(locale)
            chatTutorialResponseLiveData.postValue(Resource.success(result))
        }
    }
}
