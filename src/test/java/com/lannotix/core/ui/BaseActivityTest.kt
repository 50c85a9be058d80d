/*
 * Checks two behaviours of BaseActivity through the minimal ScreenActivity subclass: applying the
 * language saved in preferences, and sending screenshot feedback for the visible fragment. Before
 * each test Koin provides an IPreferenceHelper over the prefs shared preferences. After each test
 * Koin is stopped, the static screenshot bridge is cleared and the default locale is restored,
 * because all three outlive a test.
 */
package com.lannotix.core.ui

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import com.lannotix.core.bridge.ScreenShotFeedbackBridge
import com.lannotix.core.helper.ScreenshotDetector
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.prefrences.PreferenceHelper
import java.io.File
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseActivityTest {

    /**
     * The theme is set before super.onCreate. The content is a FrameLayout with id
     * android.R.id.content + 1, into which the feedback test adds its fragment.
     */
    class ScreenActivity : BaseActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = android.R.id.content + 1 })
        }
    }

    /**
     * A bare fragment whose only job is to be the active screen and carry arguments.
     */
    class FlightsFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            View(inflater.context)
    }

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("prefs", Context.MODE_PRIVATE)
    /**
     * Saved so tearDown can undo any change a test makes to the default locale.
     */
    private val defaultLocale = Locale.getDefault()

    @Before
    fun setUp() {
        startKoin { modules(module { single<IPreferenceHelper> { PreferenceHelper(preferences) } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
        ScreenshotDetector.screenShotFeedbackBridge = null
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun screenTakesTheLanguagePickedInTheApp() {
        // commit writes synchronously, so locale_select and the ms-MY tag are stored before the
        // activity is built and reads them.
        preferences.edit().putBoolean("locale_select", true).putString("locale", "ms-MY").commit()
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        assertEquals("ms", activity.resources.configuration.locales[0].language)
    }

    @Test
    fun screenshotFeedbackOpensForTheVisibleScreenWithItsProduct() {
        val opened = mutableListOf<String>()
        // Records each request as its URL plus the RN flag instead of opening anything.
        ScreenshotDetector.screenShotFeedbackBridge = object : ScreenShotFeedbackBridge {
            override fun openFeedbackFromScreenShot(context: Context, url: String, imageFile: File?, isRNScreen: Boolean?) {
                opened.add("$url rn=$isRNScreen")
            }
        }
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        // The ARG_PRODUCT argument is where the feedback URL's product value is expected to come
        // from.
        val screen = FlightsFragment().apply { arguments = Bundle().apply { putString("ARG_PRODUCT", "flights") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content + 1, screen).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // getActiveFragment must find this fragment as the visible screen.
        assertSame(screen, activity.getActiveFragment(activity.supportFragmentManager))

        val panel = FrameLayout(activity)
        // The panel is attached to the window manager before it is passed to
        // sendScreenshotFeedback.
        activity.windowManager.addView(panel, WindowManager.LayoutParams())
        activity.sendScreenshotFeedback(File("shot.png"), panel)

        // Exactly one request is expected, with the product taken from the fragment's argument,
        // the sheet name general, the screen name others, and the RN flag false for this native
        // fragment.
        assertEquals(
            listOf("airasia://feedback/internal?product=flights&gsheetName=general&screenName=others rn=false"),
            opened
        )
    }
}
