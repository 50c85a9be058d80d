/*
 * Shared handling for message events: each payload is parsed and pushed onto a relay, and the last
 * activity time of its channels is set at once. A subscription built in the constructor gathers
 * relay items into batches on another scheduler and drops empty batches. Each batch is then merged
 * into one payload for the mapper, and the channels it names are trimmed. Storing and trimming
 * therefore happen after onEvent returns, while the activity update happens during it.
 */
package com.syvavia.ekosdk.internal.api.event;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoMessageAndUserEventMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.util.EkoGson;
import com.google.common.collect.Maps;
import com.google.gson.Gson;
import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Base for message events. Payloads go through a relay buffered for 500 ms or 100 items. Each
 * batch is persisted as one payload, then each channel in it is trimmed to its latest 1000 messages.
 */
public abstract class MessageListener extends SocketEventListener {

    private final static int RETAIN_MESSAGES_PER_CHANNEL = 1000;
    private final static int BUFFER_MAX_COUNT = 100;
    private final static long BUFFER_TIME_SPAN_IN_MILLIS = 500;

    private final Gson gson = EkoGson.get();
    private final EkoMessageDao messageDao = UserDatabase.get().messageDao();
    private final Relay<EkoMessageAndUserListDto> relay = PublishRelay.create();

    private final EkoChannelDao channelDao = UserDatabase.get().channelDao();

    /**
     * Time-based buffering emits a list at each window even when no event arrived, so this filter
     * keeps empty lists away from the get(0) calls below.
     */
    private Predicate<List<EkoMessageAndUserListDto>> hasItem = MessageListener::isNonEmpty;

    private Consumer<List<EkoMessageAndUserListDto>> persist = MessageListener::mergeMessageBatch;

    private Consumer<List<EkoMessageAndUserListDto>> trim = (messageAndUserList) -> {
        retainLatestMessages(MessageListener.this, messageAndUserList);
    };

    MessageListener() {
        // For each batch, persist runs before trim, so messages are stored before their channels
        // are cut to the limit.
        relay.buffer(BUFFER_TIME_SPAN_IN_MILLIS, TimeUnit.MILLISECONDS, Schedulers.ι(), BUFFER_MAX_COUNT)
                .filter(hasItem)
                .doOnNext(persist)
                .doOnNext(trim)
                .subscribe();
    }

    @Override
    protected void onEvent(String event, Object... args) {
        super.onEvent(event, args);

        String messageAndUserString = args[0].toString();
        EkoMessageAndUserListDto messageAndUserList = gson.fromJson(messageAndUserString, EkoMessageAndUserListDto.class);

        // The relay only hands the payload to the buffer, so this call does not wait for storage.
        relay.accept(messageAndUserList);

        // update last activity of the channels the messages belong to
        onMessageEvent(messageAndUserList.getMessages());
    }

    private void onMessageEvent(List<EkoMessageDto> messages) {
        // The map serves as a set, so each channel is updated once with the current time. Example:
        // three messages in two channels give two updates.
        Map<String, String> channelsIds = Maps.newConcurrentMap();

        for (EkoMessageDto message : messages) {
            channelsIds.put(message.getChannelId(), message.getChannelId());
        }

        for (String channelId : channelsIds.values()) {
            channelDao.updateLastActivity(channelId, DateTime.now());
        }
    }

    private static boolean isNonEmpty(List messageAndUserList) {
        return !messageAndUserList.isEmpty();
    }

    private static void mergeMessageBatch(List<EkoMessageAndUserListDto> messageAndUserList) {
        // The lists returned by the first payload's getters are extended with the messages and
        // users of each later payload. The first payload is then handed to the mapper; for
        // example, payloads of 2, 1 and 4 messages become one payload of 7.
        EkoMessageAndUserListDto dto = messageAndUserList.get(0);

        int size = messageAndUserList.size();
        if (size > 1) {
            List<EkoMessageDto> messages = dto.getMessages();
            List<EkoUserDto> users = dto.getUsers();

            for (int i = 1; i < size; ++i) {
                EkoMessageAndUserListDto messageAndUser = messageAndUserList.get(i);
                messages.addAll(messageAndUser.getMessages());
                users.addAll(messageAndUser.getUsers());
            }
        }

        EkoMessageAndUserEventMapper.MAPPER.map(dto);
    }

    /**
     * Keeps the latest 1000 messages of every channel that the batch's messages belong to.
     */
    private static void retainLatestMessages(MessageListener messageListener, List<EkoMessageAndUserListDto> messageAndUserList) {
        // Only the first payload's messages are read to find channels, and the set limits each
        // channel to one trim call.
        EkoMessageAndUserListDto dto = messageAndUserList.get(0);
        Set<String> channelIds = new HashSet<>();
        for (EkoMessageDto message : dto.getMessages()) {
            channelIds.add(message.getChannelId());
        }
        for (String channelId : channelIds) {
            messageListener.messageDao.retainLatestFromChannel(channelId, RETAIN_MESSAGES_PER_CHANNEL);
        }
    }
}
