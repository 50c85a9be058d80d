package com.lannotix.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.nickname.NicknameFormStatus
import com.lannotix.chat.model.nickname.UserHandle
import com.lannotix.chat.model.nickname.toEntity
import com.lannotix.chat.repository.ProfileRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.profile.data.UserRequestSchema
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/** The nickname form: the current name, the checks of a typed one, its availability and its saving. */
class NickNameViewModel internal constructor(
    private val chatManager: ChatManager,
    private val profileRepository: ProfileRepository,
    private val preferenceHelper: IPreferenceHelper
) : ViewModel() {
    val statusLiveData = MutableLiveData<NicknameFormStatus>()
    val currentNickNameLiveData = MutableLiveData<Resource<String>>()
    val saveNicknameLiveData = MutableLiveData<Resource<UserHandle>>()

    fun getCurrentNickName() {
        currentNickNameLiveData.value = Resource.success(chatManager.getCurrentNickName() ?: "")
    }

    fun isValidNicknameLength(nickname: String) = NicknameFormStatus(nickname).nameValidity != NicknameFormStatus.ValidationError.INVALID_LENGTH

    fun isValidCharacters(nickname: String) = nickname.matches(Regex("^[a-z0-9_]+$"))

    /**
     * Asks the server whether [nickname] is taken (a response without a nickname means free; the user's own
     * [currentNickname] counts as free) and marks the status of that name, if it is still the one typed.
     */
    fun hasNickname(nickname: String, currentNickname: String = "") {
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, _ -> }) {
            val available = nickname == currentNickname ||
                profileRepository.validateNickname(UserRequestSchema(chatManager.getCurrentUserSsoID(), nickname)).nickname == null
            val status = statusLiveData.value
            if (status?.nickname == nickname) statusLiveData.postValue(status.copy(isAvailable = available))
        }
    }

    /** Saves [nickname] as the user's name and keeps it as the current one. */
    fun saveNickname(nickname: String) {
        saveNicknameLiveData.value = Resource.loading()
        viewModelScope().launch(DispatchersProvider.IO + CoroutineExceptionHandler { _, _ ->
            saveNicknameLiveData.postValue(Resource.error())
        }) {
            val handle = profileRepository.saveNickname(UserRequestSchema(chatManager.getCurrentUserSsoID(), nickname)).toEntity()
            preferenceHelper.setUserProfileNickname(nickname)
            saveNicknameLiveData.postValue(Resource.success(handle))
        }
    }
}
