/*
 * Adds message-specific queries to the generic object DAO, with the concrete queries declared as
 * abstract *Impl methods. The queries return EkoMessageWithReactionAndFlag rows, and the static
 * unwrap/to helpers hand each row back as an EkoMessage. This works because the helpers return the
 * argument itself, which shows it is a subtype. Insert and update also refresh a message's tag
 * rows through EkoTagDao.update, using the tag DAO fetched at construction. Overloads that take
 * parentId choose the query variant based on whether parentId is null.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.google.common.collect.FluentIterable;

import io.reactivex.Flowable;

import java.util.List;

public abstract class EkoMessageDao extends EkoObjectDao<EkoMessage> {
    /**
     * Fetched once, during construction, from UserDatabase.get(), and used by every insert and
     * update to write the tags.
     */
    private final EkoMessageTagDao messageTagDao = UserDatabase.get().messageTagDao();

    EkoMessageDao() {}

    public DataSource.Factory<Integer, EkoMessage> getAll(String userIds, String[] filterByTags) {
        // The map runs per row as pages load and passes each row through unchanged, typed as
        // EkoMessage.
        return getAllImpl(userIds, filterByTags).map(EkoMessageDao::unwrapAll);
    }

    /**
     * Returns the same instance widened to EkoMessage; nothing is copied.
     */
    private static EkoMessage toAllMessage(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    abstract DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllImpl(String userIds, String[] filterByTags);

    @Deprecated
    public abstract Flowable<Integer> getCount(String tag);

    @Deprecated
    public abstract Flowable<Integer> getCount();

    abstract List<EkoMessage> getOldMessages(String tag, int maxAge);

    @Override
    public abstract void deleteAll();

    public abstract void deleteAllFromChannel(String channelId);

    public abstract void initSyncStateOnStartup();

    /**
     * Loads the rows getOldMessages selects for this channel and maxAge, then removes them with
     * the inherited delete. These are two separate calls.
     */
    public void retainLatestFromChannel(String channelId, int maxAge) {
        delete(getOldMessages(channelId, maxAge));
    }

    public abstract void softDeleteAllFromChannel(String channelId);

    public void softDeleteFromChannelByUserId(String channelId, String userId) {
        softDeleteFromChannelByUserIdImpl(channelId, userId);
    }

    abstract void softDeleteFromChannelByUserIdImpl(String channelId, String userId);

    public abstract int getHighestChannelSegment(String channelId);

    public DataSource.Factory<Integer, EkoMessage> getAllByParentId(String channelId, String parentId, String[] filterByTags) {
        // A null parentId picks the overload with no parent argument, rather than binding null
        // into the parent query.
        if (parentId != null) {
            return getAllByParentIdImpl(channelId, parentId, filterByTags).map(EkoMessageDao::unwrapForParentId);
        } else {
            return getAllByParentIdImpl(channelId, filterByTags).map(EkoMessageDao::unwrapForParentIdAlt);
        }
    }

    private static EkoMessage toParentIdMessage(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    private static EkoMessage toParentIdMessageAlt(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    abstract DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdImpl(String channelId, String parentId, String[] filterByTags);

    abstract DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdImpl(String channelId, String[] filterByTags);


    public DataSource.Factory<Integer, EkoMessage> getAllByTags(String parentId, String[] filterByTags, String[] excludingTags) {
        return getAllByTagsImpl(parentId, filterByTags, excludingTags).map(EkoMessageDao::unwrapForTags);
    }


    abstract DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByTagsImpl(String userIds, String[] filterByTags, String[] excludingTags);

    public DataSource.Factory<Integer, EkoMessage> getAllByParentIdAndTags(String channelId, String parentId, String[] filterByTags, String[] excludingTags) {
        // The same null check on parentId as in getAllByParentId chooses between the two
        // tag-filtered overloads.
        if (parentId != null) {
            return getAllByParentIdAndTagsImpl(channelId, parentId, filterByTags, excludingTags).map(EkoMessageDao::unwrapForParentIdAndTags);
        } else {
            return getAllByParentIdAndTagsImpl(channelId, filterByTags, excludingTags).map(EkoMessageDao::unwrapForParentIdAndTagsAlt);
        }
    }

    private static EkoMessage toParentIdAndTagsMessage(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    private static EkoMessage toParentIdAndTagsMessageAlt(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    abstract DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdAndTagsImpl(String channelId, String parentId, String[] filterByTags, String[] excludingTags);

    abstract DataSource.Factory<Integer, EkoMessageWithReactionAndFlag> getAllByParentIdAndTagsImpl(String channelId, String[] filterByTags, String[] excludingTags);

    public Flowable<EkoMessage> getLatestMessageFlowable(String channelId) {
        return getLatestMessageFlowableImpl(channelId).map(EkoMessageDao::unwrapLatest);
    }

    abstract Flowable<EkoMessageWithReactionAndFlag> getLatestMessageFlowableImpl(String channelId);

    abstract void updateUserImpl(String userId);

    public void updateUser(String userId) {
        updateUserImpl(userId);
    }

    private static EkoMessage toLatestMessage(EkoMessageWithReactionAndFlag messageWithFlag) throws Exception {
        return messageWithFlag;
    }

    @Override
    public void insert(EkoMessage message) {
        // The base row is written first, and then the message's tags, read with getTags, are
        // synced through messageTagDao.
        super.insert(message);
        EkoTagDao.update(message, messageTagDao, EkoMessage::getTags);
    }

    @Override
    public void insert(List<EkoMessage> messages) {
        // Tags for the whole list are synced after the base batch insert.
        super.insert(messages);
        EkoTagDao.update(messages, messageTagDao, EkoMessage::getTags);
    }

    @Override
    public void update(EkoMessage message) {
        // An update resyncs tags just like an insert, so changed tag lists stay in step with the
        // message row.
        super.update(message);
        EkoTagDao.update(message, messageTagDao, EkoMessage::getTags);
    }

    public LiveData<EkoMessageWithReactionAndFlag> getById(String id) {
        return getByIdImpl(id);
    }

    abstract LiveData<EkoMessageWithReactionAndFlag> getByIdImpl(String id);

    @Override
    public EkoMessage getByIdNow(String id) {
        // The wrapped row is returned as an EkoMessage; a null from the query passes through.
        return getByIdNowImpl(id);
    }

    abstract EkoMessageWithReactionAndFlag getByIdNowImpl(String id);

    @Override
    public List<EkoMessage> getByIdsNow(List<String> ids) {
        // Each row is widened with unwrapForIds. toList builds an immutable Guava list, which
        // callers cannot modify.
        return FluentIterable.from(getByIdsNowImpl(ids))
                .transform(EkoMessageDao::unwrapForIds)
                .toList();
    }

    abstract List<EkoMessageWithReactionAndFlag> getByIdsNowImpl(List<String> ids);


    private static EkoMessage toTagsMessage(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    private static EkoMessage toIdsMessage(EkoMessageWithReactionAndFlag messageWithFlag) {
        return messageWithFlag;
    }

    public static EkoMessage unwrapForIds(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toIdsMessage(messageWithFlag);
    }

    public static EkoMessage unwrapForTags(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toTagsMessage(messageWithFlag);
    }

    public static EkoMessage unwrapForParentIdAndTagsAlt(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toParentIdAndTagsMessageAlt(messageWithFlag);
    }

    public static EkoMessage unwrapForParentId(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toParentIdMessage(messageWithFlag);
    }

    public static EkoMessage unwrapAll(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toAllMessage(messageWithFlag);
    }

    public static EkoMessage unwrapForParentIdAlt(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toParentIdMessageAlt(messageWithFlag);
    }

    public static EkoMessage unwrapLatest(EkoMessageWithReactionAndFlag messageWithFlag) {
        // toLatestMessage declares throws Exception, so its failure is rethrown as is, without
        // wrapping. This lets unwrapLatest stay free of a throws clause.
        try {
            return toLatestMessage(messageWithFlag);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static EkoMessage unwrapForParentIdAndTags(EkoMessageWithReactionAndFlag messageWithFlag) {
        return toParentIdAndTagsMessage(messageWithFlag);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw rethrowUnchecked(...)", so the
        // compiler treats the branch as ending.
        throw (T) throwable;
    }
}
