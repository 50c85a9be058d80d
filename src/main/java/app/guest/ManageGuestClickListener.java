/*
 * Click listener that forwards each click to an OnUserClicked callback, passing the CurrentStep
 * captured at construction; the clicked view is never read. Both switch branches make the same
 * call, so classId does not change the outcome.
 */
package app.guest;

import android.view.View;

import com.lannotix.faces.CurrentStep;
import com.lannotix.faces.ui.steps.adapters.ManageGuestAdapter;
import com.lannotix.faces.ui.stepsGuest.ManageGuestFragment;

public final class ManageGuestClickListener implements View.OnClickListener {
    public final int classId;
    public final ManageGuestFragment.OnUserClicked onUserClicked;
    public final CurrentStep currentStep;

    /**
     * Both references are stored as given; a null callback would only fail with a
     * NullPointerException once a click arrives.
     */
    public ManageGuestClickListener(ManageGuestFragment.OnUserClicked onUserClicked, CurrentStep currentStep, int classId) {
        this.classId = classId;
        this.onUserClicked = onUserClicked;
        this.currentStep = currentStep;
    }

    @Override
    public final void onClick(View it) {
        CurrentStep step = this.currentStep;
        ManageGuestFragment.OnUserClicked clicked = this.onUserClicked;
        switch (this.classId) {
            case 0:
                {
                    clicked.onUserClickedItemClicked(step);
                    return;
                }
            default:
                {
                    clicked.onUserClickedItemClicked(step);
                    return;
                }
        }
    }
}
