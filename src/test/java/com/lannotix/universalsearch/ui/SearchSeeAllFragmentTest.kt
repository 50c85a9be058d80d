/*
 * Attaches SearchSeeAllFragment, with position, category and search arguments, to a running
 * AppCompatActivity in which no search result has been loaded, and checks that it builds a view.
 * The init block sets up Firebase and a Koin graph with preferences, a RecentSearchDao that
 * returns nothing, and a SearchRepository. tearDown stops Koin and deletes the Firebase apps, so
 * the next test object can set both up again.
 */
package com.lannotix.universalsearch.ui

import android.app.Application
import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.universalsearch.RecentSearchDao
import com.lannotix.universalsearch.SearchRepository
import com.lannotix.universalsearch.data.RecentSearch
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The see-all screen opens while the shared view model holds no search result, as after the process was recreated. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchSeeAllFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    init {
        // initializeApp fails if the default app already exists, so it is called only when none is
        // registered.
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(
            context,
            FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("test").build()
        )
        val preferences = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
        // Every query answers with nothing and every write or delete does nothing, so the fragment
        // sees an empty recent-search history with a count of 0.
        val recentSearches = object : RecentSearchDao() {
            // A MutableLiveData made without a value never emits, so observers of the recent
            // searches get no list at all.
            override fun getData(): LiveData<List<RecentSearch>> = MutableLiveData()
            override suspend fun insertData(search: String) {}
            override suspend fun getEntriesCount(): Int? = 0
            override suspend fun delete(search: String) {}
            override suspend fun deleteExtra() {}
            override suspend fun clearData() {}
        }
        // The init block runs once per test object and JUnit makes one per test, so this startKoin
        // pairs with the stopKoin in tearDown.
        startKoin {
            modules(module {
                single<IPreferenceHelper> { PreferenceHelper(preferences) }
                single<RecentSearchDao> { recentSearches }
                single { SearchRepository() }
            })
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        FirebaseApp.getApps(context).forEach { it.delete() }
    }

    @Test
    fun opensWithoutALoadedSearchResult() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        // The theme goes in after create() and before start(), ahead of any view the fragment
        // inflates.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        controller.start().resume()
        val fragment = SearchSeeAllFragment().apply {
            arguments = bundleOf("pos" to 0, "category" to "Flights", "search" to "kul")
        }

        // The fragment is added with a tag and no container, so its view is created but not placed
        // in the layout; commitNow runs the transaction before the assertion.
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "seeAll").commitNow()

        assertNotNull(fragment.view)
    }
}
