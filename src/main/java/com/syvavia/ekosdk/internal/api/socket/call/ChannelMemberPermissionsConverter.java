/*
 * Reads a privileges list DTO from a socket response and returns only its results as the
 * privileges object; unlike most converters here, it writes nothing to the local database.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.EkoChannelMembershipPrivileges;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipPrivilegesListDto;
import com.syvavia.ekosdk.internal.api.socket.request.SocketResponse;

public class ChannelMemberPermissionsConverter implements ResponseConverter<EkoChannelMembershipPrivileges> {

  @Override
  public EkoChannelMembershipPrivileges convert(SocketResponse response)  {

    EkoChannelMembershipPrivilegesListDto permissionLists = response.getData(EkoChannelMembershipPrivilegesListDto.class);

     return  permissionLists.getResults();

  }
}
