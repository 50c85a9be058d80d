/*
 * Drives the account screen: it loads the signed-in user's profile, menu, static rows and joined
 * communities into one account UI state, and keeps separate state flows for friends, countries,
 * interests, background image upload, passkey prompt and menu expansion. Most loaders follow one
 * pattern: set a Loading value, launch a coroutine on the IO dispatcher, call the repository or
 * chat manager, then copy Success or a typed Error into the same flow. Connectivity failures
 * become NO_INTERNET errors, and anything else is logged and becomes GENERIC_ERROR. The cached
 * account arrives through the repository's account live data, collected in init, which also
 * rebuilds the friends list shown on screen. Country and friend searches only filter in-memory
 * lists, so getCountries and updateFriendList must have filled them first.
 */
package com.lannotix.account

import android.app.Application
import android.content.Context
import android.provider.ContactsContract
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.lannotix.account.models.AccountData
import com.lannotix.account.models.Countries
import com.lannotix.account.models.CountryItem
import com.lannotix.account.models.CountryItemData
import com.lannotix.account.models.FriendItem
import com.lannotix.account.models.FriendsItemData
import com.lannotix.account.models.toFriendItem
import com.lannotix.account.models.toSocialFriend
import com.lannotix.account.repository.AccountRepository
import com.lannotix.account.ui.ChildItem
import com.lannotix.account.ui.Item
import com.lannotix.account.ui.ItemType
import com.lannotix.account.ui.Model
import com.lannotix.account.ui.Shortcuts
import com.lannotix.account.ui.StaticItem
import com.lannotix.account.ui.Subscriptions
import com.lannotix.account.ui.Title
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.chat.getConversationMember
import com.lannotix.chat.isBothUserJoinedPrivateConversation
import com.lannotix.chat.manager.ChatManager
import com.lannotix.chat.model.Contacts
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.NetWorkDisconnectedException
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.UiText
import com.lannotix.core.utils.getAppVersionNameTrimmed
import com.lannotix.core.utils.getApplicationContext
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.viewModelScope
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.widgets.ItemListView
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.CommunityChannels
import com.lannotix.sso.account.models.CommunityChannelsData
import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.account.models.ErrorDetails
import com.lannotix.sso.account.models.InterestsData
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.LifeProfileData
import com.lannotix.sso.account.models.ProfileFileUploadData
import com.lannotix.sso.account.models.RecommendedPostItemData
import com.lannotix.sso.account.models.SocialFriend
import com.lannotix.sso.account.models.State
import com.lannotix.sso.account.models.UserInterestsData
import com.lannotix.sso.account.passkey.model.PasskeyPageState
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.menu.dao.model.menu.MenuRequest
import com.lannotix.sso.menu.dao.model.menu.MenuResponse
import com.lannotix.sso.menu.dao.model.menu.Menus
import com.lannotix.sso.userInfo.UserInfoApiRepository
import com.google.gson.Gson
import io.reactivex.exceptions.CompositeException
import java.io.File
import java.net.UnknownHostException
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import timber.log.Timber

/**
 * Uses the Application as its context and resolves its collaborators through Koin, so it needs a
 * running Koin graph that can supply every injected type below.
 */
class AccountViewModelV2(
    application: Application
) : AndroidViewModel(application), KoinComponent {

    /**
     * Koin's inject() is lazy, so each dependency is resolved on first use, not at construction.
     */
    private val preferenceHelper: IPreferenceHelper by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    private val userInfoApiRepository: UserInfoApiRepository by inject()
    val accountRepository: AccountRepository by inject()
    val chatManager: ChatManager by inject()
    val ssoClientManager: SsoClientManager by inject()
    private val metricsUtils: MetricsUtils by inject()

    /**
     * Set as a side effect of populateUserProfile: true only when the loaded profile has a
     * non-blank background image.
     */
    var isBgImageDeleteEnabled: Boolean = false

    /**
     * The repository's account LiveData as a Flow, collected once in init to feed accountFlow and
     * the friends list.
     */
    val accountLiveDataFlow =
        accountRepository.getAccountLiveData().asFlow()

    /**
     * Latest account seen from the repository; fetchAccountData copies it as the base it fills,
     * and clearAccount resets it to null.
     */
    val accountFlow =
        MutableStateFlow<Account?>(null)

    /**
     * Single state for the main account screen (profile header, shortcuts, subscriptions, menu,
     * static rows); it starts as Loading and is written by fetchAccountData, getStaticItems and
     * handleFetchAccountDataError.
     */
    val _accountUiState = MutableStateFlow(AccountData(State.Loading))

    val accountUiState: StateFlow<AccountData> = _accountUiState

    /**
     * Null until the first upload; uploadBackgroundImage puts a Loading value here before copying
     * in the result.
     */
    private val _profileUploadFileUiState =
        MutableStateFlow<ProfileFileUploadData?>(null)
    val profileUiState: StateFlow<ProfileFileUploadData?> = _profileUploadFileUiState

    private val _communitiesListState =
        MutableStateFlow<CommunityChannelsData?>(null)
    val communitiesUiState: StateFlow<CommunityChannelsData?> = _communitiesListState

    private val _recommendedPostsState =
        MutableStateFlow<RecommendedPostItemData?>(null)
    val recommendedPostsState: StateFlow<RecommendedPostItemData?> = _recommendedPostsState

    private val _friendListState =
        MutableStateFlow<FriendsItemData?>(null)
    val friendListState: StateFlow<FriendsItemData?> = _friendListState

    /**
     * Pairs the social friends list with the life-profile data; only the second component is
     * written in this class, by the collector in init.
     */
    val _mediatorFriendsDataState =
        MutableStateFlow<Pair<List<SocialFriend>?, LifeProfileData?>>(null to null)

    private val _countryListSearchState =
        MutableStateFlow<CountryItemData?>(null)
    val countrySearchListState: StateFlow<CountryItemData?> = _countryListSearchState

    /**
     * Holds only the bare State of the last visited-countries update; null means no update is in
     * progress or reported.
     */
    val _updateUserVisitedCountries =
        MutableStateFlow<State?>(null)
    val updateUserCountiesVisitedState: StateFlow<State?> =
        _updateUserVisitedCountries

    private val _userInterestsStatus =
        MutableStateFlow<UserInterestsData?>(null)
    val userInterestsState: StateFlow<UserInterestsData?> =
        _userInterestsStatus

    private val _updateInterests =
        MutableStateFlow<InterestsData?>(null)
    val updateInterestsState: StateFlow<InterestsData?> =
        _updateInterests

    private val _lifeProfileDataState =
        MutableStateFlow<LifeProfileData?>(null)
    val socialPublicProfilesState: StateFlow<LifeProfileData?> =
        _lifeProfileDataState

    /**
     * Maps a top-level menu id to whether it is expanded; setMenuListState seeds it once and
     * toggleExpanded flips single entries.
     */
    private val _expandedStates =
        MutableStateFlow<Map<String, Boolean>>(emptyMap())
    val expandedStates: StateFlow<Map<String, Boolean>> = _expandedStates

    /**
     * Full friends list with its header rows, as built by updateFriendList; searchFriends filters
     * this list, not the state flow.
     */
    val friendsModelList =
        ArrayList<FriendItem>()

    /**
     * Ungrouped country items from the last getCountries call, holding the selection marks from
     * that call; searchCountry filters this list.
     */
    val countryModelList =
        ArrayList<CountryItem>()

    /**
     * Plain float the screen can set and read; the view model itself does not use the value.
     */
    private val _animationProgress = MutableStateFlow(0f)
    val animationProgress: StateFlow<Float> = _animationProgress

    private val _passkeyPageState =
        MutableStateFlow(PasskeyPageState())
    val passkeyPageState: StateFlow<PasskeyPageState> =
        _passkeyPageState

    fun setAnimationProgress(progress: Float) {
        _animationProgress.value = progress
    }

    /**
     * Replaces the passkey state with a fresh default, which also hides the bottom sheet if it was
     * shown.
     */
    fun resetPasskeyPageState() {
        _passkeyPageState.value = PasskeyPageState()
    }

    /**
     * Does nothing until getCountries has filled countryModelList. Results are flat country rows
     * without the letter headers that getCountries produces.
     */
    fun searchCountry(text: String) {
        if (countryModelList.isNotEmpty()) {
            if (text.isEmpty()) {
                // An empty query restores every country, but copy on a null state leaves it null,
                // so the state must already exist.
                _countryListSearchState.update {
                    it?.copy(
                        State.Success,
                        countryModelList.toImmutableList()
                    )
                }
            } else {
                // Matching is case-sensitive: "ja" does not match a name starting with "Ja", while
                // "an" matches any name containing those two letters.
                val filteredList =
                    countryModelList
                        .filter { it.item?.firstLine?.contains(text) == true }
                        .distinct()

                // A match replaces the list with the filtered rows and keeps the Success state.
                if (filteredList.isNotEmpty()) {
                    _countryListSearchState.update {
                        it?.copy(
                            State.Success,
                            filteredList
                                .toImmutableList()
                        )
                    }
                } else {
                    // No match still reports Success, with an empty list, so the screen can show
                    // an empty result instead of an error.
                    _countryListSearchState.update {
                        it?.copy(
                            State.Success,
                            persistentListOf()
                        )
                    }
                }
            }
        }
    }

    /**
     * Reads the bundled country list resource as one string and parses it with Gson; the use block
     * closes the reader and, with it, the resource stream.
     */
    fun fetchCountriesFromJson(context: Context): Countries? {
        val inputStream =
            context.resources.openRawResource(R.raw.new_country_list)

        val reader =
            inputStream.bufferedReader()

        val jsonString = reader.use { it.readText() }

        return Gson().fromJson(
            jsonString,
            Countries::class.java
        )
    }

    /**
     * Builds the country picker: loads the bundled list, marks countries already visited, then
     * emits the list grouped under first-letter headers. It runs on the calling thread and reads
     * the resource each time.
     */
    @Suppress("UNCHECKED_CAST")
    fun getCountries(
        context: Context,
        visitedCountries: List<String?>?
    ) {
        // Visited names are trimmed before matching, so " Chad " matches a country named "Chad";
        // the bundled names are not trimmed.
        val preSelectedCountries =
            visitedCountries?.map { it?.trim() }

        // Cleared first so repeated calls do not append duplicates to the search source.
        countryModelList.clear()

        val countries =
            fetchCountriesFromJson(context)

        // Each country becomes a row whose check is true or false from the visited list, or null
        // when no visited list was passed.
        val list =
            countries?.countries?.map { country ->

                CountryItem(
                    ItemListView.Model(
                        id = "",
                        firstLine = country.name
                    ),
                    check = preSelectedCountries
                        ?.contains(
                            country.name
                        )
                )
            }

        // Fills the search source with the ungrouped rows before grouping builds separate copies
        // for display.
        countryModelList.addAll(list as ArrayList<CountryItem>)

        val countryMap =
            HashMap<String, MutableList<CountryItem>>()

        // Group countries by the first letter of their name
        for (item in countryModelList) {

            // The group key is the first character of the name, or "Others" when the name is null.
            val key =
                item.item?.firstLine
                    ?.get(0)
                    ?.toString()
                    ?: "Others"

            val group =
                if (countryMap.containsKey(key))
                    countryMap[key]
                else
                    ArrayList()

            if (group !=
                null
            ) {
                group.add(
                    item
                )

                countryMap[key] =
                    group
            }
        }

        // Sorting by key orders groups alphabetically: names "Chad", "Canada" and "Brazil" give
        // the keys "B" then "C".
        val sortedMap =
            countryMap.toSortedMap()

        val groupedCountries =
            ArrayList<CountryItem>()

        // Each group emits a header row with the key as its text and a null check, followed by its
        // members.
        for (model in sortedMap) {

            groupedCountries.add(
                CountryItem(
                    item = ItemListView.Model(
                        id = "",
                        firstLine = model.key
                    ),
                    check = null,
                    header = true
                )
            )

            val children =
                model.value

            // Members are sorted by name inside their group, so the example gives header B,
            // Brazil, header C, Canada, Chad. New items are created with header false, and rows
            // without a name are dropped.
            children.sortedBy { it.item?.firstLine }.forEach { item: CountryItem ->
                item.item?.firstLine?.let {
                    groupedCountries.add(
                        CountryItem(
                            item =
                                ItemListView.Model(
                                    id = "",
                                    firstLine = it
                                ),
                            check = item.check,
                            header = false
                        )
                    )
                }
            }
        }

        // Replaces the whole state, so this call also creates the non-null value that
        // searchCountry later copies.
        _countryListSearchState.update {
            CountryItemData(
                State.Success,
                groupedCountries.toImmutableList()
            )
        }
    }

    /**
     * Sends the chosen interests for the given user and reports the outcome in
     * updateInterestsState.
     */
    fun updateUserInterests(
        ssoId: String,
        interestsList: List<String>
    ) {
        // Setting a fresh Loading value first gives the later copy calls a non-null base, so
        // Success and Error are never lost to a null state.
        _updateInterests.update {
            InterestsData(State.Loading)
        }

        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    val response =
                        accountRepository.updateUserInterests(
                            ssoId,
                            interestsList.toMutableList()
                        )

                    // Keeps the server response next to the Success state so the screen can read
                    // what was saved.
                    _updateInterests.update {
                        it?.copy(
                            state = State.Success,
                            interestsResponse =
                                response
                        )
                    }
                } catch (
                    e: Exception
                ) {
                    // Every failure here is reported as GENERIC_ERROR with the exception message;
                    // no connectivity check is made.
                    _updateInterests.update {
                        it?.copy(
                            state =
                                State.Error(
                                    ErrorDetails(
                                        ErrorDetails.ErrorType.GENERIC_ERROR,
                                        e.message
                                    )
                                )
                        )
                    }
                }
            }
    }

    /**
     * Loads the interest options; a fresh Loading value is set first so the copy calls below
     * always have a state to update.
     */
    fun getInterests() {
        _userInterestsStatus.update {
            UserInterestsData(State.Loading)
        }

        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    val response =
                        accountRepository.getInterestsList()

                    _userInterestsStatus.update {
                        it?.copy(
                            State.Success,
                            response
                                .toImmutableList()
                        )
                    }
                } catch (
                    e: Exception
                ) {
                    // A CompositeException that wraps a NetWorkDisconnectedException, or an
                    // UnknownHostException, counts as no internet and is neither logged nor sent
                    // to Crashlytics.
                    if ((e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                        e is UnknownHostException
                    ) {
                        _userInterestsStatus.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.NO_INTERNET,
                                            e.message
                                        )
                                    )
                            )
                        }
                    } else {
                        Timber.e(e)
                        CrashlyticsHolder.logException(e)
                        _userInterestsStatus.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.GENERIC_ERROR,
                                            e.message
                                        )
                                    )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Saves the visited-country names, then refetches the life profile so cached data shows the
     * change; the outcome is a bare State.
     */
    fun updateVisitedCountries(
        list: List<String>
    ) {
        _updateUserVisitedCountries.update {
            State.Loading
        }

        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    val response =
                        accountRepository.updateCountriesVisited(
                            list
                        )

                    // Runs whatever the update's status is, and a failure here also lands in the
                    // catch below, so the result can be an error even when the update itself went
                    // through.
                    accountRepository.fetchLifeProfile(
                        SsoManager.userId
                    )

                    // The response's status must be exactly true for Success; false or null
                    // becomes GENERIC_ERROR with the server message, or an empty message when that
                    // is null.
                    if (response.status == true) {
                        _updateUserVisitedCountries.update {
                            State.Success
                        }
                    } else {
                        _updateUserVisitedCountries.update {
                            State.Error(
                                ErrorDetails(
                                    ErrorDetails.ErrorType.GENERIC_ERROR,
                                    response.message
                                        ?: ""
                                )
                            )
                        }
                    }
                } catch (
                    e: Exception
                ) {
                    if ((e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                        e is UnknownHostException
                    ) {
                        _updateUserVisitedCountries.update {
                            State.Error(
                                ErrorDetails(
                                    ErrorDetails.ErrorType.NO_INTERNET,
                                    e.message
                                )
                            )
                        }
                    } else {
                        Timber.e(e)
                        CrashlyticsHolder.logException(e)
                        _updateUserVisitedCountries.update {
                            State.Error(
                                ErrorDetails(
                                    ErrorDetails.ErrorType.GENERIC_ERROR,
                                    e.message
                                )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Resets the update state to null so a later observer does not react again to an old Success
     * or Error.
     */
    fun clearUpdateUserVisitedCountryMutableData() {
        _updateUserVisitedCountries.value =
            null
    }

    /**
     * Uploads the background image for the given user, or asks the repository to delete it when
     * isDelete is true; file may be null, and that null is passed through.
     */
    fun uploadBackgroundImage(
        ssoId: String,
        file: File?,
        isDelete: Boolean = false
    ) {
        _profileUploadFileUiState.update {
            ProfileFileUploadData(State.Loading)
        }

        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    val response =
                        accountRepository.uploadBackgroundImage(
                            ssoId,
                            file,
                            isDelete
                        )

                    // Stores the repository response with the Success state;
                    // isBgImageDeleteEnabled is not changed here and changes only when a profile
                    // is populated again.
                    _profileUploadFileUiState.update {
                        it?.copy(
                            uploadState =
                                State.Success,
                            profileFileUploadResponse =
                                response
                        )
                    }
                } catch (
                    e: Exception
                ) {
                    _profileUploadFileUiState.update {
                        it?.copy(
                            uploadState =
                                State.Error(
                                    ErrorDetails(
                                        ErrorDetails.ErrorType.GENERIC_ERROR,
                                        e.message
                                    )
                                )
                        )
                    }
                }
            }
    }

    /**
     * Reads the device address book through the ContentResolver and returns one Contacts entry per
     * phone number, so a contact with two numbers appears twice. It makes blocking queries and
     * needs the contacts permission, so callers run it off the main thread.
     */
    fun getContactList(): List<Contacts> {
        val contentResolver =
            getApplicationContext().contentResolver

        val contacts =
            ArrayList<Contacts>()

        val cursor =
            contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                null
            )

        if (
            cursor != null
        ) {
            if (
                cursor.count > 0
            ) {
                while (
                    cursor.moveToNext()
                ) {
                    val id =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts._ID
                            )
                        )

                    val name =
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts.DISPLAY_NAME
                            )
                        )

                    // HAS_PHONE_NUMBER is read as a string and parsed, and only contacts with a
                    // positive value get the extra phone query.
                    if (
                        cursor.getString(
                            cursor.getColumnIndexOrThrow(
                                ContactsContract.Contacts.HAS_PHONE_NUMBER
                            )
                        ).toInt() > 0
                    ) {
                        // A second query per contact fetches its phone rows, matched on CONTACT_ID
                        // with a bound argument.
                        val cursorInfo =
                            getApplicationContext()
                                .contentResolver
                                .query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                    null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID +
                                            "=?",
                                    arrayOf(
                                        id
                                    ),
                                    null
                                )

                        if (
                            cursorInfo != null
                        ) {
                            if (
                                cursorInfo.count > 0
                            ) {
                                while (
                                    cursorInfo.moveToNext()
                                ) {
                                    val phone =
                                        cursorInfo.getString(
                                            cursorInfo.getColumnIndexOrThrow(
                                                ContactsContract.CommonDataKinds.Phone.NUMBER
                                            )
                                        )

                                    // Numbers are normalised by removing "+", "-" and all
                                    // whitespace, so "+1 555-0100" becomes "15550100"; the display
                                    // name is stored unchanged.
                                    contacts.add(
                                        Contacts(
                                            name =
                                                name,
                                            phone =
                                                phone
                                                    .replace(
                                                        "+",
                                                        ""
                                                    )
                                                    .replace(
                                                        "-",
                                                        ""
                                                    )
                                                    .replace(
                                                        "\\s".toRegex(),
                                                        ""
                                                    )
                                        )
                                    )
                                }
                            }

                            // Each per-contact cursor is closed once its rows are read, before the
                            // next contact is visited.
                            cursorInfo.close()
                        }
                    }
                }
            }

            cursor.close()
        }

        return contacts
    }

    /**
     * Rebuilds the friends list from private chat partners and address-book matches and saves it
     * to the repository cache. This method only ever sets Loading or Error; the friend rows on
     * screen come from updateFriendList.
     */
    fun getContactsFriends(
        forceRefresh: Boolean
    ) {
        // Skips the work when friend items are already loaded, unless the caller forces a refresh.
        if (
            _friendListState.value
                ?.friendItems != null && !forceRefresh
        ) {
            return
        }

        // When the friend state is still null, copy leaves it null, so no Loading appears until a
        // FriendsItemData exists.
        _friendListState.update {
            it?.copy(
                state =
                    State.Loading
            )
        }

        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    _friendListState.update {
                        it?.copy(
                            state =
                                State.Loading
                        )
                    }

                    // Keeps only private conversations that both users have joined, that the
                    // current user has joined, that have more than one member and whose other
                    // member has a non-empty nickname.
                    val conversations =
                        chatManager.getAllPrivateChannels(
                            GetGroupChannelDto(
                                "conversation",
                                chatManager.getCurrentUserSsoID(),
                                "latest_last_message",
                                true,
                                true,
                                "all",
                                99
                            )
                        ).filter {
                            it.isBothUserJoinedPrivateConversation() &&
                                    it.isJoined() &&
                                    (it.members?.size ?: 0) > 1 &&
                                    it.getConversationMember()
                                        ?.nickname
                                        ?.isNotEmpty() == true
                        }

                    // The conversion to social friends starts as a deferred task so it can run
                    // while the contacts are read and resolved; it is awaited after the contact
                    // lookup.
                    val deferredDirectFriends =
                        try {
                            async {
                                conversations.map {
                                    it.toSocialFriend()
                                }
                            }
                        } catch (
                            e: Exception
                        ) {
                            async {
                                emptyList<SocialFriend>()
                            }
                        }

                    // Runs the blocking address-book read inside this IO coroutine, and a failure
                    // here goes to the outer catch.
                    val contactList =
                        getContactList()

                    // Contacts are resolved in chunks of 100 in parallel
                    val contactFriends =
                        try {
                            // Contacts go to the server in chunks of at most 100, all at once: 250
                            // contacts make three calls with 100, 100 and 50 entries. In
                            // coroutineScope, one failed chunk cancels the others and rethrows.
                            coroutineScope {
                            contactList
                                .chunked(
                                    100
                                ).map { chunk ->
                                    async {
                                        accountRepository.fetchLifeContacts(
                                            chunk
                                        )
                                    }
                                }
                                .awaitAll()
                                .flatten()
                            }
                        } catch (
                            e: Exception
                        ) {
                            // If any contact lookup fails, the failure is logged and the list
                            // continues with chat partners only.
                            CrashlyticsHolder.logException(
                                "friends getContacts err= $e"
                            )

                            emptyList<SocialFriend>()
                        }

                    val directFriends =
                        deferredDirectFriends
                            .await()

                    // Contact matches come first, so when a contact match and a chat partner share
                    // a nickname, distinctBy keeps the contact match.
                    val finalList =
                        (contactFriends + directFriends)
                            .distinctBy {
                                it.nickname
                            }

                    // The merged list replaces the cached friends; nothing here writes the friend
                    // state on success.
                    accountRepository.saveFriendsToCache(
                        finalList.toMutableList()
                    )
                } catch (
                    e: Exception
                ) {
                    // Same connectivity test as the other loaders, and the error reaches the
                    // screen only if a friend state already exists.
                    if ((e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                        e is UnknownHostException
                    ) {
                        _friendListState.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.NO_INTERNET,
                                            e.message
                                        )
                                    )
                            )
                        }
                    } else {
                        Timber.e(e)
                        CrashlyticsHolder.logException(e)
                        _friendListState.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.GENERIC_ERROR,
                                            e.message
                                        )
                                    )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Like getContactsFriends but with chat partners only: there is no early return, no Loading
     * state and no address-book lookup.
     */
    fun getOneOnOneFriends() {
        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    val oneOnOneChannels =
                        chatManager.getAllPrivateChannels(
                            GetGroupChannelDto(
                                "conversation",
                                chatManager.getCurrentUserSsoID(),
                                "latest_last_message",
                                true,
                                true,
                                "all",
                                99
                            )
                        ).filter {
                            it.isBothUserJoinedPrivateConversation() &&
                                    it.isJoined() &&
                                    (it.members?.size ?: 0) > 1 &&
                                    it.getConversationMember()
                                        ?.nickname
                                        ?.isNotEmpty() == true
                        }

                    val friends =
                        oneOnOneChannels.map {
                            it.toSocialFriend()
                        }

                    // Replaces the cached friends with the chat partners alone, so address-book
                    // matches saved earlier are overwritten.
                    accountRepository.saveFriendsToCache(
                        friends.toMutableList()
                    )
                } catch (
                    e: Exception
                ) {
                    if ((e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                        e is UnknownHostException
                    ) {
                        _friendListState.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.NO_INTERNET,
                                            e.message
                                        )
                                    )
                            )
                        }
                    } else {
                        Timber.e(e)
                        CrashlyticsHolder.logException(e)
                        _friendListState.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.GENERIC_ERROR,
                                            e.message
                                        )
                                    )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Clears only the state and keeps the last response, and it does nothing when no interests
     * update has run.
     */
    fun clearUpdateUserInterestMutableData() {
        _updateInterests.update {
            it?.copy(
                state = null
            )
        }
    }

    /**
     * Builds the fixed rows below the menu in this order: dark mode, logout, app version,
     * developer options. The rows are stored in the account UI state.
     */
    fun getStaticItems() {
        val list =
            mutableStateListOf<StaticItem>()

        // The dark mode row needs the feature flag on and a non-production build.
        if (
            CoreManager.isFlagEnabled(
                "theme_dark_mode_enabled"
            ) && !CoreManager.isProduction()
        ) {
            list.add(
                StaticItem(
                    title =
                        Title(
                            titleUiText =
                                UiText.StringResource(
                                    R.string.account_dark_mode_title
                                )
                        ),
                    showToggle = true,
                    itemType = ItemType.DarkMode
                )
            )
        }

        // The logout row appears only for a signed-in user and uses the link colour.
        if (
            SsoManager.isLoggedIn()
        ) {
            list.add(
                StaticItem(
                    title =
                        Title(
                            titleUiText =
                                UiText.StringResource(
                                    R.string.profile_logout
                                ),
                            titleSize =
                                14.sp,
                            titleColor =
                                color(DesignTokens.sys.colour.interactive_link)
                        ),
                    itemType =
                        ItemType.LogOut
                )
            )
        }

        // The version row is always added; with no bridge, an empty string is combined with the
        // version resource.
        list.add(
            StaticItem(
                title =
                    Title(
                        titleUiText =
                            UiText.CombinedString(
                                R.string.app_version,
                                AccountHelper.bridge?.appVersion() ?: ""
                            ),
                        titleSize =
                            14.sp,
                        titleColor =
                            color(DesignTokens.sys.colour.content_secondary)
                    ),
                itemType =
                    ItemType.AppVersion
            )
        )

        // Developer options are added last and only when the bridge reports developer mode on.
        val myt =
            StaticItem(
                title =
                    Title(
                        titleUiText =
                            UiText.StringResource(
                                R.string.developer_options
                            ),
                        titleSize =
                            14.sp,
                        titleColor =
                            color(DesignTokens.sys.colour.content_secondary)
                    ),
                menuIcon =
                    IconView.Model(
                        drawableId =
                            R.drawable.account_ic_developer_mode,
                        size =
                            20.dp,
                        colorFilter =
                            ColorFilter.tint(color(DesignTokens.sys.colour.content_primary))
                    ),
                itemType =
                    ItemType.DeveloperOptions
            )

        if (
            AccountHelper.bridge?.isDeveloperEnabled() == true
        ) {
            list.add(
                myt
            )
        } else {
            list.remove(
                myt
            )
        }

        // The state list is copied into an immutable list, so only staticItems changes and every
        // other field is kept.
        _accountUiState.update {
            it.copy(
                staticItems =
                    list.toImmutableList()
            )
        }
    }

    /**
     * The menu request carries the stored language, the trimmed app version, the fixed platform
     * "android" and the stored country code, in that order.
     */
    internal fun getMenuRequest(appVersionNameTrimmed: String): MenuRequest =
        MenuRequest(
            preferenceHelper.languageOrDefault,
            appVersionNameTrimmed,
            "android",
            preferenceHelper.countryCode
        )

    /**
     * Loads the communities a user has joined into communitiesUiState; with the default empty id,
     * that user is the current one.
     */
    fun getUserJoinedCommunities(
        communityId: String? = ""
    ) {
        _communitiesListState.update {
            CommunityChannelsData(State.Loading)
        }

        viewModelScope
            .launch(
                Dispatchers.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                try {
                    // An empty id falls back to the current user, a missing one to an empty id
                    val userId =
                        if (communityId != null) {
                            (if (communityId.isEmpty()) chatManager.getCurrentUserSsoID() else communityId)
                                ?: ""
                        } else {
                            ""
                        }

                    // Asks the chat manager for joined channels of the community type for the
                    // resolved user id.
                    val communities =
                        chatManager.getJoinedCommunities(
                            GetGroupChannelDto(
                                "community",
                                userId,
                                "latest_last_message",
                                true,
                                true,
                                "joined",
                                99
                            )
                        )

                    // Each channel is reduced to its name, custom type, URL, cover, data and
                    // member count for display.
                    val communityChannels =
                        communities.map {
                            CommunityChannels(
                                it.name,
                                it.customType,
                                it.channelUrl,
                                it.coverUrl,
                                it.data,
                                it.memberCount
                            )
                        }.toMutableList()

                    // Success copies onto the Loading value set above, so the state is never null
                    // at this point.
                    _communitiesListState.update {
                        it?.copy(
                            State.Success,
                            communityChannels.toImmutableList()
                        )
                    }
                } catch (
                    e: Exception
                ) {
                    if ((e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
                        e is UnknownHostException
                    ) {
                        _communitiesListState.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.NO_INTERNET,
                                            e.message
                                        )
                                    )
                            )
                        }
                    } else {
                        Timber.e(e)
                        CrashlyticsHolder.logException(e)
                        _communitiesListState.update {
                            it?.copy(
                                state =
                                    State.Error(
                                        ErrorDetails(
                                            ErrorDetails.ErrorType.GENERIC_ERROR,
                                            e.message
                                        )
                                    )
                            )
                        }
                    }
                }
            }
    }

    /**
     * Signs the account screen out of its data: empties the cached friends, clears the repository
     * cache, then resets the account, posts and friend states.
     */
    fun clearAccount() {
        viewModelScope()
            .launch(
                DispatchersProvider.IO +
                        CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
            ) {
                // runBlocking makes the empty friend list save finish before clearCache starts, so
                // the two cache writes cannot overlap.
                runBlocking {
                    accountRepository.saveFriendsToCache(mutableListOf())
                }

                accountRepository.clearCache()

                // The flows are reset only after the cache is cleared, so observers do not see the
                // old account again.
                accountFlow.value =
                    null

                _accountUiState.value =
                    AccountData()

                _recommendedPostsState.value =
                    null

                _friendListState.value =
                    null
            }
    }

    /**
     * Shows the passkey sheet after a delay in seconds: 3 waits 3000 ms. The wait is cancelled
     * with the view model scope.
     */
    fun checkAndShowBottomSheet(seconds: Long) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        ) {
            delay(seconds * 1000L)
            shouldShowPasskeyBottomSheet(true)
        }
    }

    /**
     * Only the sheet flag changes; other passkey page fields are kept.
     */
    fun shouldShowPasskeyBottomSheet(show: Boolean) {
        _passkeyPageState.update {
            it.copy(showPasskeyBottomSheet = show)
        }
    }

    /**
     * Loads the profile (when signed in) and the menu in parallel, then rebuilds every part of the
     * account UI state, the static rows, the first menu expansion state and the joined
     * communities. With force false it does nothing once a life profile is present.
     */
    fun fetchAccountData(force: Boolean = true) {
        if (_accountUiState.value.lifeProfile != null && !force) {
            return
        }

        // Failures that escape the try, such as those from child coroutines, go through the same
        // error mapping as the catch below.
        viewModelScope().launch(
            DispatchersProvider.IO + CoroutineExceptionHandler { _, throwable -> handleFetchAccountDataError(throwable) }
        ) {
            try {
                // Works on a copy of the latest account, or on a default account for the current
                // user with an empty menu, so the async tasks below write only into this local
                // object.
                val account = accountFlow.value?.copy()
                    ?: Account.createDefaultAccount(SsoManager.userId).apply { menu = Menus(null) }

                // Profile data and credit balance are fetched only for signed-in users; the
                // balance is started alongside and never awaited, so it does not delay the screen.
                val profileResponse = if (SsoManager.isLoggedIn()) {
                    async { getProfileData()?.let { account.lifeProfile = it } }.also {
                        launchSafe { getCreditAccountBalance() }
                    }
                } else {
                    null
                }

                // Both fetchers return null on failure, so a failed call leaves the copied
                // account's old profile or menu in place instead of failing the screen.
                val menuListRes = async { fetchMenuList()?.let { account.menu = it } }

                // Both tasks must finish before the state is built, because the populate calls
                // read the fields they set.
                profileResponse?.await()
                menuListRes.await()

                // Success, the profile header, shortcuts, subscriptions, menu items and raw
                // profile are all written in one update, so the screen never shows a mix of old
                // and new parts.
                _accountUiState.update {
                    it.copy(
                        State.Success,
                        populateUserProfile(account.lifeProfile),
                        populateShortcutData(account.lifeProfile).toImmutableList(),
                        populateSubscriptionData(account.lifeProfile),
                        setMenuList(account).toImmutableList(),
                        lifeProfile = account.lifeProfile
                    )
                }

                // Static rows are rebuilt after the update above, because a login change affects
                // the logout row.
                getStaticItems()

                // Expansion defaults are seeded only once, so a refresh keeps the sections the
                // user has opened or closed.
                if (_expandedStates.value.isEmpty()) {
                    setMenuListState(account)
                }

                // Communities reload on every fetch, for the current user.
                getUserJoinedCommunities()
            } catch (e: Exception) {
                handleFetchAccountDataError(e)
            }
        }
    }

    /**
     * Also treats a bare NetWorkDisconnectedException as no internet, which the other loaders do
     * not; the state is copied, so the account data already shown is kept.
     */
    private fun handleFetchAccountDataError(e: Throwable) {
        // Connectivity failures are shown as "no internet", everything else is reported
        if ((e is CompositeException && e.exceptions.any { it is NetWorkDisconnectedException }) ||
            e is NetWorkDisconnectedException ||
            e is UnknownHostException
        ) {
            _accountUiState.update {
                it.copy(State.Error(ErrorDetails(ErrorDetails.ErrorType.NO_INTERNET, e.message)))
            }
        } else {
            Timber.e(e)
            CrashlyticsHolder.logException(e)
            _accountUiState.update {
                it.copy(State.Error(ErrorDetails(ErrorDetails.ErrorType.GENERIC_ERROR, e.message)))
            }
        }
    }

    /**
     * Fetches the menu for the current language, version and country, and returns null after
     * reporting any failure to three analytics channels.
     */
    suspend fun fetchMenuList() = try {
        val request = getMenuRequest(getApplicationContext().getAppVersionNameTrimmed())
        accountRepository.getMenuData(request)
    } catch (e: Throwable) {
        analyticsWrapper.trackMenuListResponseError(e.message)
        val apiErrorMap = CleverTapHolderHelper.getAPIErrorMap(
            e,
            ConstantHolder.getSSOLifeBaseURL() + "menu",
            "Menu",
            true
        )
        analyticsWrapper.pushEvent("aa_all_app_errors", apiErrorMap)
        // The HTTP status code is sent only for a retrofit HttpException; other errors send null.
        analyticsWrapper.trackApiErrors(
            e.message,
            e.message,
            if (e is HttpException) e.code().toString() else null,
            "Account",
            "",
            e.message ?: "",
            "fetchMenu",
            "Accounts",
            "Accounts|fetch"
        )
        null
    }

    /**
     * Fetches the current user's life profile; on any failure it records the error in analytics
     * and returns null, so the caller keeps its previous profile.
     */
    suspend fun getProfileData() = try {
        accountRepository.fetchLifeProfile(SsoManager.userId)
    } catch (e: Throwable) {
        analyticsWrapper.trackProfileResponseError(e.message)
        analyticsWrapper.trackEvent(
            "Menu",
            "Menu Error",
            "API_Get_Profile_Response",
            "${e.message}| Profile Response Error",
            null
        )
        val apiErrorMap = CleverTapHolderHelper.getAPIErrorMap(
            e,
            ConstantHolder.getSSOLifeBaseURL() + "profile/" + SsoManager.userId,
            "Menu",
            true
        )
        analyticsWrapper.pushEvent("aa_all_app_errors", apiErrorMap)
        null
    }

    /**
     * Maps each profile shortcut to a model with a 20 by 20 dp icon from its URL and its deeplink;
     * no shortcuts give an empty list.
     */
    fun populateShortcutData(profile: LifeProfile): List<Shortcuts.Model> {
        val list = ArrayList<Shortcuts.Model>()
        profile.shortcuts?.forEach { shortcut ->
            list.add(
                Shortcuts.Model(
                    shortcut.title,
                    null,
                    IconView.Model(
                        shortcut.iconURL,
                        modifier = Modifier.size(20.dp, 20.dp)
                    ),
                    shortcut.actionDeeplink
                )
            )
        }
        return list
    }

    /**
     * Maps each subscription entry to a display model and pairs the list with the subscriptions
     * header title, which is null when the header is missing.
     */
    fun populateSubscriptionData(profile: LifeProfile): Subscriptions.SubscriptionsData {
        val list = ArrayList<Subscriptions.Model>()
        profile.subscriptions?.data?.forEach { data ->
            list.add(
                Subscriptions.Model(
                    data.title,
                    null,
                    data.description,
                    null,
                    data.bgImgURL,
                    data.actionDeeplink,
                    data.actionArrowUrl,
                    null,
                    null,
                    null,
                    false
                )
            )
        }
        return Subscriptions.SubscriptionsData(profile.subscriptions?.header?.title, list)
    }

    /**
     * Builds the header model; as a side effect it sets isBgImageDeleteEnabled from the background
     * image.
     */
    fun populateUserProfile(profile: LifeProfile): Model {
        isBgImageDeleteEnabled = !profile.backgroundImage.isNullOrBlank()

        // The full name is first and last name when both are set, the first name alone when only
        // it is set, and empty otherwise, so a profile with only a last name gets an empty full
        // name.
        val fullName = if (profile.firstName.isSet() && profile.lastName.isSet()) {
            "${profile.firstName} ${profile.lastName}"
        } else if (profile.firstName.isSet() && !profile.lastName.isSet()) {
            profile.firstName.toString()
        } else {
            ""
        }

        // The avatar label prefers nickname, then first name, then last name, and falls back to
        // "-"; a profile with only a first name set shows that first name.
        val displayName = when {
            profile.nickname.isSet() -> profile.nickname
            profile.firstName.isSet() -> profile.firstName
            profile.lastName.isSet() -> profile.lastName
            else -> "-"
        }

        val avatarModel = AvatarView.Model(
            displayName,
            profile.avatar,
            Modifier,
            AvatarView.Size.EXTRA_LARGE
        )

        return Model(
            fullName,
            profile.firstName,
            profile.lastName,
            profile.nickname,
            avatarModel,
            profile.isSuperPlusUser,
            R.drawable.account_ic_back_arrow,
            false
        )
    }

    /**
     * Turns the menu response into screen items: top-level "logout" entries are skipped, and
     * sub-entries get their trailing text from preferences, the bridge or the server.
     */
    fun setMenuList(account: Account): List<Item> {
        val list = ArrayList<Item>()
        // Everything below reads the copied menu lists from filterItems, not the raw response.
        val menuResponse = account.menu.menuResponse
        filterItems(menuResponse?.menu)?.forEach { response ->
            if (response.id != "logout") {
                val subMenuItems = ArrayList<ChildItem>()
                for (menu in response.subMenus) {
                    // The currency row shows the stored user currency as its trailing text.
                    if (menu.id == "currency") {
                        subMenuItems.add(
                            ChildItem(
                                menu.id ?: "",
                                Title(menu.title),
                                menu.url,
                                null,
                                preferenceHelper.userCurrency,
                                true
                            )
                        )
                        continue
                    }
                    // The language row shows the locale label the bridge reports for the
                    // application, or null without a bridge.
                    if (menu.id == "language") {
                        subMenuItems.add(
                            ChildItem(
                                menu.id ?: "",
                                Title(menu.title),
                                menu.url,
                                null,
                                AccountHelper.bridge?.selectedLocalString(getApplication<Application>()),
                                true
                            )
                        )
                        continue
                    }
                    // Any sub-entry other than the two pocket ids is added as is, with the
                    // server's text.
                    if (menu.id != "airasiaPockets" && menu.id != "myPocketWallet") {
                        subMenuItems.add(
                            ChildItem(
                                menu.id ?: "",
                                Title(menu.title ?: ""),
                                menu.url,
                                null,
                                menu.text,
                                true
                            )
                        )
                        continue
                    }
                    // Pocket entries are shown only with a wallet or when enabled for new users
                    if (!preferenceHelper.walletId.isSet() &&
                        !CoreManager.isFlagEnabled("is_pocket_enabled_for_new_users")
                    ) {
                        continue
                    }
                    subMenuItems.add(
                        ChildItem(
                            menu.id ?: "",
                            Title(menu.title ?: ""),
                            menu.url,
                            null,
                            menu.text,
                            true
                        )
                    )
                }

                // The dedicated menu icon is preferred over the generic icon, and the chosen one
                // is drawn at 24 dp and tinted with the primary content colour.
                val menuIcon = response.menuIcon ?: response.icon
                val modifier = Modifier.height(24.dp).width(24.dp)
                val filter = ColorFilter.tint(color(DesignTokens.sys.colour.content_primary))
                val iconModel = IconView.Model(
                    menuIcon,
                    modifier = modifier,
                    colorFilter = filter
                )

                // The chevron and expanded flags come from the server config; the live expansion
                // state is kept separately in expandedStates.
                list.add(
                    Item(
                        response.id,
                        Title(response.title ?: ""),
                        iconModel,
                        subMenuItems,
                        0,
                        response.config.isChevronVisible,
                        response.config.isExpanded
                    )
                )
            }
        }
        return list
    }

    /**
     * Gives the "main" and "quickaccess" responses their own copy of the sub-menu list and passes
     * others through unchanged; a null list gives null.
     */
    fun filterItems(list: List<MenuResponse>?): List<MenuResponse>? =
        list?.map { response ->
            if (response.id == "main" || response.id == "quickaccess") {
                response.copy(subMenus = response.subMenus.toMutableList())
            } else {
                response
            }
        }

    /**
     * Gets a JWT and then the credit balance for the stored currency and customer id, and caches
     * the balance for the current user. It returns null when no token is set or on any failure,
     * which it reports to analytics.
     */
    internal suspend fun getCreditAccountBalance(): CreditAccountBalanceResponse? {
        return try {
            val token = userInfoApiRepository.getJwtToken(
                CreditAccountTokenRequest(
                    ConstantHolder.GET_JWT_TOKEN_USERNAME,
                    ConstantHolder.getJwtCreditAccountPassword()
                )
            )
            if (!token.isSet()) {
                return null
            }
            val response = userInfoApiRepository.getCreditAccountBalance(
                "Bearer $token",
                "Default",
                preferenceHelper.userCurrency,
                preferenceHelper.customerId
            )
            // The balance is cached before it is returned, so other readers of the account cache
            // see it even though fetchAccountData never awaits this call.
            accountRepository.updateAccountBalCache(SsoManager.userId, response)
            response
        } catch (e: Exception) {
            analyticsWrapper.trackCreditAccountBalanceFetchFailed(e.message)
            Timber.e(e, "Something Went Wrong getting response")
            null
        }
    }

    /**
     * Looks up a sub-menu entry's URL and title by id in the current menu state; entries without a
     * URL are skipped, a later duplicate id wins, and an unknown id gives null.
     */
    fun getUrl(id: String): Pair<String, String>? {
        val map = HashMap<String, Pair<String, String>>()
        accountUiState.value.menuList?.forEach { item ->
            item.subMenuItem?.forEach { child ->
                child.url?.let { url ->
                    map[child.id ?: ""] = Pair(url, child.title.title ?: "")
                }
            }
        }
        return map[id]
    }

    /**
     * The start metrics are taken only until trackGAEvent has run once in this process, because
     * the flag lives in the companion object.
     */
    fun initializePerformanceMetrics() {
        if (!isMetricsTracked) {
            metricsUtils.getStartPerformanceMetrics()
        }
    }

    /**
     * Filters the friends list by a case-sensitive match on each item's first line; an empty query
     * restores the full list with its headers. It does nothing while the list is empty or the
     * state is null.
     */
    fun searchFriends(text: String) {
        if (friendsModelList.isNotEmpty()) {
            if (text.isEmpty()) {
                _friendListState.update {
                    it?.copy(
                        State.Success,
                        friendsModelList.toImmutableList()
                    )
                }
            } else {
                val filteredList =
                    friendsModelList
                        .filter { it.item?.firstLine?.contains(text) == true }
                        .distinct()

                if (filteredList.isNotEmpty()) {
                    _friendListState.update {
                        it?.copy(
                            State.Success,
                            filteredList.toImmutableList()
                        )
                    }
                } else {
                    _friendListState.update {
                        it?.copy(
                            State.Success,
                            persistentListOf()
                        )
                    }
                }
            }
        }
    }

    /**
     * Seeds the expansion map from the server config of every top-level menu entry, for example
     * "main" expanded and "help" collapsed gives {main=true, help=false}. It runs only when the
     * account state is already Success, which is why fetchAccountData calls it after its update.
     */
    fun setMenuListState(account: Account) {
        viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        ) {
            if (_accountUiState.value.state == State.Success) {
                account.menu.menuResponse?.menu?.forEachIndexed { _, response ->
                    val map = _expandedStates.value.toMutableMap()
                    map[response.id] = response.config.isExpanded
                    _expandedStates.value = map
                }
            }
        }
    }

    /**
     * A missing id counts as collapsed, so the first toggle expands it; a new map is stored so the
     * StateFlow sees a changed value and emits.
     */
    fun toggleExpanded(id: String) {
        val map = _expandedStates.value.toMutableMap()
        map[id] = !(map[id] ?: false)
        _expandedStates.value = map
    }

    /**
     * Sends the account screen metrics only once per process and then sets the shared flag, which
     * also stops initializePerformanceMetrics.
     */
    fun trackGAEvent() {
        if (!isMetricsTracked) {
            metricsUtils.trackPerformanceMetrics("Account")
        }
        isMetricsTracked = true
    }

    /**
     * Rebuilds friendsModelList from social friends and emits it as Success; init calls this on
     * every account emitted.
     */
    internal fun updateFriendList(friends: List<SocialFriend>) {
        val friendItems = friends.map { it.toFriendItem() }.toMutableList()
        friendsModelList.clear()

        // When someone has a birthday today, the list has a header, those friends sorted by
        // nickname, a second header and then the others.
        val birthdayFriends = friendItems.filter { it.birthdayToday == true }
        if (birthdayFriends.isNotEmpty()) {
            // Birthday header, today's birthdays, then a header for the remaining friends
            friendsModelList.add(FriendItem(null, null, null, null, null, null, true))
            friendsModelList.addAll(birthdayFriends.sortedBy { it.nickname })
            friendsModelList.add(FriendItem(null, null, null, null, null, null, null, true))

            // After the second header, only friends whose birthday flag is exactly false and whose
            // nickname is not among the birthday friends are listed, sorted and without blank
            // nicknames.
            val otherFriends = friendItems.filter { item ->
                item.birthdayToday == false &&
                        !birthdayFriends.map { it.nickname }.contains(item.nickname)
            }
            friendsModelList.addAll(
                otherFriends
                    .sortedBy { it.nickname }
                    .filter { !it.nickname.isNullOrBlank() }
            )
        } else {
            // Without birthdays the list has no headers: friends sorted by nickname, with blank
            // nicknames dropped and one item per nickname.
            friendsModelList.addAll(
                friendItems
                    .sortedBy { it.nickname }
                    .filter { !it.nickname.isNullOrBlank() }
                    .distinctBy { it.nickname }
            )
        }

        _friendListState.update {
            FriendsItemData(State.Success, friendsModelList.toImmutableList())
        }
    }

    companion object {
        /**
         * Lives in the companion object, so the flag is shared by every instance and lasts as long
         * as the process.
         */
        private var isMetricsTracked: Boolean = false
    }

    /**
     * Starts two endless collectors in the view model scope; the inner launch is needed because
     * each collect suspends for good and would otherwise block the other.
     */
    init {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, throwable -> Timber.e(throwable) }
        ) {
            // Each account from the repository becomes the latest account, and its profile's
            // friends rebuild the friends list, or an empty list when there is none.
            launch {
            accountLiveDataFlow
                .collect { account ->
                    accountFlow.value =
                        account
                    // The friends kept with the cached profile are the friends list's items.
                    updateFriendList(account?.lifeProfile?.friendsList ?: emptyList())
                }
            }

            // Copies every life-profile value into the second half of the mediator pair and keeps
            // the first half as it is.
            _lifeProfileDataState
                .collect { lifeProfileData ->
                    _mediatorFriendsDataState.update {
                        it.copy(second = lifeProfileData)
                    }
                }
        }
    }

}
