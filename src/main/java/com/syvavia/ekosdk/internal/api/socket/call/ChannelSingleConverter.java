/*
 * Reads one channel DTO from a socket response, maps it to the stored channel model, inserts it
 * through the channel DAO and returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoChannelMapper;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class ChannelSingleConverter implements ResponseConverter<EkoChannelDto> {

  @Override
  public EkoChannelDto convert(SocketResponse response)  {

    EkoChannelDto channelDto = response.getData(EkoChannelDto.class);

    UserDatabase.get().channelDao().insert(EkoChannelMapper.MAPPER.map(channelDto));

     return  channelDto;

  }

}
