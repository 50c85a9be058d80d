/*
 * Stores a message-and-user event payload in the user database inside one transaction. Messages
 * and users go through the shared persistChanges merge. Each message's latest reaction event then
 * adds or removes one reaction row, and each message's flag row is rewritten. The flag row keeps
 * the locally stored flag value.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.dto.EkoReactorDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;

public class EkoMessageAndUserEventPersister extends EkoObjectPersister {

    /**
     * Package-private and never needed, since persist is static.
     */
    EkoMessageAndUserEventPersister() {
    }

    public static void persist(EkoMessageAndUserListDto dto) {
        final UserDatabase userDatabase = UserDatabase.get();

        // A single transaction commits or drops all message, user, reaction and flag writes
        // together.
        userDatabase.runInTransaction(new Runnable() {
            @Override
            public void run() {
                // Persist all messages and users
                persistChanges(dto.getMessages(), EkoMessageMapper.MAPPER, userDatabase.messageDao());

                persistChanges(dto.getUsers(), EkoUserMapper.MAPPER, userDatabase.userDao());

                final EkoMessageFlagDao messageFlagDao = userDatabase.messageFlagDao();
                final EkoMessageReactionDao messageReactionDao = userDatabase.messageReactionDao();

                // Runs after the messages are stored, so reaction and flag rows refer to messages
                // already written in this transaction.
                for (EkoMessageDto eachMessage : dto.getMessages()) {
                    EkoReactorDto reactorDto = eachMessage.getLatestReaction();
                    if (reactorDto != null) {
                        // Only "add" and "remove" change anything; any other event name leaves the
                        // reactions untouched.
                        switch (reactorDto.getEventName()) {
                            case "add":
                                messageReactionDao.insert(EkoMessageReaction.create(eachMessage.getMessageId(),
                                        reactorDto.getReactionId(),
                                        reactorDto.getReactionName(),
                                        reactorDto.getUserId(),
                                        reactorDto.getUserDisplayName(),
                                        reactorDto.getCreatedAt()));
                                break;
                            case "remove":
                                // Removal matches message, user and reaction name, so one user's
                                // other reactions on the same message stay.
                                messageReactionDao.deleteByMessageIdAndUserIdAndReactionName(eachMessage.getMessageId(), reactorDto.getUserId(), reactorDto.getReactionName());
                                break;
                        }
                    }
                    // The server flag is always taken from the DTO, while the local flag is copied
                    // from the old row when one exists. With no stored row, the local flag keeps
                    // the default of a new EkoMessageFlag.
                    EkoMessageFlag flag = new EkoMessageFlag();
                    flag.setMessageId(eachMessage.getMessageId());
                    flag.setFlag(eachMessage.getFlag());

                    EkoMessageFlag oldFlag = messageFlagDao.getByIdNow(eachMessage.getMessageId());
                    if (oldFlag != null) {
                        flag.setLocalFlag(oldFlag.getLocalFlag());
                    }

                    messageFlagDao.insert(flag);
                }
            }
        });
    }

}
