package com.lannotix.mobile

import androidx.navigation.Navigation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.featurediscovery.FeatureDiscoveryServer
import stubs.settings.SettingsServer

/** First launch with the onboarding flag on: a logged-in start shows the content stack's onboarding stories, and their end opens the main tabs. */
@RunWith(RobolectricTestRunner::class)
class OnboardingJobTest {
    companion object {
        @JvmStatic @BeforeClass
        fun server() {
            StartWalk.server()
            SettingsServer.register()
            FeatureDiscoveryServer.register()
        }
    }

    @Test
    fun onboardingStoriesShowAtTheStartAndEndInTheMainTabs() {
        SettingsServer.put("onboarding_enabled", "1")
        FeatureDiscoveryServer.addEntry("blt91e7b3e0c7209173", "en-gb", Json.parseToJsonElement("""{"components":[
            {"__typename":"NrsV3ComponentsStories","stories":{"duration":5000,"screens":[
            {"title":"A fresh new look","description":"Let us show you what is new"},
            {"title":"Introducing Wallet","description":"Pay and earn in one place"}]}}]}""").jsonObject)
        StartWalk.logIn(StartWalk.start())
        val activity = StartWalk.start()
        val main = Navigation.findNavController(activity, R.id.app_nav_host_fragment)
        assertTrue(StartWalk.until { main.currentDestination!!.id == R.id.onboardingFragment })
        // The stories play on by themselves (at once, as animations are off), and the last one's end opens the main tabs.
        assertTrue(StartWalk.texts(activity).toString(), StartWalk.until { main.currentDestination!!.id == R.id.mainFragment })
    }
}
