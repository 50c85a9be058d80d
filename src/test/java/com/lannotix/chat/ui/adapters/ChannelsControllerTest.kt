/*
 * Builds the channel list with ChannelsController and checks which Epoxy models it emits for an
 * error and for a country chip. Before each test Koin starts with an IPreferenceHelper over test
 * shared preferences, and after each test it is stopped, so every test begins with a fresh
 * container. The build helper feeds a joined list, an all list, an error flag and a chip
 * selection, then waits for the adapter to hold models.
 */
package com.lannotix.chat.ui.adapters

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.ui.custom.ChannelsContainerView
import com.lannotix.chat.ui.epoxy.HeaderViewSendBird_
import com.lannotix.chat.ui.epoxy.HorizontalCarouselModel_
import com.lannotix.chat.ui.epoxy.ItemChannelsContainer_
import com.lannotix.chat.ui.epoxy.ItemErrorConversations_
import com.lannotix.chat.ui.epoxy.PublicChannelItem_
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.airbnb.epoxy.EpoxyModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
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
class ChannelsControllerTest {
    /**
     * These callbacks do nothing, since the tests only inspect the models that get built.
     */
    private val callbacks = object : ChannelsController.AdapterCallbacks {
        override fun onFollowClicked(groupChannel: GroupChannel) {}
        override fun onChannelClicked(groupChannel: GroupChannel) {}
        override fun onReloadClicked() {}
        override fun onChipChecked(chipId: String) {}
    }

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = PreferenceHelper(context.getSharedPreferences("channels_controller_test", Context.MODE_PRIVATE))
        startKoin { modules(module { single<IPreferenceHelper> { preferences } }) }
    }

    @After
    fun tearDown() = stopKoin()

    private fun build(
        recent: List<GroupChannel>, all: List<GroupChannel>, isError: Boolean, chipId: String
    ): List<EpoxyModel<*>> {
        val controller = ChannelsController(ApplicationProvider.getApplicationContext(), callbacks, "regular")
        // Lists go in as label-to-list pairs, followed by the error flag and the container view's
        // state; the selected chip id in that state decides which channels go into the featured
        // carousel.
        controller.setData("Joined" to recent, "All" to all, isError, ChannelsContainerView.State(selectedChipId = chipId))
        // Models are built on Epoxy's background thread and handed to the adapter on the main looper.
        val deadline = System.currentTimeMillis() + 5000
        // Each pass idles the main looper so that posted model updates run. If five seconds pass
        // with no items, an empty list is returned and the asserts fail.
        while (controller.adapter.itemCount == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Epoxy's copyOfModels returns a snapshot, so later adapter updates cannot change what the
        // test inspects.
        return controller.adapter.copyOfModels
    }

    @Test
    fun anErrorShowsOnlyTheReloadRow() {
        val models = build(listOf(GroupChannel(channelUrl = "a")), listOf(GroupChannel(channelUrl = "b")), true, "")
        // With the error flag set, neither channel list produces rows and only the reload item is
        // built.
        assertEquals(listOf(ItemErrorConversations_::class.java), models.map { it.javaClass })
    }

    @Test
    fun channelsFeaturedInTheChosenCountryGetTheirOwnCarousel() {
        // The test expects chip MY to match the entry written as " my" in "TH, my", so the match
        // must trim spaces and ignore case; the SG channel must not match.
        val featured = GroupChannel(channelUrl = "my", metaData = mutableMapOf("featured" to "TH, my"))
        val other = GroupChannel(channelUrl = "sg", metaData = mutableMapOf("featured" to "SG"))
        val models = build(emptyList(), listOf(featured, other), false, "MY")
        // Expected rows: a header, the chips container, the carousel, then two public channel
        // items.
        assertEquals(
            listOf(
                HeaderViewSendBird_::class.java, ItemChannelsContainer_::class.java,
                HorizontalCarouselModel_::class.java, PublicChannelItem_::class.java, PublicChannelItem_::class.java
            ),
            models.map { it.javaClass }
        )
        // Index 2 is the carousel, and it holds only the channel featured for MY.
        assertEquals(1, (models[2] as HorizontalCarouselModel_).models_List.size)
    }
}
