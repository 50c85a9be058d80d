/*
 * Handles taps on a group chat's header. Code 1 navigates to the group details screen for the
 * channel's URL, while 0 and every other code show the channel's cover image full-screen. The
 * channel and fragment are captured when the listener is built, so the cover URL is read from that
 * channel object only at tap time.
 */
package chat.ui.callbacks;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import com.lannotix.chat.model.chat.cls.GroupChannel;
import com.lannotix.chat.ui.fragment.ChatFragment;
import com.lannotix.chat.ui.fragment.ChatFragmentDirections;
import com.lannotix.chat.ui.fragment.ShowFullImageDialogFragment;

public final class ChatCoverClickListener implements View.OnClickListener {
    public final GroupChannel channel;
    public final int action;
    public final ChatFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DialogFragment newInstance;
        DialogFragment newInstance2;
        GroupChannel groupChannel = this.channel;
        Fragment fragment = this.fragment;
        // Case 0 and the default branch are identical, so only code 1 changes what a tap does.
        switch (this.action) {
            case 0:
                String coverUrl = groupChannel.getCoverUrl();
                // A null cover URL, or a null dialog from the factory, skips showing anything, so
                // a channel without a cover ignores the tap.
                if (coverUrl != null && (newInstance2 = ShowFullImageDialogFragment.Companion.newInstance(coverUrl)) != null) {
                    // The dialog is added to the chat fragment's child fragment manager under a
                    // fixed tag, which ties its lifecycle to that fragment.
                    newInstance2.show(fragment.getChildFragmentManager(), "ShowFullImageDialogFragment");
                    break;
                }
                break;
            case 1:
                String channelUrl = groupChannel.getChannelUrl();
                // Navigation uses the fragment's NavController, and the generated directions pass
                // the channel URL as the destination's argument.
                FragmentKt.findNavController(fragment).navigate(ChatFragmentDirections.Companion.actionToGroupDetailsFragment(channelUrl));
                break;
            default:
                String coverUrl2 = groupChannel.getCoverUrl();
                if (coverUrl2 != null && (newInstance = ShowFullImageDialogFragment.Companion.newInstance(coverUrl2)) != null) {
                    newInstance.show(fragment.getChildFragmentManager(), "ShowFullImageDialogFragment");
                    break;
                }
                break;
        }
    }

    public ChatCoverClickListener(GroupChannel groupChannel, ChatFragment chatFragment, int action) {
        this.action = action;
        this.channel = groupChannel;
        this.fragment = chatFragment;
    }
}
