/*
 * Checks that a scanned profile link passed to ChannelsResultCallback reaches the host through the
 * static ChannelsFragment.bridge. setUp stores a loyalty id in a test SharedPreferences file and
 * serves it through Koin as IPreferenceHelper. It also installs a bridge whose only non-empty
 * method, openDeeplink, records each URL in opened. tearDown clears the bridge and stops Koin, so
 * each test starts with no global bridge or Koin context left over.
 */
package chat.ui.callbacks

import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lannotix.chat.ui.fragment.ChannelsFragment
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChannelsResultCallbackTest {
    /**
     * Filled by the stub bridge; JUnit makes a new instance per test, so the list starts empty
     * each time.
     */
    private val opened = mutableListOf<String>()

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val preferences = PreferenceHelper(context.getSharedPreferences("channels_test", Context.MODE_PRIVATE))
        // Set to 555 so that it differs from the id 123 in the test link, the other-user case the
        // test name describes.
        preferences.setUserLoyalty("555")
        startKoin { modules(module { single<IPreferenceHelper> { preferences } }) }
        ChannelsFragment.bridge = object : ChannelsFragment.SendBirdChannelsFragmentBride {
            override fun openLoginActivity(fragment: Fragment) {}
            override fun openFriendsListFragment(fragment: Fragment) {}
            override fun navigateUp(fragment: Fragment) {}
            override fun slideUpBottomBar(fragment: Fragment?) {}
            override fun openNicknameFragment(fragment: Fragment, origin: String) {}
            override fun openNewChatMoreOptions(fragment: Fragment) {}
            override fun openPublicSocialProfile(fragment: Fragment, loyaltyId: String, nickname: String) {}
            override fun openDeeplink(fragment: Fragment, url: String) {
                opened += url
            }
        }
    }

    @After
    fun tearDown() {
        // bridge is a static slot; without this reset a later test would still see this stub.
        ChannelsFragment.bridge = null
        stopKoin()
    }

    @Test
    fun scannedProfileOfAnotherUserOpensThroughTheHost() {
        val link = "app://profile?nickname=bee&id=123&src=qr"
        ChannelsResultCallback(ChannelsFragment(), 0).onActivityResult(link)
        // Exactly one call, with the link unchanged, is expected.
        assertEquals(listOf(link), opened)
    }
}
