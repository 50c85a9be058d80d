/*
 * A zero-argument function whose body is chosen by the constructor's id. Some ids run a side
 * effect, such as signing out through the home page bridge or clearing the lite manager, and then
 * return Unit. Others return a new Compose state flag, a config value, a new AdCache or an OkHttp
 * client. The Function0 is delegated to a lambda that captures id, so each invoke runs the chosen
 * branch again and builds a new state, cache or client each time.
 */
package app.ads.compose

import android.view.View
import androidx.compose.runtime.mutableStateOf
import com.lannotix.core.AdCache
import com.lannotix.core.CoreManager
import com.lannotix.core.helper.ChuckerWebViewHelper
import com.lannotix.core.helper.SyncCookieHandler
import com.lannotix.core.utils.asList
import com.lannotix.homepage.v3.HomeFragmentV3
import com.lannotix.homepage.v3.HomePageViewModel
import com.brirazo.libs.BrirazoLiteManager
import kotlin.Unit
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient

// [id] selects which supplier body runs.
class StartupSupplier(private val id: Int) : Function0<Any> by {
    when (id) {
        // These ids have no side effect and just return Unit.
        0, 1, 2, 3, 4, 5, 6, 7, 16, 23, 24, 25, 26 -> Unit
        8, 10, 12 -> {
            // When homePageBridge is null, the sign-out is skipped and Unit is still returned.
            HomeFragmentV3.homePageBridge?.signOut(null)
            Unit
        }
        9 -> {
            HomeFragmentV3
            Unit
        }
        11, 13, 14 -> {
            HomeFragmentV3
            mutableStateOf(false)
        }

        15 -> mutableStateOf(false)

        17 -> {
            HomePageViewModel
            // If asList yields null, an empty ArrayList is returned, so the caller always gets a
            // list.
            CoreManager.getJsonArray("brirazo_lite_allowed_domain").asList<String>()
                ?: ArrayList<String>()
        }

        18 -> {
            HomePageViewModel
            // 50 is passed to getInt alongside the key.
            CoreManager.getInt("home_recommendations_page_size", 50)
        }

        19 -> {
            HomePageViewModel
            CoreManager.isFlagEnabled("enable_native_google_ads")
        }

        20 -> {
            HomePageViewModel
            AdCache()
        }

        21 -> {
            HomePageViewModel
            CoreManager.isFlagEnabled("enable_rewards_goal_tracker", -1L)
        }

        22 -> {
            BrirazoLiteManager.clear()
            Unit
        }
        // Ids 27 and 28 start their state at true, while ids 11, 13, 14 and 15 start at false.
        27, 28 -> mutableStateOf(true)
        else -> {
            // The else branch handles every id not listed above, including negatives and anything
            // over 28. With no active web view, the cookie handler is given a null context.
            val activeWebView: View? = ChuckerWebViewHelper.activeWebView
            val cookieHandler =
                SyncCookieHandler(activeWebView?.context?.applicationContext)
            OkHttpClient.Builder().cookieJar(JavaNetCookieJar(cookieHandler)).build()
        }
    }
}
