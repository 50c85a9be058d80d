/*
 * Reads one channel-with-membership DTO from a socket response, stores it through the channel DAO
 * and returns that same DTO to the caller.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelAndChannelMembershipDto;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;

import java.util.Collections;

public class ChannelAndMemberSingleConverter implements ResponseConverter<EkoChannelAndChannelMembershipDto> {

  @Override
  public EkoChannelAndChannelMembershipDto convert(SocketResponse response)  {

    EkoChannelAndChannelMembershipDto channelAndMembersDto = response.getData(EkoChannelAndChannelMembershipDto.class);

    // insertDto is given a list here, so the single DTO is wrapped in a one-element list.
    UserDatabase.get().channelDao().insertDto(Collections.singletonList(channelAndMembersDto));

    return channelAndMembersDto;
  }


}
