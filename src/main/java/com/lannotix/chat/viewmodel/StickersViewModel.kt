/*
 * Keeps two sticker lists and a selected sticker as LiveData for chat screens, filling the lists
 * from the chat repository on the IO dispatcher. Each change of the repository's account cache
 * refetches both lists. Results arrive through postValue, so the fetches may be started from any
 * thread. Recent stickers are saved through the same repository.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.account.models.Stickers
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class StickersViewModel(private val chatLifeRepository: ChatLifeRepository) : ViewModel() {
    private val staticStickersLiveData = MutableLiveData<Resource<List<Stickers>>>()
    private val stickersLiveData = MediatorLiveData<Resource<List<Stickers>>>()
    val selectedStickerLiveData = MutableLiveData<Resource<Sticker>>()

    val staticStickersImmutableLiveData: LiveData<Resource<List<Stickers>>> get() = staticStickersLiveData
    val stickersImmutableLiveData: MediatorLiveData<Resource<List<Stickers>>> get() = stickersLiveData

    init {
        // addSource only delivers while stickersLiveData has an active observer, so these
        // refetches run only once stickersImmutableLiveData is observed; the emitted cache value
        // itself is ignored.
        stickersLiveData.addSource(chatLifeRepository.accountCacheLiveData) {
                fetchStickers(true)
            fetchStaticStickers(true)
        }
    }

    fun fetchStickers(force: Boolean = true) {
        // With force false, any existing value, success or not, is kept; the default true always
        // refetches.
        if (stickersLiveData.value != null && !force) {
            return
        }
        // On failure the current value, if there is one, is posted again so observers are notified
        // once more, and the exception is logged; with no value yet, nothing is posted.
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            stickersLiveData.value?.let { stickersLiveData.postValue(it) }
            CrashlyticsHolder.logException(exception)
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            val stickers = chatLifeRepository.getStickers().toMutableList()
            val recentSticker = chatLifeRepository.getRecentStickers()
            val recentStickers = Stickers(
                packageName = "RECENT_STICKERS_PACKAGE_NAME",
                stickers = recentSticker
            )
            if (CoreManager.isFlagEnabled("enabled_chat_lottie_sticker")) {
                // The recent pack goes in at index 0, ahead of every repository pack, only while
                // the flag is on.
                stickers.add(0, recentStickers)
            }
            stickersLiveData.postValue(Resource.success(stickers))
        }
    }

    fun fetchStaticStickers(force: Boolean = true) {
        if (staticStickersLiveData.value != null && !force) {
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            staticStickersLiveData.value?.let { staticStickersLiveData.postValue(it) }
            CrashlyticsHolder.logException(exception)
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            val stickers = chatLifeRepository.getStaticStickers()
            staticStickersLiveData.postValue(Resource.success(stickers))
        }
    }

    fun saveNewStickerToRecent(sticker: Sticker?) {
        // A null sticker launches nothing.
        sticker?.run {
            val exceptionHandler = CoroutineExceptionHandler { _, exception ->
                CrashlyticsHolder.logException(exception)
            }
            viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
                chatLifeRepository.saveSticker(this@run)
            }
        }
    }

}
