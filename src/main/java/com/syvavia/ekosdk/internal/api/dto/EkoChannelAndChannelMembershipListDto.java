/*
 * Adds the "paging" member, read as a channel query token, to the generic list DTO; an empty token
 * is kept when that member is absent.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoChannelQueryToken;
import com.google.gson.annotations.SerializedName;

public class EkoChannelAndChannelMembershipListDto extends EkoListDto<EkoChannelAndChannelMembershipDto> {

    @SerializedName("paging")
    EkoChannelQueryToken token = new EkoChannelQueryToken();

    public EkoChannelQueryToken getToken() {
        return token;
    }

}
