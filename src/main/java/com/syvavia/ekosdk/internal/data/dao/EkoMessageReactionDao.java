/*
 * Declares the reaction queries and deletes for messages. Public methods forward to
 * package-private abstract ones, so callers outside the package only reach the public forms. Paged
 * lists come back as a DataSource.Factory keyed by Integer, and the current user's reaction is
 * looked up with the user id taken from EkoClient.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;

import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;

import io.reactivex.Maybe;

import java.util.List;

public abstract class EkoMessageReactionDao extends EkoObjectDao<EkoMessageReaction> {

    public EkoMessageReactionDao() {
    }

    /**
     * Backs getAllByMessageId, which returns this factory unchanged.
     */
    abstract DataSource.Factory<Integer, EkoMessageReaction> getAllByMessageIdImpl(String messageId);

    public DataSource.Factory<Integer, EkoMessageReaction> getAllByMessageId(String messageId) {
        return getAllByMessageIdImpl(messageId);
    }

    abstract DataSource.Factory<Integer, EkoMessageReaction> getAllByMessageIdAndReactionNameImpl(String messageId, String reactionName);

    public DataSource.Factory<Integer, EkoMessageReaction> getAllByMessageIdAndReactionName(String messageId, String reactionName) {
        return getAllByMessageIdAndReactionNameImpl(messageId, reactionName);
    }

    /**
     * Takes the user id explicitly; the public two-argument overload below supplies it.
     */
    abstract Maybe<EkoMessageReaction> getMyReactionByMessageIdAndReactionName(String messageId, String reactionName, String myUserId);

    public Maybe<EkoMessageReaction> getMyReactionByMessageIdAndReactionName(String messageId, String reactionName) {
        // EkoClient.getUserId() is read on each call, so the query uses whichever id it returns at
        // that moment.
        return getMyReactionByMessageIdAndReactionName(messageId, reactionName, EkoClient.getUserId());
    }

    public abstract void deleteByMessageIdAndUserIdAndReactionName(String messageId, String userId, String reactionName);

    public abstract void deleteByMessageIdAndUserId(String messageId, String userId);

    public abstract void deleteByMessageId(String messageId);

    @Override
    public abstract void deleteAll();

    @Override
    public abstract void delete(EkoMessageReaction item);

    public abstract List<EkoMessageReaction> getAllAfterReactionId(String reactionId);

    public abstract List<EkoMessageReaction> getAllBeforeReactionId(String reactionId);

    public abstract List<EkoMessageReaction> getAllBetweenReactionId(String reactionIdStart, String reactionIdEnd);
}
