/*
 * Handles the channel ban event: each banned user's membership in the channel is marked banned,
 * and their messages there are soft deleted locally. When the banned user is the current user,
 * every message in the channel is soft deleted instead.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoMembership;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.base.Objects;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.List;

public class ChannelDidBanListener extends SocketEventListener {
    private final Gson gson = EkoGson.get();
    private final EkoMessageDao messageDao = UserDatabase.get().messageDao();
    private final EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();

    @Override
    public String getEvent() {
        return "channel.didBan";
    }

    @Override
    protected void onEvent(String event, Object... args) {
        super.onEvent(event, args);

        // The payload is parsed as a ChannelEvent even though this class does not extend
        // ChannelListener, so any member count or channel data in a ban payload is not applied.
        ChannelListener.ChannelEvent dto = gson.fromJson(args[0].toString(), ChannelListener.ChannelEvent.class);

        Optional<List<String>> userIds = dto.getUserIds();
        // A null user list in the JSON ends handling here; a missing key keeps the empty default,
        // and the loop then does nothing.
        if (!userIds.isPresent()) return;

        for (String userId : userIds.get()) {
            membershipDao.updateMembership(dto.getChannelId(), userId, EkoMembership.BANNED.getApiKey());

            // If the banned user is the current user, soft delete all the messages in the channel.
            // Otherwise, soft delete all messages from this user.
            if (Objects.equal(EkoClient.getUserId(), userId)) {
                messageDao.softDeleteAllFromChannel(dto.getChannelId());
            } else {
                messageDao.softDeleteFromChannelByUserId(dto.getChannelId(), userId);
            }
        }
    }
}
