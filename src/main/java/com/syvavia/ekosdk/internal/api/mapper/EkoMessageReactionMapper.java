/*
 * Exposes the shared mapper that turns a reaction-and-user list DTO into a list of
 * EkoMessageReaction rows.
 */
package com.syvavia.ekosdk.internal.api.mapper;

import com.syvavia.ekosdk.internal.api.dto.EkoReactionAndUserListDto;
import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;

import java.util.List;

import impl.MessageReactionMapperImpl;

public interface EkoMessageReactionMapper extends EkoObjectMapper<EkoReactionAndUserListDto, List<EkoMessageReaction>> {
    EkoMessageReactionMapper MAPPER = MessageReactionMapperImpl.INSTANCE;
}
