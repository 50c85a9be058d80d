/*
 * Builds a callback that routes a raw result into one of the view model's live data holders,
 * chosen by the integer type captured when the callback is created.
 */
package app.account.result

import com.lannotix.account.AccountViewModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.RecommendedPostItem
import com.lannotix.sso.account.models.SocialFriend

// type selects which of the account observers this handler acts as
fun AccountViewModel.accountResultHandler(type: Int): (result: Any?) -> Unit {
    // A non-null result of the wrong class throws ClassCastException at the cast. A null result
    // falls through the safe calls to an empty list.
    return { result: Any? ->
        when (type) {
            0 -> {
                val account = result as Account?
                accountStatusLiveData.postValue(accountStatusLiveData.value.toSuccess(account))
            }
            1 -> {
                // For example, an Account without lifeProfile yields an empty list, so observers
                // get a success with no posts rather than null.
                val posts = (result as Account?)?.lifeProfile?.recommendedPosts?.data
                    ?: ArrayList<RecommendedPostItem>()
                recommendedPostLiveData.postValue(recommendedPostLiveData.value.toSuccess(posts))
            }
            2 -> {
                updateFriendList(
                    (result as Account?)?.lifeProfile?.friendsList ?: ArrayList<SocialFriend>()
                )
            }
            3 -> {
                val friendsList =
                    (result as Account?)?.lifeProfile?.friendsList ?: ArrayList<SocialFriend>()
                // This branch, like the else branch, assigns value directly instead of posting, so
                // on a LiveData it must run on the main thread.
                profileLiveData.value = friendsList to socialPublicProfileLiveData.value
            }
            else -> {
                // Any other type, such as 7, treats result as a Resource and pairs it with the
                // friends list already held in accountLiveData.
                val resource = result as Resource<*>?
                profileLiveData.value =
                    ((accountLiveData.value as Account?)?.lifeProfile?.friendsList
                        ?: ArrayList<SocialFriend>()) to resource
            }
        }
    }
}
