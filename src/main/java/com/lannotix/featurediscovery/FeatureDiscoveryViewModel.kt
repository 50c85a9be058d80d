/*
 * Loads three kinds of remote content for feature discovery and exposes them to the UI: a legacy
 * feature page and a v3 component list through LiveData, and onboarding stories through a
 * StateFlow. Each loader checks connectivity first, puts a GraphQL query string into a JSON body,
 * calls the injected repository and turns failures into error or network-error states. Onboarding
 * also warms caches. fetchOnboardingData preloads the first screen's background image through Coil
 * and downloads its foreground Lottie JSON into an in-memory map. cacheOnboardingRemainingData
 * does the same for every later screen, so it is meant to follow that call.
 */
package com.lannotix.featurediscovery

import com.lannotix.homepage.v3.model.State
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coil.Coil
import coil.request.ImageRequest
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.net.ConnectException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.intellij.lang.annotations.Language
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Repository and preference helper come from Koin through KoinComponent, so a Koin graph providing
 * both must be started before first use.
 */
class FeatureDiscoveryViewModel(app: Application) : AndroidViewModel(app), KoinComponent {

    /**
     * Only the public setter changes this flag; nothing in this class sets or reads it on its own.
     */
    private var onboardingCached = false
    private val featureDiscoveryLiveData = MutableLiveData<Resource<com.lannotix.phoenix.models.FeatureDiscovery>>()
    private val featureDiscoveryV3LiveData = MutableLiveData<Resource<List<NRSComponent>>>()
    /**
     * Starts in LOADING, so collectors see a loading state before any fetch has run.
     */
    private val mutableOnboardingUiState = MutableStateFlow(OnboardingUiState(State.LOADING))
    private val onboardingUiState: StateFlow<OnboardingUiState> = mutableOnboardingUiState
    private val repository: FeatureDiscoveryRepository by inject()
    private val preferenceHelper: IPreferenceHelper by inject()
    /**
     * Maps a foreground Lottie URL to the downloaded JSON text. A key whose value is null means a
     * download was tried and failed. Callers get this exact instance from
     * getOnboardingURLtoJSONmap.
     */
    private val onboardingUrlToJsonMap = HashMap<String, String?>()

    /**
     * Returns at once and fills the caches on the IO dispatcher. Readers of the map may therefore
     * find entries missing until the loop finishes.
     */
    fun cacheOnboardingRemainingData(screens: List<ScreenDetails>) {
        viewModelScope.launch(DispatchersProvider.IO) {
            for (i in screens.indices) {
                // The first screen is already cached by fetchOnboardingData
                if (i == 0) {
                    continue
                }
                val backgroundImageUrl = screens[i].background?.lottieURL
                // preloadImage suspends until Coil's job completes, so the loop handles one screen
                // at a time, in list order. The background's lottieURL is treated as an image URL
                // here.
                backgroundImageUrl?.let { preloadImage(getApplicationContext(), it) }
                val foregroundLottieJsonUrl = screens[i].foreground?.lottieURL
                foregroundLottieJsonUrl?.let {
                    // The result is stored even when it is null, which records the failed attempt
                    // under that URL.
                    onboardingUrlToJsonMap[it] = downloadJson(it)
                }
            }
        }
    }

    /**
     * A blocking call that creates a new OkHttpClient each time and runs the call through the
     * Firebase Performance wrapper for tracing. It returns the body text only for a successful
     * status. It returns null for an unsuccessful status, a missing body or any exception, and
     * exceptions are logged. It must not run on the main thread.
     */
    fun downloadJson(url: String): String? {
        return try {
            val client = OkHttpClient()
            val request = Request.Builder()
                .url(url)
                .build()
            // use closes the response, and the inner use closes the body, on every path, including
            // when string() throws.
            FirebasePerfOkHttpClient.execute(client.newCall(request)).use { response ->
                if (!response.isSuccessful) null else response.body?.use { body ->
                    body.string()
                }
            }
        } catch (e: Exception) {
            CrashlyticsHolder.logException("Failed to download Json for Url $url with error $e")
            null
        }
    }

    /**
     * State moves to ERROR when offline, otherwise to LOADING and then to SUCCESS with the
     * response, or to ERROR. The ERROR updates use copy, which keeps any earlier
     * onboardingResponse. The first screen's downloadJson runs on the caller's dispatcher and
     * blocks that thread.
     */
    suspend fun fetchOnboardingData(uid: String?) {
        if (NetWorkManager.isDisconnected()) {
            mutableOnboardingUiState.update { it.copy(state = State.ERROR) }
            return
        }
        mutableOnboardingUiState.update { it.copy(state = State.LOADING) }
        try {
            // uid is put into the query as text, so a null uid is sent as the literal string null.
            @Language("graphql") val query =
                "query MyQuery { nrs_v3 (uid: \"$uid\") { components { ... on NrsV3ComponentsStories { __typename stories { cta_action cta_text cta_url_appscreen duration name screens { background { lottie_url imageConnection { edges { node { url title } } totalCount } } description title foreground { lottie_url imageConnection { totalCount edges { node { title url } } } } } } } } }}"
            val obj = JSONObject().apply {
                put("query", query)
            }
            // The onboarding call sends the API key, access token and environment from
            // ConstantHolder along with the query body.
            val response = repository.getOnboardingData(
                ConstantHolder.getfeatureDiscoveryApiKey(),
                ConstantHolder.getfeatureDiscoveryAccessToken(),
                ConstantHolder.getfeatureDiscoveryEnvironment(),
                obj
            )
            // Only the first component's stories are used. An empty components list makes get(0)
            // throw, and the catch below turns that into ERROR.
            val screens =
                response?.data?.nrs?.components?.get(0)?.stories?.screens ?: run {
                    mutableOnboardingUiState.update { it.copy(state = State.ERROR) }
                    return
                }

            // A response that parses but has no screens counts as a failure, so the UI never gets
            // SUCCESS with nothing to show.
            if (screens.isEmpty()) {
                mutableOnboardingUiState.update { it.copy(state = State.ERROR) }
                return
            }

            // SUCCESS replaces the whole state and is published before the first screen's assets
            // are cached, so the UI may render before the map holds that entry.
            mutableOnboardingUiState.update { OnboardingUiState(state = State.SUCCESS, onboardingResponse = response)}

            response?.data?.nrs?.components?.get(0)?.stories?.screens?.get(0)?.let {
                val imageUrl = it.background?.lottieURL
                imageUrl?.let { preloadImage(getApplicationContext(), it) }
                it.foreground?.lottieURL?.let { url ->
                    onboardingUrlToJsonMap[url] = downloadJson(url)
                }
            }
        } catch (e: Exception) {
            // Repository and parsing failures end here. preloadImage and downloadJson catch their
            // own exceptions, so cache failures never turn a published SUCCESS into ERROR.
            mutableOnboardingUiState.update { it.copy(state = State.ERROR) }
        }
    }

    /**
     * Maps the network FeatureDiscovery into the phoenix model and keeps only the URLs of icons
     * and banner images. A null group or edge list becomes an empty list. A null node gives an
     * Edge whose URL is null.
     */
    fun getData(featureData: FeatureDiscovery): com.lannotix.phoenix.models.FeatureDiscovery {
        val groupList = ArrayList<com.lannotix.phoenix.models.Group>()
        val edges = ArrayList<com.lannotix.phoenix.models.Edge>()
        featureData.group?.forEach { group ->
            val icons = ArrayList<com.lannotix.phoenix.models.Edge>()
            group.iconConnection?.edges?.forEach { edge ->
                icons.add(com.lannotix.phoenix.models.Edge(com.lannotix.phoenix.models.Node(edge.node?.url)))
            }
            // Groups keep their response order, and each group carries only its own icons.
            groupList.add(
                com.lannotix.phoenix.models.Group(
                    group.description, group.heading, com.lannotix.phoenix.models.IconConnection(icons), group.url
                )
            )
        }
        featureData.bannerImageConnection?.edges?.forEach { edge ->
            edges.add(com.lannotix.phoenix.models.Edge(com.lannotix.phoenix.models.Node(edge.node?.url)))
        }
        return com.lannotix.phoenix.models.FeatureDiscovery(
            featureData.bannerHeader,
            com.lannotix.phoenix.models.BannerImageConnection(edges),
            featureData.bannerRedirectionText,
            featureData.bannerRedirectionUrl,
            featureData.bannerSubHeader,
            featureData.description,
            groupList,
            featureData.title
        )
    }

    /**
     * When offline, this posts a network error at once and launches nothing. The query asks for
     * the preferred language in lowercase with fallback_locale true; if no language is stored, the
     * literal string null is sent.
     */
    fun getFeatureDiscoveryData(uid: String) {
        if (NetWorkManager.isDisconnected()) {
            featureDiscoveryLiveData.toNetworkError()
            return
        }
        viewModelScope.launch(DispatchersProvider.IO) {
            featureDiscoveryLiveData.toLoading()
            try {
                @Language("graphql") val query =
                    "query MyQuery {\n  nrs (uid: \"$uid\", fallback_locale: true, locale: \"${
                        preferenceHelper.languageOrDefault
                            ?.lowercase()
                    }\"){\n    title\n     banner_header\n      banner_redirection_text\n   banner_redirection_url\n    banner_imageConnection{\n        edges{\n       node{\n       url\n        }\n    }\n    }\n  banner_sub_header\n   description\n  group {\n        description\n        heading\n        url\niconConnection{\n        edges{\n       node{\n       url\n        }\n    }\n    }\n      }\n     }\n}\n"
                val obj = JSONObject().apply {
                    put("query", query)
                    put("variables", JSONObject())
                }
                val response = repository.getFeatureDiscoveryData(obj)
                // A response without nrs still posts success, carrying null data.
                featureDiscoveryLiveData.toSuccess(response?.data?.nrs?.let { getData(it) })
            } catch (e: Exception) {
                // Connection failures map to the network-error state. Every other exception is
                // logged to Crashlytics and posted as an error whose message is empty if the
                // exception has none.
                if (e is ConnectException) {
                    featureDiscoveryLiveData.toNetworkError()
                } else {
                    CrashlyticsHolder.logException("Feature Discovery failed: $e")
                    featureDiscoveryLiveData.toError(message = e.message ?: "")
                }
            }
        }
    }

    fun getFeatureDiscoveryLiveData() = featureDiscoveryLiveData

    /**
     * Works like getFeatureDiscoveryData but selects by uid through all_nrs_v3 and sends the
     * ConstantHolder credentials. Failures other than ConnectException are posted as errors
     * without being logged to Crashlytics.
     */
    fun getFeatureDiscoveryV3Data(uid: String?) {
        if (NetWorkManager.isDisconnected()) {
            featureDiscoveryV3LiveData.toNetworkError()
            return
        }
        viewModelScope.launch(DispatchersProvider.IO) {
            featureDiscoveryV3LiveData.toLoading()
            try {
                @Language("graphql") val query =
                    "query MyQuery { all_nrs_v3 (where: {uid: \"$uid\"} fallback_locale: true, locale: \"${
                        preferenceHelper.languageOrDefault?.lowercase()
                    }\") { items { components { ... on NrsV3ComponentsHeader { __typename header { description title tooltip tooltip_text } } ... on NrsV3ComponentsBanner { __typename banner { cta_text cta_type cta_url description title type imageConnection { edges { node { url } } } } } ... on NrsV3ComponentsPromoCodeCard { __typename promo_code_card { cta_text cta_type description promo_code promo_value_text validity_text } } ... on NrsV3ComponentsProductCard { __typename product_card { description display_type products { cta_url alert_message avatar_urlConnection { edges { node { url } } } description distance label_message time title } title } } ... on NrsV3ComponentsContentCard { __typename content_card { content cta_text cta_type cta_url title } } ... on NrsV3ComponentsTileCard { __typename tile_card { description title tiles { avatarConnection { edges { node { dimension { width height } url } } } description label label_color bg_color on_click_url title } type } } ... on NrsV3ComponentsStepsList { __typename steps_list { description steps { description imageConnection { edges { node { url } } } title } title } } } title } } }"
                val obj = JSONObject().apply {
                    put("query", query)
                    put("variables", JSONObject())
                }
                val featureDiscoveryV3Response = repository.getFeatureDiscoveryV3Data(
                    ConstantHolder.getfeatureDiscoveryApiKey(),
                    ConstantHolder.getfeatureDiscoveryAccessToken(),
                    ConstantHolder.getfeatureDiscoveryEnvironment(),
                    obj
                )
                // getV3Data returns an empty list for null items, so a response without data still
                // posts success with an empty list.
                featureDiscoveryV3LiveData.toSuccess(getV3Data(featureDiscoveryV3Response?.data?.nrs?.items))
            } catch (e: Exception) {
                if (e is ConnectException) {
                    featureDiscoveryV3LiveData.toNetworkError()
                } else {
                    featureDiscoveryV3LiveData.toError(message = e.message ?: "")
                }
            }
        }
    }

    fun getFeatureDiscoveryV3LiveData() = featureDiscoveryV3LiveData

    /**
     * Returns the read-only view, so only this ViewModel can change the onboarding state.
     */
    fun getOnBoardingResponseUiState(): StateFlow<OnboardingUiState> {
        return onboardingUiState
    }

    fun getOnboardingCached(): Boolean {
        return onboardingCached
    }

    fun setOnboardingCached(cached: Boolean) {
        onboardingCached = cached
    }

    /**
     * Returns the mutable map itself, so changes a caller makes are seen here too.
     */
    fun getOnboardingURLtoJSONmap(): HashMap<String, String?> {
        return onboardingUrlToJsonMap
    }

    /**
     * Flattens every item's components, in order, into NRSComponent entries. Each entry carries a
     * view-type string, the one matching sub-model and the item's title. Unknown typenames are
     * dropped.
     */
    fun getV3Data(response: List<Item>?): List<NRSComponent> {
        val data = ArrayList<NRSComponent>()
        // Variants: a banner whose type is comfortable becomes NrsV3ComfortableBanner, any other
        // type, null included, becomes Compact. A product card with displayType grid becomes Grid,
        // otherwise List. A tile card's type chooses between Comfortable, Compressed and Compact.
        // For example, an item titled X holding a banner with null type and an unknown component
        // yields one entry: NrsV3CompactBanner with title X.
        response?.forEach { item ->
            item.components?.forEach { component -> when (component.typename) {
                "NrsV3ComponentsHeader" -> data.add(
                    NRSComponent(
                        "NrsV3ComponentsHeader",
                        Component(header = component.header), item.title
                    )
                )
                "NrsV3ComponentsBanner" -> data.add(
                    NRSComponent(
                        if (component.banner?.type == "comfortable") "NrsV3ComfortableBanner"
                        else "NrsV3CompactBanner",
                        Component(banner = component.banner), item.title
                    )
                )
                "NrsV3ComponentsPromoCodeCard" -> data.add(
                    NRSComponent(
                        "NrsV3ComponentsPromoCodeCard",
                        Component(promoCodeCard = component.promoCodeCard), item.title
                    )
                )
                "NrsV3ComponentsProductCard" -> data.add(
                    NRSComponent(
                        if (component.productCard?.displayType == "grid") "NrsV3GridProductCard"
                        else "NrsV3ListProductCard",
                        Component(productCard = component.productCard), item.title
                    )
                )
                "NrsV3ComponentsContentCard" -> data.add(
                    NRSComponent(
                        "NrsV3ComponentsContentCard",
                        Component(contentCard = component.contentCard), item.title
                    )
                )
                "NrsV3ComponentsTileCard" -> data.add(
                    NRSComponent(
                        if (component.tileCard?.type == "comfortable") "NrsV3ComfortableTileCard"
                        else if (component.tileCard?.type == "compressed") "NrsV3CompressedTileCard"
                        else "NrsV3CompactTileCard",
                        Component(tileCard = component.tileCard), item.title
                    )
                )
                "NrsV3ComponentsStepsList" -> data.add(
                    NRSComponent(
                        "NrsV3ComponentsStepsList",
                        Component(stepsList = component.stepsList), item.title
                    )
                )
            } }
        }
        // With a null response, or items with no components, this is an empty list.
        return data
    }

    /**
     * Enqueues the URL on the application's shared Coil image loader and awaits the job, so the
     * caller suspends until Coil has processed the request. Any exception thrown while building or
     * awaiting it is logged and not rethrown.
     */
    suspend fun preloadImage(context: Context, url: String) {
        try {
            val imageRequest = ImageRequest.Builder(context)
                .data(url)
                .build()
            val imageLoader = Coil.imageLoader(context)
            imageLoader.enqueue(imageRequest).job.await()
        } catch (e: Exception) {
            CrashlyticsHolder.logException("Failed to cache onboarding background Image for url$url ")
        }
    }

}
