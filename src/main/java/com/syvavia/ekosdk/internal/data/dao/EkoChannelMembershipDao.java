/*
 * Declares channel membership data access: getAllByMembership chooses between two abstract paged
 * queries depending on whether a mute filter is supplied, while subclasses provide those queries
 * along with bulk deletes and per-user updates.
 */
package com.syvavia.ekosdk.internal.data.dao;

import androidx.paging.DataSource;

import com.syvavia.ekosdk.EkoChannelMembership;
import com.google.common.base.Optional;

import java.util.List;

public abstract class EkoChannelMembershipDao extends EkoObjectDao<EkoChannelMembership> {

    abstract DataSource.Factory<Integer, EkoChannelMembership> getAllByMembershipImpl(String channelId, List<String> membership);

    abstract DataSource.Factory<Integer, EkoChannelMembership> getAllByMembershipAndIsMutedImpl(String channelId, List<String> membership, boolean isMuted);

    /**
     * An absent Optional queries by membership alone; a present one also filters on its boolean.
     * The identity map returns a factory whose items are unchanged. isMuted itself must not be
     * null.
     */
    public DataSource.Factory<Integer, EkoChannelMembership> getAllByMembership(String channelId, List<String> membership, Optional<Boolean> isMuted) {
        return (isMuted.isPresent() ?
                getAllByMembershipAndIsMutedImpl(channelId, membership, isMuted.get())
                :
                getAllByMembershipImpl(channelId, membership)
        ).map(EkoChannelMembershipDao::identity);
    }

    private static EkoChannelMembership identity(EkoChannelMembership model) {
        return model;
    }

    @Override
    public abstract void deleteAll();

    abstract public void deleteAllFromChannel(String channelId);

    public abstract void updateMembership(String channelId, String userId, String status);

    public abstract void updateReadToSegment(String channelId, String userId, int readToSegment);
}
