package com.lannotix.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.CoreManager
import com.lannotix.core.R
import com.lannotix.core.databinding.FragmentThemedBinding
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.LocalAnalytics
import com.lannotix.core.utils.LocalPreferenceHelper
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Theme
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Subclasses supply only ThemedContent. The fragment hosts it in composeView and provides
 * analytics and preferences to it through composition locals.
 */
abstract class ThemedFragment : BaseFragment<FragmentThemedBinding>() {

    override val layoutId = R.layout.fragment_themed

    val analyticsWrapper: AnalyticsWrapper by inject()
    val preferenceHelper: IPreferenceHelper by inject()

    /**
     * Override this in a subclass to provide the Composable content for the fragment.
     */
    @Composable
    abstract fun ThemedContent(theme: Theme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // binding is read only after super.onCreateView returns. If binding is null, no content is
        // set, but the view from super is still returned.
        val view = super.onCreateView(inflater, container, savedInstanceState)

        binding?.composeView?.apply {
            // Dispose of the Composition when the view's LifecycleOwner is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // The theme flow is collected only while the lifecycle is at least STARTED. Until it
            // emits, the last mode recorded in isDarkMode picks the light or dark initial theme.
            setContent {
                // Always read the current theme from flow so updates are observed.
                val currentTheme by DesignTokens.themeFlow.collectAsStateWithLifecycle(
                    if (isDarkMode) Theme.darkTheme else Theme.lightTheme,
                )
                // Remember last theme so it is used as the initial value next time
                isDarkMode = currentTheme.isDarkMode
                CompositionLocalProvider(
                    LocalAnalytics provides analyticsWrapper,
                    LocalPreferenceHelper provides preferenceHelper
                ) {
                    ThemedContent(currentTheme)
                }
            }
        }

        // This runs on every view creation, so the Clarity session id and replay URL sent to
        // Crashlytics are refreshed each time a themed screen is created.
        if (CoreManager.isFlagEnabled("enable_microsoft_clarity")) {
            val sessionId = analyticsWrapper.claritySessionId
            val sessionUrl = analyticsWrapper.claritySessionUrl
            CrashlyticsHolder.sendString("clarity_session_id", sessionId)
            CrashlyticsHolder.sendString("clarity_session_replay", sessionUrl)
            Timber.d("clarity: sessionId $sessionId")
            Timber.d("clarity: sessionUrl $sessionUrl")
        }

        return view
    }

    /**
     * This is shared by all ThemedFragment instances for the life of the process. It is not saved,
     * so it starts as false after a restart.
     */
    companion object {
        /** Last known theme mode, used as the initial theme of a ThemedFragment. */
        var isDarkMode: Boolean = false
    }
}
