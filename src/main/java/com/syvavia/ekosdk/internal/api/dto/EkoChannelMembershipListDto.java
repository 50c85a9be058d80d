/*
 * Adds the "paging" member, read as a membership query token, to the generic list DTO; an empty
 * token is kept when that member is absent.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;
import com.google.gson.annotations.SerializedName;

public class EkoChannelMembershipListDto extends EkoListDto<EkoChannelMembershipDto> {

    @SerializedName("paging")
    EkoChannelMembershipQueryToken token = new EkoChannelMembershipQueryToken();

    public EkoChannelMembershipQueryToken getToken() {
        return token;
    }

}
