/*
 * Checks MemberListViewModel's list of contacts that can be added as members, along with its
 * search and selection toggle. The loadedModel helper binds an in-memory ContactsDao in Koin and
 * builds the view model with a null-answering ChatManager proxy and a Retrofit LifeApi on
 * localhost. It then calls getNonMemberAppContacts(null) and waits for a SUCCESS resource. The
 * contacts sit in the second element of that resource's data pair.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.contacts.dao.ContactsDao
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.core.mvvm.Resource
import com.lannotix.data.contacts.model.ContactsItem
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MemberListViewModelTest {

    /**
     * The given rows are present from construction, so the first read already sees them.
     */
    private class MemoryContactsDao(items: List<ContactsItem>) : ContactsDao() {
        private val rows = MutableLiveData(items)
        override val contactsLiveData: LiveData<List<ContactsItem>> get() = rows
        override fun clearContactsData() { rows.value = emptyList() }
        override fun insertContactsData(contacts: ContactsItem) { rows.value = rows.value!! + contacts }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The view model over an address book of [contacts], once it has listed them. */
    private fun loadedModel(contacts: List<ContactsItem>): MemberListViewModel {
        val dao = MemoryContactsDao(contacts)
        // Koin can be started only once until tearDown stops it, so each test calls this helper
        // exactly once.
        startKoin { modules(module { single<ContactsDao> { dao } }) }
        val lifeApi = Retrofit.Builder().baseUrl("http://localhost/").build().create(LifeApi::class.java)
        val chatManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatManager::class.java)) { _, _, _ -> null } as ChatManager
        val model = MemberListViewModel(chatManager, ChatLifeRepository(lifeApi))
        // An observer keeps memberListLiveData active so that updates from its sources are
        // delivered.
        model.memberListLiveData.observeForever { }

        // With null passed here, both tests expect every given contact to be listed.
        model.getNonMemberAppContacts(null)
        val deadline = System.currentTimeMillis() + 5000
        // Waits up to five seconds for SUCCESS, idling the main looper between checks. On timeout
        // the model is returned anyway and the asserts fail.
        while (model.memberListLiveData.value?.status != Resource.Status.SUCCESS && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return model
    }

    @Test
    fun contactsAreListedToAddAndSearchedByNameOrPhone() {
        val model = loadedModel(listOf(ContactsItem(ssoUserId = "1", phone = "60123", name = "Anna"), ContactsItem(ssoUserId = "2", phone = "60987", name = "Ben")))
        assertEquals(listOf("Anna", "Ben"), model.memberListLiveData.value!!.data!!.second.map { it.name })

        // The query 6098 matches only Ben's phone, 60987, from its start.
        model.searchMembers("6098")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Ben"), model.memberListLiveData.value!!.data!!.second.map { it.name })
    }

    @Test
    fun aToggledContactKeepsItsAvatar() {
        val model = loadedModel(listOf(ContactsItem(ssoUserId = "1", phone = "60123", nickname = "anna", name = "Anna", avatar = "https://img.example/anna.png")))

        // The toggle is called with a nickname, so the contact must have one for the selection to
        // land on it.
        model.updateMembers("anna")
        shadowOf(Looper.getMainLooper()).idle()
        val anna = model.memberListLiveData.value!!.data!!.second.single()
        assertEquals(true, anna.isSelected)
        // The selected item must keep the avatar URL, not just gain the selection.
        assertEquals("https://img.example/anna.png", anna.avatar)
    }
}
