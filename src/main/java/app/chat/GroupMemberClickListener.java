/*
 * Forwards a click on one group-member row to the adapter's listener, with the AddGroupMemberData
 * captured at construction. Both branches call onItemClicked with the same data, so kind does not
 * change the outcome.
 */
package app.chat;

import android.view.View;

import com.lannotix.chat.model.AddGroupMemberData;
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapter;
import com.lannotix.chat.ui.fragment.adapter.GroupMembersListAdapterListener;

public final class GroupMemberClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupMembersListAdapter adapter;
    public final AddGroupMemberData data;

    public GroupMemberClickListener(GroupMembersListAdapter groupMembersListAdapter, AddGroupMemberData addGroupMemberData, int kind) {
        this.kind = kind;
        this.adapter = groupMembersListAdapter;
        this.data = addGroupMemberData;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                // getListener is called at click time, so a listener set or removed after binding
                // takes effect; if it returns null, the click does nothing.
                GroupMembersListAdapterListener groupMembersListAdapterListener = adapter.getListener();
                if (groupMembersListAdapterListener != null) {
                    groupMembersListAdapterListener.onItemClicked(data);
                    break;
                }
                break;
            // Any kind other than 1 takes this path.
            default:
                GroupMembersListAdapterListener groupMembersListAdapterListener2 = adapter.getListener();
                if (groupMembersListAdapterListener2 != null) {
                    groupMembersListAdapterListener2.onItemClicked(data);
                    break;
                }
                break;
        }
    }
}
