/*
 * Mapper contract for message-and-user lists, declared with Void as its target type.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoMessageAndUserListDto;

import impl.MessageAndUserMapperImpl;

public interface EkoMessageAndUserMapper extends EkoObjectMapper<EkoMessageAndUserListDto, Void> {
    EkoMessageAndUserMapper MAPPER = MessageAndUserMapperImpl.INSTANCE;
}
