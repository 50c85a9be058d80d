/*
 * Routes a click on a friends list row to the adapter's listener for one friend item. Mode 0
 * reports a row click and any mode other than 0 or 1 reports an avatar click, both with the item
 * mapped by toSocialFriend. Mode 1 reports a gift click with only the loyalty id. The listener is
 * read from the adapter at click time, so a later-assigned listener is used, and a null listener
 * makes the click do nothing.
 */
package friendslist;

import android.view.View;

import com.lannotix.account.adapter.FriendsListAdapter;
import com.lannotix.account.adapter.FriendsListAdapterListener;
import com.lannotix.account.models.FriendItem;
import com.lannotix.account.models.MapperKt;

public final class FriendsClickListener implements View.OnClickListener {
    // 0: item click, 1: gift click, otherwise avatar click
    public final int classId;
    public final FriendsListAdapter adapter;
    /**
     * The item is fixed at construction, so a row rebound to another friend needs a new instance.
     */
    public final FriendItem item;

    public FriendsClickListener(FriendsListAdapter friendsListAdapter, FriendItem friendItem, int classId) {
        this.classId = classId;
        this.adapter = friendsListAdapter;
        this.item = friendItem;
    }

    @Override
    public final void onClick(View view) {
        FriendItem friendItem = this.item;
        FriendsListAdapter friendsListAdapter = this.adapter;
        switch (this.classId) {
            case 0:
                FriendsListAdapterListener friendsListAdapterListener = friendsListAdapter.listener;
                if (friendsListAdapterListener != null) {
                    friendsListAdapterListener.onItemClicked(MapperKt.toSocialFriend(friendItem));
                    return;
                }
                return;
            case 1:
                FriendsListAdapterListener friendsListAdapterListener2 = friendsListAdapter.listener;
                if (friendsListAdapterListener2 != null) {
                    friendsListAdapterListener2.onGiftClicked(friendItem.getLoyaltyId());
                    return;
                }
                return;
            default:
                FriendsListAdapterListener friendsListAdapterListener3 = friendsListAdapter.listener;
                if (friendsListAdapterListener3 != null) {
                    friendsListAdapterListener3.onAvatarClicked(MapperKt.toSocialFriend(friendItem));
                    return;
                }
                return;
        }
    }
}
