/*
 * Stores the current user's read-to segment for a channel when the mark-seen event arrives. The
 * payload is read as a ChannelEvent, but only its channel id and read-to segment are used.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.base.Optional;
import com.google.gson.Gson;

public class ChannelDidMarkSeenListener extends SocketEventListener {

    private final Gson gson = EkoGson.get();

    @Override
    public String getEvent() {
        return "channel.didMarkSeen";
    }

    @Override
    protected void onEvent(String event, Object... args) {
        super.onEvent(event, args);

        ChannelListener.ChannelEvent dto = gson.fromJson(args[0].toString(), ChannelListener.ChannelEvent.class);
        Optional<Integer> readToSegment = dto.getReadToSegment();
        // A payload without a read-to segment leaves the stored position unchanged.
        if (!readToSegment.isPresent()) return;

        EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();
        membershipDao.updateReadToSegment(dto.getChannelId(), EkoClient.getUserId(), readToSegment.get());
    }
}
