/*
 * Loads the Red Toons homepage and one comic's episode list into LiveData Resources, and turns
 * responses into the widget models the screens draw. Each fetch first marks its LiveData as
 * loading. It then calls the repository in viewModelScope with a "Bearer " access token and the
 * SSO user id, and posts either the response as success or an error carrying the exception's
 * message. The two parse methods are separate from the fetches: callers pass in a response they
 * already received. Episode status and favorite updates go to package-level functions of the same
 * names, which receive this view model.
 */
package com.lannotix.galmero

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toErrorNullable
import com.lannotix.core.mvvm.toLoadingNullable
import com.lannotix.core.mvvm.toReset
import com.lannotix.core.mvvm.toSuccessNullable
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.galmero.remote.GalmeroRepository
import com.lannotix.phoenix.pages.GalmeRoEpisodeReadPageView
import com.lannotix.phoenix.pages.GalmeRoMoreInfoView
import com.lannotix.phoenix.pages.Model
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.widgets.CardsCarouselView
import com.lannotix.phoenix.widgets.ContentsView
import com.lannotix.phoenix.widgets.EpisodeView
import com.lannotix.phoenix.widgets.ProductCardItem
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * The Red Toons screens' shared state: the comics homepage, one comic's episode list (as the
 * request's Resource and as the parsed EpisodeViewData the listing, reading and more-info screens
 * read) and the favorite request.
 */
class GalmeroViewModel(application: Application) : AndroidViewModel(application), KoinComponent {

    /**
     * Lazy, so the repository is only obtained on the first fetch or update, not when the view
     * model is created.
     */
    internal val repository: GalmeroRepository by lazy(GalmeroRepositoryLambda(this, null, null))

    val galmeroHomepageLiveData = MutableLiveData<Resource<GalmeRoHomepageResponse>>()
    /**
     * The raw episode request result; galmeroEpisodeData below holds its parsed form, which only
     * parseEpisodeListResponse sets and clearEpisodeLiveData empties.
     */
    val galmeroEpisodeListLiveData = MutableLiveData<Resource<EpisodeListResponse>>()
    val galmeroEpisodeData = MutableLiveData<EpisodeViewData>()
    val favoriteLivedata = MutableLiveData<Resource<GalmeroFavCountResponse>>()

    /** A loaded homepage is kept unless [refresh] asks for it again. */
    fun fetchHomepage(refresh: Boolean) {
        // With refresh false, a SUCCESS value skips the request; no value, LOADING or ERROR still
        // fetches, and refresh true always fetches.
        if (!refresh && galmeroHomepageLiveData.value?.status == Resource.Status.SUCCESS) return
        galmeroHomepageLiveData.toLoadingNullable()
        viewModelScope.launch {
            try {
                galmeroHomepageLiveData.toSuccessNullable(
                    repository.fetchHomepage("Bearer ${SsoManager.suspendGetAccessToken()}", SsoManager.getUserId())
                )
            } catch (e: Exception) {
                // There is no previous data to keep, and an exception without a message gives an
                // empty message rather than null.
                galmeroHomepageLiveData.toErrorNullable(null, e.message ?: "")
            }
        }
    }

    /**
     * No cache check here: every call goes back to loading and requests again, even for the same
     * comicId.
     */
    fun fetchEpisodeList(comicId: String) {
        galmeroEpisodeListLiveData.toLoadingNullable()
        viewModelScope.launch {
            try {
                galmeroEpisodeListLiveData.toSuccessNullable(
                    repository.fetchEpisodeList(
                        "Bearer ${SsoManager.suspendGetAccessToken()}", SsoManager.getUserId(), comicId
                    )
                )
            } catch (e: Exception) {
                galmeroEpisodeListLiveData.toErrorNullable(null, e.message ?: "")
            }
        }
    }

    /**
     * With galmeroEpisodeData null, the next parseEpisodeListResponse shows the read guide again,
     * since it carries showReadGuide over from the current value and defaults to true.
     */
    fun clearEpisodeLiveData() {
        galmeroEpisodeListLiveData.toReset()
        galmeroEpisodeData.value = null
    }

    /** Turns the comic and its episodes into what the listing, reading and more-info screens show. */
    fun parseEpisodeListResponse(response: EpisodeListResponse) {
        // A null banner leaves banner and moreInfo null, isLiked false, and the read page's id and
        // likeCount null; null episodes leave both episode lists null.
        val comic = response.data?.banner
        val episodes = response.data?.episodes
        // Assigns on the main thread's value directly, so this must be called from the main
        // thread.
        galmeroEpisodeData.value = EpisodeViewData(
            banner = comic?.let {
                ProductCardItem(
                    id = it.id, productImage = it.image, imageTitle = it.title,
                    imageDescription = it.synopsis, likeCount = it.totalLikes, viewsCount = it.totalViews,
                    moreInfoData = ChipData(id = it.id ?: "", text = getApplication<Application>().getString(R.string.galmero_more_info))
                )
            },
            episodes = episodes?.map {
                // Any status other than "started" or "completed", null included, shows as NEW.
                EpisodeView.Model(
                    id = it.id, imageUrl = it.episodeIcon, title = it.title, description = it.createdAt,
                    status = when (it.status) {
                        "started" -> EpisodeView.Status.CONTINUE
                        "completed" -> EpisodeView.Status.COMPLETED
                        else -> EpisodeView.Status.NEW
                    },
                    images = it.images?.map { image -> EpisodeView.ImageDataClass(image.id, image.url) }
                )
            },
            isLiked = comic?.liked ?: false,
            moreInfo = comic?.let {
                // Related comics become cards with id, image, title and like count only; a null
                // related list leaves the carousel's list null.
                GalmeRoMoreInfoView.Model(
                    id = it.id,
                    synopsisTitle = GalmeRoMoreInfoView.SYNOPSIS,
                    synopsisMessage = it.synopsis,
                    aboutAuthorTitle = GalmeRoMoreInfoView.ABOUT_AUTHOR,
                    aboutAuthorMessage = it.aboutAuthor,
                    relatedComicData = CardsCarouselView.Model(
                        productCardItemList = it.relatedComics?.mapTo(ArrayList()) { related ->
                            ProductCardItem(
                                id = related.id, productImage = related.image,
                                imageTitle = related.title, likeCount = related.totalLikes
                            )
                        }
                    )
                )
            },
            episodeReadData = GalmeRoEpisodeReadPageView.Model(
                id = comic?.id,
                episodeDataList = episodes?.map {
                    // Null image ids or urls become empty strings here, while the EpisodeView
                    // models above pass them through unchanged.
                    GalmeRoEpisodeReadPageView.EpisodeData(
                        it.id,
                        it.images?.mapTo(ArrayList()) { image -> ContentsView.Image(image.id ?: "", image.url ?: "") }
                    )
                },
                likeCount = comic?.totalLikes
            ),
            showReadGuide = galmeroEpisodeData.value?.showReadGuide ?: true
        )
    }

    /**
     * Turns the homepage modules into the feed rows: the banner comics as one banner carousel,
     * each group as a carousel of comic cards, the ad as an ad slot, in the order they come.
     */
    fun parseResponse(response: GalmeRoHomepageResponse): List<Model>? =
        response.data?.flatMapIndexed { index, module ->
            val data = module.data ?: return@flatMapIndexed emptyList()
            // A module's rows come in a fixed order: banner, then each group, then ads. Module 2
            // with two groups gives ids "banner_2", "list_2_0", "list_2_1", "ads_2". A module
            // whose data is null adds no rows, and null response data makes the whole result null.
            val rows = ArrayList<Model>()
            data.banner?.let { banner ->
                rows.add(Model(id = "banner_$index", type = Model.Type.BANNER, bannerData = banner.map {
                    CarouselsData(id = it.id, imageUrl = it.image, caption = it.title, description = it.synopsis)
                }))
            }
            data.groups?.forEachIndexed { groupIndex, group ->
                rows.add(Model(id = "list_${index}_$groupIndex", type = Model.Type.LIST, listData = CardsCarouselView.Model(
                    title = group.title,
                    productCardItemList = group.items?.mapTo(ArrayList()) {
                        // Group cards carry no description, unlike the episode banner card.
                        ProductCardItem(id = it.id, productImage = it.image, imageTitle = it.title, likeCount = it.totalLikes)
                    }
                )))
            }
            // The module's ads object is handed to the row unchanged.
            data.ads?.let { rows.add(Model(id = "ads_$index", type = Model.Type.ADS, adsData = it)) }
            rows
        }

    fun updateEpisodeStatusData(id: String, status: EpisodeView.Status) {
        // Note the package-level function takes status first and id last, the reverse of this
        // method's order.
        viewModelScope.launch { com.lannotix.galmero.updateEpisodeStatusData(status, this@GalmeroViewModel, id) }
    }

    fun updateViewCountData(episodeId: String) {
        viewModelScope.launch {
            try {
                // No LiveData reflects this call; a failure is only logged.
                repository.updateViewCount(
                    "Bearer ${SsoManager.suspendGetAccessToken()}", SsoManager.getUserId(), episodeId
                )
            } catch (e: Exception) {
                CrashlyticsHolder.logException(e)
            }
        }
    }

    fun updateFavData(id: String, isFavorite: Boolean) {
        // favoriteLivedata is not touched here; any update of it happens in the package-level
        // updateFavData, which receives this view model.
        viewModelScope.launch { com.lannotix.galmero.updateFavData(this@GalmeroViewModel, id, isFavorite) }
    }
}
