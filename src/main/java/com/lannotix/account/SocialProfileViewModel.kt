/*
 * Holds the screen state for the user's own social profile, for another user's public profile, and
 * for the communities each one has joined. Own-profile data comes from the repository's account
 * LiveData, which is collected as a flow and mapped into UserProfileInfo. The public profile is
 * fetched once per call, with Loading, Success and Error states and analytics on HTTP failures.
 * Each profile load also starts getUserJoinedCommunities, which writes to the private or public
 * communities flow. The bottom-sheet and selected-social-media flows are simple UI toggles, and
 * fetchSocialProfileData resets both.
 */
package com.lannotix.account

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.lannotix.account.models.SocialMedia
import com.lannotix.account.models.SocialProfileData
import com.lannotix.account.models.UserProfileInfo
import com.lannotix.account.models.formatBirthDate
import com.lannotix.account.repository.AccountRepository
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.State

import io.reactivex.exceptions.CompositeException

import java.net.UnknownHostException

import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import org.jetbrains.annotations.VisibleForTesting
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import retrofit2.HttpException

import timber.log.Timber

/**
 * Dependencies are resolved lazily through Koin. All loading coroutines run in viewModelScope on
 * DispatchersProvider.IO, so they are cancelled when the ViewModel is cleared.
 */
class SocialProfileViewModel(app:Application): AndroidViewModel(app), KoinComponent {

    private val analyticsWrapper: AnalyticsWrapper by inject()
    private val chatManager: ChatManager by inject()
    private val accountRepository: AccountRepository by inject()

    /**
     * Starts as Loading and moves to Success once the account flow emits a non-null lifeProfile.
     * No shown code sets it to Error, so a failed collection leaves it at its last value.
     */
    private val socialProfileData = MutableStateFlow(SocialProfileData(state = State.Loading))
    private val showSocialMediaBottomSheet = MutableStateFlow(false)
    /**
     * Each getPublicSocialProfile call replaces this with a fresh Loading value before the request
     * starts.
     */
    private val publicSocialProfileData = MutableStateFlow(SocialProfileData(State.Loading))
    private val selectedSocialMedia = MutableStateFlow<SocialMedia?>(null)
    /**
     * Kept so a repeated fetchSocialProfileData cancels the previous collector, leaving a single
     * coroutine writing to socialProfileData.
     */
    private var accountCollectorJob: Job? = null
    private var publicProfileJob: Job? = null
    /**
     * Stays null until getUserJoinedCommunities first runs. The later updates use it?.copy, so
     * they depend on the non-null Loading value set at the start of that method.
     */
    private val privateCommunities = MutableStateFlow<CommunityChannelsData?>(null)
    val privateCommunitiesUiState: StateFlow<CommunityChannelsData?> = privateCommunities

    private val publicCommunities = MutableStateFlow<CommunityChannelsData?>(null)
    val publicCommunitiesUiState: StateFlow<CommunityChannelsData?> = publicCommunities

    fun getSocialProfileStateFlow(): StateFlow<SocialProfileData> = socialProfileData

    fun getPublicSocialProfileState(): StateFlow<SocialProfileData> = publicSocialProfileData

    fun getSelectedSocialMediaStateFlow(): StateFlow<SocialMedia?> = selectedSocialMedia

    fun getShowSocialMediaBottomSheetStateFlow(): StateFlow<Boolean> = showSocialMediaBottomSheet

    /**
     * Exposed for tests, which can observe the same flow that fetchSocialProfileData collects.
     */
    @VisibleForTesting
    fun getAccountFlow() = accountRepository.getAccountLiveData().asFlow()

    /**
     * Delegates to chatManager for the given receiver and passes its nullable result through
     * unchanged.
     */
    suspend fun getExistingChannelUrl(receiver: String): String? =
        chatManager.checkWithPreviousConversationChannel(receiver)

    private fun populateSocialMedia(data: LifeProfile): ArrayList<SocialMedia> {
        val list = arrayListOf<SocialMedia>()
        if(!data.socialFaceBook.isNullOrBlank())
            list.add(
                SocialMedia(
                    icon = R.drawable.account_ic_social_fb,
                    title = "Facebook",
                    subtitle = "https://www.facebook.com/${data.socialFaceBook}"
                )
            )
        if(!data.socialInstagram.isNullOrBlank())
            list.add(
                SocialMedia(
                    icon = R.drawable.account_ic_social_ig,
                    title = "Instagram",
                    subtitle = "https://www.instagram.com/${data.socialInstagram}"
                )
            )
        if(!data.socialLinkedIn.isNullOrBlank())
            list.add(
                SocialMedia(
                    icon = R.drawable.account_ic_social_li,
                    title = "LinkedIn",
                    subtitle = "https://www.linkedin.com/in/${data.socialLinkedIn}"
                )
            )
        if(!data.socialTwitter.isNullOrBlank())
            list.add(
                SocialMedia(
                    icon = R.drawable.account_ic_social_x,
                    title = "Twitter (X)",
                    subtitle = "https://www.x.com/${data.socialTwitter}"
                )
            )
        return list
    }

    fun fetchSocialProfileData() {
        // Clears any selection and hides the bottom sheet, so a refetch does not show a choice
        // left over from the previous load.
        selectedSocialMedia.value = null
        showSocialMediaBottomSheet.value = false
        // Logs the failure only; it does not change socialProfileData.
        val exceptionHandler = CoroutineExceptionHandler{ _, throwable ->
            CrashlyticsHolder.logException(throwable)
        }
        // Cancels the old collector before launching a new one, so two collectors never race on
        // the same state.
        accountCollectorJob?.cancel()
        accountCollectorJob = viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            // collectLatest cancels handling of an older emission when a newer one arrives. The
            // mapping below does not suspend, so in practice each emission is processed in full.
            getAccountFlow().collectLatest {
                // A null account, or an account whose lifeProfile is null, is ignored and the
                // previous state stays, which is Loading on the first call.
                if(it != null) {
                    val lifeProfile = it.lifeProfile
                    if (lifeProfile != null) {
                        // copy keeps any other SocialProfileData fields and replaces state and
                        // userProfileInfo. `isSuperPlusUser == true` turns a null flag into false.
                        socialProfileData.update { uiState ->
                            uiState.copy(
                                state = State.Success,
                                userProfileInfo = UserProfileInfo(
                                    ssoUserId = lifeProfile.ssoUserId,
                                    profilePicUrl = lifeProfile.avatar,
                                    backgroundImageUrl = lifeProfile.backgroundImage,
                                    firstName = lifeProfile.firstName,
                                    lastName = lifeProfile.lastName,
                                    nickname = lifeProfile.nickname,
                                    position = lifeProfile.socialJobPosition,
                                    company = lifeProfile.socialCompanyName,
                                    biography = lifeProfile.biography,
                                    mobilePhone = lifeProfile.mobilePhone,
                                    dialingCode = lifeProfile.dialingCode,
                                    email = lifeProfile.email,
                                    dateOfBirth = lifeProfile.dateOfBirth.formatBirthDate(),
                                    socials = populateSocialMedia(lifeProfile),
                                    isSuperPlusUser = lifeProfile.isSuperPlusUser == true,
                                    showFullName = lifeProfile.showFullName,
                                    showEmail = lifeProfile.showEmail,
                                    showPhoneNumber = lifeProfile.showPhoneNumber,
                                    countriesVisited = lifeProfile.countriesVisited,
                                    showBirthDate = lifeProfile.showBirthDate,
                                    profileUrl = lifeProfile.url
                                )
                            )
                        }
                    }
                }
            }
        }
        // The default loyaltyId of "" resolves to the current chat user. isPublicSocialProfile =
        // false routes the result into privateCommunities.
        getUserJoinedCommunities(isPublicSocialProfile = false)
    }

    fun getPublicSocialProfile(ssoId: String) {
        // The catch block below already handles every Exception, so this handler only sees
        // non-Exception throwables that escape the coroutine. It sets the same GENERIC_ERROR
        // state.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            publicSocialProfileData.update {uiState->
                uiState.copy(state = State.Error(ErrorDetails(
                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                    message = throwable.message))
                )
            }
        }
        publicProfileJob?.cancel()
        // Replaces the whole value rather than copying it, so the previous user's profile is not
        // shown while the new one loads.
        publicSocialProfileData.update { uiState->
            SocialProfileData(state = State.Loading)
        }
        publicProfileJob = viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            try {
                // Runs the same field mapping as the own-profile path, using the LifeProfile that
                // the repository returns.
                accountRepository.getPublicProfile(ssoId).also { lifeProfile ->
                    publicSocialProfileData.update {uiState->
                        uiState.copy(
                            state = State.Success, userProfileInfo = UserProfileInfo(
                                ssoUserId = lifeProfile.ssoUserId,
                                profilePicUrl = lifeProfile.avatar,
                                backgroundImageUrl = lifeProfile.backgroundImage,
                                firstName = lifeProfile.firstName,
                                lastName = lifeProfile.lastName,
                                nickname = lifeProfile.nickname,
                                position = lifeProfile.socialJobPosition,
                                company = lifeProfile.socialCompanyName,
                                biography = lifeProfile.biography,
                                mobilePhone = lifeProfile.mobilePhone,
                                email = lifeProfile.email,
                                dialingCode = lifeProfile.dialingCode,
                                dateOfBirth = lifeProfile.dateOfBirth.formatBirthDate(),
                                socials = populateSocialMedia(lifeProfile),
                                isSuperPlusUser = lifeProfile.isSuperPlusUser == true,
                                showFullName = lifeProfile.showFullName,
                                showEmail = lifeProfile.showEmail,
                                showPhoneNumber = lifeProfile.showPhoneNumber,
                                countriesVisited = lifeProfile.countriesVisited,
                                showBirthDate = lifeProfile.showBirthDate,
                                profileUrl = lifeProfile.url
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Rethrowing cancellation lets `publicProfileJob?.cancel()` end this coroutine
                // quietly instead of turning it into an Error state.
                if (e is CancellationException) throw e
                CrashlyticsHolder.logException(e)
                publicSocialProfileData.update {uiState->
                    uiState.copy(state = State.Error(ErrorDetails(
                        type = ErrorDetails.ErrorType.GENERIC_ERROR,
                        message = e.message)))
                }
                // Only HTTP failures are sent to analytics. The message, or the fallback text,
                // fills screenName, viewName and errorMessage, and the status code is sent as a
                // string; for example, 404 becomes "404".
                if(e is HttpException) {
                    with(e) {
                        (message() ?: "Something went wrong").also {
                            analyticsWrapper.trackApiErrors(
                                screenName = it,
                                viewName = it,
                                errorCode = code().toString(),
                                actionName = "Public Social Profile",
                                channel = "",
                                errorMessage = it,
                                page = "Social Profile",
                                category = "Social Profile",
                                method = "Social Profile|LIFE"
                            )
                        }
                    }
                }
            }
        }
        // Loads this user's communities into publicCommunities. That coroutine runs alongside the
        // profile request, and cancelling publicProfileJob does not stop it.
        getUserJoinedCommunities(ssoId)
    }

    /**
     * The isPublicSocialProfile flag picks which flow receives the result. loyaltyId selects whose
     * communities are queried.
     */
    @VisibleForTesting
    fun getUserJoinedCommunities(loyaltyId: String? = "", isPublicSocialProfile: Boolean = true) {
        val communities = if(isPublicSocialProfile) publicCommunities else privateCommunities
        // Set before launching, both to show Loading and so that the `it?.copy` updates below act
        // on a non-null value.
        communities.update {
            CommunityChannelsData(state = State.Loading)
        }
        // Catches throwables that are not Exceptions and so escape the try block. Like the catch
        // path, it records a GENERIC_ERROR.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            communities.update {
                it?.copy(
                    state = State.Error(
                        ErrorDetails(
                            type = ErrorDetails.ErrorType.GENERIC_ERROR,
                            message = throwable.message
                        )
                    )
                )
            }
        }
        // This coroutine is not stored in a Job, so overlapping calls run at once and whichever
        // finishes last sets the final state.
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            try {
                // Requests joined channels of custom type "community", frozen ones included, up to
                // 99 of them, ordered by latest message.
                val dto = GetGroupChannelDto(
                    customTypes = "community",
                    // an empty id means the current chat user; a missing id stays empty
                    userIds = loyaltyId?.ifEmpty { chatManager.getCurrentUserSsoID() } ?: "",
                    showFrozen = true,
                    showReadReceipt = true,
                    limit = 99,
                    order = "latest_last_message",
                    memberStateFilter = "joined"
                )
                val groupChannels = chatManager.getJoinedCommunities(dto)
                // Copies each chat channel's display fields into CommunityChannels. The list is
                // turned into an immutable list when it is stored.
                val channels = groupChannels.map {
                    CommunityChannels(
                        name = it.name,
                        customType = it.customType,
                        channelUrl = it.channelUrl,
                        coverUrl = it.coverUrl,
                        data = it.data,
                        memberCount = it.memberCount
                    )
                }.toMutableList()
                communities.update {
                    it?.copy(state = State.Success, communityChannels = channels.toImmutableList())
                }
            } catch (e: Exception) {
                // An UnknownHostException, or a CompositeException that contains a
                // NetWorkDisconnectedException, counts as offline. These become NO_INTERNET and
                // are not logged.
                if ((e is CompositeException && e.exceptions.any { ex -> ex is NetWorkDisconnectedException }) || e is UnknownHostException) {
                    communities.update {
                        it?.copy(
                            state = State.Error(
                                ErrorDetails(
                                    type = ErrorDetails.ErrorType.NO_INTERNET,
                                    message = e.message
                                )
                            )
                        )
                    }
                } else {
                    // Every other failure is logged to Timber and Crashlytics and shown as
                    // GENERIC_ERROR.
                    Timber.e(e)
                    CrashlyticsHolder.logException(e)
                    communities.update {
                        it?.copy(
                            state = State.Error(
                                ErrorDetails(
                                    type = ErrorDetails.ErrorType.GENERIC_ERROR,
                                    message = e.message
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Read through getShowSocialMediaBottomSheetStateFlow. fetchSocialProfileData resets it to
     * false.
     */
    fun setShowSocialMediaBottomSheet(isShowBottomSheet: Boolean) {
        showSocialMediaBottomSheet.value = isShowBottomSheet
    }

    /**
     * Passing null clears the selection, which is the same reset fetchSocialProfileData performs.
     */
    fun updateSelectedSocialMedialState(socialMedia: SocialMedia?) {
        selectedSocialMedia.value = socialMedia
    }
}
