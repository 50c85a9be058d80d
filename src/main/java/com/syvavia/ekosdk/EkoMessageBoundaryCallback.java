/*
 * Loads a channel's messages page by page for a paged list, fetching the next page when the
 * message at a page's edge is shown. The constructor sends the first request at once: the last
 * page when stackFromEnd is set, otherwise the first. Each response stores a continuation token
 * under the id of its edge message. When apply later sees that id, it sends a request with that
 * token. All requests run in order on one shared thread and retry three times with logged
 * back-off. delaySubject completes once the first load ends, whether it succeeds or fails.
 */
package com.syvavia.ekosdk;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.MessageQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableMessageQueryRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableOptions;
import com.syvavia.ekosdk.internal.api.socket.request.MessageQueryRequest;
import com.github.davidmoten.rx2.RetryWhen;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import io.reactivex.Completable;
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

public class EkoMessageBoundaryCallback extends EkoBoundaryCallback<EkoMessage>
  implements Function<EkoMessage, EkoMessage> {

  /**
   * Picks the paging direction: it selects last or first pageSize, which end of a page is its
   * edge, and whether the previous or next token is stored.
   */
  private final boolean stackFromEnd;
  private final String channelId;
  private final String parentId;
  private final boolean isFilterByParentId;

  /**
   * Static, so requests from every instance share this one thread and run one at a time in
   * submission order.
   */
  private final static Executor SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
  // message id -> (query token, whether a mapping request is pending)
  private final Map<String, Pair<String, Boolean>> messageIdAndTokenMap = Maps.newConcurrentMap();
  /**
   * Ids of messages that have passed through apply, so onMessagesLoaded can tell whether a new
   * page's edge message was shown before its token arrived.
   */
  private final Set<String> messageIdSet = Sets.newConcurrentHashSet();
  private final Subject<Boolean> delaySubject;

  EkoMessageBoundaryCallback(String channelId, String parentId, boolean isFilterByParentId, EkoTags includingTags,
                             EkoTags excludingTags,
                             boolean stackFromEnd, int pageSize,
                             Subject<Boolean> delaySubject) {
    super(includingTags, excludingTags, pageSize);
    this.channelId = channelId;
    this.parentId = parentId;
    this.isFilterByParentId = isFilterByParentId;
    this.stackFromEnd = stackFromEnd;
    this.delaySubject = delaySubject;
    // Runs the first load from the constructor, so every field read by call must already be
    // assigned above this line.
    onFirstLoaded();
  }

  @Override
  void onFirstLoaded() {
    ImmutableOptions.Builder builder = ImmutableOptions.builder();
    ImmutableOptions options = (
        stackFromEnd ? builder.last(getPageSize()) : builder.first(getPageSize())
    ).build();

    Timber.tag(getClass().getName())
        .i("onFirstLoaded");

    // doOnError sits before subscribe, so a failed first load still completes delaySubject once
    // the three retries are used up.
    call(options)
        .doOnComplete(delaySubject::onComplete)
        .doOnError(this::onFirstLoadFailed)
        .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
        .subscribe(this);
  }

  private void onFirstLoadFailed(Throwable error) throws Exception {
    delaySubject.onComplete();
  }

  @Override
  public EkoMessage apply(EkoMessage message) {
    // The id is recorded before mapping, so a token stored later for this message can still start
    // a load from onMessagesLoaded.
    messageIdSet.add(message.getMessageId());
    mapByMessage(message.getMessageId(), message.getChannelSegment());
    return message;
  }

  // Loads the next page once a known message with a stored token is shown and no request for it is pending
  private void mapByMessage(String messageId, int channelSegment) {
    Pair pair = messageIdAndTokenMap.get(messageId);
    // The request goes out only if a token is stored and no request for it is pending. replace
    // succeeds only while the entry still equals the pair just read, so when two threads race on
    // one id, one sets the flag and sends the request.
    if (pair != null && pair.first != null && !((Boolean) pair.second).booleanValue()
        && messageIdAndTokenMap.replace(messageId, pair, new Pair<>((String) pair.first, Boolean.TRUE))) {
      Timber.tag(getClass().getName())
          .i("map channelSegment:" + channelSegment);
      ImmutableOptions options = ImmutableOptions.builder()
          .token((String) pair.first)
          .build();
      // doOnError runs after the retries in call are used up. It clears the pending flag, so the
      // next apply for this id tries the same token again.
      call(options)
          .doOnSubscribe(disposable -> setMappingPending(messageId, pair, disposable))
          .doOnError(error -> setMappingFailed(messageId, pair, error))
          .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
          .subscribe(this);
    }
  }

  private void setMappingPending(String messageId, Pair pair, Disposable disposable) throws Exception {
    messageIdAndTokenMap.put(messageId, new Pair<>((String) pair.first, Boolean.TRUE));
  }

  private void setMappingFailed(String messageId, Pair pair, Throwable error) throws Exception {
    messageIdAndTokenMap.put(messageId, new Pair<>((String) pair.first, Boolean.FALSE));
  }

  private Completable call(MessageQueryRequest.Options options) {
    return EkoSocket.call(Call.create(ImmutableMessageQueryRequest.builder()
            .channelId(channelId)
            .parentId(parentId)
            .filterByParentId(isFilterByParentId)
            .tags(getIncludingTags())
            .excludeTags(getExcludingTags())
            .options(options)
            .build(), new MessageQueryConverter()))
        .doOnSuccess(this::onMessagesLoaded)
        .retryWhen(RetryWhen.maxRetries(3)
            .delays(Flowable.ǃ(), TimeUnit.SECONDS)
            .action(this::logBackoffError)
            .build())
        .toCompletable();
  }

  private void onMessagesLoaded(EkoMessageAndUserListDto readResult) throws Exception {
    List<EkoMessageDto> messageDtoList = readResult.getMessages();
    // An empty page stores no token, so no further page is requested in this direction.
    if (messageDtoList.size() <= 0) {
      return;
    }
    // Picks the page's edge: with 20 messages it is index 0 when stackFromEnd is set, otherwise
    // index 19.
    EkoMessageDto messageDto = messageDtoList.get(
        stackFromEnd ? 0 : (messageDtoList.size() - 1)
    );
    // Overwrites any entry for this id with the new token and pending set to false.
    messageIdAndTokenMap.put(messageDto.getMessageId(), Pair.create(
        stackFromEnd ? readResult.getToken().getPrevious() :
            readResult.getToken().getNext(),
        false));
    // Covers an edge message that was already shown before its token was stored, so the next page
    // loads without waiting for apply to run again.
    if (messageIdSet.contains(messageDto.getMessageId())) {
      mapByMessage(messageDto.getMessageId(), messageDto.getChannelSegment());
    }
  }

  private void logBackoffError(RetryWhen.ErrorAndDuration errorAndDuration) throws Exception {
    Timber.tag(getClass().getName())
        .e(errorAndDuration.throwable(), "an error occurred, back-off for durationMs:%s", errorAndDuration.durationMs());
  }

  /**
   * These list callbacks do nothing; paging is driven from apply.
   */
  @Override
  public void onZeroItemsLoaded() {

  }

  @Override
  public void onItemAtFrontLoaded(EkoMessage itemAtFront) {

  }

  @Override
  public void onItemAtEndLoaded(EkoMessage itemAtEnd) {

  }

}
