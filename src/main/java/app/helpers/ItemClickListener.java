/*
 * Handles taps on rows of two selectable lists by moving the selection to the tapped position,
 * redrawing the old and new rows and notifying a listener. The constructor used fixes the list
 * type, and the three Object fields change meaning with it; onClick casts them back to what that
 * constructor stored.
 */
package app.helpers;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.chat.ui.adapters.ConstantPointsAdapter;
import com.lannotix.chat.ui.adapters.PointsData;
import com.lannotix.phoenix.adapters.SelectionViewAdapter;
import com.lannotix.phoenix.widgets.SelectionView;
import com.lannotix.phoenix.widgets.SelectionViewAdapterListener;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final int position;
    /**
     * Holds the row's view holder for ConstantPointsAdapter taps, or the SelectionViewAdapter
     * itself for the other kind.
     */
    public final Object holder;
    /**
     * Holds the ConstantPointsAdapter, or the item's model, which onClick checks for null.
     */
    public final Object source;
    public final Object data;

    /** kind = 0 */
    public ItemClickListener(
            int position,
            ConstantPointsAdapter.ViewHolder holder,
            ConstantPointsAdapter source,
            PointsData data
    ) {
        this.kind = 0;
        this.position = position;
        this.holder = holder;
        this.source = source;
        this.data = data;
    }

    /** kind = 1 */
    public ItemClickListener(
            SelectionViewAdapter adapter,
            int position,
            SelectionView.Model model,
            SelectionViewAdapter.SelectionViewHolder viewHolder
    ) {
        this.kind = 1;
        this.holder = adapter;
        this.position = position;
        this.source = model;
        this.data = viewHolder;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {

            case 0:
                {
                    ConstantPointsAdapter.Companion companion = ConstantPointsAdapter.Companion;
                    // The index lives on the companion object, so one selection is shared by every
                    // ConstantPointsAdapter. Reading it before overwriting it lets a move from row
                    // 2 to row 5 redraw rows 2 and 5.
                    int previousIndex = companion.getSelectedIndex();
                    companion.setSelectedIndex(position);
                    RecyclerView.ViewHolder viewHolder = (ConstantPointsAdapter.ViewHolder) holder;
                    // Redraw both the previously and the newly selected item
                    RecyclerView.Adapter bindingAdapter = viewHolder.getBindingAdapter();
                    // A holder no longer bound to an adapter yields null here, which skips the
                    // redraw while the points listener below is still called.
                    if (bindingAdapter != null) {
                        bindingAdapter.notifyItemChanged(previousIndex);
                    }
                    RecyclerView.Adapter currentAdapter = viewHolder.getBindingAdapter();
                    if (currentAdapter != null) {
                        currentAdapter.notifyItemChanged(companion.getSelectedIndex());
                    }
                    ((ConstantPointsAdapter) source).getItemClickListener().onPointsClick(((PointsData) data).getConstantPoints());
                    break;
                }

            default:
                {
                    SelectionViewAdapter adapter = (SelectionViewAdapter) holder;
                    // Tapping the row that is already selected makes the previous and current
                    // positions equal, so the same position is notified twice.
                    adapter.setPreviousIndex(adapter.getSelectedItemPosition());
                    adapter.setSelectedItemPosition(position);
                    SelectionView.Model model = (SelectionView.Model) source;
                    // A null model or an unset listener skips only the callback; both rows are
                    // still redrawn.
                    if (model != null) {
                        SelectionViewAdapterListener listener = adapter.listener;
                        if (listener != null) {
                            listener.onItemClicked(model, ((SelectionViewAdapter.SelectionViewHolder) data).getSelectionView(),
                                    adapter.getCurrentId());
                        }
                    }
                    adapter.notifyItemChanged(adapter.getPreviousIndex());
                    adapter.notifyItemChanged(adapter.getSelectedItemPosition());
                    break;
                }
        }
    }
}
