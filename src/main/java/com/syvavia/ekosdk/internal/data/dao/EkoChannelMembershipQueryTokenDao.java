/*
 * Declares storage for channel membership query tokens: reading the token saved for a channel and
 * membership filter, which may be absent, and saving one.
 */
package com.syvavia.ekosdk.internal.data.dao;

import com.syvavia.ekosdk.EkoChannelMembershipFilter;
import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken;

import io.reactivex.Maybe;

public abstract class EkoChannelMembershipQueryTokenDao {

    public abstract Maybe<EkoChannelMembershipQueryToken> getQueryToken(String channelId, EkoChannelMembershipFilter membership);

    public abstract void insertToken(EkoChannelMembershipQueryToken queryToken);

}
