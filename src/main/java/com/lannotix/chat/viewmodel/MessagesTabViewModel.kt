/*
 * Holds the chat landing page's data: conversations, services grid, recommendations and vertical
 * list. Each is fetched from ChatManager on the IO dispatcher and published both to its own
 * LiveData as a Resource and into the shared uiState flow. The four launched fetches each log
 * failures through CrashlyticsHolder and post an error state through their own
 * CoroutineExceptionHandler. A separate chain turns channel lists into birthday data:
 * channelsLiveData feeds getBirthdays, whose fetcher posts birthdayLiveData, which the mediator
 * merges into Conversations. The force-refresh and performance-tracked flags live in the companion
 * object, so every instance shares them.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import android.os.Build
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.lannotix.chat.BuildConfig
import com.lannotix.chat.iPreferenceHelper
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.BirthdayResponse
import com.lannotix.chat.model.MainPageState
import com.lannotix.chat.model.MainPageV2Data
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.chat.models.GridItemDataResponse
import com.lannotix.chat.models.ItemAvatarHeaderSubTextDataResponse
import com.lannotix.chat.models.LandingPageRecommendationData
import com.lannotix.chat.repository.ChatLifeRepository
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayoutState
import com.lannotix.chat.ui.pullrefresh.RefreshIndicatorState
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toNetworkError
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.NetWorkDisconnected
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.getAppVersionNameTrimmed
import com.lannotix.core.utils.viewModelScope
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class MessagesTabViewModel(
    val chatManager: ChatManager,
    app: Application,
    internal val chatLifeRepository: ChatLifeRepository,
) : AndroidViewModel(app), KoinComponent {

    /**
     * Value emitted by mediator; in this class only userBirthdayList is ever filled, by the
     * birthdayLiveData source set up in init.
     */
    data class Conversations(
        val publicConversations: List<GroupChannel>? = null,
        val invitationList: List<GroupChannel>? = null,
        val userBirthdayList: List<BirthdayResponse>? = null,
        val supportConversations: List<Any>? = null
    )

    val mediator = MediatorLiveData<Conversations>()

    private val channelsLiveData = MutableLiveData<List<GroupChannel>>()

    val conversationLiveData =
        MutableLiveData<Resource<ItemAvatarHeaderSubTextDataResponse?>>()

    val gridLiveData = MutableLiveData<Resource<GridItemDataResponse?>>()

    val verticalLiveData =
        MutableLiveData<Resource<ItemAvatarHeaderSubTextDataResponse?>>()

    val recommendationLiveData = MutableLiveData<Resource<LandingPageRecommendationData?>>()

    private val metricsUtils: MetricsUtils by inject()

    /**
     * Starts in Loading; each successful fetch copies its response into this value and switches
     * the state to Success, so one object carries all sections of the page.
     */
    private val uiState = MutableStateFlow(MainPageV2Data(MainPageState.Loading))
    val verticalUiState: StateFlow<MainPageV2Data> = uiState

    /**
     * Internal so BirthdaysFetcher can post into it from its coroutine.
     */
    internal val birthdayLiveData = MutableLiveData<Resource<List<BirthdayResponse>?>>()

    init {
        // Each new channel list starts a birthday fetch; as with any MediatorLiveData source, this
        // runs only while mediator has an active observer.
        mediator.addSource(channelsLiveData) { channels ->
            getBirthdays(channels)
        }
        // Copies birthdays into the current Conversations, starting from an empty one on the first
        // emission, so fields already set are kept.
        mediator.addSource(birthdayLiveData) { birthdays ->
            mediator.value = (mediator.value ?: Conversations()).copy(userBirthdayList = birthdays.data)
        }
    }

    /**
     * A pull gesture calls refresh(), which reloads grid, conversations and recommendations.
     */
    val pullToRefreshState = PullToRefreshLayoutState { refresh() }

    /**
     *   Fetches conversation list from server. Will only run if no data is already available
     *   or if force refresh flag is set
     */
    fun getConversationList() {
        // With a response held and the shared flag false, the call does nothing; refresh() and
        // refreshConversationList() set the flag to get past this check.
        if (conversationLiveData.value?.data is ItemAvatarHeaderSubTextDataResponse && !forceRefreshConversation) return

        // When offline, the current value is posted as a network error and no request is made;
        // this path returns before the force flag is cleared.
        if (NetWorkManager.isDisconnected()) {
            conversationLiveData.postValue(conversationLiveData.value.toNetworkError())
            return
        }

        // Loading is posted only on a first load, so a forced refresh with data present leaves the
        // old response in place until the new one is posted.
        if (conversationLiveData.value?.data !is ItemAvatarHeaderSubTextDataResponse) {
            conversationLiveData.postValue(conversationLiveData.value.toLoading())
        }
        // Exceptions thrown in the supervisorScope block propagate to this handler:
        // NetWorkDisconnected and UnknownHostException become a network error, anything else a
        // generic error, each logged first.
        val handler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            when (throwable) {
                is NetWorkDisconnected, is UnknownHostException -> conversationLiveData.postValue(
                    conversationLiveData.value.toNetworkError()
                )

                else -> conversationLiveData.postValue(conversationLiveData.value.toError())
            }
        }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            supervisorScope {
                // A null language falls back to en-GB in the call below.
                val locateId = iPreferenceHelper.languageOrDefault
                val response = chatManager.getConversationList(
                    locateId ?: "en-GB",
                    getApplicationContext().getAppVersionNameTrimmed(),
                    Build.MODEL,
                    "android",
                    CoreManager.applicationVersion.toString()
                )
                // Universal State Conversation Update
                uiState.update { it.copy(MainPageState.Success, response) }
                // The uiState update above is a positional copy, so the response goes into
                // MainPageV2Data's second constructor parameter.
                conversationLiveData.postValue(conversationLiveData.value.toSuccess(response))
            }
        }
        // Cleared as soon as the coroutine is launched, not when the response arrives.
        forceRefreshConversation = false
    }

    /**
     *  Fetches the services grid list.
     *  Will fetch data only if hasn't been fetched yet.
     */
    fun getGridListData() {
        // Grid data is fetched once per view model instance; refresh() clears it so another fetch
        // can run.
        if (gridLiveData.value?.data is GridItemDataResponse) return
        if (gridLiveData.value?.data !is GridItemDataResponse) {
            gridLiveData.postValue(gridLiveData.value.toLoading())
        }
        val handler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            gridLiveData.postValue(gridLiveData.value.toError())
        }
        // Failures reach the handler, which posts an error on gridLiveData but leaves uiState
        // unchanged.
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            supervisorScope {
                val locateId = iPreferenceHelper.languageOrDefault
                val response = chatManager.getServicesList(
                    locateId ?: "en-GB",
                    getApplicationContext().getAppVersionNameTrimmed(),
                    Build.MODEL,
                    "android",
                    CoreManager.applicationVersion.toString()
                )
                gridLiveData.postValue(gridLiveData.value.toSuccess(response))
                // Named copy: only state and servicesItems change, other sections of uiState are
                // kept.
                uiState.update {
                    it.copy(
                        state = MainPageState.Success,
                        servicesItems = response
                    )
                }
            }
        }
    }

    /**
     *  Fetches the landing page recommendations
     */
    fun getLandingPageRecommendations() {
        // No cache check here, so every call fetches again; loading is posted only while no
        // recommendation data is held.
        if (recommendationLiveData.value?.data !is LandingPageRecommendationData) {
            recommendationLiveData.postValue(recommendationLiveData.value.toLoading())
        }
        val handler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            recommendationLiveData.postValue(recommendationLiveData.value.toError())
        }
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            supervisorScope {
                val locateId = iPreferenceHelper.languageOrDefault
                // Unlike the other fetches, the language is passed without the en-GB fallback,
                // together with the stored country code.
                val response = chatManager.getLandingPageRecommendations(
                    locateId,
                    getApplicationContext().getAppVersionNameTrimmed(),
                    Build.MODEL,
                    "android",
                    CoreManager.applicationVersion.toString(),
                    iPreferenceHelper.countryCode
                )
                recommendationLiveData.postValue(recommendationLiveData.value.toSuccess(response))
                uiState.update {
                    it.copy(
                        state = MainPageState.Success,
                        recommendationItems = response
                    )
                }
            }

        }
    }

    /**
     *  Fetches the vertical list URL to show conversations.
     *  Also updates the pull to refresh state
     */
    fun getVerticalListData(apiUrl: String) {
        // The handler resets the pull-to-refresh indicator as well, so it returns to Default on
        // failure as it does on success.
        val handler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            verticalLiveData.postValue(verticalLiveData.value.toError())
            updatePullToRefreshState(RefreshIndicatorState.Default)
        }
        // No loading state is posted before this request; verticalLiveData changes only on success
        // or error.
        viewModelScope().launch(DispatchersProvider.IO + handler) {
            supervisorScope {
                val locateId = iPreferenceHelper.languageOrDefault
                val response = chatManager.getVerticalListData(
                    apiUrl,
                    locateId ?: "en-GB",
                    getApplicationContext().getAppVersionNameTrimmed(),
                    Build.MODEL,
                    "android",
                    CoreManager.applicationVersion.toString()
                )
                // Universal State Conversation Update
                uiState.update { it.copy(MainPageState.Success, response) }
                updatePullToRefreshState(RefreshIndicatorState.Default)
                verticalLiveData.postValue(verticalLiveData.value.toSuccess(response))
            }
        }
    }

    /**
     *  Marks the performance metrics start unless they were already tracked.
     */
    fun initializePerformanceMetrics() {
        // performanceTracked is set only by trackGAEvent, so the start mark is taken on every call
        // until an event has been tracked.
        if (!performanceTracked) {
            metricsUtils.getStartPerformanceMetrics()
        }
    }

    /**
     *  Fetches more entries of the vertical list from the given URL.
     *  Returns an empty response on failure.
     */
    suspend fun loadMoreChannelData(verticalListUrl: String): ItemAvatarHeaderSubTextDataResponse? {
        // Returns the response to the caller instead of posting it; any Exception yields an empty
        // response, so null comes back only when ChatManager itself returns null.
        return try {
            withContext(DispatchersProvider.IO) {
                val locateId = iPreferenceHelper.languageOrDefault
                chatManager.getVerticalListData(
                    verticalListUrl,
                    locateId ?: "en-GB",
                    getApplicationContext().getAppVersionNameTrimmed(),
                    Build.MODEL,
                    "android",
                    CoreManager.applicationVersion.toString()
                )
            }
        } catch (e: Exception) {
            ItemAvatarHeaderSubTextDataResponse()
        }
    }

    fun markConversationAsRead(channelId: String) {
        viewModelScope().launch(DispatchersProvider.IO) {
            // The conversation list is force-refreshed only after markConversationAsRead returns
            // normally; a failure in either step is only logged.
            runCatching {
                chatManager.markConversationAsRead(channelId)
                refreshConversationList()
            }.onFailure {
                CrashlyticsHolder.logException(it)
            }
        }
    }

    /**
     *  Hard refresh. Fetches grid, conversation and recommendation data.
     *  Also set up a flag to force refresh the conversation list.
     */
    fun refresh() {
        forceRefreshConversation = true
        // Grid data is nulled first, so the grid's early return lets the call below fetch again.
        gridLiveData.value?.let {
            // Uses the synchronous value setter, which LiveData allows only on the main thread, so
            // refresh() must be called there.
            gridLiveData.value = it.copy(data = null)
        }
        // Each of these three calls launches its own coroutine and returns at once, so the fetches
        // run concurrently.
        getGridListData()
        getConversationList()
        getLandingPageRecommendations()
        // Vertical and recommendation data are nulled after the fetch calls.
        verticalLiveData.value?.let {
            verticalLiveData.value = it.copy(data = null)
        }
        recommendationLiveData.value?.let {
            recommendationLiveData.value = it.copy(data = null)
        }
    }

    /**
     *  Forcefully re-fetch the conversation list
     */
    fun refreshConversationList() {
        forceRefreshConversation = true
        getConversationList()
    }

    /**
     *  Reports performance metrics to Google Analytics
     */
    fun trackGAEvent() {
        // Runs once per process: the flag lives in the companion object, so later instances skip
        // reporting too.
        if (!performanceTracked) {
            metricsUtils.trackPerformanceMetrics("Chat")
            performanceTracked = true
        }
    }

    /**
     * Sends a GroupChannel carrying only the channel URL; on any Exception an empty GroupChannel
     * is returned instead of null, so failure cannot be told apart by nullness.
     */
    suspend fun unMuteChannel(channelId: String): GroupChannel? {
        return try {
            withContext(DispatchersProvider.IO) {
                chatManager.unMuteChannel(GroupChannel(channelUrl = channelId))
            }
        } catch (e: Exception) {
            GroupChannel()
        }
    }

    /**
     *  When a channel is muted/un-muted its state must be reflected
     *  without re-hitting server.
     */
    fun updateLocallySpecificChannelMuteState(
        channelUrl: String,
        isMuted: Boolean,
    ) {
        // Example: items with ids a and b, channelUrl b and isMuted true give a unchanged and a
        // copy of b with isChannelMuted true; with no vertical items the list is empty.
        val updatedData =
            uiState.value.verticalItems?.data?.map {
                if (it.id == channelUrl) {
                    it.copy(isChannelMuted = isMuted)
                } else {
                    it
                }
            } ?: emptyList()

        // Stays null when uiState holds no vertical items, and that null is then written into both
        // uiState and verticalLiveData.
        val updatedVerticalItems =
            uiState.value.verticalItems?.copy(
                data = updatedData
            )

        uiState.update {
            it.copy(
                state = MainPageState.Success,
                verticalItems = updatedVerticalItems
            )
        }
        verticalLiveData.postValue(verticalLiveData.value.toSuccess(updatedVerticalItems))
    }

    /**
     * Updates the refresh state
     */
    fun updatePullToRefreshState(refreshState: RefreshIndicatorState) {
        pullToRefreshState.updateRefreshState(refreshState)
    }

    /**
     *  Fetches the birthday details of the members of the given channels.
     */
    fun getBirthdays(channels: List<GroupChannel>) {
        // The handler is keyed by CoroutineExceptionHandler's companion Key, so it serves as the
        // context's exception handler; the fetcher already catches Exceptions from the repository,
        // so this logs what escapes that.
        viewModelScope().launch(DispatchersProvider.IO + BirthdaysExceptionHandler(CoroutineExceptionHandler)) {
            BirthdaysFetcher(this@MessagesTabViewModel, channels)()
        }
    }

    companion object {
        /**
         * Read once on first access; toBoolean gives true only for the text true in any letter
         * case.
         */
        private val mainChatPageV3Enabled by lazy {
            BuildConfig.MAIN_CHAT_PAGE_V3.toBoolean()
        }

        /**
         * Flag to control whether to force refresh conversation list
         */
        internal var forceRefreshConversation = false

        /**
         * Flag to check performance metrics
         */
        private var performanceTracked = false

        /**
         * Lets other code set the shared flag so the next getConversationList call skips the cache
         * check on every instance.
         */
        fun setForceRefreshConversation(state: Boolean) {
            forceRefreshConversation = state
        }

        fun isMainChatPageV3Enabled(): Boolean {
            return mainChatPageV3Enabled
        }
    }
}
