/*
 * Reads a user list DTO from a socket response, maps its results to stored user models, inserts
 * them through the user DAO and returns the list DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoUserListDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoUserMapper;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class UserQueryConverter implements ResponseConverter<EkoUserListDto> {

  @Override
  public EkoUserListDto convert(SocketResponse response)  {

    EkoUserListDto userList = response.getData(EkoUserListDto.class);

    UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(userList.getResults()));

    return  userList;

  }

}
