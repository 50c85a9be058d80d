/*
 * Sends moderation requests for one channel over the socket API: role changes, muting users or the
 * whole channel, rate limits, bans, and reading the caller's membership privileges. Apart from
 * empty ban or unban lists, each changing method builds an immutable request carrying the channel
 * id. It returns a Completable that runs checkModerationPolicy first and the socket rpc only after
 * it succeeds. A channel that cannot be moderated therefore fails with FORBIDDEN_ERROR instead of
 * completing the rpc. The unmute and remove-rate-limit methods reuse their setter counterparts
 * with zero values.
 */
package com.syvavia.ekosdk.moderation;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataReactiveStreams;

import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.EkoChannelMembershipPrivileges;
import com.syvavia.ekosdk.exception.EkoError;
import com.syvavia.ekosdk.exception.EkoException;
import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelMemberPermissionsConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelAddRoleRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelBanUserRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelMembershipGetPermissionsRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelRemoveRoleRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelSetMutedRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelSetMutedUsersRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelSetRateLimitRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelUnbanUserRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelDao;
import com.google.common.collect.Sets;

import io.reactivex.Completable;

import java.util.Collection;
import java.util.Set;

import org.joda.time.Duration;

public class EkoChannelModeration {

  /**
   * Id of the channel that every request targets; it is fixed for the life of this instance.
   */
  private final String channelId;

  public EkoChannelModeration(@NonNull String channelId) {
    this.channelId = channelId;
  }

  @CheckResult
  public LiveData<EkoChannelMembershipPrivileges> getPrivileges() {
    ImmutableChannelMembershipGetPermissionsRequest payload = ImmutableChannelMembershipGetPermissionsRequest.builder()
        .channelId(channelId)
        .build();

    // Privileges are fetched without the moderation policy check; the single socket call is turned
    // into a Flowable so the LiveData can emit its result once observed.
    return LiveDataReactiveStreams.fromPublisher(
        EkoSocket.call(Call.create(payload, new ChannelMemberPermissionsConverter()))
            .toFlowable());
  }

  @CheckResult
  public Completable addRole(@NonNull String role, @NonNull Collection<String> userIds) {
    ImmutableChannelAddRoleRequest payload = ImmutableChannelAddRoleRequest.builder()
        .channelId(channelId)
        .role(role)
        .userIds(userIds)
        .build();

    return checkModerationPolicy().andThen(EkoSocket.rpc(payload).toCompletable());
  }

  @CheckResult
  public Completable removeRole(@NonNull String role, @NonNull Collection<String> userIds) {
    ImmutableChannelRemoveRoleRequest payload = ImmutableChannelRemoveRoleRequest.builder()
        .channelId(channelId)
        .role(role)
        .userIds(userIds)
        .build();

    return checkModerationPolicy().andThen(EkoSocket.rpc(payload).toCompletable());
  }

  @CheckResult
  public Completable muteUsers(@NonNull Duration duration, @NonNull Collection<String> userIds) {
    // The mute period is sent in milliseconds; a five-minute Duration becomes 300000.
    ImmutableChannelSetMutedUsersRequest payload = ImmutableChannelSetMutedUsersRequest.builder()
        .channelId(channelId)
        .mutePeriod(duration.getMillis())
        .userIds(userIds)
        .build();

    return checkModerationPolicy().andThen(EkoSocket.rpc(payload).toCompletable());
  }

  @CheckResult
  public Completable unmuteUsers(@NonNull Collection<String> userIds) {
    // Unmuting is sent as a mute with a zero period through muteUsers.
    return checkModerationPolicy().andThen(muteUsers(Duration.ZERO, userIds));
  }

  @CheckResult
  public Completable muteChannel(@NonNull Duration duration) {
    ImmutableChannelSetMutedRequest payload = ImmutableChannelSetMutedRequest.builder()
        .channelId(channelId)
        .mutePeriod(duration.getMillis())
        .build();

    return checkModerationPolicy().andThen(
        EkoSocket.rpc(payload).toCompletable());
  }

  @CheckResult
  public Completable unmuteChannel() {
    // Unmuting the channel is sent as a channel mute with a zero period.
    return checkModerationPolicy().andThen(
        muteChannel(Duration.ZERO));
  }

  @CheckResult
  public Completable rateLimit(@NonNull Duration rateLimitPeriod, int rateLimit,
      @NonNull Duration rateLimitWindow) {
    // Both durations are sent in milliseconds next to the plain count; a rate limit of 10 with a
    // one-minute window sends rateLimitWindow 60000.
    ImmutableChannelSetRateLimitRequest payload = ImmutableChannelSetRateLimitRequest.builder()
        .channelId(channelId)
        .rateLimitPeriod(rateLimitPeriod.getMillis())
        .rateLimit(rateLimit)
        .rateLimitWindow(rateLimitWindow.getMillis())
        .build();

    return checkModerationPolicy().andThen(
        EkoSocket.rpc(payload).toCompletable());
  }

  @CheckResult
  public Completable removeRateLimit() {
    // Clearing the limit sends zero for the period, the count and the window.
    return checkModerationPolicy().andThen(rateLimit(Duration.ZERO, 0, Duration.ZERO));
  }

  @CheckResult
  public Completable banUsers(@NonNull Collection<String> userIds) {
    // An empty list completes at once and skips both the policy check and the rpc.
    if (userIds.isEmpty()) {
      return Completable.complete();
    } else {
      ImmutableChannelBanUserRequest payload = ImmutableChannelBanUserRequest.builder()
          .channelId(channelId)
          .userIds(userIds)
          .build();
      return checkModerationPolicy().andThen(
          EkoSocket.rpc(payload).toCompletable());
    }
  }

  @CheckResult
  public Completable unbanUsers(@NonNull Collection<String> userIds) {
    // As with banUsers, an empty list completes without a check or a request.
    if (userIds.isEmpty()) {
      return Completable.complete();
    } else {
      ImmutableChannelUnbanUserRequest payload = ImmutableChannelUnbanUserRequest.builder()
          .channelId(channelId)
          .userIds(userIds)
          .build();
      return checkModerationPolicy().andThen(
          EkoSocket.rpc(payload).toCompletable());
    }
  }

  /**
   * The lookup runs when the public method is called, not when its Completable is subscribed,
   * because the channel is read synchronously from the local user database. The check passes only
   * for a locally stored channel of type STANDARD or PRIVATE. A missing channel, or any other
   * type, yields an error Completable with FORBIDDEN_ERROR.
   */
  private Completable checkModerationPolicy() {
    final EkoChannelDao dao = UserDatabase.get().channelDao();
    final Set<EkoChannel.Type> validChannelTypes = Sets.newHashSet(EkoChannel.Type.STANDARD, EkoChannel.Type.PRIVATE);

    EkoChannel channel = dao.getByIdNow(channelId);

    return (channel != null && validChannelTypes.contains(channel.getChannelType()))
        ? Completable.complete()
        : Completable.error(EkoException.create("Channel of this type cannot be moderated", null, EkoError.FORBIDDEN_ERROR));
  }
}
