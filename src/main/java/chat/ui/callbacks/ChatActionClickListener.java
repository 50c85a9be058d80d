/*
 * Routes taps on chat-screen buttons to the right fragment action, chosen by an integer code fixed
 * at construction. Code 0 opens the system image-and-video picker, 1 goes back, 2 accepts an
 * invitation, and any other value declines it. Because one class serves several buttons, each view
 * gets its own instance carrying its code and the fragment.
 */
package chat.ui.callbacks;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lannotix.chat.ui.fragment.ChatFragment;
import com.lannotix.core.utils.CoreExtensionsKt;

public final class ChatActionClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ChatFragment chatFragment = this.fragment;
        // Codes outside 0 to 2 all fall to the decline branch, so a wrong code declines the
        // invitation instead of doing nothing.
        switch (this.action) {
            case 0:
                // The request limits the picker to images and videos; the chosen media comes back
                // through the fragment's registered launcher, not through this listener.
                PickVisualMediaRequest request = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                chatFragment.getImagePickerLauncher().launch(request);
                break;
            case 1:
                CoreExtensionsKt.onBackPressed(chatFragment);
                break;
            case 2:
                // Both invitation branches ask the view model to act first and then record their
                // own analytics event.
                chatFragment.getChatViewModel().acceptInvitation();
                chatFragment.getChatAnalytics().trackChatAcceptInviteTap();
                break;
            default:
                chatFragment.getChatViewModel().declineInvitation();
                chatFragment.getChatAnalytics().trackChatDeclineInviteTap();
                break;
        }
    }

    public ChatActionClickListener(ChatFragment chatFragment, int action) {
        this.action = action;
        this.fragment = chatFragment;
    }
}
