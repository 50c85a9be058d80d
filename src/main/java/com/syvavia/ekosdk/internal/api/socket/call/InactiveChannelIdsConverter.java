/*
 * Reads the inactive channel ids DTO from a socket response and returns it as is, without any
 * database write.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoInactiveChannelIdsDto;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;

public class InactiveChannelIdsConverter implements ResponseConverter<EkoInactiveChannelIdsDto> {

  @Override
  public EkoInactiveChannelIdsDto convert(SocketResponse response)  {

    EkoInactiveChannelIdsDto ids = response.getData(EkoInactiveChannelIdsDto.class);

     return  ids;
  }
}
