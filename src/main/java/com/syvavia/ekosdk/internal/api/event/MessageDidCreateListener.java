/*
 * After the shared message handling has queued the payload, the created message's channel is
 * brought up to date. The current user's read-to segment moves to the message's segment when they
 * sent the message or are reading the channel, and the channel's message count is set to that
 * segment.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipDao;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.base.Objects;

public class MessageDidCreateListener extends MessageListener {
    @Override
    public String getEvent() {
        return "message.didCreate";
    }

    @Override
    protected void onEvent(String event, Object... args) {
        super.onEvent(event, args);

        // The payload is parsed again and only the first message is used; an empty message list
        // throws here.
        EkoMessageDto message = EkoGson.get()
                .fromJson(args[0].toString(), EkoMessageAndUserListDto.class)
                .getMessages()
                .get(0);

        EkoChannelMembershipDao membershipDao = UserDatabase.get().channelMembershipDao();

        EkoChannelExtra channelExtra = UserDatabase.get()
                .channelExtraDao()
                .getByIdNow(message.getChannelId());

        // Read-to is updated only if the current user:
        //  1. Sent a message to the channel
        //  2. Is actively reading the channel
        if (Objects.equal(EkoClient.getUserId(), message.getUserId())
                || channelExtra != null
                && Objects.equal(EkoChannelReadStatus.READING, channelExtra.getReadStatus())) {
            // Since && binds tighter than ||, a READING status counts only when the channel extra
            // row exists. Example: another user's message at segment 42, in a channel being read,
            // sets read-to to 42.
            membershipDao.updateReadToSegment(
                    message.getChannelId(),
                    EkoClient.getUserId(),
                    message.getChannelSegment());
        }

        // The count takes the segment value directly, so segment 42 sets the count to 42.
        UserDatabase.get().channelDao()
                .updateMessageCount(message.getChannelId(), message.getChannelSegment());
    }
}
