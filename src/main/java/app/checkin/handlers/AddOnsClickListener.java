/*
 * Handles the add-ons dialog buttons: action 0 dismisses the dialog, and any other action asks the
 * fragment's view model to add to cart without dismissing the dialog.
 */
package app.checkin.handlers;

import android.view.View;

import com.lannotix.postbooking.checkin.fragments.AddOnsDialogFragment;

/**
 * Click listener for Add-Ons bottom sheet dialog buttons.
 */
public final class AddOnsClickListener implements View.OnClickListener {
    public final int action;
    public final AddOnsDialogFragment fragment;
    
    // Action constants
    public static final int ACTION_CLOSE = 0;
    
    public AddOnsClickListener(AddOnsDialogFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_CLOSE: {
                AddOnsDialogFragment.Companion companion = AddOnsDialogFragment.Companion;
                // Dismisses through the fragment itself, so the view model is not notified on
                // close.
                fragment.dismiss();
                break;
            }
            default: {
                AddOnsDialogFragment.Companion companion = AddOnsDialogFragment.Companion;
                fragment.getViewModel().onAddToCartClicked();
                break;
            }
        }
    }
}
