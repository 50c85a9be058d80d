/*
 * Forwards a click on a member row to the holder's onGroupMemberClick callback, passing the member
 * bound at construction, so one class serves both the name and avatar views.
 */
package app.chat2;

import android.view.View;

import com.lannotix.chat.model.members.Member;
import com.lannotix.chat.ui.viewholder.members.MemberViewHolder;

public final class MemberClickListener implements View.OnClickListener {
    // 0 reports a click on the user name, anything else a click on the avatar
    public final int kind;
    public final MemberViewHolder holder;
    public final Member member;

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 reaches the avatar branch, so kinds 1 and 7 behave the same.
        switch (this.kind) {
            case 0:
                // The callback is read from the holder at click time, so one assigned after the
                // listener was built still gets the click.
                this.holder.onGroupMemberClick.onUserNameClick(this.member);
                return;
            default:
                this.holder.onGroupMemberClick.onAvatarClick(this.member);
                return;
        }
    }

    public MemberClickListener(MemberViewHolder memberViewHolder, Member member, int kind) {
        this.kind = kind;
        this.holder = memberViewHolder;
        this.member = member;
    }
}
