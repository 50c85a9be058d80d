/*
 * Holds one JSON object's "channel" and "channelUser" members, read by Gson into a channel DTO and
 * a membership DTO; a missing member leaves its getter returning null.
 */
package com.syvavia.ekosdk.internal.api.dto;

import com.google.gson.annotations.SerializedName;

public class EkoChannelAndChannelMembershipDto {

    @SerializedName("channel")
    private EkoChannelDto channelDto;

    @SerializedName("channelUser")
    private EkoChannelMembershipDto channelMembershipDto;

    public EkoChannelDto getChannelDto() {
        return channelDto;
    }

    public EkoChannelMembershipDto getChannelMembershipDto() {
        return channelMembershipDto;
    }
}
