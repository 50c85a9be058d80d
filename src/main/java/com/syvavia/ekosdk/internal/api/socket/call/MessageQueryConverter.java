/*
 * Reads a message-and-user list DTO from a socket response, passes it to the message-and-user
 * mapper and returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoMessageAndUserMapper;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;

public class MessageQueryConverter implements ResponseConverter<EkoMessageAndUserListDto> {

  @Override
  public EkoMessageAndUserListDto convert(SocketResponse response)  {

    EkoMessageAndUserListDto messageAndUserListDto = response.getData(EkoMessageAndUserListDto.class);

    // The mapper's return value is not kept; the caller gets the DTO read above.
    EkoMessageAndUserMapper.MAPPER.map(messageAndUserListDto);

    return  messageAndUserListDto;

  }

}
