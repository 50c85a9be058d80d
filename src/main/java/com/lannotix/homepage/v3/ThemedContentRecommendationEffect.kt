/*
 * Chooses the initial recommendation tab at most once, guarded by the loaded state. It reads the
 * initialRecommendationType argument and, if tabs exist, selects the matching RecommendationType
 * value; otherwise it sets hasInitialTab to false.
 */
package com.lannotix.homepage.v3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.lannotix.homepage.repository.RecommendationType
import com.lannotix.homepage.v3.model.RecommendationUiState
import kotlinx.coroutines.CoroutineScope

/**
 * Recommendation tab selection effect of HomeFragmentV3.ThemedContent.
 * Picks the initial tab from the fragment arguments once.
 */
internal class ThemedContentRecommendationEffect(
    private val fragment: HomeFragmentV3,
    private val loaded: MutableState<Boolean>,
    private val recommendationState: State<RecommendationUiState>,
    private val hasInitialTab: MutableState<Boolean>,
    private val selectedTab: MutableState<String?>
) {
    suspend fun run(scope: CoroutineScope) {
        if (!loaded.value) {
            fragment.arguments?.getString("initialRecommendationType")?.let { initialRecType ->
                val recommendationTabs = recommendationState.value.recommendationTabs
                // A null tab list counts as empty; in that case selectedTab is left unchanged.
                if (recommendationTabs?.isNotEmpty() == true) {
                    hasInitialTab.value = true
                    selectedTab.value = RecommendationType.get(initialRecType).value
                } else {
                    hasInitialTab.value = false
                }
            } ?: run {
                hasInitialTab.value = false
            }
            // This is set even when there is no argument or no tabs, so a tab list that arrives
            // later is never used for the initial choice.
            loaded.value = true
        }
    }
}
