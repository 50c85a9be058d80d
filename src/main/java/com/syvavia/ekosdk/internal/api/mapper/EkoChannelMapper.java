/*
 * Exposes the shared mapper from channel DTOs to EkoChannel through the MAPPER constant.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoChannel;
import com.syvavia.ekosdk.internal.api.dto.EkoChannelDto;

import impl.ChannelMapperImpl;

public interface EkoChannelMapper extends EkoObjectMapper<EkoChannelDto, EkoChannel> {
    EkoChannelMapper MAPPER = ChannelMapperImpl.INSTANCE;
}
