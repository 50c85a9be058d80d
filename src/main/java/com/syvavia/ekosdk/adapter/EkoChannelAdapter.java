/*
 * Gives a paged list adapter a diff callback that treats two channels as the same row when their
 * channel IDs match and as unchanged when equals holds. Binding and view holders are left to
 * subclasses.
 */
package com.syvavia.ekosdk.adapter;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.syvavia.ekosdk.EkoChannel;

/**
 * Recycler view adapter for paginated {@link EkoChannel}.
 */
public abstract class EkoChannelAdapter<VH extends RecyclerView.ViewHolder>
        extends EkoPagedListAdapter<EkoChannel, VH> {

    /**
     * Stateless, so one static instance serves every adapter.
     */
    private static final DiffUtil.ItemCallback<EkoChannel> DIFF_CALLBACK = new DiffUtil.ItemCallback<EkoChannel>() {

        @Override
        public boolean areItemsTheSame(EkoChannel oldItem, EkoChannel newItem) {
            return oldItem.getChannelId().equals(newItem.getChannelId());
        }

        @Override
        public boolean areContentsTheSame(EkoChannel oldItem, EkoChannel newItem) {
            return oldItem.equals(newItem);
        }
    };

    public EkoChannelAdapter() {
        super(DIFF_CALLBACK);
    }

}
