/*
 * Loads the home page from a content API, keeps one JSON copy of it in a local cache table under a
 * fixed key, and can fall back to a static API by locale. It also fetches profile and rewards data
 * for the current SsoManager user and writes it to preferences and the account DAO. Each
 * successful fetchHomePage is saved through saveToCache; getCachedData and isCached read that same
 * key, and clearCache deletes it. A failed fallback fetch returns null, profile errors are logged
 * and rethrown, and HTTP 304 becomes DataNotModifiedException.
 */
package com.lannotix.homepage.repository

import androidx.lifecycle.asFlow
import app.request.MiscHelpers
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.homepage.ContentHomeApiService
import com.lannotix.homepage.DataNotModifiedException
import com.lannotix.homepage.dao.CachedHomePageDao
import com.lannotix.homepage.model.HomePageCacheEntry
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.homepage.model.HomePageResponse
import com.lannotix.homepage.source.StaticApiService
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.lannotix.sso.models.User
import com.lannotix.sso.remote.rewards.RewardsApiService
import com.lannotix.sso.remote.rewards.models.Location
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.lannotix.sso.remote.rewards.models.RewardsGoalTrackerRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.quateza.kmp.core.CommonFlow
import io.quateza.kmp.core.awaitOrNull
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.KoinComponent
import retrofit2.HttpException

internal class HomeRepository(
    private val contentHomeApi: ContentHomeApiService,
    private val staticApi: StaticApiService,
    private val menuProfileApi: MenuProfileApiService,
    private val preferenceHelper: IPreferenceHelper,
    private val accountDao: AccountDao,
    private val ssoClientManager: SsoClientManager,
    private val rewardsApi: RewardsApiService,
    private val cachedHomePageDao: CachedHomePageDao
): KoinComponent {

    /**
     * The same adapter writes the cache in saveToCache and reads it in getCachedData, so both
     * sides use one JSON shape.
     */
    private val homePageAdapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(HomePageResponse::class.java)
    /**
     * Every cache method uses this single key, so at most one home page is held at a time.
     */
    private val cacheKey = "api/mobile-aggregator/cs/v1/content/userintent/data"

    /* Removes the cached home page data  */
    suspend fun clearCache() {
        // After this, isCached returns false until the next successful fetchHomePage writes the
        // entry again.
        cachedHomePageDao.deleteCachedHomePage(cacheKey)
    }

    suspend fun fetchFallbackHomePage(locale: String): HomePageResponse? {
        // Any exception, including network and parse errors, is logged and becomes null, so
        // callers must handle a missing fallback.
        return try {
            staticApi.fetchHomePageFallbackData(locale)
        }catch (ex: Exception){
            CrashlyticsHolder.logException("Failed to fetch homepage fallback data with error $ex")
            null
        }
    }

    /**
     * Fetches the homepage data from the content API and caches it.
     * * @param homePageRequest : Parameters required for the Content API call
     * * Throws DataNotModifiedException on HTTP 304; other HTTP errors are rethrown.
     */
    @Throws(DataNotModifiedException::class)
    suspend fun fetchHomePage(homePageRequest: HomePageParams): HomePageResponse {
        // The cache is written only on success; a failed fetch leaves the previous cached page in
        // place.
        return try {
            // Perform a fresh fetch
            contentHomeApi.fetchHomePageData(homePageRequest).also {
                saveToCache(it)
            }
        } catch (httpErr: HttpException) {
            // A 304 means the content is unchanged. Mapping it to DataNotModifiedException lets
            // callers keep showing getCachedData instead of treating it as an error.
            if (httpErr.code() == 304) {
                // Data not modified
                throw  DataNotModifiedException()
            }
            // Other HTTP codes are rethrown unchanged. Exceptions that are not HttpException are
            // not caught here and propagate as they are.
            throw httpErr
        }
    }

    suspend fun fetchLifeProfile() : LifeProfile{
        try {
            val profile: LifeProfile = menuProfileApi.getLifeProfileV4(
                SsoManager.userId,
                "bigpoints"
            )
            profile.bigPoint?.let {
                preferenceHelper.userBigPoints = it.toInt()
            }
            profile.nickname?.let {
                preferenceHelper.setUserProfileNickname(it)
            }
            profile.avatar?.let {
                preferenceHelper.accountAvtar = it
                // The avatar value is also an image cache key. Evicting it makes the new picture
                // load instead of a stale cached copy.
                CoreManager.bridge.removeCachedImageByKey(it)

            }
            profile.backgroundImage?.let {  CoreManager.bridge.removeCachedImageByKey(it) }
            // The profile is persisted after preferences are updated. Any API or DAO exception is
            // logged and rethrown, so callers still see the failure.
            accountDao.saveLife(profile, SsoManager.userId)
            return profile
        }catch (ex: Exception){
           CrashlyticsHolder.logException(ex)
           throw ex
        }
    }

    suspend fun fetchRewardsData(deeplink: String?) : MemberProfileResponse{
        val memberProfileData = rewardsApi.getMemberProfile(
            MiscHelpers.appendObject(
                SsoManager.suspendGetAccessToken(),
                "Bearer "
            ),
            preferenceHelper.userCurrency
        )
        val userId = SsoManager.userId
        // The tracker request uses the points from the member profile, so the profile call must
        // finish before this request is built.
        val rewardsTracker = RewardsGoalTrackerRequest(
            preferenceHelper.languageOrDefault.lowercase(),
            Location(
                preferenceHelper.countryCode,
                preferenceHelper.userNearestAirport
            ),
            points = memberProfileData.points?.toInt(),
            userId = userId
        )
        val rewardsTrackerResponse = rewardsApi.getRewardsGoalTracker(
            RewardsApiService.rewardsGoalTrackerUrl,
            rewardsTracker
        )
        // A 204 carries no tracker body, so no goal points are saved. For other codes, a null body
        // also skips the save.
        if(rewardsTrackerResponse.code() != 204) {
            rewardsTrackerResponse.body()?.copy(
                cached = true
            )?.let { trackerData ->
                accountDao.saveRewardsGoalPoints(trackerData, userId)
            }
        }
        // The member tier is saved whatever the tracker result, with the deeplink and cached flag
        // attached. The returned value is the plain response without the deeplink.
        accountDao.saveMemberTier(memberProfileData.copy(deeplink = deeplink, cached = true),
            userId)
        return memberProfileData
    }

    suspend fun getAccount(): Account?{
        return accountDao.get(
            SsoManager.userId
        )
    }

    /**
     * The user id is read once, at call time, so the flow follows that account's row.
     */
    fun getAccountFlow(): Flow<Account?> {
        return accountDao.liveData(
            SsoManager.userId
        ).asFlow()
    }

    @Throws(IOException::class)
    suspend fun getCachedData(): HomePageResponse? {
        // A missing row or a null jsonResponse gives null. Malformed JSON makes fromJson throw,
        // which is why IOException is declared.
        return cachedHomePageDao.getCachedHomePage(cacheKey)?.let { cache ->
            cache.jsonResponse?.let { jsonResponse ->
                homePageAdapter.fromJson(jsonResponse)
            }
        }
    }

    suspend fun isCached(): Boolean {
        // This checks only that the row exists, so it can be true while getCachedData returns null
        // for an entry with no JSON.
        return cachedHomePageDao.getCachedHomePage(cacheKey) != null
    }

    internal suspend fun saveToCache(
        response: HomePageResponse
    ) {
        val jsonResponse = homePageAdapter.toJson(response)
        cachedHomePageDao.insertCachedHomePage(HomePageCacheEntry(cacheKey, jsonResponse))
    }

    suspend fun updateAccountMemberTier(deeplink: String?): MemberProfileResponse {
        val memberProfileData = rewardsApi.getMemberProfile(
            MiscHelpers.appendObject(
                SsoManager.suspendGetAccessToken(),
                "Bearer "
            ),
            preferenceHelper.userCurrency
        )
        val userId = SsoManager.userId

        // Unlike fetchRewardsData, the tier is saved only when an account row already exists, and
        // no goal tracker call is made.
        accountDao.get(userId)?.let { account ->
            accountDao.saveMemberTier(memberProfileData.copy(deeplink = deeplink,
                cached = true), userId)
        }
        return memberProfileData
    }

    suspend fun userFlow(): CommonFlow<User?>? {
        return ssoClientManager.getUserFlow().awaitOrNull()
    }

    /**
     * This companion state is shared by all instances and kept only in memory.
     */
    companion object {
        /** The burger widgets' redirection icons, by widget name; none are held until some are set. */
        var burgerWidgetDataInfo: List<com.lannotix.homepage.model.HomepageBurgerInfo> = emptyList()
    }
}
