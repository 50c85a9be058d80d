/*
 * Renders the home screen by reading a set of Compose states and view-model data and passing them,
 * with action callbacks, into HomePage. Content first picks which account dialog to show. It then
 * takes a snapshot of each state value, asks the view model for three recommendation pagers and an
 * ad cache, and builds the callback objects. Because Content reads State.value directly, any
 * change to those states recomposes this whole call.
 */
package com.lannotix.homepage.v3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import app.home.callbacks.FragmentCallback
import app.home.callbacks.HomeActionHandler
import app.home.callbacks.HomeFragmentActionLambda
import app.home.callbacks.HomeNavigationLambda
import app.home.callbacks.LambdaDispatcher
import app.home.callbacks.MultiActionLambda
import app.home.callbacks.ResourceDispatcher
import app.home.callbacks.ResultHandler
import app.home.callbacks.SwitchableCallback3
import app.home.callbacks.SwitchableFunction2
import app.home.callbacks.SwitchableFunction3
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.AdCache
import com.lannotix.homepage.v3.model.AdsWidget
import com.lannotix.homepage.v3.model.HomeData
import com.lannotix.homepage.v3.model.RecommendationItem
import com.lannotix.homepage.v3.model.SpotlightUiState
import com.lannotix.sso.ui.pages.CombineAccountDialog
import com.lannotix.sso.ui.pages.VerifyAccountDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import unnamed.MultiActionFunction0

/**
 * Gathers the fragment, two analytics wrappers, the context and the Compose states that Content
 * reads. firstState and secondState go to HomePage as MutableState, so the page can write them
 * back.
 */
class HomePageContent(
    private val homeFragment: HomeFragmentV3,
    private val analyticsWrapper: AnalyticsWrapper,
    private val secondaryAnalyticsWrapper: AnalyticsWrapper,
    private val context: Context,
    private val firstState: androidx.compose.runtime.MutableState<Boolean>,
    private val secondState: androidx.compose.runtime.MutableState<Boolean>,
    private val verifyAccountState: State<Boolean?>,
    private val combineAccountState: State<Boolean?>,
    private val homeDataState: State<HomeData>,
    private val noInternetState: State<Int?>,
    private val spotlightState: State<SpotlightUiState>,
    private val flagState: State<Boolean>,
    private val toggleState: androidx.compose.runtime.MutableState<Boolean>,
    private val stringState: androidx.compose.runtime.MutableState<String?>,
    private val adsWidgetState: State<AdsWidget>,
    private val ref: Ref.ObjectRef<Any?>,
) {
    /**
     * Content must run inside a composition. The unchecked-cast suppression covers the
     * function-type casts in the HomePage call below.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable fun Content() {
        // The verify dialog wins whenever its state holds any non-null value, including false. The
        // combine dialog is considered only when verify is null, combine is exactly true and the
        // preference says it has not yet been displayed.
        val verifyAccountResult = verifyAccountState.value
        if (verifyAccountResult != null) {
            VerifyAccountDialog()
        } else {
            val combineResult = combineAccountState.value
            if (combineResult == true) {
                if (!homeFragment.iPreferenceHelper.isCombineAccountsDialogDisplayed) {
                    CombineAccountDialog()
                }
            }
        }
        val homeDataValue = homeDataState.value
        // The !! throws NullPointerException if the no-internet state is still null at
        // composition, so that state must hold a value before Content first runs.
        val noInternetCode = noInternetState.value!!
        val spotlightValue = spotlightState.value
        val boolFlag = flagState.value
        val vm = homeFragment.homePageViewModel
        // These getters run on every recomposition, and their flows are passed to HomePage
        // unchanged.
        val recommendationPersonalizePager: Flow<PagingData<RecommendationItem>> = vm.getRecommendationPersonalizePager()
        val recommendationExplorePager: Flow<PagingData<RecommendationItem>> = vm.getRecommendationExplorePager()
        val recommendationPromotionsPager: Flow<PagingData<RecommendationItem>> = vm.getRecommendationPromotionsPager()
        val flagState1 = toggleState.value
        val stringValue = stringState.value
        val adsWidgetValue = adsWidgetState.value
        val notificationBannerLastViewedVersion = homeFragment.preferenceHelper.notificationBannerLastViewedVersion
        val adCache: AdCache = homeFragment.homePageViewModel.getAdCache()
        val bridge = HomeFragmentV3.homePageBridge
        // The bridge is read from HomeFragmentV3's companion. Either a null bridge or a null
        // result turns the new product tile off.
        val newProductTileEnabled = bridge?.newProductTileEnabled() ?: false

        // remember keeps each callback object across recompositions and rebuilds it only when one
        // of its listed keys changes, so HomePage keeps receiving the same instances.
        val rememberedLambda4 = remember(homeFragment, analyticsWrapper) {
            HomeNavigationLambda(homeFragment, analyticsWrapper, 0)
        }
        val rememberedLambda5 = remember(homeFragment) {
            // This is keyed only on homeFragment, so the toggleState and stringState it captures
            // stay the ones from the first composition with that fragment.
            MultiActionFunction0(toggleState, homeFragment, stringState, 4)
        }
        val rememberedLambda6 = remember(homeFragment) {
            HomeFragmentActionLambda(homeFragment, 7)
        }
        val rememberedLambda7 = remember(homeFragment) {
            FragmentCallback(homeFragment, 2)
        }
        val rememberedLambda8 = remember(homeFragment) {
            FragmentCallback(homeFragment, 3)
        }
        val rememberedLambda9 = remember(homeFragment, secondaryAnalyticsWrapper) {
            HomeNavigationLambda(homeFragment, secondaryAnalyticsWrapper, 1)
        }
        val rememberedLambda10 = remember(homeFragment) {
            LambdaDispatcher(homeFragment, 0)
        }
        val rememberedLambda11 = remember(homeFragment, secondaryAnalyticsWrapper, analyticsWrapper, context) {
            MultiActionLambda(homeFragment, secondaryAnalyticsWrapper, analyticsWrapper, context, 0)
        }
        // Unlike the others, these two are not remembered, so new instances are made on every
        // recomposition. Both capture the same ref and therefore share one mutable slot.
        val rememberedLambda12 = SwitchableFunction3(homeFragment, 0, secondaryAnalyticsWrapper, ref)
        val rememberedLambda13 = ResourceDispatcher(0, ref, secondaryAnalyticsWrapper)
        val rememberedLambda14 = remember(homeFragment, secondaryAnalyticsWrapper) {
            HomeNavigationLambda(homeFragment, secondaryAnalyticsWrapper, 2)
        }
        val rememberedLambda15 = remember(homeFragment, secondaryAnalyticsWrapper) {
            SwitchableFunction2(0, homeFragment, secondaryAnalyticsWrapper)
        }
        val rememberedLambda16 = remember(homeFragment) {
            FragmentCallback(homeFragment, 4)
        }
        val rememberedLambda17 = remember(homeFragment, secondaryAnalyticsWrapper) {
            HomeNavigationLambda(homeFragment, secondaryAnalyticsWrapper, 3)
        }
        val rememberedLambda = remember(homeFragment) {
            SwitchableCallback3(homeFragment, 0)
        }
        val rememberedLambda2 = remember(analyticsWrapper) {
            ResultHandler(analyticsWrapper, 0)
        }
        val rememberedLambda3 = remember(homeFragment, analyticsWrapper) {
            HomeActionHandler(homeFragment, analyticsWrapper, 0)
        }
        val rememberedLambda18 = remember(homeFragment, analyticsWrapper) {
            HomeActionHandler(homeFragment, analyticsWrapper, 1)
        }
        val rememberedLambda19 = remember(homeFragment, secondaryAnalyticsWrapper) {
            HomeActionHandler(homeFragment, secondaryAnalyticsWrapper, 2)
        }
        val rememberedLambda20 = remember(homeFragment) {
            FragmentCallback(homeFragment, 1)
        }

        // At runtime each cast to a function type checks only the function arity, because the
        // parameter types are erased. The null argument fills a parameter position that this call
        // leaves empty.
        HomePage(
            homeDataValue,
            spotlightValue,
            noInternetCode,
            rememberedLambda4 as () -> Unit,
            rememberedLambda5 as () -> Unit,
            rememberedLambda6 as () -> Unit,
            rememberedLambda7,
            rememberedLambda8,
            rememberedLambda9 as () -> Unit,
            rememberedLambda10 as (com.lannotix.homepage.v3.model.ProductTile, Int) -> Unit,
            rememberedLambda11,
            recommendationPersonalizePager,
            recommendationExplorePager,
            recommendationPromotionsPager,
            boolFlag,
            rememberedLambda12 as (RecommendationItem, com.lannotix.homepage.v3.ui.RecommendationAction, Int) -> Unit,
            rememberedLambda13,
            rememberedLambda14 as () -> Unit,
            rememberedLambda15 as (com.lannotix.phoenix.models.OrderCardData, com.lannotix.phoenix.models.Action) -> Unit,
            rememberedLambda16,
            rememberedLambda17 as () -> Unit,
            flagState1,
            stringValue,
            adsWidgetValue,
            null,
            notificationBannerLastViewedVersion,
            rememberedLambda as (String, Int, com.lannotix.homepage.v3.model.BannerType) -> Unit,
            rememberedLambda2,
            firstState,
            secondState,
            rememberedLambda3 as (com.lannotix.homepage.v3.model.TripItem) -> Unit,
            rememberedLambda18 as (com.lannotix.homepage.v3.model.TripItem) -> Unit,
            adCache,
            rememberedLambda19 as (com.lannotix.homepage.v3.model.TNPLObject) -> Unit,
            rememberedLambda20,
            newProductTileEnabled
        )
    }
}
