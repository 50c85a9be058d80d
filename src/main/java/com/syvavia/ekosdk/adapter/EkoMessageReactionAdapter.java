/*
 * Adapts paged message reactions to a recycler view. A row is identified by its message ID, user
 * ID and reaction name together, and it is rebound when the two reactions are unequal.
 */
package com.syvavia.ekosdk.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.ekosdk.internal.data.model.EkoMessageReaction;
import com.google.common.base.Objects;

/**
 * Recycler view adapter for paginated {@link EkoMessageReaction}.
 */
public abstract class EkoMessageReactionAdapter<VH extends RecyclerView.ViewHolder>
        extends EkoPagedListAdapter<EkoMessageReaction, VH> {

    private static final DiffUtil.ItemCallback<EkoMessageReaction> DIFF_CALLBACK = new DiffUtil.ItemCallback<EkoMessageReaction>() {

        @Override
        public boolean areItemsTheSame(EkoMessageReaction oldItem, EkoMessageReaction newItem) {
            // The key is the full triple, so two users giving the same reaction name to one
            // message, or one user giving two names, make separate rows.
            return Objects.equal(oldItem.getMessageId(), newItem.getMessageId())
                    && Objects.equal(oldItem.getUserId(), newItem.getUserId())
                    && Objects.equal(oldItem.getReactionName(), newItem.getReactionName());
        }

        @Override
        public boolean areContentsTheSame(EkoMessageReaction oldItem, EkoMessageReaction newItem) {
            return Objects.equal(oldItem, newItem);
        }
    };

    public EkoMessageReactionAdapter() {
        super(DIFF_CALLBACK);
    }

}
