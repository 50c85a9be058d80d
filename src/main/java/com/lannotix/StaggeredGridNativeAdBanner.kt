/*
 * Shows a sponsored tile in a lazy staggered grid cell. A Google Mobile Ads AdLoader fetches a
 * custom-format ad and stores it in AdCache under the cell's item index. The cell shows a skeleton
 * until the loader callback fires, then renders the cached ad through a NativeAdView host. A
 * derived list of sufficiently visible indices, together with the grid's scroll flag, decides when
 * to request an ad and when to record an impression.
 */
package com.lannotix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.lannotix.ads.R
import com.lannotix.core.AdCache
import com.lannotix.core.model.NativeAdsBanner
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.model.NativeAdsModel
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.SkeletonLoaderView
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.models.pd
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.widgets.ContentCardView
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Hosts Compose content inside a NativeAdView. On each update it reuses the ComposeView at child
 * 0, or adds one on the first pass, so repeated updates do not stack extra children. The content
 * lambda receives the NativeAdView itself.
 */
@Composable
fun NativeAdViewCompose(modifier: Modifier = Modifier, content: @Composable (NativeAdView) -> Unit) {
    AndroidView(
        factory = { context -> NativeAdView(context) },
        modifier = modifier,
        update = { nativeAdView ->
            val composeView = nativeAdView.getChildAt(0) as? ComposeView
                ?: ComposeView(nativeAdView.context).also { nativeAdView.addView(it) }
            composeView.apply {
                setContent {
                    content.invoke(nativeAdView)
                }
            }
        }
    )
}

/**
 * Renders one ad cell at itemIndex. If AdCache already holds a NativeCustomFormatAd for that
 * index, it renders it straight away with no placeholder. Otherwise it requests an ad once
 * scrolling stops and shows a placeholder until the loader's callback clears isLoading. Passing a
 * null grid state means no index is ever counted as visible.
 */
@Composable
fun StaggeredGridNativeAdBanner(
    nativeAd: NativeAdsBanner,
    adsCacheManager: AdCache?,
    itemIndex: Int,
    lazyGridState: LazyStaggeredGridState?,
    preferenceHelper: IPreferenceHelper
) {
    val context = LocalContext.current
    // An item counts as visible when at least 40% of its height lies inside the viewport.
    val visibleIndices = rememberVisibleIndices(lazyGridState, 0.4f)
    // This is a plain Boolean read, not a State, so the effects below only see a new value when
    // they are relaunched with it as a key.
    val isScrolling: Boolean? = lazyGridState?.isScrollInProgress
    // Collecting the cache flow recomposes this cell whenever any slot's ad is stored, which lets
    // a newly loaded ad appear.
    val cachedAds = adsCacheManager?.cachedAds?.collectAsState()?.value
    val currentAds = cachedAds ?: emptyMap()
    val isAdCached = adsCacheManager?.getAd(itemIndex) is NativeCustomFormatAd
    val isAdVisible = remember { mutableStateOf(false) }
    val isLoading = remember { mutableStateOf(true) }

    // Loader that stores the custom-format ad for this slot once it arrives
    val adLoader = remember(nativeAd.adUnitId, nativeAd.templateId) {
        val adId = nativeAd.adUnitId
        val templateId = nativeAd.templateId

        if (templateId != null && adId != null) {
            AdLoader.Builder(context, adId)
                .forCustomFormatAd(
                    templateId,
                    { adLoader: NativeCustomFormatAd ->
                        adsCacheManager?.setAd(itemIndex, adLoader)
                        // Flipping this state is what swaps the placeholder for the rendered ad.
                        isLoading.value = false
                    },
                    null
                )
                .build()
        } else {
            null
        }
    }

    // The effect restarts on each scroll change. Inside it, only visibleIndices is observed as
    // state, so the flow re-emits as items move while the scroll flag stays the same.
    LaunchedEffect(visibleIndices, isScrolling) {  // Track whether this slot is on screen
        snapshotFlow { isScrolling != true && itemIndex in visibleIndices.value }
            .distinctUntilChanged()  // Only respond to actual visibility changes
            .collect { visible ->
                isAdVisible.value = visible
            }
    }

    // Checked at every recomposition, so once the ad is in the cache the loading path and its
    // effect are dropped.
    if (!isAdCached) {
        LaunchedEffect(isScrolling) {  // Watch for scrolling state changes
            // isScrolling is a captured value here, so this flow emits once for each relaunch of
            // the effect, and the effect relaunches on each scroll state change.
            snapshotFlow { isScrolling }
                .distinctUntilChanged()  // Only respond to actual scroll state changes
                .collect { scrolling ->
                    // Load the ad only if scrolling has stopped
                    if (scrolling != true) {
                        // Skipping while a request is in flight avoids overlapping requests from
                        // the same loader.
                        if (adLoader != null && !adLoader.isLoading) { // Check if adLoader is not loading
                            try {
                                adLoader.loadAd(
                                    addTargetingEnvironment(
                                        AdManagerAdRequest.Builder(), preferenceHelper
                                    ).build()
                                )
                            } catch (e: Exception) {
                                // Load failures are only logged. isLoading stays true, so the
                                // placeholder remains shown.
                                CrashlyticsHolder.logException("Error loading ad with adId: ${nativeAd.adId} with ${e}")
                            }
                        }
                    }
                }
        }

        if (isLoading.value) {
            LoadingAdPlaceholder()
        } else {
            // The ad is read from the collected cache map rather than from the loader callback, so
            // the same rendering path serves both branches.
            NativeAdViewCompose {
                (currentAds[itemIndex] as? NativeCustomFormatAd)?.let { customAd ->
                    val adsModel = CustomAdsManager.buildNativeAdsModel(customAd)
                    NativeCustomFormatAd(adsModel) {
                        customAd.recordImpression()
                    }
                    // Re-keyed on visibility, so an impression is recorded each time the cell
                    // turns visible again, for example a second time after scrolling away and
                    // back.
                    LaunchedEffect(customAd, isAdVisible.value) {
                        if (isAdVisible.value) {
                            customAd.recordImpression()
                        }
                    }
                }
            }
        }
    } else {
        // Same rendering as the loaded branch. Here the ad came from the cache, so there is no
        // loader and no placeholder.
        NativeAdViewCompose {
            (currentAds[itemIndex] as? NativeCustomFormatAd)?.let { customAd ->
                val adsModel = CustomAdsManager.buildNativeAdsModel(customAd)
                NativeCustomFormatAd(adsModel) {
                    customAd.recordImpression()
                }
                LaunchedEffect(customAd, isAdVisible.value) {
                    if (isAdVisible.value) {
                        customAd.recordImpression()
                    }
                }
            }
        }
    }
}

@Composable
fun LoadingAdPlaceholder() {
    Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            Modifier
                .aspectRatio(1f)
                .clip(pd.sys.shape.corner.large.toShape()),
            contentAlignment = Alignment.Center
        ) {
            SkeletonLoaderView(
                modifier = Modifier
                    .fillMaxHeight()
                    .fillMaxWidth()
            )
            // Drawn after the skeleton, so the label sits on top of the shimmering image area.
            Box(
                Modifier
                    .padding(start = 8.dp, top = 8.dp)
                    .background(
                        pd.sys.colour.inline_container.color(), RoundedCornerShape(4.dp)
                    )
                    .align(Alignment.TopStart),
                contentAlignment = Alignment.TopStart
            ) {
                LabelView(
                    LabelView.LabelModel(
                        text = stringResource(R.string.homepage_recommendation_text_ad),
                        color = pd.sys.colour.container_max.color(),
                        contentColor = pd.sys.colour.content_reversed.color(),
                    )
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        SkeletonLoaderView(
            shape = pd.sys.shape.corner.small.toShape(),
            modifier = Modifier
                .width(120.dp)
                .height(16.dp)
        )
        Spacer(Modifier.height(4.dp))
        // The earlier width fixes the constraints, so fillMaxWidth cannot widen this bar past
        // 74dp.
        SkeletonLoaderView(
            shape = pd.sys.shape.corner.small.toShape(),
            modifier = Modifier
                .height(16.dp)
                .width(74.dp)
                .fillMaxWidth()
        )
    }
}

/**
 * Draws the ad as a square content card. Tapping the card and tapping its action both invoke the
 * same optional callback. Empty headline or call-to-action strings become null, so they are
 * handled the same as absent ones.
 */
@Composable
fun NativeCustomFormatAd(adsModel: NativeAdsModel, onAdClicked: (() -> Unit)? = null) {
    val headline = adsModel.headline?.takeIf { it.isNotEmpty() }
    val callToAction = adsModel.callToAction?.takeIf { it.isNotEmpty() }

    ContentCardView(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clickable { onAdClicked?.invoke() }
            .testTag("native_ads_view"),
        image = ImageView.Model(
            url = adsModel.image,
            placeholder = com.lannotix.ads.R.drawable.ads_placeholder_default,
        ),
        style = ContentCardView.Style.REGULAR,
        headline = headline,
        actionText = callToAction,
        onAction = { onAdClicked?.invoke() },
        actionIcon = IconView.Model(
            icon = Icons.AutoMirrored.Filled.ArrowForward,
            size = pd.sys.size.icon.small.dp,
            colorFilter = ColorFilter.tint(pd.sys.colour.interactive_link.color()),
        ),
        label = LabelView.LabelModel(
            text = stringResource(R.string.homepage_recommendation_text_ad),
            color = pd.sys.colour.container_max.color(),
            contentColor = pd.sys.colour.content_reversed.color(),
        ),
    )
}

// Indices of the grid items that are at least [visibilityThreshold] visible in the viewport.
@Composable
private fun rememberVisibleIndices(
    state: LazyStaggeredGridState?,
    visibilityThreshold: Float
): State<List<Int>> {
    // Remembered without keys, so the state captured at first composition is used for the lifetime
    // of this call site.
    return remember {
        // derivedStateOf reads layoutInfo, so the list updates as the grid scrolls or relayouts
        // without recomposing the caller for every frame.
        derivedStateOf {
            // With no grid state, the result is an empty list, so no index is ever visible.
            val layoutInfo = state?.layoutInfo ?: return@derivedStateOf emptyList()
            layoutInfo.visibleItemsInfo
                .filter { item ->
                    val itemStart = item.offset.y
                    val itemEnd = itemStart + item.size.height
                    // The overlap between the item and the viewport. Example: an item at y=900
                    // with height 400 in a viewport ending at 1100 gives
                    // min(1300,1100)-max(900,0)=200.
                    val visibleHeight = minOf(itemEnd, layoutInfo.viewportEndOffset) -
                        maxOf(itemStart, layoutInfo.viewportStartOffset)
                    // Zero-height items are excluded before dividing. In the example above,
                    // 200/400=0.5 meets a 0.4 threshold. Items fully outside the viewport get a
                    // negative overlap and fail the check.
                    item.size.height > 0 && visibleHeight.toFloat() / item.size.height >= visibilityThreshold
                }
                .map { it.index }
        }
    }
}
