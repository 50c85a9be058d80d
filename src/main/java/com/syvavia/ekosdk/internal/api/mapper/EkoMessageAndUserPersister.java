/*
 * Stores a message-and-user list in the user database inside one transaction. Messages and users
 * are merged through persistChanges. For each message, the current user's reaction rows are
 * replaced with the message's myReactions list, and the flag row is rewritten with its local flag
 * preserved. Unlike the event persister, it rebuilds the user's reactions from the full list
 * instead of applying one add or remove.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageFlagDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.model.EkoMessageFlag;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.google.common.collect.FluentIterable;

import java.util.Collections;

public class EkoMessageAndUserPersister extends EkoObjectPersister {

    EkoMessageAndUserPersister() {
    }

    public static void persist(EkoMessageAndUserListDto dto) {
        final UserDatabase userDatabase = UserDatabase.get();

        userDatabase.runInTransaction(() -> {
            // Persist all messages and users
            persistChanges(dto.getMessages(), EkoMessageMapper.MAPPER,
                    userDatabase.messageDao());

            persistChanges(dto.getUsers(), EkoUserMapper.MAPPER, userDatabase.userDao());

            final EkoMessageFlagDao messageFlagDao = userDatabase.messageFlagDao();
            final EkoMessageReactionDao messageReactionDao = userDatabase.messageReactionDao();

            for (EkoMessageDto eachMessage : dto.getMessages()) {
                // remove old myReaction from database
                messageReactionDao.deleteByMessageIdAndUserId(eachMessage.getMessageId(), EkoClient.getUserId());

                // insert new myReaction into database
                messageReactionDao.insert(FluentIterable
                        .from(eachMessage.getMyReactions() == null ? Collections.<String>emptyList() : eachMessage.getMyReactions())
                        .transform(reactionName -> {
                            // Only message id, reaction name and user id are set; other fields
                            // keep their defaults.
                            EkoMessageReaction reaction = new EkoMessageReaction();
                            reaction.setMessageId(eachMessage.getMessageId());
                            reaction.setReactionName(reactionName);
                            reaction.setUserId(EkoClient.getUserId());
                            return reaction;
                        })
                        .toList());

                // insert message flag
                EkoMessageFlag flag = new EkoMessageFlag();
                flag.setMessageId(eachMessage.getMessageId());
                flag.setFlag(eachMessage.getFlag());

                // Reading the old row keeps the local flag value from being lost when the row is
                // rewritten.
                EkoMessageFlag oldFlag = messageFlagDao.getByIdNow(eachMessage.getMessageId());
                if (oldFlag != null) {
                    flag.setLocalFlag(oldFlag.getLocalFlag());
                }

                messageFlagDao.insert(flag);
            }
        });
    }
}
