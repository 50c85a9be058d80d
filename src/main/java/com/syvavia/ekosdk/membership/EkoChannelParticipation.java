/*
 * Acts on one channel, given by id: it pages its members, leaves it, and adds or removes users by
 * socket RPC. It also toggles the local read status. startReading and stopReading each read the
 * channel's extra record once and skip the work when the stored status already matches. Otherwise
 * they write the new status to the local database before sending the matching request to the
 * server. Both return nothing, so the caller gets no completion or error signal.
 */
package com.syvavia.ekosdk.membership;

import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.EkoChannelExtra;
import com.syvavia.ekosdk.EkoChannelMembership;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelAddUsersRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelRemoveUsersRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelStartReadingRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelStopReadingRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelExtraDao;
import com.google.common.base.Objects;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.completable.CompletableAndThenCompletable;
import io.reactivex.internal.operators.completable.CompletableFromSingle;
import io.reactivex.internal.operators.completable.CompletableSubscribeOn;
import io.reactivex.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.internal.operators.maybe.MaybeFilter;
import io.reactivex.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.Collection;

public class EkoChannelParticipation {

  /**
   * Id of the channel that every request and DAO call in this class targets.
   */
  private final String channelId;

  public EkoChannelParticipation(String channelId) {
    this.channelId = channelId;
  }

  Flowable<Long> getCount() {
    return Flowable.just(0L);
  }

  public LiveData<PagedList<EkoChannelMembership>> getCollection() {
    return EkoClient.newChannelMembershipRepository().getChannelMembershipCollection(channelId);
  }

  public Completable leave() {
    return EkoClient.newChannelRepository().leaveChannel(channelId);
  }

  /**
   * The Completable drops the RPC's response value, completing on success and failing with the
   * RPC's error.
   */
  public Completable addUsers(Collection<String> userIds) {
    ImmutableChannelAddUsersRequest request = ImmutableChannelAddUsersRequest.builder().channelId(channelId).userIds(userIds).build();
    Single responseSingle = EkoSocket.rpc(request);
    return RxJavaPlugins.onAssembly(new CompletableFromSingle(responseSingle));
  }

  /**
   * Same shape as addUsers, with a remove request.
   */
  public Completable removeUsers(Collection<String> userIds) {
    ImmutableChannelRemoveUsersRequest request = ImmutableChannelRemoveUsersRequest.builder().channelId(channelId).userIds(userIds).build();
    Single responseSingle = EkoSocket.rpc(request);
    return RxJavaPlugins.onAssembly(new CompletableFromSingle(responseSingle));
  }
  /**
   * Marks this channel as being read locally and sends a start-reading request,
   * unless the channel is already marked as reading.
   */
  public void startReading() {
    // Both DAOs are fetched once here and captured by the lambdas below.
    EkoChannelDao channelDao = UserDatabase.get().channelDao();
    EkoChannelExtraDao channelExtraDao = UserDatabase.get().channelExtraDao();

    // Local step: records the read position and the READING status before anything is sent.
    Completable startReadingImmediately = Completable.ɩ(() -> applyStartReading(channelDao, channelExtraDao));
    ImmutableChannelStartReadingRequest request = ImmutableChannelStartReadingRequest.builder()
        .channelId(channelId)
        .build();
    Single responseSingle = EkoSocket.rpc(request);
    Completable startReadingServerResponse = RxJavaPlugins.onAssembly(new CompletableFromSingle(responseSingle));
    ObjectHelper.requireNonNull(startReadingServerResponse, "other is null");
    // With andThen, the server request is subscribed only after the local write completes. It is
    // skipped if that write throws.
    Completable startReading = RxJavaPlugins.onAssembly(
        new CompletableAndThenCompletable(startReadingImmediately, startReadingServerResponse));

    Flowable<EkoChannelExtra> channelExtraFlowable = channelExtraDao.getById(channelId);
    // Only one emitted extra is considered. If the stream ends with none, the Maybe is empty and
    // neither the local write nor the request happens.
    Maybe<EkoChannelExtra> singleExtra = RxJavaPlugins.onAssembly(new FlowableElementAtMaybe(channelExtraFlowable));
    Predicate<EkoChannelExtra> notReading = EkoChannelParticipation::isNotReading;
    ObjectHelper.requireNonNull(notReading, "predicate is null");
    // Drops the extra when its status is already READING, so repeated calls don't resend the
    // request.
    Maybe<EkoChannelExtra> notReadingExtras = RxJavaPlugins.onAssembly(new MaybeFilter<>(singleExtra, notReading));
    // Every extra that passes the filter maps to the same startReading chain; the extra's content
    // does not change it.
    Function<EkoChannelExtra, CompletableSource> startMapper = extra -> getStartCompletable(startReading, extra);
    ObjectHelper.requireNonNull(startMapper, "mapper is null");
    Completable startReadingIfNotReading = RxJavaPlugins.onAssembly(
        new MaybeFlatMapCompletable<>(notReadingExtras, startMapper));
    Scheduler scheduler = Schedulers.ι();
    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
    // The chain is set to subscribe on this scheduler and started with g_(). It is not returned.
    RxJavaPlugins.onAssembly(new CompletableSubscribeOn(startReadingIfNotReading, scheduler)).g_();
  }

  private void applyStartReading(EkoChannelDao channelDao, EkoChannelExtraDao channelExtraDao) throws
      Exception {
    // A missing channel gives segment 0. A channel with message count 42 sets the local read
    // segment to 42 before the status becomes READING.
    EkoChannel channel = channelDao.getByIdNow(channelId);
    int maxServerMessageSegment = channel != null ? channel.getMessageCount() : 0;
    channelExtraDao.updateLocalReadToSegment(channelId, maxServerMessageSegment);
    channelExtraDao.updateReadStatus(channelId, EkoChannelReadStatus.READING);
  }

  private static boolean isNotReading(EkoChannelExtra extra) throws Exception {
    // Objects.equal accepts a null status, so an extra with no status counts as not reading and
    // gets started.
    return !Objects.equal(EkoChannelReadStatus.READING, extra.getReadStatus());
  }

  private static CompletableSource getStartCompletable(Completable startCompletable,
      EkoChannelExtra extra) throws
      Exception {
    return startCompletable;
  }

  /**
   * Marks this channel as not being read locally and sends a stop-reading request,
   * unless the channel is already marked as not reading.
   */
  public void stopReading() {
    // Only the extra DAO is needed, since stopping touches no read position.
    EkoChannelExtraDao channelExtraDao = UserDatabase.get().channelExtraDao();
    Completable stopReadingImmediately = Completable.ɩ(() -> applyStopReading(channelExtraDao));

    ImmutableChannelStopReadingRequest request = ImmutableChannelStopReadingRequest.builder()
        .channelId(channelId)
        .build();
    Single responseSingle = EkoSocket.rpc(request);
    Completable stopReadingServerResponse = RxJavaPlugins.onAssembly(new CompletableFromSingle(responseSingle));
    ObjectHelper.requireNonNull(stopReadingServerResponse, "other is null");
    // Same order as in startReading: the local NOT_READING write comes first, then the stop
    // request.
    Completable stopReading = RxJavaPlugins.onAssembly(
        new CompletableAndThenCompletable(stopReadingImmediately, stopReadingServerResponse));

    Flowable<EkoChannelExtra> channelExtraFlowable = channelExtraDao.getById(channelId);
    Maybe<EkoChannelExtra> singleExtra = RxJavaPlugins.onAssembly(new FlowableElementAtMaybe(channelExtraFlowable));
    Predicate<EkoChannelExtra> reading = EkoChannelParticipation::isReading;
    ObjectHelper.requireNonNull(reading, "predicate is null");
    // Passes the extra unless its status is NOT_READING, so a second stop in a row sends nothing.
    Maybe<EkoChannelExtra> notNotReadingExtras = RxJavaPlugins.onAssembly(new MaybeFilter<>(singleExtra, reading));
    Function<EkoChannelExtra, CompletableSource> stopMapper = extra -> getStopCompletable(stopReading, extra);
    ObjectHelper.requireNonNull(stopMapper, "mapper is null");
    Completable stopReadingIfReading = RxJavaPlugins.onAssembly(
        new MaybeFlatMapCompletable<>(notNotReadingExtras, stopMapper));
    Scheduler scheduler = Schedulers.ι();
    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
    // Started the same way as in startReading; the caller receives no result.
    RxJavaPlugins.onAssembly(new CompletableSubscribeOn(stopReadingIfReading, scheduler)).g_();
  }

  private void applyStopReading(EkoChannelExtraDao channelExtraDao) throws Exception {
    // Unlike applyStartReading, this leaves the read segment as it is.
    channelExtraDao.updateReadStatus(channelId, EkoChannelReadStatus.NOT_READING);
  }

  private static boolean isReading(EkoChannelExtra extra) throws Exception {
    // A null status is not NOT_READING, so it counts as reading here while also counting as not
    // reading in isNotReading. Both start and stop then proceed for such an extra.
    return !Objects.equal(EkoChannelReadStatus.NOT_READING, extra.getReadStatus());
  }

  private static CompletableSource getStopCompletable(Completable stopCompletable,
      EkoChannelExtra extra) throws Exception {
    return stopCompletable;
  }
}
