package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.InternalEkoUser;
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto;

import impl.UserMapperImpl;

/**
 * A generated-code style Eko user mapper object
 */
public interface EkoUserMapper extends EkoObjectMapper<EkoUserDto, InternalEkoUser> {
    /**
     * Shared user mapper used by the message-and-user persisters.
     */
    EkoUserMapper MAPPER = UserMapperImpl.INSTANCE;
}
