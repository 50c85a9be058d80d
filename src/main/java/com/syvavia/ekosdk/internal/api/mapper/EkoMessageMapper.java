/*
 * Exposes the shared mapper from message DTOs to EkoMessage through the MAPPER constant.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.EkoMessage;
import com.syvavia.ekosdk.internal.api.dto.EkoMessageDto;

import impl.MessageMapperImpl;

public interface EkoMessageMapper extends EkoObjectMapper<EkoMessageDto, EkoMessage> {
    EkoMessageMapper MAPPER = MessageMapperImpl.INSTANCE;
}
