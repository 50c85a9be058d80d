/*
 * Membership record of one user in one channel, with each field bound by Gson to the JSON key in
 * its @SerializedName. The fields have no setters, so their values come only from deserialization.
 * A missing key leaves the strings and roles null, readToSegment at 0 and the booleans false.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.syvavia.ekosdk.EkoRoles;
import com.google.gson.annotations.SerializedName;

public class EkoChannelMembershipDto extends EkoObjectDto {

    @SerializedName("channelId")
    private String channelId;

    @SerializedName("userId")
    private String userId;

    @SerializedName("readToSegment")
    private int readToSegment;

    @SerializedName("membership")
    private String membership;

    @SerializedName("isMuted")
    private boolean isMuted;

    @SerializedName("isBanned")
    private boolean isBanned;

    @SerializedName("roles")
    private EkoRoles roles;

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }

    public int getReadToSegment() {
        return readToSegment;
    }

    public String getMembership() {
        return membership;
    }

    public boolean isMuted() {
        return isMuted;
    }

    public boolean isBanned() {
        return isBanned;
    }

    public EkoRoles getRoles() {
        return roles;
    }
}
