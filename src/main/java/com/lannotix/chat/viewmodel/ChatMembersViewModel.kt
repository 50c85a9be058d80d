/*
 * Loads a chat channel's members page by page into a LiveData list and filters them by name.
 * fetchMembers runs one fetch at a time, advances a stored cursor, merges each page into the
 * published list by id, and keeps a sorted copy in sortedMembers. searchMembers fetches the first
 * page again, and when nothing matches it filters that sorted copy instead.
 */
package com.lannotix.chat.viewmodel

import app.config.ValueSupplier
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.members.Member
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

class ChatMembersViewModel(
    private val chatManager: ChatManager,
    val membersLiveData: MutableLiveData<Resource<List<Member>>> = MutableLiveData()
) : ViewModel() {

    private var sortedMembers: MutableList<Member> = mutableListOf()
    /**
     * Cursor for the next page. Each fetch replaces it with the response's value, so the next
     * fetchMembers call continues where the last one stopped; searchMembers never reads or changes
     * it.
     */
    private var nextCursor: String = ""
    private val fetchMutex = Mutex()
    private val remainingCharged by lazy(ValueSupplier(2))

    fun getMembersLiveData(): LiveData<Resource<List<Member>>> = membersLiveData

    fun fetchMembers(channelUrl: String, limit: Int = 100) {
        // The list is read and set on the main thread, so each fetch builds on the one before it;
        // only the request runs on IO.
        viewModelScope().launch {
            // A second fetchMembers call waits here until the first one unlocks, so two calls
            // never request a page with the same cursor.
            fetchMutex.lock()
            try {
                membersLiveData.toLoading()

                val response = withContext(DispatchersProvider.IO) {
                    chatManager.getChannelMembers(channelUrl, nextCursor, limit)
                }
                // The cursor is stored before members are filtered, so a page whose members are
                // all dropped still moves paging forward.
                nextCursor = response.next

                val newMembers = response.members.mapNotNull { member ->
                    val id = member.userId
                    val name = member.nickname
                    // Members missing an id or nickname are skipped; the id fills both of the
                    // first two Member arguments.
                    if (id.isNullOrEmpty() || name.isNullOrEmpty()) null
                    else Member(
                        id,
                        id,
                        name,
                        member.profileUrl,
                        member.isOperator
                    )
                }

                val updatedList = membersLiveData.value?.data?.toMutableList() ?: mutableListOf()

                // An empty page republishes the current list unchanged and skips sorting.
                if (newMembers.isEmpty()) {
                    membersLiveData.toSuccess(updatedList)
                    return@launch
                }

                newMembers.forEach { newMember ->
                    val existing = updatedList.find { it.id == newMember.id }
                    // A member whose id is already in the list is updated in place. toMutableList
                    // copies only the list, so this also changes the object held by the current
                    // LiveData value.
                    existing?.apply {
                        isOperator = newMember.isOperator
                        name = newMember.name
                        avatar = newMember.avatar
                    } ?: updatedList.add(newMember)
                }

                // Operators come first, then names ascending. For example, Bob(op), Ann, Cara
                // becomes Bob, Ann, Cara; if Cara were also an operator it would become Bob, Cara,
                // Ann.
                val sorted = updatedList.sortedWith(
                    compareByDescending<Member> { it.isOperator }.thenBy { it.name }
                )

                sortedMembers = sorted.toMutableList()
                membersLiveData.toSuccess(sorted.distinctBy { it.id }.toMutableList())

            } catch (e: Throwable) {
                CrashlyticsHolder.logException(e)
                membersLiveData.toError()
            } finally {
                fetchMutex.unlock()
            }
        }
    }

    fun searchMembers(
        channelUrl: String,
        searchMember: String? = null,
        resetQuery: Boolean = true
    ) {
        // Unlike fetchMembers, this runs wholly on IO and takes no mutex.
        viewModelScope().launch(DispatchersProvider.IO) {
            try {
                // With resetQuery the search starts from an empty list rather than the current one.
                if (resetQuery) {
                    membersLiveData.toSuccess(mutableListOf<Member>())
                }

                membersLiveData.toLoading()

                val fnsMemberList = run {
                    // Always requests the first page of up to 100 members with an empty cursor.
                    val response = chatManager.getChannelMembers(channelUrl, "", 100)
                    response.members.map { member ->
                        val id = member.userId
                        if (id != null) Member(
                            id,
                            id,
                            member.nickname,
                            member.profileUrl
                        ) else null
                    }
                }

                // A copy of the current list is extended with the matching results
                val returnedData = if (resetQuery) mutableListOf<Member>() else membersLiveData.value?.data?.toMutableList() ?: mutableListOf()

                fnsMemberList
                    .filterNotNull()
                    .filter {
                        // Matching is case-sensitive. A null query becomes "", which every
                        // non-null name contains, and members with no name never match.
                        it.name?.contains(searchMember ?: "") ?: false
                    }
                    .apply { returnedData.addAll(this) }

                // When the list is still empty, the last sorted result from fetchMembers is
                // filtered by the same rule.
                val finalData: MutableList<Member> = if (returnedData.isEmpty()) {
                    sortedMembers
                        .toList()
                        .filter { it.name?.contains(searchMember ?: "") ?: false }
                        .toMutableList()
                } else {
                    returnedData
                }

                membersLiveData.toSuccess(finalData)

            } catch (e: Throwable) {
                CrashlyticsHolder.logException(e)
                membersLiveData.toError()
            }
        }
    }
}
