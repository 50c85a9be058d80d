/*
 * Routes the order summary buttons: action 0 starts payment through the fragment's view model, and
 * any other action dismisses the fragment.
 */
package app.checkin.handlers;

import android.view.View;

import com.lannotix.postbooking.checkin.fragments.OrderSummaryFragment;

/**
 * Click listener for OrderSummary bottom sheet dialog buttons.
 */
public final class OrderSummaryClickListener implements View.OnClickListener {
    public final int action;
    public final OrderSummaryFragment fragment;
    
    // Action constants
    public static final int ACTION_MAKE_PAYMENT = 0;
    
    public OrderSummaryClickListener(OrderSummaryFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_MAKE_PAYMENT:
                // Starting payment leaves the sheet open; only the default branch dismisses it.
                fragment.getViewModel().makePayment();
                break;
            default:
                fragment.dismiss();
                break;
        }
    }
}
