/*
 * Shows the onboarding stories in Compose, built from the view model's onboarding response, and
 * hands off to the main fragment through the static Bridge. On SUCCESS it builds two lists from
 * the first component's story screens, in the same order: page models carrying the background and
 * foreground animations, and story models carrying text, header, icons and a button. Both lists go
 * to OnboardingPageView, together with a listener and a navigation callback. A saved flag in an
 * effect makes sure "shown" is marked and the first screen tracked only once. The window switches
 * to edge-to-edge in onViewCreated and back in onDestroyView, and every Bridge call is skipped
 * while onboardingBridge is null.
 */
package com.lannotix.featurediscovery

import com.lannotix.homepage.v3.model.State
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.localAnalytics
import com.lannotix.phoenix.PhoenixTheme
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.SegmentedProgressBarView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.toColour
import com.lannotix.phoenix.pages.OnboardingPageView
import com.lannotix.phoenix.pages.StoriesPageView
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.phoenix.widgets.SegmentedProgressBarGroupView

import app.onboarding.callbacks.OnboardingPageListener
import app.compat.SystemApiHelper
import app.ui.lambdas.Helpers
import unnamed.ComposeNodeHelper

/**
 * The view model is scoped to the activity, so this fragment shares it and its cached onboarding
 * data with the activity's other fragments.
 */
class OnboardingFragment : ThemedFragment() {
    val viewModel: FeatureDiscoveryViewModel by activityViewModels()

    /**
     * The host implements these callbacks and assigns the implementation to onboardingBridge; this
     * fragment never creates one.
     */
    interface Bridge {
        fun setOnboardingShown()
        fun openMainFragment(fragment: Fragment)
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        // Collection runs only while the lifecycle is at least STARTED; a null state falls into
        // the else branch below, like any state other than SUCCESS.
        val onboardingState by viewModel.getOnBoardingResponseUiState().collectAsStateWithLifecycle()
        val mainFragment = this
        // Analytics may be null, and every tracking call below then does nothing.
        val analataics = localAnalytics.current
        PhoenixTheme(theme, false, Color.Transparent, false) {
            // If the state is SUCCESS but onboardingResponse is null, nothing is drawn and no
            // navigation happens.
            if (onboardingState?.state == State.SUCCESS) {
                onboardingState?.onboardingResponse?.let { responseModel ->

                    val onboardingPages = mutableListOf<OnboardingPageView.Model>()
                    val storiesPages = arrayListOf<StoriesPageView.StoryModel>()


                    // Only the first component's stories are read; if any link in this chain is
                    // null, both lists stay empty and the progress bar gets zero segments.
                    responseModel.data.nrs?.components?.getOrNull(0)?.stories?.screens?.let { pageData ->
                        viewModel.cacheOnboardingRemainingData(pageData)
                        // Each screen adds exactly one entry to each list, so page i, story i and
                        // progress segment i all refer to the same screen.
                        pageData.forEach { model ->
                            onboardingPages.add(
                                OnboardingPageView.Model(
                                    imageModel = ImageView.Model(
                                        url = model.background?.lottieURL
                                    ),
                                    lottieUrl = model.foreground?.lottieURL ?: "",
                                    lottieJsonString = viewModel.getOnboardingURLtoJSONmap()[model.foreground?.lottieURL] as String?
                                )
                            )



                            // indexOf returns the first equal screen, so the button appears only
                            // where the first match is the last index; if the last screen equals
                            // an earlier one, no page gets it.
                            storiesPages.add(
                                StoriesPageView.StoryModel(
                                    primaryText = TextView.Model.Default().copy(
                                        text = model.title,
                                        style = textStyle(ThemeRegistry.sys.typescale.heading_2)
                                    ),
                                    secondaryText = TextView.Model.Default().copy(
                                        text = model.description,
                                        style = textStyle(ThemeRegistry.sys.typescale.body_text)
                                    ),
                                    header = HeaderView.Model(
                                        startIcon = HeaderView.Action(
                                            iconModel = IconView.Model(
                                                icon = Helpers.closeIcon(),
                                                colorFilter = ColorFilter.tint(ThemeRegistry.ref.palette.neutral0.toColour().color())
                                            )
                                        ),
                                        elevation = 0.dp,
                                        containerColor = Color.Unspecified
                                    ),
                                    startIcon = IconView.Model(
                                        icon = ComposeNodeHelper.backIcon()
                                    ),
                                    // Only the last story gets the "Get Started" button
                                    centerButton = if (pageData.lastIndex == pageData.indexOf(model)) ButtonView.ButtonModel(
                                        text = "Get Started",
                                        style = ButtonView.Styles.SECONDARY_SMALL,
                                        icon = null,
                                        colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent),
                                        textColor = ThemeRegistry.ref.palette.neutral0.toColour().color(),
                                        onClick = {}
                                    ) else null,
                                    endIcon = IconView.Model(
                                        icon = ThemeRegistry.icon.main.navigation.arrow_forward
                                    ),
                                    content = {}
                                )
                            )
                        }
                    }


                    // Progress starts at segment 0 and autoplays, with one segment per story; for
                    // example, 4 screens and no duration give 4 segments of 5000 each.
                    OnboardingPageView(
                        onboardingPages,
                        StoriesPageView.Model(
                            modifier = Modifier.navigationBarsPadding(),
                            segmentedProgressBarGroupViewModel = SegmentedProgressBarGroupView.Model(
                                modifier = Modifier.statusBarsPadding(),
                                segmentCount = storiesPages.size,
                                segmentDuration = responseModel.data.nrs?.components?.getOrNull(0)?.stories?.duration
                                    ?: 5000,
                                segmentedProgressBarViewModel = SegmentedProgressBarView.Model(),
                                currentSegment = 0,
                                isPaused = false,
                                autoPlay = true
                            ),
                            modelList = storiesPages
                        ),
                        remember(
                            storiesPages,
                            mainFragment,
                            responseModel,
                            analataics
                        ) {
                            // remember keeps this listener across recompositions until one of its
                            // four keys changes.
                            OnboardingPageListener(
                                storiesPages,
                                mainFragment,
                                responseModel,
                                analataics
                            )
                        },
                        remember(mainFragment, analataics, storiesPages) {
                            { screenIndex: Int, _: Long, _: StoriesPageView.NAVIGATION ->
                                analataics?.trackOnboardingScreenView(
                                    "blt91e7b3e0c7209173",
                                    "Onboarding|${storiesPages.getOrNull(screenIndex)?.primaryText?.text}",
                                    screenIndex + 1,
                                    storiesPages.size
                                )
                                // The callback tracks the screen it gets as a 1-based position out
                                // of the total, so index 2 of 4 is sent as 3 of 4, with "null" as
                                // the title if the index is out of range; then it leaves for the
                                // main fragment.
                                onboardingBridge?.openMainFragment(mainFragment)
                            }
                        }
                    )

                    // These calls run once in an effect, guarded by a saved flag so recompositions
                    // and configuration changes do not repeat them.
                    var onboardingShownTracked by rememberSaveable { mutableStateOf(false) }
                    // Because the key is Unit, the effect starts once each time this branch enters
                    // composition, and the saved flag stops a repeat after the state is restored.
                    LaunchedEffect(Unit) {
                        if (!onboardingShownTracked) {
                            onboardingShownTracked = true
                            onboardingBridge?.setOnboardingShown()
                            // This reports the first story as position 1, which matches what the
                            // navigation callback would send for index 0.
                            analataics?.trackOnboardingScreenView(
                                "blt91e7b3e0c7209173",
                                "Onboarding|${storiesPages.getOrNull(0)?.primaryText?.text}", 1, storiesPages.size
                            )
                        }
                    }
                }
            } else {
                // Any state other than SUCCESS, including null, skips onboarding and asks the host
                // to open the main fragment.
                onboardingBridge?.openMainFragment(mainFragment)
            }
        }
    }

    /**
     * Leaving full screen here gives the window back its normal system bars before the next
     * fragment draws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        showFullScreen(false)
    }

    /**
     * Full screen is switched on before the cache check, so onDestroyView can undo it on both
     * paths.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showFullScreen(true)
        // Without cached onboarding data, the fragment asks to leave at once instead of waiting
        // for the composed state.
        if (!viewModel.getOnboardingCached()) {
            onboardingBridge?.openMainFragment(this)
        }
    }

    /**
     * On API 30 and higher the helper works on the window; older versions set decorView visibility
     * flags and window flags directly.
     */
    fun showFullScreen(isFullScreen: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (isFullScreen) {
                SystemApiHelper.enableEdgeToEdge(requireActivity().window)
            } else {
                SystemApiHelper.disableEdgeToEdge(requireActivity().window)
            }
        } else {
            if (isFullScreen) {
                // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw behind the status bar;
                // statusBarsPadding on the progress bar keeps it below the bar.
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            } else {
                requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
                requireActivity().window.clearFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
                // SYSTEM_UI_FLAG_VISIBLE clears every flag that was set on systemUiVisibility.
                requireActivity().window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            }
        }
    }

    companion object {
        /**
         * This is static and mutable, so it outlives fragment instances, and it holds whatever the
         * host last assigned.
         */
        var onboardingBridge: Bridge? = null
    }
}
