/*
 * Exposes the shared mapper from channel membership DTOs to EkoChannelMembership through the
 * MAPPER constant.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoChannelMembership;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelMembershipDto;

import impl.ChannelMembershipMapperImpl;

public interface EkoChannelMembershipMapper extends EkoObjectMapper<EkoChannelMembershipDto, EkoChannelMembership> {
    EkoChannelMembershipMapper MAPPER = ChannelMembershipMapperImpl.INSTANCE;
}
