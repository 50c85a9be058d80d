/*
 * Handles the two buttons on the message-requests screen. Code 0 goes back through the hosting
 * activity, and any other code asks the view model to decline every pending invitation at once.
 */
package chat.ui.callbacks;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.lannotix.chat.ui.fragment.MessageRequestFragment;
import com.lannotix.chat.viewmodel.MessageRequestViewModel;

public final class MessageRequestClickListener implements View.OnClickListener {
    public final int action;
    public final MessageRequestFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MessageRequestFragment messageRequestFragment = this.fragment;
        switch (this.action) {
            case 0:
                ComponentActivity activity = messageRequestFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the back tap is
                // ignored.
                if (activity != null) {
                    activity.onBackPressed();
                    break;
                }
                break;
            default:
                // Any nonzero code reaches this bulk decline, so a wrong code declines all
                // invitations.
                messageRequestFragment.getViewModel().declineAllInvitations();
                break;
        }
    }

    public MessageRequestClickListener(MessageRequestFragment messageRequestFragment, int action) {
        this.action = action;
        this.fragment = messageRequestFragment;
    }
}
