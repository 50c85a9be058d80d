/*
 * Keeps a channel's row in step with the rows stored for it in other DAOs. The constructor takes
 * the message, membership, tag and extra DAOs from UserDatabase.get(), so that database must be
 * obtainable whenever this DAO is built. Writes through insert and update first raise the incoming
 * message count to at least the stored one, then save the channel, then refresh its tags through
 * EkoTagDao. Public queries add the current user from EkoClient.getUserId() before delegating to
 * the abstract Impl queries, and deleting a channel also removes its messages, memberships and
 * extras.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.EkoChannelMembership;
import com.syvavia.ekosdk.EkoChannelReadStatus;
import com.syvavia.ekosdk.EkoChannelWithMembershipAndExtra;
import com.syvavia.ekosdk.EkoClient;
import com.syvavia.ekosdk.EkoMembership;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMapper;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMembershipMapper;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import io.reactivex.Flowable;

import java.util.List;

import org.joda.time.DateTime;

public abstract class EkoChannelDao
    extends
      EkoObjectDao<EkoChannel>
{

  private final EkoMessageDao messageDao;
  private final EkoChannelMembershipDao channelMembershipDao;

  private final EkoChannelTagDao channelTagDao;
  private final EkoChannelExtraDao channelExtraDao;

  EkoChannelDao()
  {
    UserDatabase userDatabase = UserDatabase.get();
    channelMembershipDao = userDatabase.channelMembershipDao();
    messageDao = userDatabase.messageDao();
    channelTagDao = userDatabase.channelTagDao();
    channelExtraDao = userDatabase.channelExtraDao();
  }


  /**
   * Passes the current user and the MEMBER api key to the query, then turns each emitted list into
   * one total.
   */
  public Flowable<Integer> getTotalUnreadCount() {
    return this.getTotalUnreadCountImpl(EkoClient.getUserId(), EkoMembership.MEMBER.getApiKey())
        .map(EkoChannelDao::sumUnreadCount);
  }


  abstract Flowable<List<EkoChannelWithMembershipAndExtra>> getTotalUnreadCountImpl(
      String userId, String membership
  );



  private static Integer sumUnreadCountList(
      List<EkoChannelWithMembershipAndExtra> membershipAndExtraList
  ) {
    // An empty list gives 0; unread counts 3, 0 and 5 give 8.
    int sum = 0;
    for (EkoChannelWithMembershipAndExtra membershipAndExtra : membershipAndExtraList) {
      sum += membershipAndExtra.getUnreadCount();
    }
    return sum;
  }

  abstract LiveData<EkoChannelWithMembershipAndExtra> getByIdImpl(
      String userId,
      String channelId
  );

  @Override
  public abstract EkoChannel getByIdNow(String channelId);

  public abstract Flowable<List<String>> getActiveIds(String userId);

  abstract List<String> getInactiveIds(String userId);

  /**
   * Each channel goes through this class's insert, so message-count merging and tag updates apply;
   * then its membership is stored and an extra row is created if missing.
   */
  public void insertDto(List<EkoChannelAndChannelMembershipDto> dto) {
    for (EkoChannelAndChannelMembershipDto channelWithMembershipDto : dto) {
      insert(EkoChannelMapper.MAPPER.map(channelWithMembershipDto.getChannelDto()));

      EkoChannelMembership membership = EkoChannelMembershipMapper.MAPPER.map(channelWithMembershipDto.getChannelMembershipDto());
      channelMembershipDao.insert(membership);
      // Uses the channel id taken from the mapped membership.
      channelExtraDao.insertOrUpdate(membership.getChannelId());
    }
  }

  @Override
  public abstract void deleteAll();

  abstract void deleteByIdImpl(String channelId);

  public void deleteById(String channelId) {
    // The channel row goes first, then the messages, memberships and extras with the same channel
    // id.
    deleteByIdImpl(channelId);
    messageDao.deleteAllFromChannel(channelId);
    channelMembershipDao.deleteAllFromChannel(channelId);
    channelExtraDao.deleteAllFromChannel(channelId);
  }

  public void deleteAllLocallyInactiveChannelsAndUpdateAllActiveChannelsToNotReading() {
    // Inactive ids are resolved for the current user, and each goes through deleteById so its
    // dependent rows are removed too.
    for (String channelId : getInactiveIds(EkoClient.getUserId())) {
      deleteById(channelId);
    }
    // Runs after the deletions and asks the extra DAO to set all read statuses to NOT_READING.
    channelExtraDao.updateAllReadStatuses(EkoChannelReadStatus.NOT_READING);
  }

  public abstract void updateMessageCount(String channelId, int messageCount);

  public abstract void updateMemberCount(String channelId, int memberCount);

  public abstract void updateLastActivity(String channelId, DateTime lastActivity);



  /**
   * Each of the four paged queries forwards its filter arrays unchanged and adds the current user
   * id as the first argument.
   */
  public DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllOrderByLastActivity(
      String[] membershipFilter,
      String[] excludingMembershipFilter
  ) {
    return getAllOrderByLastActivityImpl(EkoClient.getUserId(), membershipFilter, excludingMembershipFilter);
  }

  public DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllByTagsOrderByLastActivity(
      String[] membershipFilter,
      String[] excludingMembershipFilter,
      String[] tags
  ) {
    return getAllByTagsOrderByLastActivityImpl(EkoClient.getUserId(), membershipFilter, excludingMembershipFilter, tags);
  }

  public DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllByMembershipsOrderByLastActivity(
      String[] membershipFilter,
      String[] excludingMembershipFilter,
      String[] membershipsFilter
  ) {
    return getAllByMembershipsOrderByLastActivityImpl(EkoClient.getUserId(), membershipFilter, excludingMembershipFilter, membershipsFilter);
  }

  public DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllByMembershipsAndTagsOrderByLastActivity(
      String[] membershipFilter,
      String[] excludingMembershipFilter,
      String[] membershipsFilter,
      String[] tags
  ) {
    return getAllByMembershipsAndTagsOrderByLastActivityImpl(EkoClient.getUserId(), membershipFilter, excludingMembershipFilter, membershipsFilter, tags);
  }


  public LiveData<EkoChannelWithMembershipAndExtra> getById(String id) {
    return getByIdImpl(EkoClient.getUserId(), id);
  }

  // Keeps the larger of the stored and incoming message counts
  private void beforeInsertOrUpdate(EkoChannel channel) {
    // A channel with no stored row keeps its incoming count as it is.
    final EkoChannel localChannel = getByIdNow(channel.getChannelId());
    if (localChannel != null) {
      // Stored 12 and incoming 9 give 12; stored 4 and incoming 9 give 9.
      channel.setMessageCount(Math.max(localChannel.getMessageCount(), channel.getMessageCount()));
    }
  }

  /**
   * Looks up each channel separately, with one getByIdNow call per element.
   */
  private void beforeInsertOrUpdate(List<EkoChannel> channels)
  {
    for(EkoChannel channel: channels){
      beforeInsertOrUpdate(channel);
    }
  }

  @Override
  public void insert(EkoChannel channel)
  {
    // Merging must come before super.insert so the saved row gets the adjusted count; tags are
    // written after the channel itself.
    beforeInsertOrUpdate(channel);
    super.insert(channel);
    EkoTagDao.update(channel, channelTagDao, EkoChannel::getTags);
  }

  @Override
  public void insert(List<EkoChannel> channels)
  {
    // Same order as the single insert, over the whole list: merge every count, save all channels,
    // then update all tags.
    beforeInsertOrUpdate(channels);
    super.insert(channels);
    EkoTagDao.update(channels, channelTagDao, EkoChannel::getTags);
  }

  @Override
  public void update(EkoChannel channel)
  {
    // Because the count is merged here too, an update of a stored channel never lowers its message
    // count.
    beforeInsertOrUpdate(channel);
    super.update(channel);
    EkoTagDao.update(channel, channelTagDao, EkoChannel::getTags);
  }


  /**
   * Used as the map function in getTotalUnreadCount; delegates to the private summing loop.
   */
  public static Integer sumUnreadCount(
      List<EkoChannelWithMembershipAndExtra> membershipAndExtraList
  ) {
    return sumUnreadCountList(membershipAndExtraList);
  }

  abstract DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllOrderByLastActivityImpl(
      String userId,
      String[] membershipFilter,
      String[] excludingMembershipFilter
  );

  abstract DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllByTagsOrderByLastActivityImpl(
      String userId,
      String[] membershipFilter,
      String[] excludingMembershipFilter,
      String[] tags
  );

  abstract DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllByMembershipsOrderByLastActivityImpl(
      String userId,
      String[] membershipFilter,
      String[] excludingMembershipFilter,
      String[] membershipsFilter
  );

  abstract DataSource.Factory<Integer, EkoChannelWithMembershipAndExtra> getAllByMembershipsAndTagsOrderByLastActivityImpl(
      String userId,
      String[] membershipFilter,
      String[] excludingMembershipFilter,
      String[] membershipsFilter,
      String[] tags
  );

}
