/*
 * Serves two click targets of the guest enrolment screen with one listener class. Kind 0 sets a
 * result code on the hosting activity and then finishes it. Any other kind navigates to the detail
 * screen through the fragment's navigation controller.
 */
package app.faces3;

import android.app.Activity;
import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.faces.ui.stepsGuest.EnrolGuestFragment;
import com.lannotix.faces.ui.stepsGuest.EnrolGuestFragmentDirections;

public final class GuestEnrolClickListener implements View.OnClickListener {
    // 0 closes the activity with result 39, anything else opens the detail screen
    public final int kind;
    public final EnrolGuestFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                final EnrolGuestFragment enrolGuestFragment = this.fragment;
                // getActivity returns null once the fragment is detached, so each call is
                // null-checked and a late click does nothing instead of throwing.
                final Activity activity = enrolGuestFragment.getActivity();
                if (activity != null) {
                    // The result is set before finish so that it is the code delivered back to
                    // whoever started the activity.
                    activity.setResult(39);
                }
                final Activity activity2 = enrolGuestFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return;
            default:
                // findNavController throws IllegalStateException if this fragment has no
                // NavController.
                FragmentKt.findNavController(this.fragment).navigate(EnrolGuestFragmentDirections.Companion.actionGuestEnrolFragmentToGuestEnrolDetailFragment());
        }
    }

    public GuestEnrolClickListener(EnrolGuestFragment enrolGuestFragment, int kind) {
        this.kind = kind;
        this.fragment = enrolGuestFragment;
    }
}
