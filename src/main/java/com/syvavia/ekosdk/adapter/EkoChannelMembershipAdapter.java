/*
 * Diffs paged channel memberships for a recycler view. Rows are matched by user ID and compared
 * null-safely with Guava's Objects.equal, and a row is redrawn when the memberships themselves are
 * unequal.
 */
package com.syvavia.ekosdk.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.ekosdk.EkoChannelMembership;
import com.google.common.base.Objects;

/**
 * Recycler view adapter for paginated {@link EkoChannelMembership}.
 */
public abstract class EkoChannelMembershipAdapter<VH extends RecyclerView.ViewHolder>
        extends EkoPagedListAdapter<EkoChannelMembership, VH> {

    private static final DiffUtil.ItemCallback<EkoChannelMembership> DIFF_CALLBACK = new DiffUtil.ItemCallback<EkoChannelMembership>() {

        @Override
        public boolean areItemsTheSame(EkoChannelMembership oldItem, EkoChannelMembership newItem) {
            // Only the user ID identifies a row, so a new membership for the same user counts as
            // one item whose contents may have changed.
            return Objects.equal(oldItem.getUserId(), newItem.getUserId());
        }

        @Override
        public boolean areContentsTheSame(EkoChannelMembership oldItem, EkoChannelMembership newItem) {
            return Objects.equal(oldItem, newItem);
        }
    };

    public EkoChannelMembershipAdapter() {
        super(DIFF_CALLBACK);
    }

}
