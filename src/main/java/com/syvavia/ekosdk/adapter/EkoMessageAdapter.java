/*
 * Builds a paged list adapter for messages whose diff callback matches rows by message ID. It
 * decides whether to rebind by comparing a fixed list of message fields instead of calling the
 * message's own equals. Subclasses supply the view holder and binding.
 */
package com.syvavia.ekosdk.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.ekosdk.EkoMessage;
import com.google.common.base.Objects;

/**
 * Recycler view adapter for paginated {@link EkoMessage}.
 */
public abstract class EkoMessageAdapter<VH extends RecyclerView.ViewHolder>
        extends EkoPagedListAdapter<EkoMessage, VH> {

    private static final DiffUtil.ItemCallback<EkoMessage> DIFF_CALLBACK = new DiffUtil.ItemCallback<EkoMessage>() {

        @Override
        public boolean areItemsTheSame(EkoMessage oldItem, EkoMessage newItem) {
            return oldItem.getMessageId().equals(newItem.getMessageId());
        }

        @Override
        public boolean areContentsTheSame(EkoMessage oldItem, EkoMessage newItem) {
            // Each field is compared null-safely and the chain stops at the first difference; for
            // example, a change in only the read-by count or the reaction count still rebinds the
            // row. A field left out of this list does not cause a rebind when it alone changes, so
            // any newly displayed field must be added here.
            return Objects.equal(oldItem.getMessageId(), newItem.getMessageId())
                    && Objects.equal(oldItem.getChannelId(), newItem.getChannelId())
                    && Objects.equal(oldItem.getUserId(), newItem.getUserId())
                    && Objects.equal(oldItem.getParentId(), newItem.getParentId())
                    && Objects.equal(oldItem.getType(), newItem.getType())
                    && Objects.equal(oldItem.getChannelSegment(), newItem.getChannelSegment())
                    && Objects.equal(oldItem.getChildrenNumber(), newItem.getChildrenNumber())
                    && Objects.equal(oldItem.getEditedAt(), newItem.getEditedAt())
                    && Objects.equal(oldItem.getData(), newItem.getData())
                    && Objects.equal(oldItem.isDeleted(), newItem.isDeleted())
                    && Objects.equal(oldItem.getReadByCount(), newItem.getReadByCount())
                    && Objects.equal(oldItem.getFlagCount(), newItem.getFlagCount())
                    && Objects.equal(oldItem.getTags(), newItem.getTags())
                    && Objects.equal(oldItem.getUser(), newItem.getUser())
                    && Objects.equal(oldItem.getSyncState(), newItem.getSyncState())
                    && Objects.equal(oldItem.getReactions(), newItem.getReactions())
                    && Objects.equal(oldItem.getReactionCount(), newItem.getReactionCount());
        }
    };

    /**
     * Public so that subclasses in other packages can call it; it passes the shared callback up to
     * EkoPagedListAdapter.
     */
    public EkoMessageAdapter() {
        super(DIFF_CALLBACK);
    }

}
