/*
 * Reads a list of channel-with-membership DTOs from a socket response, stores its results through
 * the channel DAO and returns the whole list DTO unchanged.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipListDto;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class ChannelQueryConverter implements ResponseConverter<EkoChannelAndChannelMembershipListDto> {

  @Override
  public EkoChannelAndChannelMembershipListDto convert(SocketResponse response)  {

    EkoChannelAndChannelMembershipListDto channelAndMembersDto = response.getData(EkoChannelAndChannelMembershipListDto.class);

    UserDatabase.get().channelDao().insertDto(channelAndMembersDto.getResults());

     return  channelAndMembersDto;

  }

}
