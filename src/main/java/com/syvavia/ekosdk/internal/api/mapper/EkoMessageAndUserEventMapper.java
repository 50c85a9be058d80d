/*
 * Mapper contract for message-and-user event lists, declared with Void as its target type.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;

import impl.MessageAndUserEventMapperImpl;

public interface EkoMessageAndUserEventMapper extends EkoObjectMapper<EkoMessageAndUserListDto, Void> {
    EkoMessageAndUserEventMapper MAPPER = MessageAndUserEventMapperImpl.INSTANCE;
}
