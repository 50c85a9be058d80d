/*
 * Checks that FriendsClickListener passes a click on to the listener of the adapter it was given,
 * choosing the callback by its integer argument. 0 reports the item, 1 the gift and 2 the avatar.
 * A click made while the adapter has no listener is dropped without any error.
 */
package friendslist

import android.app.Application
import com.lannotix.account.adapter.FriendsListAdapter
import com.lannotix.account.adapter.FriendsListAdapterListener
import com.lannotix.account.models.FriendItem
import com.lannotix.sso.account.models.SocialFriend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendsClickListenerTest {

    @Test
    fun eachTargetReportsToTheAdaptersListener() {
        val calls = mutableListOf<String>()
        val adapter = FriendsListAdapter()
        val friend = FriendItem(ssoUserId = "s1", loyaltyId = "L1", nickname = "ann")
        // No listener yet: the click is dropped.
        FriendsClickListener(adapter, friend, 0).onClick(null)
        adapter.listener = object : FriendsListAdapterListener {
            override fun onItemClicked(socialFriend: SocialFriend) { calls += "item ${socialFriend.loyaltyId}" }
            override fun onAvatarClicked(socialFriend: SocialFriend) { calls += "avatar ${socialFriend.nickname}" }
            override fun onGiftClicked(loyaltyId: String?) { calls += "gift $loyaltyId" }
        }
        FriendsClickListener(adapter, friend, 0).onClick(null)
        FriendsClickListener(adapter, friend, 1).onClick(null)
        FriendsClickListener(adapter, friend, 2).onClick(null)
        // The item and avatar callbacks receive a SocialFriend carrying the FriendItem's loyalty
        // id and nickname. The gift callback receives only the loyalty id.
        assertEquals(listOf("item L1", "gift L1", "avatar ann"), calls)
    }
}
