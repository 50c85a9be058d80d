// Stand-in for the chat service SDK (not served): a user's place in a group channel.
package com.sendbird.android;

public class Member extends User {
    public enum MemberState { NONE, INVITED, JOINED }

    MemberState state;

    Member(User user, MemberState state) {
        super(user.getUserId(), user.nickname, user.profileUrl);
        this.state = state;
    }

    public MemberState getMemberState() { return state; }
}
