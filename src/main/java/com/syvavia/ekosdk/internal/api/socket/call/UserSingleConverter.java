/*
 * Reads one user DTO from a socket response, maps it to the stored user model, inserts it through
 * the user DAO and returns the DTO.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;
import com.syvavia.ekosdk.internal.api.mapper.EkoUserMapper;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;
import com.syvavia.ekosdk.internal.data.UserDatabase;

public class UserSingleConverter implements ResponseConverter<EkoUserDto> {

  @Override
  public EkoUserDto convert(SocketResponse response)  {

    EkoUserDto userList = response.getData(EkoUserDto.class);

    UserDatabase.get().userDao().insert(EkoUserMapper.MAPPER.map(userList));

    return  userList;

  }

}
