/*
 * Hands out a new builder on every call, one method per query kind, so builders are never shared
 * between callers. byTypes is the variant that takes an explicit set of channel types.
 */
package com.syvavia.ekosdk;

public class EkoChannelQueryBuilder {
    public EkoPrivateChannelQuery.Builder privateType() {
        return new EkoPrivateChannelQuery.Builder();
    }

    public EkoStandardChannelQuery.Builder standardType() {
        return new EkoStandardChannelQuery.Builder();
    }

    public EkoBroadcastChannelQuery.Builder broadcastType() {
        return new EkoBroadcastChannelQuery.Builder();
    }

    public EkoConversationQuery.Builder conversationType() {
        return new EkoConversationQuery.Builder();
    }

    public EkoChannelQueryByTypes.Builder byTypes(){
        return new EkoChannelQueryByTypes.Builder();
    }
}
