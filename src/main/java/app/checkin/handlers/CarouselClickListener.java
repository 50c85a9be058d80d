/*
 * Moves the Customer360 carousel one step per click. Action 0 passes an offset of -1 to the view
 * holder's scrollToOffset, and every other action passes +1.
 */
package app.checkin.handlers;

import android.view.View;

import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetAdapter;

/**
 * Click listener for Customer360 carousel navigation buttons.
 */
public final class CarouselClickListener implements View.OnClickListener {
    public final CheckInBottomSheetAdapter.Customer360CarouselViewHolder holder;
    /**
     * Only 0 means previous; any other value, not just 1, scrolls forward.
     */
    public final int action;
    
    // Action constants
    public static final int ACTION_PREVIOUS = 0;
    
    public CarouselClickListener(CheckInBottomSheetAdapter.Customer360CarouselViewHolder holder, int action) {
        this.holder = holder;
        this.action = action;
    }
    
    @Override
    public void onClick(View v) {
        switch (action) {
            case ACTION_PREVIOUS: {
                holder.scrollToOffset(-1);
                break;
            }
            default: {
                holder.scrollToOffset(1);
                break;
            }
        }
    }
}
