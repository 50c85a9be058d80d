/*
 * Zero-argument factory whose index selects one of many unrelated values or side effects. These
 * include secrets from SecretsHolder, fresh lists of string pairs, MIME data, a settings manager,
 * chat defaults, crash SDK setup, clearing a manager, and lookups from Koin. Indices with no
 * behaviour return Unit. The file-level suppression turns off Kotlin's visibility checks, which
 * allows references to members that would otherwise not be accessible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.logout

import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.avalon.client.cache.SettingsManager
import com.lannotix.avalon.client.settings
import com.lannotix.chat.ui.ChatNavigation
import com.lannotix.chat.ui.localChatNavigation
import com.lannotix.chat.ui.localChatStrings
import com.lannotix.HuaweiCrashlyticsManager as HuaweiCrashlytics
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.GlobalApplication
import com.lannotix.mobile.MainActivity2
import com.lannotix.util.GlobalApplicationHelper
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.models.DialogViewUiState
import io.ktor.http.loadMimes
import org.koin.java.KoinJavaComponent

class SingletonFactory(
    private val index: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> SecretsHolder.createSecret()
        1 -> SecretsHolder.createSecretKey()
        2 -> Unit
        3 -> Unit
        4 -> Unit
        5 -> Unit
        // Indices 12 and 13 each return a new empty mutable list on every call, so callers never
        // share one.
        12 -> ArrayList<Pair<String, String>>()
        13 -> ArrayList<Pair<String, String>>()
        14 -> loadMimes()
        // The companion is only referenced through let. The result is a new SettingsManager built
        // from settings.
        15 -> com.lannotix.avalon.client.AvalonClientManager.Companion.let {
            SettingsManager(settings)
        }
        // Indices 16 and 17 read localChatStrings and then always throw, so any use of them fails
        // with the stated message.
        16 -> {
            localChatStrings
            throw NullPointerException("LocalChatDrawables has not been initialized. Ensure that a value is provided before accessing it.")
        }
        17 -> {
            localChatStrings
            throw NullPointerException("LocalChatStrings has not been initialized. Ensure that a value is provided before accessing it.")
        }
        18 -> Unit
        // Returns the default chat navigation after touching localChatNavigation.
        19 -> {
            localChatNavigation
            ChatNavigation.default()
        }
        21 -> {
            GlobalApplication.Companion.let {
                // Huawei crash setup runs only when Huawei Mobile Services are available. Either
                // way, the result is Unit.
                if (GlobalApplicationHelper.isHuaweiMobileServicesAvailable()) {
                    HuaweiCrashlytics.setUpHuaweiCrashSdk()
                }
                Unit
            }
        }
        22 -> {
            MainActivity2.Companion.let {
                // Clears BrirazoLiteManager as a side effect and returns Unit.
                BrirazoLiteManager.clear()
                Unit
            }
        }
        // Indices 23 and 24 resolve singletons from the global Koin container, which throws if no
        // definition is registered.
        23 -> MainActivity2.Companion.let {
            KoinJavaComponent.get<IPreferenceHelper>(
                IPreferenceHelper::class.java,
            )
        }
        24 -> MainActivity2.Companion.let {
            KoinJavaComponent.get<AnalyticsWrapper>(
                AnalyticsWrapper::class.java,
            )
        }
        // The default button clicks of DialogViewUiState, which do nothing.
        25 -> Unit
        26 -> Unit
        27 -> {
            Unit
        }
        28 -> {
            Unit
        }
        else -> {
            // Indices that are not listed, such as 6 to 11 and 20, return Unit.
            Unit
        }
    }
}
