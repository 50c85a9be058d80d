/*
 * Pages channels from the socket API into storage using tokens rather than the paging boundary
 * events, whose overrides are left empty. The constructor fetches the first page; each successful
 * page stores its next-page token under the ID of the last channel in that page. When apply maps a
 * channel that ends a stored page, and its token is present and idle, the next page is fetched.
 * The two concurrent collections are the shared state that links token arrival to item mapping, in
 * either order.
 */
package com.syvavia.ekosdk;

import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipListDto;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ChannelQueryRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelQueryOptions;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelQueryRequest;
import com.github.davidmoten.rx2.RetryWhen;
import com.github.davidmoten.rx2.RetryWhen$Builder$2;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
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

public class EkoChannelBoundaryCallback extends EkoBoundaryCallback<EkoChannel> implements Function<EkoChannelWithMembershipAndExtra, EkoChannel> {

  /**
   * Static, so every instance starts its queries on this one thread, in the order they were
   * subscribed.
   */
  private static final Executor SINGLE_THREAD_EXECUTOR = Executors.newSingleThreadExecutor();
  private final String[] channelTypes;
  private final EkoChannelFilter filter;
  private final Subject<Boolean> delaySubject;
  /**
   * Key is the ID of the last channel in a fetched page; the pair holds that page's next token and
   * whether a query using it is running.
   */
  private final Map<String, Pair<String, Boolean>> channelIdAndTokenMap = Maps.newConcurrentMap();
  /**
   * Channel IDs already seen by apply, so a token that arrives after its channel was mapped can
   * still trigger the next page.
   */
  private final Set<String> channelIdSet = Sets.newConcurrentHashSet();

  EkoChannelBoundaryCallback(String[] channelTypes, EkoChannelFilter filter,
      EkoTags includingTags, EkoTags excludingTags, int pageSize,
      Subject<Boolean> delaySubject) {
    super(includingTags, excludingTags, pageSize);
    this.channelTypes = channelTypes;
    this.filter = filter;
    this.delaySubject = delaySubject;
    // Field initializers have run by now, so both collections exist before any query callback can
    // touch them.
    onFirstLoaded();
  }

  @Override
  public void onZeroItemsLoaded() {

  }

  @Override
  public void onItemAtFrontLoaded(EkoChannel itemAtFront) {

  }

  @Override
  public void onItemAtEndLoaded(EkoChannel itemAtEnd) {

  }

  @Override
  void onFirstLoaded() {
    Timber.tag(getClass().getName()).i("onFirstLoaded");
    // The first page sends only a limit and no token; success or failure both complete
    // delaySubject, so anything waiting on it is released either way.
    call(ImmutableChannelQueryOptions.builder().limit(getPageSize()).build())
        .doOnComplete(delaySubject::onComplete)
        .doOnError(this::releaseDelay)
        .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
        .subscribe(this);
  }

  private void releaseDelay(Throwable throwable) throws Exception {
    delaySubject.onComplete();
  }

  @Override
  public EkoChannel apply(EkoChannelWithMembershipAndExtra item) {
    channelIdSet.add(item.getChannelId());
    mapByChannel(item.getChannelId());
    return item;
  }

  private void mapByChannel(String channelId) {
    Pair<String, Boolean> token = channelIdAndTokenMap.get(channelId);
    // Nothing is fetched when no token is stored for this channel, when the next token is null
    // because the last page was reached, or when a query with this token is already running.
    if (null != token && null != token.first && !token.second) {
      Timber.tag(getClass().getName()).i("map channelId:" + channelId);
      call(ImmutableChannelQueryOptions.builder().token(token.first).build())
          .doOnSubscribe(disposable -> putMappingInProgress(channelId, token, disposable))
          .doOnError(throwable -> putMappingFailed(channelId, token, throwable))
          .subscribeOn(Schedulers.from(SINGLE_THREAD_EXECUTOR))
          .subscribe(this);

    }
  }

  /**
   * Sets the running flag at subscribe time, so later apply calls for the same channel skip the
   * fetch.
   */
  private void putMappingInProgress(String channelId, Pair<String, Boolean> token, Disposable disposable) throws Exception {
    channelIdAndTokenMap.put(channelId, new Pair<>(token.first, true));
  }

  /**
   * Clears the running flag so the same token can be tried again the next time this channel passes
   * through apply.
   */
  private void putMappingFailed(String channelId, Pair<String, Boolean> token, Throwable throwable) throws Exception {
    channelIdAndTokenMap.put(channelId, new Pair<>(token.first, false));
  }

  @SuppressWarnings("unchecked")
  private Completable call(ChannelQueryRequest.ChannelQueryOptions options) {
    // doOnSuccess comes before retryWhen, so tokens are updated on whichever attempt succeeds; the
    // page itself is then dropped by ignoreElement.
    Single<EkoChannelAndChannelMembershipListDto> single = EkoSocket.call(Call.create(ImmutableChannelQueryRequest.builder()
        .types(channelTypes)
        .filter(filter.getApiKey())
        .tags(getIncludingTags())
        .excludeTags(getExcludingTags())
        .options(options)
        .build(),
        new ChannelQueryConverter()))
        .doOnSuccess(this::updateTokensFromResults);
    // retry at most 3 times with delays given in seconds, logging every back-off
    RetryWhen.Builder retryBuilder = RetryWhen.maxRetries(3);
    Flowable delays = Flowable.ǃ();
    retryBuilder.ǃ = delays.map(new RetryWhen$Builder$2(retryBuilder, TimeUnit.SECONDS));
    retryBuilder.ι = this::logRetry;
    return single
        .retryWhen(retryBuilder.build())
        .ignoreElement();
  }

  /**
   * Example: a 20-item page ending in channel c20 stores (next, false) under c20; if c20 already
   * went through apply the next page starts now, otherwise when it does. An empty page stores
   * nothing, so paging stops.
   */
  private void updateTokensFromResults(EkoChannelAndChannelMembershipListDto dto) throws Exception {
    List<EkoChannelAndChannelMembershipDto> results = dto.getResults();
    if (results.size() > 0) {
      EkoChannelDto lastItem = results.get((results.size() - 1)).getChannelDto();
      channelIdAndTokenMap.put(lastItem.getChannelId(), Pair.create(dto.getToken().getNext(), false));
      if (channelIdSet.contains(lastItem.getChannelId())) {
        mapByChannel(lastItem.getChannelId());
      }
    }
  }

  private void logRetry(RetryWhen.ErrorAndDuration errorAndDuration) throws Exception {
    Timber.tag(getClass().getName()).e(errorAndDuration.ǃ, "an error occurred, back-off for durationMs:%s", errorAndDuration.ɩ);
  }
}
