package com.syvavia.ekosdk;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.Transformations;
import androidx.paging.DataSource;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;
import com.syvavia.ekosdk.internal.InternalEkoUser;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.MessageQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableGetMessageRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageUpdateTagRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.dao.EkoUserDao;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;
import com.syvavia.ekosdk.messaging.EkoMessageCreator;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import org.apache.commons.lang3.StringUtils;

/**
 * Repository for channel messages and message reactions. Every collection is read from the local
 * database, and a boundary callback is attached to page more data in.
 */
public class EkoMessageRepository extends EkoObjectRepository {

    private final EkoMessageDao messageDao;
    private final EkoUserDao userDao;
    private final EkoMessageReactionDao messageReactionDao;

    /**
     * All three DAOs come from the single UserDatabase instance that is fetched once, at
     * construction.
     */
    EkoMessageRepository() {
        UserDatabase database = UserDatabase.get();
        this.messageDao = database.messageDao();
        this.userDao = database.userDao();
        this.messageReactionDao = database.messageReactionDao();
    }

    @Deprecated
    public Flowable<Integer> getCount() {
        return messageDao.getCount();
    }

    @Deprecated
    public Flowable<Integer> getCount(String channelId) {
        // The id is checked before the DAO is queried, so an invalid id fails here and never
        // reaches the query.
        EkoPreconditions.checkValidId(channelId, "channelId");

        return messageDao.getCount(channelId);
    }

    /**
     * Get a collection of {@link EkoMessage} by channel id.
     *
     * @param channelId the channel id of message in the collection
     * @param loadAll   indicator of whether to fetch all message of the channel or not
     * @return non-null collection of {@link EkoMessage}
     */
    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessage>> getMessageCollection(@NonNull String channelId,
                                                                boolean loadAll) {
        // Uses no parent filter: parentId is null and hasParent is false, so the DAO query without
        // a parent id is chosen.
        return getMessageCollection(channelId, null, false, loadAll);
    }

    /**
     * Get a collection of {@link EkoMessage} by channel id and parent id.
     *
     * @param channelId the channel id of message in the collection
     * @param parentId  the parent id of message in the collection
     * @param loadAll   indicator of whether to fetch all message of the channel or not
     * @return non-null collection of {@link EkoMessage}
     */
    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessage>> getMessageCollection(@NonNull String channelId,
                                                                @Nullable String parentId,
                                                                boolean loadAll) {
        // hasParent is always true here, even when parentId is null. That selects the
        // parent-scoped DAO query, and a null parentId is passed into it. This differs from the
        // overload without parentId.
        return getMessageCollection(channelId, parentId, true, loadAll);
    }

    @MainThread
    @NonNull
    private LiveData<PagedList<EkoMessage>> getMessageCollection(@NonNull String channelId,
                                                                 @Nullable String parentId,
                                                                 boolean hasParent,
                                                                 boolean loadAll) {
        // An empty EkoTags means no including-tag filter. See the branch in the full overload.
        return getMessageCollectionByTags(channelId, parentId, hasParent, new EkoTags(), loadAll);
    }

    /**
     * Get a collection of {@link EkoMessage} by channel id and include tags.
     *
     * @param channelId     the channel id of message in the collection
     * @param includingTags the including tags to filter messages
     * @param loadAll       indicator of whether to fetch all message of the channel or not
     * @return non-null collection of {@link EkoMessage}
     */
    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessage>> getMessageCollectionByTags(@NonNull String channelId,
                                                                      @NonNull EkoTags includingTags,
                                                                      boolean loadAll) {
        return getMessageCollectionByTags(channelId, null, false, includingTags, loadAll);
    }

    /**
     * Get a collection of {@link EkoMessage} by channel id and parent id with include tags specified.
     *
     * @param channelId     the channel id of message in the collection
     * @param parentId      the parent id of message in the collection
     * @param includingTags the including tags to filter messages
     * @param loadAll       indicator of whether to fetch all message of the channel or not
     * @return non-null collection of {@link EkoMessage}
     */
    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessage>> getMessageCollectionByTags(@NonNull String channelId,
                                                                      @NonNull String parentId,
                                                                      @NonNull EkoTags includingTags,
                                                                      boolean loadAll) {
        return getMessageCollectionByTags(channelId, parentId, true, includingTags, loadAll);
    }

    @MainThread
    @NonNull
    private LiveData<PagedList<EkoMessage>> getMessageCollectionByTags(@NonNull String channelId,
                                                                       @Nullable String parentId,
                                                                       boolean hasParent,
                                                                       @NonNull EkoTags includingTags,
                                                                       boolean loadAll) {
        // An empty excluding list filters nothing out.
        return getMessageCollectionByTags(channelId, parentId, hasParent,
                includingTags, new EkoTags(), loadAll);
    }

    /**
     * Get a collection of {@link EkoMessage} by channel id with include and exclude tags specified.
     *
     * @param channelId     the channel id of message in the collection
     * @param includingTags the including tags to filter messages
     * @param excludingTags the excluding tags to filter messages
     * @param loadAll       indicator of whether to fetch all message of the channel or not
     * @return non-null collection of {@link EkoMessage}
     */
    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessage>> getMessageCollectionByTags(@NonNull String channelId,
                                                                      @NonNull EkoTags includingTags,
                                                                      EkoTags excludingTags,
                                                                      boolean loadAll) {
        return getMessageCollectionByTags(channelId, null, false, includingTags,
                excludingTags, loadAll);
    }

    /**
     * Get a collection of {@link EkoMessage} by channel id and parent id with include
     * and exclude tags specified.
     *
     * @param channelId     the channel id of message in the collection
     * @param parentId      the parent id of message in the collection
     * @param includingTags the including tags to filter messages
     * @param excludingTags the excluding tags to filter messages
     * @param loadAll       indicator of whether to fetch all message of the channel or not
     * @return non-null collection of {@link EkoMessage}
     */
    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessage>> getMessageCollectionByTags(@NonNull String channelId,
                                                                      @NonNull String parentId,
                                                                      @NonNull EkoTags includingTags,
                                                                      EkoTags excludingTags,
                                                                      boolean loadAll) {
        return getMessageCollectionByTags(channelId, parentId, true, includingTags,
                excludingTags, loadAll);
    }

    /**
     * Every public overload ends here, so the checks below cover all of them. A null tag list
     * fails at checkValidParameter and never reaches toArray.
     */
    @MainThread
    @NonNull
    private LiveData<PagedList<EkoMessage>> getMessageCollectionByTags(@NonNull String channelId,
                                                                       @Nullable String parentId,
                                                                       boolean hasParent,
                                                                       @NonNull EkoTags includingTags,
                                                                       EkoTags excludingTags,
                                                                       boolean loadAll) {
        EkoPreconditions.checkValidId(channelId, "channelId");
        EkoPreconditions.checkValidParameter(includingTags, "includingTags");
        EkoPreconditions.checkValidParameter(excludingTags, "excludingTags");

        int pageSize = getPageSize();

        DataSource.Factory repositoryFactory;

        // There are four DAO queries, one for each combination of tag filter and parent filter. An
        // empty includingTags selects a query without an include filter; it does not mean "match
        // nothing". excludingTags is always passed, possibly as an empty array.
        if (includingTags.isEmpty()) {
            if (hasParent) {
                repositoryFactory = messageDao
                        .getAllByParentId(channelId, parentId, excludingTags.toArray(new String[0]));
            } else {
                repositoryFactory = messageDao
                        .getAll(channelId, excludingTags.toArray(new String[0]));
            }
        } else {
            if (hasParent) {
                repositoryFactory = messageDao
                        .getAllByParentIdAndTags(channelId, parentId,
                                includingTags.toArray(new String[0]),
                                excludingTags.toArray(new String[0]));
            } else {
                repositoryFactory = messageDao
                        .getAllByTags(channelId,
                                includingTags.toArray(new String[0]),
                                excludingTags.toArray(new String[0]));
            }
        }

        // Each row gets its sender attached first. The boundary callback is then applied as a
        // second mapping on this factory below.
        DataSource.Factory mapperFactory = repositoryFactory
                .map(new AttachSenderToMessageHelper(this));

        // Passed to the boundary callback; the collection is subscribed once it emits
        PublishSubject<Boolean> subscriptionIndicator = PublishSubject.create();

        // Receives the same channel, parent and tag filters and the same page size as the DAO
        // query above.
        EkoMessageBoundaryCallback boundaryCallback =
                new EkoMessageBoundaryCallback(channelId, parentId, hasParent,
                        includingTags, excludingTags, loadAll, pageSize, subscriptionIndicator);

        // With loadAll, the initial load key is Integer.MAX_VALUE instead of 0, so the first load
        // starts from that position and not from position 0. The PagedList flowable is wrapped so
        // that nothing subscribes before subscriptionIndicator emits.
        return hotfix(
                createRxCollectionWithBoundaryCallback(
                        mapperFactory.map(boundaryCallback),
                        boundaryCallback,
                        loadAll ? Integer.MAX_VALUE : 0
                ), subscriptionIndicator);
    }

    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessageReaction>> getMessageReactionCollection(@NonNull String messageId) {
        // A null reaction name selects every reaction of the message.
        return getMessageReactionCollectionByReactionName(messageId, null);
    }

    @MainThread
    @NonNull
    public LiveData<PagedList<EkoMessageReaction>> getMessageReactionCollectionByReactionName(@NonNull String messageId,
                                                                                              @Nullable String reactionName) {
        EkoPreconditions.checkValidParameter(messageId, "messageId");

        DataSource.Factory<Integer, EkoMessageReaction> repositoryFactory;
        // A null reactionName and an empty one both select all reactions of the message.
        if (StringUtils.isEmpty(reactionName)) {
            repositoryFactory = messageReactionDao.getAllByMessageId(messageId);
        } else {
            repositoryFactory = messageReactionDao.getAllByMessageIdAndReactionName(messageId, reactionName);
        }

        // Passed to the boundary callback; the collection is subscribed once it emits
        PublishSubject<Boolean> subscriptionIndicator = PublishSubject.create();

        EkoMessageReactionBoundaryCallback boundaryCallback = new EkoMessageReactionBoundaryCallback(
                messageId, reactionName, getPageSize(), subscriptionIndicator);

        // No initial load key is given, so loading starts at key 0.
        return hotfix(
                createRxCollectionWithBoundaryCallback(repositoryFactory.map(boundaryCallback), boundaryCallback),
                subscriptionIndicator);
    }

    /**
     * Until the subject emits an item or completes, the upstream flowable is not subscribed, so no
     * page is loaded from the database. An error from the subject is passed on to the collection.
     */
    @Deprecated
    @MainThread
    private <T> LiveData<PagedList<T>> hotfix(Flowable<PagedList<T>> flowable, Subject<Boolean> subject) {
        // Subscribes to the collection only after the subject emits
        Flowable<PagedList<T>> flowableWrapper = flowable.delaySubscription(
                subject.toFlowable(BackpressureStrategy.BUFFER));

        // LiveDataReactiveStreams subscribes when the LiveData gains an active observer and
        // cancels when it has none.
        return LiveDataReactiveStreams.fromPublisher(flowableWrapper);
    }

    /**
     * Get messagedata of a latest message among the channel.
     *
     * @param channelId id of the channel
     * @return latest {@link EkoMessage} data if have otherwise null
     */
    @MainThread
    @NonNull
    public LiveData<EkoMessage> getLatestMessage(@NonNull String channelId) {
        EkoPreconditions.checkValidId(channelId, "channelId");

        // The sender is looked up again on every emission. distinctUntilChanged then drops any
        // emission equal to the previous one, so EkoMessage equality decides whether observers are
        // notified.
        Flowable<EkoMessage> trigger = messageDao.getLatestMessageFlowable(channelId).map(
                message -> attachSenderViaRepository(this, message));

        return LiveDataReactiveStreams.fromPublisher(trigger.distinctUntilChanged());
    }

    /**
     * Get message with matching {@code messageId}.
     *
     * @param messageId the message id
     * @return non-null {@link EkoLiveData} of {@code EkoMessage}
     */
    @MainThread
    @NonNull
    public EkoLiveData<EkoMessage> getMessage(@NonNull String messageId) {
        EkoPreconditions.checkValidId(messageId, "messageId");

        // The request asks the server for this one id. The LiveData value itself comes from the
        // local row.
        ImmutableGetMessageRequest request = ImmutableGetMessageRequest.builder()
                .addMessageIds(messageId)
                .build();

        MessageQueryConverter rawResponseToMessageConverter = new MessageQueryConverter();

        // The local row is mapped through toEkoMessage. EkoMessage.PROXY and the network call are
        // handed to the resource together with it.
        return createResource(
                Transformations.map(messageDao.getById(messageId), EkoMessageRepository::toEkoMessage),
                EkoMessage.PROXY, Call.create(request, rawResponseToMessageConverter));
    }

    /**
     * Paging mapper that attaches senders to rows. It holds the repository so it can reach
     * userDao.
     */
    static class AttachSenderToMessageHelper implements androidx.arch.core.util.Function<EkoMessage, EkoMessage> {

        private final EkoMessageRepository repository;

        AttachSenderToMessageHelper(EkoMessageRepository repository) {
            this.repository = repository;
        }

        @Override
        public EkoMessage apply(EkoMessage message) {
            return this.repository.attachSenderToEkoMessage(message);
        }
    }

    /**
     * A null message is returned as null. The message is changed in place and the same instance is
     * returned. If no stored user matches getUserId(), the message keeps the user it already had.
     */
    private EkoMessage attachSenderToEkoMessage(@Nullable EkoMessage message) {
        if (message != null) {
            InternalEkoUser sender = userDao.getByIdNow(message.getUserId());

            if (sender != null) {
                message.setUser(sender);
            }
        }

        return message;
    }

    /**
     * Get message creator for the channel.
     *
     * @param channelId the channel id of channel to send the message
     * @return non-null messenger
     */
    @MainThread
    @NonNull
    public EkoMessageCreator createMessage(@NonNull String channelId) {
        EkoPreconditions.checkValidId(channelId, "channelId");

        return new EkoMessageCreator(channelId);
    }

    @MainThread
    @NonNull
    public EkoMessageFlagger report(@NonNull String messageId) {
        EkoPreconditions.checkValidId(messageId, "messageId");

        return new EkoMessageFlagger(messageId);
    }

    /**
     * Get message reactor which can be used to react or reaction the message.
     *
     * @param messageId the message id to react to
     * @return non-null reactor
     */
    @MainThread
    @NonNull
    public EkoMessageReactor react(@NonNull String messageId) {
        EkoPreconditions.checkValidId(messageId, "messageId");

        return new EkoMessageReactor(messageId);
    }

    /**
     * Set tags to a message by message id.
     *
     * @param messageId the message id
     * @param tags      the tag to filter messages
     * @return non-null {@link Completable} represent set tag operation successfully,
     * otherwise unsuccessful with either network or error
     */
    @MainThread
    @NonNull
    public Completable setTags(String messageId, @Nullable EkoTags tags) {
        EkoPreconditions.checkValidId(messageId, "messageId");

        // A null tags argument is sent as an empty list; the field is never left out of the
        // request.
        EkoTags newtags = tags == null ? new EkoTags() : tags;

        ImmutableMessageUpdateTagRequest request = ImmutableMessageUpdateTagRequest.builder()
                .messageId(messageId)
                .tags(newtags).build();

        // The reply is converted with MessageQueryConverter, but its value is dropped. The caller
        // only sees completion or an error.
        Single single = EkoSocket.call(
                Call.create(request, new MessageQueryConverter()));

        // Completes when the single succeeds and passes its error on. onAssembly applies any
        // installed RxJava assembly hook.
        return RxJavaPlugins.onAssembly(new CompletableFromSingle(single));
    }

    // Exposes the stored message with reactions and flag as a plain EkoMessage
    private static EkoMessage passThroughFlag(EkoMessageWithReactionAndFlag message) {
        return message;
    }

    public static EkoMessage attachSenderViaRepository(EkoMessageRepository repository, EkoMessage message) {
        return repository.attachSenderToEkoMessage(message);
    }

    /**
     * Returns the same instance typed as EkoMessage. No copy is made.
     */
    public static EkoMessage toEkoMessage(EkoMessageWithReactionAndFlag message) {
        return passThroughFlag(message);
    }
}
