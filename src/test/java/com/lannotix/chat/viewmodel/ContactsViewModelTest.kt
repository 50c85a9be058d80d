/*
 * Checks how ContactsViewModel lists and searches the address book. An in-memory ContactsDao bound
 * in Koin stands in for storage. The view model gets a Retrofit LifeApi pointed at localhost, a
 * ChatManager proxy that answers null, and a real analytics wrapper. Contacts inserted into the
 * DAO reach contactsLiveData, which lists app users first under an APP_USER entry and the others
 * under NONE_APP_USER.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.SnowplowManger
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.contacts.dao.ContactsDao
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.repository.ChatLifeRepository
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
class ContactsViewModelTest {

    /**
     * Rows are held in a MutableLiveData so that each insert appears as a new list. Inserts set
     * value, so they must run on the main thread.
     */
    private class MemoryContactsDao : ContactsDao() {
        private val rows = MutableLiveData<List<ContactsItem>>(emptyList())
        override val contactsLiveData: LiveData<List<ContactsItem>> get() = rows
        override fun clearContactsData() { rows.value = emptyList() }
        override fun insertContactsData(contacts: ContactsItem) { rows.value = rows.value!! + contacts }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun searchMatchesNamesOrPhonesFromTheirStartAndListsAppUsersFirst() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val dao = MemoryContactsDao()
        // The DAO is bound before the view model is created, because the view model's constructor
        // takes no DAO.
        startKoin { modules(module { single<ContactsDao> { dao } }) }
        val lifeApi = Retrofit.Builder().baseUrl("http://localhost/").build().create(LifeApi::class.java)
        val chatManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatManager::class.java)) { _, _, _ -> null } as ChatManager
        val model = ContactsViewModel(application, chatManager, ChatLifeRepository(lifeApi), AnalyticsWrapper(application, SnowplowManger(application)))
        // Observing keeps contactsLiveData active, since a LiveData derived from another one only
        // receives updates while observed.
        model.contactsLiveData.observeForever { }
        dao.insertContactsData(ContactsItem(phone = "60123", name = "Anna"))
        dao.insertContactsData(ContactsItem(phone = "60987", name = "Ben"))
        // Only this contact has an id and a nickname, and the expected list places it under
        // APP_USER.
        dao.insertContactsData(ContactsItem(phone = "60555", name = "Andy", id = "7", nickname = "andy"))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        assertEquals(listOf("APP_USER", "Andy", "NONE_APP_USER", "Anna", "Ben"), model.contactsLiveData.value!!.map { it.name })

        model.searchContacts("an")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The query "an" matches the starts of Andy and Anna, but not Ben.
        assertEquals(listOf("APP_USER", "Andy", "NONE_APP_USER", "Anna"), model.contactsLiveData.value!!.map { it.name })

        model.searchContacts("6098")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // A digit query matches phones from their start, so 6098 fits only 60987, and the section
        // with no matches is dropped along with its header.
        assertEquals(listOf("NONE_APP_USER", "Ben"), model.contactsLiveData.value!!.map { it.name })
    }
}
