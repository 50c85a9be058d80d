/*
 * Loads a message's reactions from the socket one page at a time and keeps a next-page token for
 * the last reaction of each page. The constructor fetches the first page at once, limited to the
 * page size, and completes delaySubject whether that fetch succeeds or fails. Later pages are
 * driven by apply(), not by the empty BoundaryCallback hooks. When apply() sees a reaction whose
 * id holds an unused token, that token is claimed and the following page is fetched. Each stored
 * token is keyed by the id it follows, so pages load in order as items are seen.
 */
package com.syvavia.ekosdk;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.dto.EkoReactionQueryResultDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoMessageReactionMapper;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.MessageReactionQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageReactionQueryOptions;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageReactionQueryRequest;
import com.syvavia.ekosdk.internal.api.socket.request.MessageReactionQueryRequest;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.github.davidmoten.rx2.RetryWhen;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.Subject;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class EkoMessageReactionBoundaryCallback extends PagedList.BoundaryCallback<EkoMessageReaction>
        implements CompletableObserver, Function<EkoMessageReaction, EkoMessageReaction> {
    /**
     * Static and shared, so every query from every instance is subscribed on this one thread.
     */
    private static final Executor SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();

    private final String messageId;
    private final String reactionName;
    private final int pageSize;

    /**
     * Keyed by the id of the last reaction on a fetched page. The value pairs the token for the
     * following page with a flag that is TRUE while a fetch using that token is in flight.
     */
    private final Map<String, Pair<String,Boolean>> reactionIdAndTokenMap = Maps.newConcurrentMap();
    /**
     * Ids already passed through apply(). storeNextToken checks this set for the case where an
     * item is seen before its page's token is stored.
     */
    private final Set<String> reactionIdSet = Sets.newConcurrentHashSet();

    /**
     * Completed once the first page has finished, whether it succeeded or failed.
     */
    private final Subject<Boolean> delaySubject;

    EkoMessageReactionBoundaryCallback(String messageId, String reactionName, int pageSize, Subject<Boolean> delaySubject) {
        this.messageId = messageId;
        this.reactionName = reactionName;
        this.pageSize = pageSize;
        this.delaySubject = delaySubject;
        // The fetch starts as soon as the object exists, so the first page is requested before any
        // PagedList callback fires.
        onFirstLoaded();
    }

    public int getPageSize() {
        return pageSize;
    }

    void onFirstLoaded() {
        Timber.tag(getClass().getName()).i("onFirstLoaded");
        // The first request has no token and a null target id. Only this request carries the
        // reaction name and limit.
        call(ImmutableMessageReactionQueryOptions.builder()
                .reactionName(reactionName)
                .limit(getPageSize())
                .build(), null)
                .doOnComplete(delaySubject::onComplete)
                .doOnError(this::onFirstLoadedError)
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this);
    }

    private void onFirstLoadedError(Throwable th) throws Exception {
        // Completing here as well as on success means a failed first load still releases anything
        // waiting on delaySubject. The error itself also reaches onError and is logged there.
        delaySubject.onComplete();
    }

    @Override
    public void onZeroItemsLoaded() {
        // blank
    }

    @Override
    public void onItemAtFrontLoaded(@NonNull EkoMessageReaction reaction) {
        // blank
    }

    @Override
    public void onItemAtEndLoaded(@NonNull EkoMessageReaction reaction) {
        // blank
    }

    @Override
    public EkoMessageReaction apply(EkoMessageReaction reaction) {
        // The item is returned unchanged; the only effect is bookkeeping. If a page of ids [a, b,
        // c] stored a token under c, then the first time c passes through here the next page is
        // requested.
        reactionIdSet.add(reaction.getId());
        mapByReaction(reaction.getId());
        return reaction;
    }

    private void mapByReaction(String reactionId) {
        Pair<String,Boolean> tokenAndLoading = reactionIdAndTokenMap.get(reactionId);
        // This returns when there is no entry, the token is null (no further page) or a fetch is
        // already running. The atomic replace only succeeds if the entry still equals the pair
        // just read, so when two threads race for one token, only one of them starts the fetch.
        if (tokenAndLoading == null || tokenAndLoading.first == null || tokenAndLoading.second
                || !reactionIdAndTokenMap.replace(reactionId, tokenAndLoading, new Pair<>(tokenAndLoading.first, Boolean.TRUE))) {
            return;
        }

        Timber.tag(getClass().getName()).i("map reactionId:" + reactionId);

        // Follow-up requests send only the token and pass the reaction id as the converter's
        // target.
        call(ImmutableMessageReactionQueryOptions.builder()
                .token(tokenAndLoading.first)
                .build(), reactionId)
                .doOnSubscribe(disposable -> markTokenLoading(reactionId, tokenAndLoading))
                .doOnError(throwable -> markTokenFailed(reactionId, tokenAndLoading, throwable))
                .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
                .subscribe(this);
    }

    /**
     * Set again on subscribe. mapByReaction already claims the token with replace(), so repeated
     * apply() calls for the same id do not start a duplicate fetch.
     */
    private void markTokenLoading(String reactionId, Pair<String,Boolean> tokenAndLoading) throws Exception {
        reactionIdAndTokenMap.put(reactionId, new Pair<>(tokenAndLoading.first, Boolean.TRUE));
    }

    private void markTokenFailed(String reactionId, Pair<String,Boolean> tokenAndLoading, Throwable throwable) throws Exception {
        // Clearing the flag while keeping the token lets a later apply() for the same id try this
        // page again.
        reactionIdAndTokenMap.put(reactionId, new Pair<>(tokenAndLoading.first, Boolean.FALSE));
    }

    private Completable call(MessageReactionQueryRequest.MessageReactionQueryOptions options, String targetId) {
        // Each successful response first passes through storeNextToken. Failures are retried up to
        // 3 times, with each back-off logged, before the error reaches the subscriber. Only
        // completion or error is emitted.
        return EkoSocket.call(Call.create(
                ImmutableMessageReactionQueryRequest.builder()
                        .referenceId(messageId)
                        .referenceType("message")
                        .options(options)
                        .build(),
                new MessageReactionQueryConverter(messageId, targetId)))

                .doOnSuccess(this::storeNextToken)
                .retryWhen(RetryWhen
                        .maxRetries(3)
                        .delays(Flowable.ǃ(), TimeUnit.SECONDS)
                        .action(this::logRetryBackoff)
                        .build())

                .ignoreElement();
    }

    private void storeNextToken(EkoReactionQueryResultDto result) throws Exception {
        // Example: a page ending in id c with next token T stores c → (T, false). If c was already
        // seen by apply(), the next page is fetched at once, so the chain does not stall. An empty
        // page stores nothing and loading stops.
        List<EkoMessageReaction> reactions = EkoMessageReactionMapper.MAPPER.map(result.getResults());
        if (!CollectionUtils.isEmpty(reactions)) {
            String id = reactions.get(reactions.size() - 1).getId();
            reactionIdAndTokenMap.put(id, Pair.create(result.getToken().getNext(), Boolean.FALSE));
            if (reactionIdSet.contains(id)) {
                mapByReaction(id);
            }
        }
    }

    private void logRetryBackoff(RetryWhen.ErrorAndDuration e) throws Exception {
        Timber.tag(getClass().getName()).e(e.throwable(), "an error occurred, back-off for durationMs:%s", e.durationMs());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // blank
    }

    @Override
    public void onComplete() {
        // blank
    }

    @Override
    public void onError(Throwable e) {
        // Only logs the error. For later pages, markTokenFailed has already reset the loading flag
        // by the time the error reaches here.
        Timber.tag(getClass().getName()).e(e);
    }
}
