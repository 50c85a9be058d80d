package chat.ui.callbacks;

import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lannotix.chat.ui.fragment.ChatFragment;
import com.lannotix.core.utils.CoreExtensionsKt;

/**
 * Click handler for the chat screen. Action 0 picks media, 1 goes back, 2 accepts the invitation,
 * and any other value declines it.
 */
public final class ChatActionClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                ChatFragment.Companion companion = ChatFragment.Companion;
                // The picker request allows both images and videos. The result comes back through
                // imagePickerLauncher.
                PickVisualMediaRequest request = PickVisualMediaRequestKt.PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo.INSTANCE);
                chatFragment.getImagePickerLauncher().launch(request);
                break;
            case 1:
                ChatFragment.Companion companion2 = ChatFragment.Companion;
                CoreExtensionsKt.onBackPressed(chatFragment);
                break;
            case 2:
                ChatFragment.Companion companion3 = ChatFragment.Companion;
                // The accept is sent to the view model before the tap is tracked. The decline
                // branch keeps the same order.
                chatFragment.getChatViewModel().acceptInvitation();
                chatFragment.getChatAnalytics().trackChatAcceptInviteTap();
                break;
            default:
                ChatFragment.Companion companion4 = ChatFragment.Companion;
                chatFragment.getChatViewModel().declineInvitation();
                chatFragment.getChatAnalytics().trackChatDeclineInviteTap();
                break;
        }
    }

    public ChatActionClickListener(ChatFragment chatFragment, int i) {
        this.action = i;
        this.fragment = chatFragment;
    }
}
