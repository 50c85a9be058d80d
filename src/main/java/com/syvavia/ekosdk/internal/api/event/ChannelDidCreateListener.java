/*
 * When a channel is created, the shared channel handling runs first. The current user's read-to
 * segment is then set to the channel's message count, so the messages already in it count as read.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.google.common.base.Optional;

public class ChannelDidCreateListener extends ChannelListener {

    @Override
    public String getEvent() {
        return "channel.didCreate";
    }

    @Override
    void onChannelEvent(String event, ChannelEvent dto) {
        super.onChannelEvent(event, dto);

        Optional<EkoChannelDto> channel = dto.getChannelDto();
        // Without channel data in the payload, the read position is left as it was.
        if (!channel.isPresent()) return;

        EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();
        int readToSegment = channel.get().getMessageCount();
        membershipDao.updateReadToSegment(dto.getChannelId(), EkoClient.getUserId(), readToSegment);
    }
}
