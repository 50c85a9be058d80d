/*
 * Checks that selecting a filter tab in the home tiles filter row reports a "home_tab_tiles_swipe"
 * analytics event that carries the selected group's id. The test puts an AnalyticsWrapper in Koin
 * and swaps in a recording Bridge. It then inflates the real layout under the app theme, binds two
 * groups and selects the second tab. tearDown clears the bridge and stops Koin so the next test
 * starts without them.
 */
package com.lannotix.home.adapter.viewholder

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.Event
import com.lannotix.analytics.SnowplowManger
import com.lannotix.analytics.UserProperties
import com.lannotix.home.viewmodel.HomePageViewModel
import com.lannotix.homepage.model.GroupTilesDetails
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemHomeTilesFilterBindingImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FilterHomeTabsViewHolderTest {

    @After
    fun tearDown() {
        // The bridge is static state on AnalyticsWrapper, so it is reset after each test;
        // otherwise a later test would still record into this test's list.
        AnalyticsWrapper.setBridge(null)
        stopKoin()
    }

    @Test
    fun selectingAFilterTabTracksItsGroup() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        startKoin { modules(module { single { AnalyticsWrapper(app, SnowplowManger(app)) } }) }
        val tracked = mutableListOf<Pair<String, Any?>>()
        AnalyticsWrapper.setBridge(object : AnalyticsWrapper.Bridge {
            override fun collectUserProperties(): UserProperties = error("not read")
            override fun trackEvent(event: Event, map: HashMap<String, Any>?) {
                // Each event is recorded as its name paired with the "groupId" value of its map,
                // or null when the event has no map.
                tracked += event.eventName to map?.get("groupId")
            }
            override suspend fun trackUserProperties(userProperties: UserProperties) = Unit
        })
        val context = ContextThemeWrapper(app, R.style.MainScreenTheme_NoActionBar)
        val binding = ItemHomeTilesFilterBindingImpl(null, LayoutInflater.from(context).inflate(R.layout.item_home_tiles_filter, null))

        FilterHomeTabsViewHolder(binding, HomePageViewModel())
            .onBind(listOf(GroupTilesDetails(groupId = "Travel"), GroupTilesDetails(groupId = "Lifestyle")), null, null)
        // TabLayout selects the first tab added on its own, so selecting index 1 is the change
        // under test; its group is "Lifestyle".
        binding.tabs.getTabAt(1)!!.select()

        // Only swipe events are compared, so other events sent during binding don't affect the
        // result; a single entry also shows that binding did not report one for "Travel".
        assertEquals(listOf("home_tab_tiles_swipe" to "Lifestyle"), tracked.filter { it.first == "home_tab_tiles_swipe" })
    }
}
