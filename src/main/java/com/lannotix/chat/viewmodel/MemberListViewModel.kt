/*
 * Builds the list of contacts that are not yet members of a chat channel and publishes it through
 * memberListLiveData as a Resource holding the total contact count and that list.
 * getNonMemberAppContacts must be called first: it loads the channel's members on the IO
 * dispatcher, then on the main thread attaches the repository's contact LiveData as a source, so
 * the list is rebuilt on each contact emission. searchMembers and updateMembers read the shared
 * members list and totalCount that this source fills, and updateMembers replaces members with
 * toggled copies.
 */
package com.lannotix.chat.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.AddGroupMemberData
import com.lannotix.chat.model.members.Member
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MemberListViewModel(
    private val chatManager: ChatManager,
    chatLifeRepository: ChatLifeRepository
) : ViewModel() {
    /**
     * Each emission is a contact list whose ssoUserId values are compared against the channel
     * members' user IDs.
     */
    private val contactListLiveData = chatLifeRepository.contactListLiveData
    /**
     * Without this JVM name the property getter would have the same JVM signature as
     * getMemberListLiveData below and the two would clash.
     */
    @get:JvmName("memberListLiveData")
    val memberListLiveData =
        MediatorLiveData<Resource<Pair<Int, List<AddGroupMemberData>>>>()
    /**
     * Counts every contact in the latest emission, not just non-members: 10 contacts with 3
     * already in the channel give totalCount 10 and 7 entries in members.
     */
    var totalCount: Int = 0

    /**
     * Matches digits with an optional leading plus, such as "+4912" or "12"; text like "12 34" or
     * "-5" does not match and is searched by name.
     */
    private val phonePattern: Regex = """^\+?\d+$""".toRegex()
    var members = ArrayList<AddGroupMemberData>()
    fun getMemberListLiveData() = memberListLiveData

    @Suppress("FoldInitializerAndIfToElvis")
    fun getNonMemberAppContacts(channelId: String?) {
        viewModelScope().launch(DispatchersProvider.getIO()) {
            try {
                // Cleared on the main thread because the source callback below also mutates this
                // list there.
                withContext(Dispatchers.Main) { members.clear() }
                memberListLiveData.postValue(Resource.loading())

                // Awaited at once, so the fetch runs to completion before matching starts; a null
                // channelId yields an empty list, so every contact counts as a non-member.
                val existingMembers = async {
                    channelId?.let { channelId ->
                        val members = chatManager.getChannelMembers(channelId)
                            .members.map {
                                // Members with a null userId become null entries rather than being
                                // dropped.
                                it.userId?.let { userIdId ->
                                    Member(
                                        id = userIdId,
                                        ssoUserId = userIdId,
                                        name = it.nickname,
                                        avatar = it.profileUrl
                                    )
                                }
                            }

                        return@async members
                    }
                    return@async emptyList()
                }.await()

                // Null entries become "", and a contact with a null ssoUserId is also compared as
                // "", so such a contact matches whenever the channel has a member without a
                // userId.
                val existingMembersSsoUserIds =
                    existingMembers.map { it?.ssoUserId ?: "" }
                // addSource and removeSource must be called on the main thread.
                withContext(Dispatchers.Main) {
                    // Removing first lets a repeated call install a new observer holding the new
                    // ID list; adding the same source again with a different observer would throw.
                    memberListLiveData.removeSource(contactListLiveData)
                    memberListLiveData.addSource(contactListLiveData) { data ->
                        if (data != null) {
                            data.apply {
                                this.let { pairData ->
                                    totalCount = pairData.size
                                    // Each emission rebuilds the list from scratch, which also
                                    // drops earlier selection flags.
                                    members.clear()
                                    for (member in pairData) {
                                        val isMember =
                                            existingMembersSsoUserIds.contains(member.ssoUserId.orEmpty())

                                        // only contacts that are not yet channel members are listed
                                        if (!isMember) {
                                            members.add(
                                                AddGroupMemberData(
                                                    ssoUserId = member.ssoUserId.orEmpty(),
                                                    phone = member.phone,
                                                    name = member.name,
                                                    avatar = member.avatar,
                                                    nickname = member.nickname.orEmpty(),
                                                    showBirthDate = member.showBirthDate,
                                                    dateOfBirth = member.dateOfBirth,
                                                    isBirthdayToday = member.isBirthdayToday,
                                                    id = member.id,
                                                    type = member.type,
                                                    isSelected = false
                                                )
                                            )
                                        }
                                    }

                                    memberListLiveData.postValue(
                                        Resource.success(
                                            Pair(totalCount, members)
                                        )
                                    )
                                }
                            }
                        } else {
                            // A null emission turns the current value into an error via toError.
                            memberListLiveData.postValue(
                                memberListLiveData.value?.toError()
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // A failure here is only logged, so the LiveData stays in the loading state posted
                // above.
                CrashlyticsHolder.logException(e)
            }
        }
    }

    fun searchMembers(text: String) {
        // Nothing is posted while members is empty, so searching before contacts arrive, or when
        // every contact is already a member, leaves the value unchanged.
        if (members.isNotEmpty()) {
            when (text.length) {
                // Empty text restores the full non-member list.
                0 -> {
                    memberListLiveData.postValue(
                        memberListLiveData.value.toSuccess(
                            Pair(
                                totalCount,
                                members
                            )
                        )
                    )
                }
                else -> {
                    // Containment is case-sensitive: "+49" is checked against phone numbers, and
                    // "Ann" matches the name "Anna" but not "anna".
                    val filteredMembers = if (phonePattern.matches(text)) {
                        members.filter { member -> member.phone?.contains(text) == true }
                            .distinct()
                    } else {
                        members.filter { member -> member.name?.contains(text) == true }
                            .distinct()
                    }
                    // Both branches post success, so a search with no hits shows an empty list
                    // instead of keeping the previous results.
                    if (filteredMembers.isNotEmpty()) {
                        memberListLiveData.postValue(
                            Resource.success(
                                Pair(
                                    totalCount,
                                    filteredMembers
                                )
                            )
                        )
                    } else {
                        memberListLiveData.postValue(Resource.success(Pair(totalCount, listOf())))
                    }
                }
            }
        }
    }

    /**
     * Toggles the selection of every member whose nickname equals the given one; a null nickname
     * does nothing.
     */
    fun updateMembers(nickname: String?) {
        nickname?.let {
            val updatedFilteredMembers = ArrayList<AddGroupMemberData>()
            members.filter { member -> member.nickname == nickname }
                .map { member -> member.isSelected.also { member.isSelected == true } }

            // Each member is copied into a new list, so the posted value is a different object
            // from the previous one.
            for (member in members) {
                updatedFilteredMembers.add(
                    AddGroupMemberData(
                        ssoUserId = member.ssoUserId.orEmpty(),
                        nickname = member.nickname.orEmpty(),
                        showBirthDate = member.showBirthDate,
                        dateOfBirth = member.dateOfBirth,
                        name = member.name,
                        phone = member.phone,
                        avatar = member.avatar,
                        id = member.id,
                        type = member.type,
                        isSelected = if (member.nickname == nickname) {
                            // true becomes false, false becomes true, and null becomes false.
                            member.isSelected?.not() ?: false
                        } else {
                            member.isSelected
                        },
                        isBirthdayToday = member.isBirthdayToday
                    )
                )
            }

            memberListLiveData.postValue(
                Resource.success(
                    Pair(
                        totalCount,
                        updatedFilteredMembers
                    )
                )
            )
            // Assigned after posting, so later searches and toggles work on the updated selection
            // state.
            members = updatedFilteredMembers
        }
    }
}
