/*
 * Forwards a click on a bottom-sheet action to the adapter's events callback, passing the model
 * bound at construction. Both switch branches run the same steps, so the action value does not
 * change the outcome.
 */
package app.checkin.handlers;

import android.view.View;

import com.lannotix.core.ui.fregments.ActionModel;
import com.lannotix.core.ui.fregments.MoreActionBottomSheet;
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetAdapter;

/**
 * Click listener for action buttons in the CheckIn bottom sheet.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final CheckInBottomSheetAdapter adapter;
    public final ActionModel model;
    public final int action;
    
    // Action constants
    public static final int ACTION_ACTION = 0;
    
    public ActionClickListener(CheckInBottomSheetAdapter adapter, ActionModel model, int action) {
        this.adapter = adapter;
        this.model = model;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_ACTION: {
                // The callback is read from the adapter at click time, so a callback assigned
                // after this listener was built is still used; when none is set, the click is
                // dropped.
                MoreActionBottomSheet.MoreActionBottomSheetEvents bottomSheetEvents = adapter.getBottomSheetEvents();
                if (bottomSheetEvents != null) {
                    bottomSheetEvents.onClickAction(model);
                }
                break;
            }
            default: {
                MoreActionBottomSheet.MoreActionBottomSheetEvents bottomSheetEvents = adapter.getBottomSheetEvents();
                if (bottomSheetEvents != null) {
                    bottomSheetEvents.onClickAction(model);
                }
                break;
            }
        }
    }
}
