/*
 * Maps the JSON "results" member to a privileges object; a fresh empty one is kept when the member
 * is absent.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoChannelMembershipPrivileges;
import com.google.gson.annotations.SerializedName;

public class EkoChannelMembershipPrivilegesListDto {

    @SerializedName("results")
    EkoChannelMembershipPrivileges results = new EkoChannelMembershipPrivileges();

    public EkoChannelMembershipPrivileges getResults() {
        return results;
    }
}
