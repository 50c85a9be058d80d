/*
 * Checks that MessagesTabViewModel.refresh fetches the services grid again and replaces the grid
 * already shown. Koin supplies an empty ContactsDao and an IPreferenceHelper over test
 * preferences, and CoreManager is given the application context. ChatManager and LifeApi are
 * proxies, and the ChatManager proxy answers getServicesList with a grid titled "new". The test
 * seeds a grid titled "old", refreshes, and polls until the title changes.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.contacts.dao.ContactsDao
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.models.GridItemDataResponse
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesTabViewModelTest {

    /**
     * The list in this DAO stays empty and every write is ignored.
     */
    private class NoContactsDao : ContactsDao() {
        override val contactsLiveData: LiveData<List<ContactsItem>> = MutableLiveData(emptyList())
        override fun clearContactsData() {}
        override fun insertContactsData(contacts: ContactsItem) {}
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Pulling to refresh while the grid is shown fetches the grid again and shows the new one. */
    @Test
    fun refreshFetchesTheShownGridAgain() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val preferences = PreferenceHelper(app.getSharedPreferences("messages_tab_test", Context.MODE_PRIVATE))
        // Both bindings and the CoreManager context are in place before the view model is created.
        startKoin { modules(module { single<ContactsDao> { NoContactsDao() }; single<IPreferenceHelper> { preferences } }) }
        CoreManager.setApplicationContext(app)
        val chatManager = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ChatManager::class.java)) { _, method, _ ->
            if (method.name == "getServicesList") GridItemDataResponse(headerTitle = "new") else null
        } as ChatManager
        // Here LifeApi is a proxy that answers null to every call, not a Retrofit client.
        val lifeApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LifeApi::class.java)) { _, _, _ -> null } as LifeApi
        val model = MessagesTabViewModel(chatManager, app, ChatLifeRepository(lifeApi))
        // This seeded SUCCESS grid is the shown grid that refresh is expected to replace.
        model.gridLiveData.value = Resource(Resource.Status.SUCCESS, GridItemDataResponse(headerTitle = "old"))

        model.refresh()
        val deadline = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the main looper so a value posted from another
        // thread is applied.
        while (model.gridLiveData.value?.data?.headerTitle != "new" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals("new", model.gridLiveData.value?.data?.headerTitle)
    }
}
