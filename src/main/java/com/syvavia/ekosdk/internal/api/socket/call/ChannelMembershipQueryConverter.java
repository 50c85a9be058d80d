/*
 * Reads a channel membership list DTO from a socket response, stores its results through the
 * membership DAO and returns the whole DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMembershipMapper;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class ChannelMembershipQueryConverter implements ResponseConverter<EkoChannelMembershipListDto> {

  @Override
  public EkoChannelMembershipListDto convert(SocketResponse response)  {

    EkoChannelMembershipListDto membersListDto = response.getData(EkoChannelMembershipListDto.class);

     // The results are mapped to stored membership models before insertion, while the caller still
     // receives the unmapped DTO.
     UserDatabase.get().channelMembershipDao().insert(EkoChannelMembershipMapper.MAPPER.map(membersListDto.getResults()));

    return  membersListDto;

  }
}
