/*
 * Runs two remote requests for chat reward points, checking points for a recipient and
 * transferring points, and posts each one's progress to its own LiveData as Resource states. Each
 * call checks connectivity first and never reaches the repository while offline. Otherwise it
 * posts loading, awaits the repository on the IO dispatcher and posts success. Failures go to a
 * handler made for that call, which maps network errors, HTTP errors (with the raw error body
 * text) and other throwables to separate Resource states. The mutable LiveData come in as
 * constructor parameters with defaults, and only read-only views are public.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.model.chat.reward.PointTransferResponse
import com.lannotix.chat.model.chat.reward.TransferData
import com.lannotix.chat.model.chat.reward.TransferInfo
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.isNetworkError
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import retrofit2.HttpException

class ChatRewardsViewModel(
    private val chatLifeRepository: ChatLifeRepository,
    private val validatePointsMutableLiveData: MutableLiveData<Resource<TransferInfo>> = MutableLiveData(),
    private val transferPointsMutableLiveData: MutableLiveData<Resource<PointTransferResponse>> = MutableLiveData(),
) : ViewModel() {

    var dialogListener: ChatSendPointsDialogFragment.TransferAPICallback? = null
    /**
     * Observers see loading and then either success or one error state for each transfer call made
     * while online.
     */
    val transferPointsLiveData: LiveData<Resource<PointTransferResponse>>
        get() = transferPointsMutableLiveData

    val validatePointsLiveData: LiveData<Resource<TransferInfo>>
        get() = validatePointsMutableLiveData

    fun transferChatRewardsPoints(transferData: TransferData) {
        // Offline calls never start a request. They re-post the last state as a network error, and
        // if there is no earlier state they post a new network error.
        when (NetWorkManager.isDisconnected()) {
            true -> transferPointsMutableLiveData.postValue(transferPointsMutableLiveData.value?.toNetworkError() ?: Resource.networkError())
            else -> viewModelScope().launch(DispatchersProvider.IO) {
                // A new handler is made for each call and is attached only to the inner launch
                // below, which is started directly in the view model scope, so the handler catches
                // what the repository call throws.
                val handler = CoroutineExceptionHandler { _, throwable ->
                    when {
                        // The network check runs before the HttpException check, so a throwable
                        // that matches both is posted as a network error.
                        throwable.isNetworkError -> transferPointsMutableLiveData.postValue(Resource.networkError())
                        throwable is HttpException -> {
                            val errorBody =
                                throwable.response()?.errorBody()?.source()?.buffer?.snapshot()?.utf8()
                            transferPointsMutableLiveData.postValue(Resource.error(null, errorBody.toString()))
                        }
                        else -> transferPointsMutableLiveData.postValue(Resource.error())
                    }
                }
                viewModelScope().launch(DispatchersProvider.IO + handler) {
                    // Because postValue hands values to the main thread and only the latest
                    // pending value is delivered, observers can miss loading when the repository
                    // returns quickly.
                    transferPointsMutableLiveData.postValue(Resource.loading())
                    val result = chatLifeRepository.transferPoints(transferData)
                    // This line runs only when transferPoints returns without throwing, so success
                    // and the handler's error states never both come from one call.
                    transferPointsMutableLiveData.postValue(Resource.success(result))
                }
            }
        }
    }

    /**
     * This follows the same offline, loading, success and error steps as the transfer call, but
     * posts a TransferInfo to the validation LiveData.
     */
    fun validateChatRewardsPoints(recipientId: String) {
        when (NetWorkManager.isDisconnected()) {
            true -> validatePointsMutableLiveData.postValue(validatePointsMutableLiveData.value?.toNetworkError() ?: Resource.networkError())
            else -> viewModelScope().launch(DispatchersProvider.IO) {
                val handler = CoroutineExceptionHandler { _, throwable ->
                    when {
                        throwable.isNetworkError -> validatePointsMutableLiveData.postValue(Resource.networkError())
                        throwable is HttpException -> {
                            val errorBody = throwable.response()?.errorBody()?.source()?.buffer?.snapshot()?.utf8()
                            validatePointsMutableLiveData.postValue(Resource.error(null, errorBody.toString()))
                        }
                        else -> validatePointsMutableLiveData.postValue(Resource.error())
                    }
                }
                viewModelScope().launch(DispatchersProvider.IO + handler) {
                    validatePointsMutableLiveData.postValue(Resource.loading())
                    val result = chatLifeRepository.validatePointsTransfer(recipientId, 0)
                    validatePointsMutableLiveData.postValue(Resource.success(result))
                }
            }
        }
    }
}
