/*
 * Keeps the stored memberships of one channel filled page by page. On construction it deletes that
 * channel's stored memberships, then fetches the first page by skip and limit. When the list
 * reaches its end it reads the stored query token for this channel and filter and, if a next token
 * exists, fetches the page it names. Every page response passes its user IDs to a user get call
 * and has its token saved for the next end-of-list event.
 */
package com.syvavia.ekosdk;

import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.api.EkoSocket;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipListDto;
import com.syvavia.ekosdk.internal.api.socket.call.Call;
import com.syvavia.ekosdk.internal.api.socket.call.ChannelMembershipQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.call.UserQueryConverter;
import com.syvavia.ekosdk.internal.api.socket.request.ChannelMembershipQueryRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelMembershipQueryOptions;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableChannelMembershipQueryRequest;
import com.syvavia.ekosdk.internal.api.socket.request.ImmutableUserGetRequest;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoChannelMembershipQueryTokenDao;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;
import com.google.common.collect.FluentIterable;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.schedulers.Schedulers;

public class EkoChannelMembershipBoundaryCallback extends PagedList.BoundaryCallback<EkoChannelMembership> {

  private final String channelId;
  private final EkoChannelMembershipFilter filter;
  private final int pageSize;
  private final EkoChannelMembershipQueryTokenDao tokenDao;

  EkoChannelMembershipBoundaryCallback(String channelId, EkoChannelMembershipFilter filter,
      int pageSize) {
    this.channelId = channelId;
    this.filter = filter;
    this.pageSize = pageSize;
    // The token DAO is read before onFirstLoaded, which needs it to store the first page's token.
    tokenDao = UserDatabase.get().channelMembershipTokenDao();
    onFirstLoaded();
  }

  private void onFirstLoaded() {
    final ChannelMembershipQueryRequest request = ImmutableChannelMembershipQueryRequest.builder()
        .channelId(channelId)
        .filter(filter.getApiKey())
        .options(ImmutableChannelMembershipQueryOptions.builder()
            .skip(0)
            .limit(pageSize)
            .build())
        .build();
    // andThen makes the delete finish before the first query starts, so rows left from an earlier
    // load cannot mix with the new page; errors are passed to an empty handler.
    Completable
        .fromAction(this::clearMemberships)
        .andThen(call(request))
        .subscribeOn(Schedulers.ι())
        .subscribe(() -> { }, throwable -> { });
  }

  private void clearMemberships() throws Exception {
    UserDatabase.get().channelMembershipDao().deleteAllFromChannel(channelId);
  }

  /**
   * Stops quietly when no token is stored or its next value is null, which marks the last page.
   */
  @Override
  public void onItemAtEndLoaded(EkoChannelMembership itemAtEnd) {
    tokenDao
        .getQueryToken(channelId, filter)
        .filter(EkoChannelMembershipBoundaryCallback::nextTokenPresent)
        .flatMapCompletable(this::requestNextPage)
        .subscribeOn(Schedulers.ι())
        .subscribe(() -> { }, throwable -> { });
  }

  private static boolean nextTokenPresent(EkoChannelMembershipQueryToken token) throws Exception {
    return token.getNext() != null;
  }

  /**
   * Later pages send only the token, with no skip or limit, so the page size comes from the token.
   */
  private CompletableSource requestNextPage(EkoChannelMembershipQueryToken token) throws Exception {
    return call(ImmutableChannelMembershipQueryRequest.builder()
        .channelId(channelId)
        .filter(filter.getApiKey())
        .options(ImmutableChannelMembershipQueryOptions.builder()
            .token(token.getNext())
            .build())
        .build());
  }

  /**
   * The user call runs before the token is stored, as the two doOnSuccess steps run in order; the
   * response body itself is dropped by ignoreElement.
   */
  private Completable call(ChannelMembershipQueryRequest request) {
    return EkoSocket
        .call(Call.create(request, new ChannelMembershipQueryConverter()))
        .doOnSuccess(EkoChannelMembershipBoundaryCallback::requestMemberUsers)
        .doOnSuccess(this::storeQueryToken)
        .ignoreElement();
  }

  private static void requestMemberUsers(EkoChannelMembershipListDto dto) throws Exception {
    EkoSocket.call(Call.create(
        ImmutableUserGetRequest.builder()
            .userIds(FluentIterable.from(dto.getResults()).transform(membership -> membership.getUserId()))
            .build(),
        new UserQueryConverter()));
  }

  /**
   * Tags the token with this channel and filter so getQueryToken(channelId, filter) finds it on
   * the next end-of-list event.
   */
  private void storeQueryToken(EkoChannelMembershipListDto dto) throws Exception {
    EkoChannelMembershipQueryToken token = dto.getToken();
    token.setChannelId(channelId);
    token.setFilter(filter);
    tokenDao.insertToken(token);
  }
}
