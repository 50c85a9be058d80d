/*
 * Device contacts are read off the main thread and stored through the repository. They reach the
 * screen through filteredContacts, which reacts to both the stored list and the search query.
 * Control flags are replaced as a whole on each post and decide which view shows: the results, the
 * permission request or the permission-denied view. The companion turns a stored list into the
 * sectioned list and reads the phone book.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.actions.ContactsFilter
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.ChatAnalytics
import com.lannotix.chat.R
import com.lannotix.chat.getConversationMember
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.data.contacts.model.APP_USER
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.data.contacts.model.NONE_APP_USER
import com.lannotix.data.contacts.model.TYPE_CONTACT
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The contacts list of the new-chat screens: the device's contacts, the app users among them (found through the
 * Life contacts API), the search over them, and which of the list, the permission request and the permission
 * rejected views shows.
 */
class ContactsViewModel(
    application: Application,
    val conversationController: ChatManager,
    val chatLifeRepository: ChatLifeRepository,
    analytics: AnalyticsWrapper
) : AndroidViewModel(application) {

    val analytics = ChatAnalytics(analytics)
    val contactsRepository: ChatLifeRepository get() = chatLifeRepository
    /**
     * Accepts strings made only of digits, plus signs, parentheses, spaces and hyphens, such as
     * "(020) 555-0100"; any letter fails.
     */
    val phoneRegex = Regex("^[+0-9() -]+$")

    val queryLiveData = MutableLiveData<String>()
    /**
     * Fed by two sources, the stored contacts and the query, each through its own observer.
     */
    val filteredContacts = MediatorLiveData<List<ContactsItem>>()
    val contactsLiveData: LiveData<List<ContactsItem>> get() = filteredContacts

    /**
     * The defaults show the results without the refresh button.
     */
    private val controls = MutableLiveData(ControlFlags())
    val controlsLiveData: LiveData<ControlFlags> get() = controls

    init {
        filteredContacts.addSource(contactsRepository.contactListLiveData, ContactsViewModelObserver(ContactsFilter(this, 0)))
        filteredContacts.addSource(queryLiveData, ContactsViewModelObserver(ContactsFilter(this, 1)))
    }

    fun searchContacts(query: String?) {
        // A null query is stored as an empty string.
        queryLiveData.value = query.orEmpty()
    }

    /** Reads the device's contacts into the list, then marks the app users among them. */
    fun getContacts() {
        // The stored contacts are cleared before inserting, so each load replaces them. A failure
        // partway leaves only the inserts made so far.
        viewModelScope.launch(Dispatchers.IO + ContactsExceptionHandler(CoroutineExceptionHandler, this)) {
            val contacts = readDeviceContacts(getApplication())
            chatLifeRepository.clearContactsDao()
            contacts.forEach { chatLifeRepository.contactsDao.insertContactsData(it) }
            showResults()
            // The results view shows before the sync runs.
            syncContacts(contacts, this@ContactsViewModel)
        }
    }

    suspend fun getExistingChannelUrl(ssoUserId: String): String {
        val query = GetGroupChannelDto("conversation", conversationController.getCurrentUserSsoID(), "latest_last_message", true, true, "all", 99)
        // Returns an empty string when no fetched conversation's member has that id; the first
        // match wins.
        return conversationController.getAllPrivateChannels(query)
            .firstOrNull { it.getConversationMember()?.userId == ssoUserId }?.channelUrl.orEmpty()
    }

    fun showResults() {
        // Posts a whole new flag set, so the request view hides and the status resets to IMPORT.
        controls.postValue(ControlFlags(showRefreshButton = true))
    }

    fun showRequestContactsView(show: Boolean, status: ControlFlags.CallToActionStatus) {
        // This post always hides the refresh button.
        controls.postValue(ControlFlags(showRequestView = show, callToActionStatus = status))
    }

    fun showRequestContactPermissionDeniedView() {
        showRequestContactsView(true, ControlFlags.CallToActionStatus.DENIED)
    }

    class ControlFlags(
        val showRefreshButton: Boolean = false,
        private val showRequestView: Boolean = false,
        private val callToActionStatus: CallToActionStatus = CallToActionStatus.IMPORT
    ) {
        enum class CallToActionStatus { IMPORT, SYNC, DENIED }

        /**
         * Exactly one of the three views holds. showRequestView false gives the results. True with
         * DENIED gives the rejected view. True with IMPORT or SYNC gives the request view.
         */
        fun showResults() = !showRequestView
        fun showPermissionRequestUI() = showRequestView && callToActionStatus != CallToActionStatus.DENIED
        fun showPermissionRejectedUI() = showRequestView && callToActionStatus == CallToActionStatus.DENIED
        /**
         * Only SYNC changes the text; IMPORT and DENIED both use the import string.
         */
        fun getImportContactText(context: Context): String = context.getString(
            if (callToActionStatus == CallToActionStatus.SYNC) R.string.chat_sync_contacts else R.string.chat_import_contacts
        )
    }

    companion object {
        /** App users (with a nickname) first, then the other contacts, each group under its separator. */
        fun toListItems(list: List<ContactsItem>?): List<ContactsItem> {
            if (list == null) return emptyList()
            // Only TYPE_CONTACT items count, split into those with a nickname and the rest.
            val (appUsers, others) = list.filter { it.type == TYPE_CONTACT }.partition { !it.nickname.isNullOrEmpty() }
            val appPhones = appUsers.mapNotNull { it.phone }.toSet()
            // A plain contact that shares a phone with an app user is dropped, so that number
            // appears once, under the app users. Contacts with no phone stay.
            val phoneContacts = others.filter { it.phone !in appPhones }
            return buildList {
                // A separator is added only before a non-empty group, so an empty input gives an
                // empty list.
                if (appUsers.isNotEmpty()) add(ContactsItem.getSeparator(APP_USER)).also { addAll(appUsers) }
                if (phoneContacts.isNotEmpty()) add(ContactsItem.getSeparator(NONE_APP_USER)).also { addAll(phoneContacts) }
            }
        }

        private fun readDeviceContacts(context: Context): ArrayList<ContactsItem> {
            val contacts = ArrayList<ContactsItem>()
            val columns = arrayOf(
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER
            )
            // A null cursor gives an empty list, and use closes the cursor however the loop ends.
            context.contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, columns, null, null, null)
                ?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Column indices follow the projection order: 0 is the name and 1 the
                        // number. Rows without a number are skipped.
                        val phone = cursor.getString(1) ?: continue
                        // Whitespace and hyphens are stripped, so "555 010-0100" is stored as
                        // "5550100100".
                        contacts += ContactsItem(phone = phone.replace(Regex("[\\s-]"), ""), name = cursor.getString(0))
                    }
                }
            return contacts
        }
    }

    /** Empties the stored contacts, off the main thread, so that a refresh reloads them from the device. */
    fun clearContactsDatabase() {
        viewModelScope.launch(Dispatchers.IO) { chatLifeRepository.clearContactsDao() }
    }
}
