// Stand-in for the chat service SDK (not served): a group channel of the local in-memory chat service,
// with its members, operators and push setting.
package com.sendbird.android;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GroupChannel extends BaseChannel {
    public enum PushTriggerOption { DEFAULT, ALL, MENTION_ONLY, OFF }

    public interface GroupChannelHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelAcceptInvitationHandler extends GroupChannelHandler {}

    public interface GroupChannelDeclineInvitationHandler extends GroupChannelHandler {}

    public interface GroupChannelInviteHandler extends GroupChannelHandler {}

    public interface GroupChannelLeaveHandler extends GroupChannelHandler {}

    public interface GroupChannelSetMyPushTriggerOptionHandler extends GroupChannelHandler {}

    public interface GroupChannelJoinHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelBanHandler {
        void onResult(SendBirdException e);
    }

    public interface GroupChannelGetHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelCreateHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    public interface GroupChannelCreateDistinctChannelIfNotExistHandler {
        void onResult(GroupChannel channel, boolean isCreated, SendBirdException e);
    }

    public interface GroupChannelUpdateHandler {
        void onResult(GroupChannel channel, SendBirdException e);
    }

    /**
     * Channels live only in this static in-memory map, so they are lost when the process ends and
     * are never shared with other devices, unlike channels on the Sendbird service.
     */
    static final Map<String, GroupChannel> channels = new LinkedHashMap<>();

    final Map<String, Member> members = new LinkedHashMap<>();
    final Set<String> operators = new HashSet<>();
    final Set<String> banned = new HashSet<>();
    final Map<String, String> metaData = new HashMap<>();
    final Map<String, PushTriggerOption> pushTriggerOptions = new HashMap<>();
    boolean isPublic;
    boolean isSuper;
    boolean isBroadcast;
    boolean isDistinct;
    boolean isEphemeral;

    GroupChannel(String url) {
        super(url);
    }

    public int getMemberCount() {
        return joinedMembers().size();
    }

    public List<Member> getMembers() {
        return new ArrayList<>(members.values());
    }

    public boolean isPublic() { return isPublic; }

    public boolean isSuper() { return isSuper; }

    public boolean isBroadcast() { return isBroadcast; }

    public PushTriggerOption getMyPushTriggerOption() {
        User me = SendBird.getCurrentUser();
        PushTriggerOption option = me == null ? null : pushTriggerOptions.get(me.getUserId());
        return option == null ? PushTriggerOption.DEFAULT : option;
    }

    List<Member> joinedMembers() {
        List<Member> joined = new ArrayList<>();
        for (Member m : members.values()) if (m.state == Member.MemberState.JOINED) joined.add(m);
        return joined;
    }

    Member.MemberState stateOf(String userId) {
        Member m = members.get(userId);
        return m == null ? Member.MemberState.NONE : m.state;
    }

    BaseMessage lastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    private void setMember(String userId, Member.MemberState state) {
        members.put(userId, new Member(SendBird.user(userId), state));
    }

    private void apply(GroupChannelParams params) {
        if (params.name != null) name = params.name;
        if (params.coverUrl != null) coverUrl = params.coverUrl;
        if (params.coverImage != null) coverUrl = params.coverImage.toURI().toString();
        if (params.data != null) data = params.data;
        if (params.customType != null) customType = params.customType;
        isPublic = params.isPublic;
        isSuper = params.isSuper;
        isDistinct = params.isDistinct;
        isEphemeral = params.isEphemeral;
        if (params.operatorUserIds != null) operators.addAll(params.operatorUserIds);
        for (String userId : params.userIds) {
            if (!banned.contains(userId)) setMember(userId, Member.MemberState.JOINED);
        }
    }

    public static GroupChannelListQuery createMyGroupChannelListQuery() {
        return new GroupChannelListQuery();
    }

    public static PublicGroupChannelListQuery createPublicGroupChannelListQuery() {
        return new PublicGroupChannelListQuery();
    }

    public GroupChannelMemberListQuery createMemberListQuery() {
        return new GroupChannelMemberListQuery(this);
    }

    /**
     * The handler runs synchronously before createChannel returns, where the Sendbird SDK calls
     * back after its server answers.
     */
    public static void createChannel(GroupChannelParams params, GroupChannelCreateHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        handler.onResult(e == null ? create(params) : null, e);
    }

    private static GroupChannel create(GroupChannelParams params) {
        GroupChannel channel = new GroupChannel("sendbird_group_channel_" + UUID.randomUUID().toString().replace("-", ""));
        channel.apply(params);
        synchronized (channels) {
            channels.put(channel.url, channel);
        }
        return channel;
    }

    /** A distinct channel is found again by its custom type and its exact set of members. */
    public static void createDistinctChannelIfNotExist(GroupChannelParams params, GroupChannelCreateDistinctChannelIfNotExistHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e != null) {
            handler.onResult(null, false, e);
            return;
        }
        Set<String> wanted = new HashSet<>(params.userIds);
        synchronized (channels) {
            for (GroupChannel channel : channels.values()) {
                if (channel.isDistinct && channel.members.keySet().equals(wanted)
                        && (params.customType == null || params.customType.equals(channel.customType))) {
                    handler.onResult(channel, false, null);
                    return;
                }
            }
        }
        handler.onResult(create(params), true, null);
    }

    public static void getChannel(String url, GroupChannelGetHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        GroupChannel channel;
        synchronized (channels) {
            channel = channels.get(url);
        }
        if (e == null && channel == null) e = new SendBirdException("Channel not found.", 400201);
        handler.onResult(e == null ? channel : null, e);
    }

    public void updateChannel(GroupChannelParams params, GroupChannelUpdateHandler handler) {
        SendBirdException e = checkOperator();
        if (e == null) apply(params);
        handler.onResult(e == null ? this : null, e);
    }

    public void join(GroupChannelJoinHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        String me = e == null ? SendBird.getCurrentUser().getUserId() : null;
        if (e == null && banned.contains(me)) e = new SendBirdException("User is banned from the channel.", 900020);
        if (e == null && !isPublic) e = new SendBirdException("Only a public channel can be joined.", 400108);
        if (e == null) setMember(me, Member.MemberState.JOINED);
        handler.onResult(e);
    }

    public void leave(GroupChannelHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e == null) members.remove(SendBird.getCurrentUser().getUserId());
        handler.onResult(e);
    }

    public void inviteWithUserIds(List<String> userIds, GroupChannelHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e == null) {
            for (String userId : userIds) {
                if (!banned.contains(userId) && stateOf(userId) != Member.MemberState.JOINED) {
                    setMember(userId, Member.MemberState.INVITED);
                }
            }
        }
        handler.onResult(e);
    }

    public void acceptInvitation(GroupChannelHandler handler) {
        answerInvitation(Member.MemberState.JOINED, handler);
    }

    public void declineInvitation(GroupChannelHandler handler) {
        answerInvitation(null, handler);
    }

    private void answerInvitation(Member.MemberState state, GroupChannelHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        String me = e == null ? SendBird.getCurrentUser().getUserId() : null;
        if (e == null && stateOf(me) != Member.MemberState.INVITED) e = new SendBirdException("User is not invited.", 400201);
        if (e == null) {
            if (state == null) members.remove(me);
            else setMember(me, state);
        }
        handler.onResult(e);
    }

    public void addOperators(List<String> userIds, GroupChannelHandler handler) {
        SendBirdException e = checkOperator();
        if (e == null) operators.addAll(userIds);
        handler.onResult(e);
    }

    public void removeOperators(List<String> userIds, GroupChannelHandler handler) {
        SendBirdException e = checkOperator();
        if (e == null) operators.removeAll(userIds);
        handler.onResult(e);
    }

    /** Bans a user: the user leaves the channel and can't join or be added again. */
    public void banUserWithUserId(String userId, String description, int seconds, GroupChannelBanHandler handler) {
        // The description and seconds are ignored, so every ban here lasts until the process ends,
        // where the Sendbird SDK bans for the given number of seconds.
        SendBirdException e = checkOperator();
        if (e == null) {
            banned.add(userId);
            members.remove(userId);
            operators.remove(userId);
        }
        handler.onResult(e);
    }

    /**
     * The option is only stored and read back; this stub sends no push notifications, unlike the
     * Sendbird service, which uses the option to decide which pushes reach the user.
     */
    public void setMyPushTriggerOption(PushTriggerOption option, GroupChannelHandler handler) {
        SendBirdException e = SendBird.checkConnected();
        if (e == null) pushTriggerOptions.put(SendBird.getCurrentUser().getUserId(), option);
        handler.onResult(e);
    }

    private SendBirdException checkOperator() {
        SendBirdException e = SendBird.checkConnected();
        if (e == null && !operators.isEmpty() && !operators.contains(SendBird.getCurrentUser().getUserId())) {
            e = new SendBirdException("Only an operator can do this.", 400108);
        }
        return e;
    }
}
