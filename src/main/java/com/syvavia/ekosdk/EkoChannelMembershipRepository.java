/*
 * Builds paged live data of a channel's memberships from the local database, joined with user
 * rows, and attaches a boundary callback that refills those rows from the server.
 */
package com.syvavia.ekosdk;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.util.EkoPreconditions;

public class EkoChannelMembershipRepository extends EkoObjectRepository {

  @SuppressWarnings("WeakerAccess")
  public EkoChannelMembershipRepository() {

  }

  /**
   * Get all channel memberships
   *
   * @param channelId channel ID
   * @return live data of channel membership collection
   */
  public LiveData<PagedList<EkoChannelMembership>> getChannelMembershipCollection(String channelId) {
    // Defaults to the ALL filter, covering member and banned entries without a mute condition.
    return getChannelMembershipCollectionByMemberships(channelId, EkoChannelMembershipFilter.ALL);
  }

  /**
   * Get channel memberships by memberships
   *
   * @param channelId  channel ID
   * @param membership filter of membership
   * @return live data of channel membership collection
   */
  @SuppressWarnings("WeakerAccess")
  LiveData<PagedList<EkoChannelMembership>> getChannelMembershipCollectionByMemberships(
      String channelId, EkoChannelMembershipFilter membership) {
    // Both checks run before anything touches storage, because building the callback below clears
    // the channel's stored memberships at once.
    EkoPreconditions.checkValidId(channelId, "channelId");
    EkoPreconditions.checkValidParameter(membership, "filter");
    final UserDatabase db = UserDatabase.get();
    // The DAO filters by the filter's membership keys and mute value; creating the boundary
    // callback also starts the first page fetch.
    return createLiveDataCollectionWithBoundaryCallback(db
            .channelMembershipDao()
            .getAllByMembership(channelId, membership.getMemberships(), membership.isMuted())
            .map(ATTACH_USER),
        new EkoChannelMembershipBoundaryCallback(channelId, membership, getPageSize()));
  }

  private static Function<EkoChannelMembership, EkoChannelMembership> ATTACH_USER
      = EkoChannelMembershipRepository::attachUserToMembership;

  /**
   * Loads the user synchronously by userId and sets it on the same membership object, which is
   * then returned.
   */
  private static EkoChannelMembership attachUserToMembership(EkoChannelMembership channelMembership) {
    channelMembership.setUser(UserDatabase.get()
        .userDao()
        .getByIdNow(channelMembership.getUserId()));
    return channelMembership;
  }
}
