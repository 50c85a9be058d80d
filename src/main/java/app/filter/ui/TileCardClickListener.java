/*
 * Forwards clicks on a tile card to its TileCardViewAdapter's listener with the card's data and
 * position. Type 0 reports a whole-card click through two callbacks, and any other type reports a
 * main label click.
 */
package app.filter.ui;

import android.view.View;

import com.lannotix.phoenix.adapters.TileCardAdapterListener;
import com.lannotix.phoenix.adapters.TileCardViewAdapter;
import com.lannotix.phoenix.models.TileCardData;

public final class TileCardClickListener implements View.OnClickListener {
    public final int type;
    public final TileCardViewAdapter adapter;
    public final TileCardData data;
    /**
     * The position given at construction; it is not refreshed if the list shifts later.
     */
    public final int position;

    public TileCardClickListener(TileCardViewAdapter tileCardViewAdapter, TileCardData tileCardData, int position, int type) {
        this.type = type;
        this.adapter = tileCardViewAdapter;
        this.data = tileCardData;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        int position = this.position;
        TileCardData tileCardData = this.data;
        TileCardViewAdapter tileCardViewAdapter = this.adapter;
        switch (type) {
            // Fires onItemClicked first and then onItemClickedWithPosition, so a listener may
            // handle either form; each call has its own null check.
            case 0:
                int viewType = TileCardViewAdapter.TileCardViewHolder.viewType;
                TileCardAdapterListener tileCardAdapterListener = tileCardViewAdapter.listener;
                if (tileCardAdapterListener != null) {
                    tileCardAdapterListener.onItemClicked(tileCardData);
                }
                // The listener is read again here rather than reused from the first call.
                TileCardAdapterListener tileCardAdapterListener2 = tileCardViewAdapter.listener;
                if (tileCardAdapterListener2 != null) {
                    tileCardAdapterListener2.onItemClickedWithPosition(tileCardData, position);
                    return;
                }
                return;
            // Any type other than 0, such as 1, calls only onMainLabelClicked with the data and
            // position.
            default:
                int viewType2 = TileCardViewAdapter.TileCardViewHolder.viewType;
                TileCardAdapterListener tileCardAdapterListener3 = tileCardViewAdapter.listener;
                if (tileCardAdapterListener3 != null) {
                    tileCardAdapterListener3.onMainLabelClicked(tileCardData, position);
                    return;
                }
                return;
        }
    }
}
