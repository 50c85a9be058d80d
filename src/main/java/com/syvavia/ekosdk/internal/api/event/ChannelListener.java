/*
 * Shared handling for channel events: the raw socket payload is parsed into a ChannelEvent and
 * passed to onChannelEvent. That method stores the member count when present and combines any
 * channel data with the stored channel. Subclasses add steps by overriding onChannelEvent and
 * calling super first. onEvent is final, so parsing is the same for every subclass.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.base.Optional;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

public abstract class ChannelListener extends SocketEventListener {
    private final Gson gson = EkoGson.get();
    private final EkoChannelDao channelDao = UserDatabase.get().channelDao();

    /**
     * Package-private, so only listeners in this package can extend it.
     */
    ChannelListener() {}

    @Override
    protected final void onEvent(String event, Object... args) {
        super.onEvent(event, args);

        String dtoString = args[0].toString();
        ChannelEvent dto = gson.fromJson(dtoString, ChannelEvent.class);

        onChannelEvent(event, dto);
    }

    void onChannelEvent(String event, ChannelEvent dto) {
        Optional<Integer> memberCount = dto.getMemberCount();
        if (memberCount.isPresent()) {
            channelDao.updateMemberCount(dto.getChannelId(), memberCount.get());
        }

        Optional<EkoChannelDto> channel = dto.getChannelDto();
        if (channel.isPresent()) {
            // The stored channel and the channel mapped from the DTO are combined by
            // EkoGson.merge, and the result is inserted.
            EkoChannel source = channelDao.getByIdNow(dto.getChannelId());
            EkoChannel target = EkoChannelMapper.MAPPER.map(channel.get());
            channelDao.insert(EkoGson.merge(source, target, EkoChannel.class));
        }
    }

    /**
     * Gson fills these public fields from the payload. Each getter wraps its field in Optional, so
     * a key missing from the JSON reads as absent. The exception is userIds, which keeps its
     * empty-list default.
     */
    public static class ChannelEvent {
        public String channelId;
        public EkoChannelDto channelDto;
        public List<String> userIds = Collections.emptyList();
        public Integer memberCount;
        public Integer readToSegment;

        public String getChannelId() {
            return channelId;
        }

        public Optional<EkoChannelDto> getChannelDto() {
            return Optional.fromNullable(channelDto);
        }

        public Optional<List<String>> getUserIds() {
            return Optional.fromNullable(userIds);
        }

        public Optional<Integer> getMemberCount() {
            return Optional.fromNullable(memberCount);
        }

        public Optional<Integer> getReadToSegment() {
            return Optional.fromNullable(readToSegment);
        }
    }
}
