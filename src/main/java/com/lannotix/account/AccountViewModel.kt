/*
 * Holds the account screen's state. One account stream from the repository is fanned out into four
 * mediators, each observed through its own result handler. Recommendations and friends are loaded
 * or reshaped and posted into those mediators: recommendation pages are fetched on the IO
 * dispatcher and appended to the list already held, and friend lists become a birthday-first list
 * with header and separator items. clearAccount disconnects chat, clears the repository cache and
 * detaches the account stream from three of the mediators, so later account updates stop reaching
 * them.
 */
package com.lannotix.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.account.result.accountResultHandler
import com.lannotix.account.models.FriendItem
import com.lannotix.account.models.toFriendItem
import com.lannotix.account.repository.AccountRepository
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.chat.manager.ChatManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toError
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toReset
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.MetricsUtils
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.viewModelScope
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.RecommendedPostItem
import com.lannotix.sso.account.models.SocialFriend
import com.lannotix.sso.userInfo.UserInfoApiRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

class AccountViewModel(application: Application) : AndroidViewModel(application), KoinComponent {
    private val preferenceHelper: IPreferenceHelper by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    private val userInfoApiRepository: UserInfoApiRepository by inject()
    private val accountRepository: AccountRepository by inject()
    private val chatManager : ChatManager by inject()

    val accountLiveData = accountRepository.getAccountLiveData()
    val socialPublicProfileLiveData: LiveData<Resource<LifeProfile>> = MutableLiveData<Resource<LifeProfile>>()

    val profileLiveData: MediatorLiveData<Any> = MediatorLiveData()
    val accountStatusLiveData = MediatorLiveData<Resource<Account>>()
    val recommendedPostLiveData = MediatorLiveData<Resource<List<RecommendedPostItem>>>()
    val friendsListLiveData = MediatorLiveData<Resource<List<FriendItem>>>()

    private val metricsUtils: MetricsUtils by inject()
    /**
     * Reusable buffer filled only by updateFriendList; it is cleared at the start of each call,
     * and only a copy of it is ever published.
     */
    private val friendItems = arrayListOf<FriendItem>()

    /**
     * Each source gets its own handler built from initialValue plus an offset from 0 to 4;
     * profileLiveData is the only mediator with two sources, the account stream and the public
     * profile.
     */
    init {
        accountStatusLiveData.addSource(accountLiveData, Observer(accountResultHandler(initialValue)))
        recommendedPostLiveData.addSource(
            accountLiveData,
            Observer(accountResultHandler(initialValue + 1))
        )
        friendsListLiveData.addSource(
            accountLiveData,
            Observer(accountResultHandler(initialValue + 2))
        )
        profileLiveData.addSource(
            accountLiveData,
            Observer(accountResultHandler(initialValue + 3))
        )
        profileLiveData.addSource(
            socialPublicProfileLiveData,
            Observer(accountResultHandler(initialValue + 4))
        )
    }

    fun clearAccount() {
        viewModelScope().launch(
            DispatchersProvider.IO +
                    CoroutineExceptionHandler { _, exception ->
                        CrashlyticsHolder.logException(exception)
                    }
        ) {
            // runBlocking holds this IO thread until disconnect returns, so the cache is cleared
            // and the mediators reset only after chat has been disconnected.
            runBlocking {
                chatManager.disconnect()
            }
            accountRepository.clearCache()
            accountStatusLiveData.toReset()
            recommendedPostLiveData.toReset()
            friendsListLiveData.toReset()
        }
        // These removals run on the calling thread right after the launch, without waiting for the
        // coroutine; profileLiveData keeps both of its sources.
        accountStatusLiveData.removeSource(accountLiveData)
        recommendedPostLiveData.removeSource(accountLiveData)
        friendsListLiveData.removeSource(accountLiveData)
    }

    fun getRecommendations(pageNumber: Int, pageSize: Int, tags: String?) {
        Timber.d("Saved DATA ${recommendedPostLiveData.value?.data}")

        // The loading state is derived from the current value, so the list already held is carried
        // into it.
        recommendedPostLiveData.postValue(recommendedPostLiveData.value.toLoading())
        viewModelScope().launch(
            DispatchersProvider.IO + CoroutineExceptionHandler { _, exception ->
                CrashlyticsHolder.logException(exception)
                // A failed fetch posts an error built from the current value, with an empty
                // message when the exception has none.
                recommendedPostLiveData.postValue(
                    recommendedPostLiveData.value.toError(message = exception.message.orEmpty())
                )
            }
        ) {
            val result = accountRepository.getRecommendedPosts(pageNumber, pageSize, tags)
            // A null page is treated as empty, so the held list is posted again as a success,
            // unchanged.
            val data = result.data ?: arrayListOf()
            withContext(Dispatchers.Main) {
                // Pages accumulate: with 10 items held and a page of 5 returned, 15 items are
                // posted, and nothing here clears the held list when pageNumber starts over;
                // reading and writing on Main keeps this read-modify-write on one thread.
                val savedData = recommendedPostLiveData.value?.data ?: arrayListOf()
                val finalData = ArrayList<RecommendedPostItem>(savedData)
                finalData.addAll(data)
                recommendedPostLiveData.value =
                    recommendedPostLiveData.value.toSuccess(data = finalData)
            }
        }
    }

    internal fun updateFriendList(friends: List<SocialFriend>) {
        val friendsListResult = friends.map { socialFriend ->
            socialFriend.toFriendItem()
        }.toMutableList()

        // The same list instance is rebuilt on every call and a copy of it is posted.
        friendItems.clear()

        // Example: friends A with a birthday today, B, a second A without a birthday and one with
        // a blank nickname become header, A, separator, B.
        val birthdayList = friendsListResult.filter { it.birthdayToday == true }
        if (birthdayList.isNotEmpty()) {
            friendItems.add(FriendItem(isBirthdayHeader = true))
            friendItems.addAll(birthdayList.sortedBy { it.nickname })
            friendItems.add(FriendItem(birthdaySeparator = true))

            // Only entries whose birthdayToday is exactly false are kept here, so a null flag
            // drops a friend in this branch though not in the other; names already in the birthday
            // section are dropped too, but no other duplicates are removed.
            val leftFriends = friendsListResult.filter {
                it.birthdayToday == false && !birthdayList.map { birthDayFriends ->
                    birthDayFriends.nickname
                }.contains(it.nickname)
            }.sortedBy { it.nickname }
                .filter { !it.nickname.isNullOrBlank() }

            friendItems.addAll(leftFriends)
        } else {
            // Without birthdays, entries are sorted, blank names removed, and duplicates by
            // nickname reduced to the first one after sorting.
            val friends = friendsListResult.sortedBy { it.nickname }.filter {
                !it.nickname.isNullOrBlank()
            }.distinctBy { it.nickname }
            friendItems.addAll(friends)
        }

        // postValue lets this be called off the main thread; the result is always a success, even
        // for an empty input.
        friendsListLiveData.postValue(Resource.success(data = ArrayList(friendItems)))
    }

    /**
     * Refreshes the signed-in user's profile into the account cache, which accountLiveData hands
     * on; a failed fetch puts the account status in error only when [showError].
     */
    fun getAccountData(showError: Boolean = true) {
        // The fetch's result is read only for its status; its data is not posted from here.
        viewModelScope().launch(DispatchersProvider.IO) {
            val result = userInfoApiRepository.fetchLifeUserInfo()
            if (showError && result.status == Resource.Status.ERROR) {
                accountStatusLiveData.postValue(accountStatusLiveData.value.toError(message = result.message))
            }
        }
    }

    companion object {
        /**
         * Base for the five handler arguments in init, which range from initialValue to
         * initialValue + 4.
         */
        const val initialValue = 0
    }
}
