/*
 * Passes a click on a more-action row on to the adapter's events listener, along with that row's
 * model.
 */
package com.lannotix.core.ui.fregments;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final int viewType;
    public final MoreActionAdapter adapter;
    public final ActionModel model;

    public ActionClickListener(MoreActionAdapter adapter, ActionModel model, int viewType) {
        this.viewType = viewType;
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // View type 0 and every other view type end the same way, with the model handed to the
        // adapter's events listener.
        switch(this.viewType) {
        case 0:
            int holderViewType = MoreActionAdapter.ActionViewHolder.viewType;
            MoreActionBottomSheet.MoreActionBottomSheetEvents events = this.adapter.events;
            // The events listener is read when the click happens, so if none is set the click is
            // ignored.
            if (events != null) {
                events.onClickAction(this.model);
            }
            return;
        default:
            holderViewType = MoreActionAdapter.BaggageViewHolder.viewType;
            events = this.adapter.events;
            if (events != null) {
                events.onClickAction(this.model);
            }
        }
    }
}
