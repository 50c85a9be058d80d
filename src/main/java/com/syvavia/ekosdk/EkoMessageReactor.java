/*
 * Adds or removes the current user's reaction on one message, optimistically. The local database
 * is checked first for the user's own reaction, so a duplicate add or a remove with nothing to
 * remove completes without doing anything. Otherwise the reaction row and the message's counters
 * are changed inside one database transaction before the socket request is sent. If the request
 * fails, the opposite local change is applied, restoring the earlier counts.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.ResponseConverter;
import com.syvavia.ekosdk.internal.api.socket.request.EkoSocketException;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageAddReactionRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageRemoveReactionRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketRequest;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageDao;
import com.syvavia.ekosdk.internal.data.dao.EkoMessageReactionDao;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReactionMap;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import timber.log.Timber;

public class EkoMessageReactor {

    private static final String TAG = EkoMessageReactor.class.getSimpleName();

    private final String messageId;

    EkoMessageReactor(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Add a reaction to the message
     *
     * @param reactionName badge of the reaction to be added
     * @return {@link Completable} that emits success or error when operation is done
     */
    public Completable addReaction(@NonNull String reactionName) {
        // Runs at call time on the caller's thread, before anything subscribes.
        EkoPreconditions.checkValidParameter(reactionName, "reaction");
        return getMyReaction(messageId, reactionName)
                .subscribeOn(Schedulers.io())
                .isEmpty()
                .flatMapCompletable(isEmpty -> addReactionIfNotMine(reactionName, isEmpty));
    }

    private CompletableSource addReactionIfNotMine(@NonNull String reactionName, Boolean isEmpty) throws Exception {
        // prevent liking reaction more than once
        if (isEmpty) {
            // Built with the message id, reaction name and current user id only.
            EkoMessageReaction reaction = new EkoMessageReaction();
            reaction.setMessageId(messageId);
            reaction.setReactionName(reactionName);
            reaction.setUserId(EkoClient.getUserId());

            // The remote request starts only after the local transaction completes, so the UI sees
            // the change before the server answers.
            return addReactionOptimistically(reaction)
                    .andThen(incrementRemoteReaction(reaction));
        }

        // The user already has this reaction, so the call completes with no database or network
        // work.
        return Completable.complete();
    }

    /**
     * Remove a reaction from the message
     *
     * @param reactionName badge of the reaction to be removed
     * @return {@link Completable} that emits success or error when operation is done
     */
    public Completable removeReaction(@NonNull String reactionName) {
        // Same validation as addReaction, done eagerly.
        EkoPreconditions.checkValidParameter(reactionName, "reaction");
        return getMyReaction(messageId, reactionName)
                .subscribeOn(Schedulers.io())
                .flatMapCompletable(this::removeReactionAndDecrement);
    }

    private CompletableSource removeReactionAndDecrement(EkoMessageReaction reaction) throws Exception {
        // The local delete and decrement run first. The server request follows only after they
        // succeed.
        return removeReactionOptimistically(reaction)
                .andThen(decrementRemoteReaction(reaction));
    }

    private Maybe<EkoMessageReaction> getMyReaction(String messageId, String reactionName) {
        // Looks up the current user's own reaction with this name on the message, and nothing
        // else.
        return UserDatabase.get().messageReactionDao()
                .getMyReactionByMessageIdAndReactionName(messageId, reactionName);
    }

    private Completable addReactionOptimistically(EkoMessageReaction reaction) {
        return incrementLocalReaction(reaction);
    }

    private Completable removeReactionOptimistically(EkoMessageReaction reaction) {
        return decrementLocalReaction(reaction);
    }

    /**
     * Each revert applies the opposite local operation, so an add that fails remotely is undone by
     * a decrement and a failed remove is undone by an increment.
     */
    private Completable revertOptimisticallyAddedReaction(EkoMessageReaction reaction) {
        return decrementLocalReaction(reaction);
    }

    private Completable revertOptimisticallyRemovedReaction(EkoMessageReaction reaction) {
        return incrementLocalReaction(reaction);
    }

    private Completable incrementLocalReaction(EkoMessageReaction reaction) {
        return Completable.fromAction(() -> {
            UserDatabase database = UserDatabase.get();
            EkoMessageReactionDao messageReactionDao = database.messageReactionDao();
            EkoMessageDao messageDao = database.messageDao();

            // The transaction keeps the inserted row and both counters in step. A failure part-way
            // leaves none of them changed.
            database.runInTransaction(() -> applyIncrement(messageReactionDao, reaction, messageDao));
        });
    }

    private void applyIncrement(EkoMessageReactionDao messageReactionDao, EkoMessageReaction reaction, EkoMessageDao messageDao) {
        messageReactionDao.insert(reaction);

        EkoMessage message = messageDao.getByIdNow(messageId);
        EkoMessageReactionMap reactionMap = message.getReactions();
        // Example: a total of 4 with "like" at 2 becomes a total of 5 with "like" at 3. The
        // per-name count is read before put, so it reflects the stored value.
        message.setReactionCount(message.getReactionCount() + 1);
        reactionMap.put(reaction.getReactionName(), message.getReactions().getCount(reaction.getReactionName()) + 1);
        message.setReactions(reactionMap);
        messageDao.update(message);
    }

    private Completable decrementLocalReaction(EkoMessageReaction reaction) {
        return Completable.fromAction(() -> {
            UserDatabase database = UserDatabase.get();
            EkoMessageReactionDao messageReactionDao = database.messageReactionDao();
            EkoMessageDao messageDao = database.messageDao();

            database.runInTransaction(() -> applyDecrement(reaction, messageReactionDao, messageDao));
        });
    }

    private void applyDecrement(EkoMessageReaction reaction, EkoMessageReactionDao messageReactionDao, EkoMessageDao messageDao) {
        String reactionName = reaction.getReactionName();
        messageReactionDao.delete(reaction);

        EkoMessage message = messageDao.getByIdNow(messageId);
        EkoMessageReactionMap reactionMap = message.getReactions();
        // Both counts are clamped at zero. A total already at 0 stays 0 instead of becoming -1.
        int reactionCount = Math.max(0, message.getReactionCount() - 1);
        int reactionNameCount = Math.max(0, message.getReactions().getCount(reactionName) - 1);
        message.setReactionCount(reactionCount);
        reactionMap.put(reactionName, reactionNameCount);
        message.setReactions(reactionMap);
        messageDao.update(message);
    }

    /**
     * Sends the add-reaction request; on failure the optimistic local change is reverted.
     */
    private Completable incrementRemoteReaction(EkoMessageReaction reaction) {
        ImmutableMessageAddReactionRequest request = ImmutableMessageAddReactionRequest.builder()
                .referenceId(reaction.getMessageId())
                .referenceType("message")
                .reactionName(reaction.getReactionName())
                .build();

        return EkoSocket.call(Call.create(request, getResponseConverter(request)))
                .ignoreElement()
                .onErrorResumeNext(err -> revertOptimisticallyAddedReaction(reaction));
    }

    private ResponseConverter<Boolean> getResponseConverter(SocketRequest request) {
        // One converter serves both the add and the remove requests. It captures the request so
        // any failure message can include it.
        return response -> convertAddReactionResponse(request, response);
    }

    /**
     * Sends the remove-reaction request; on failure the optimistic local change is reverted.
     */
    private Completable decrementRemoteReaction(EkoMessageReaction reaction) {
        ImmutableMessageRemoveReactionRequest request = ImmutableMessageRemoveReactionRequest.builder()
                .referenceId(reaction.getMessageId())
                .referenceType("message")
                .reactionName(reaction.getReactionName())
                .build();

        return EkoSocket.call(Call.create(request, getResponseConverter(request)))
                .ignoreElement()
                .onErrorResumeNext(err -> revertOptimisticallyRemovedReaction(reaction));
    }

    private static Boolean convertAddReactionResponse(SocketRequest request, SocketResponse response) throws IOException {
        // A non-success response is logged and thrown as an IOException. This fails the socket
        // call, which triggers the caller's revert.
        if (!response.isSuccess()) {
            EkoSocketException exception = EkoSocketException.create(
                    String.format("error: request %s response: %s", request, response),
                    response);
            Timber.tag(TAG).e(exception);
            throw new IOException(exception);
        }

        return Boolean.TRUE;
    }
}
