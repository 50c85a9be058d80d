/*
 * Forwards a click on a transfer-points chat message to the chat fragment's message interaction
 * listener as a view-details request. The received mode (0) and the sent mode make the same
 * onViewDetailsClicked call, so the mode does not change what happens on click.
 */
package chatlisteners;

import android.view.View;

import com.lannotix.chat.ui.fragment.ChatFragment;
import com.lannotix.chat.ui.viewholder.messages.TransferPointSuccessReceiveViewHolder;
import com.lannotix.chat.ui.viewholder.messages.TransferPointSuccessSentViewHolder;

public final class TransferDetailsClickListener implements View.OnClickListener {
    // 0: received transfer, otherwise sent transfer
    public final int classId;
    public final ChatFragment.MessageInteractionsListener listener;

    public TransferDetailsClickListener(ChatFragment.MessageInteractionsListener messageInteractionsListener, int classId) {
        this.classId = classId;
        this.listener = messageInteractionsListener;
    }

    @Override
    public final void onClick(View view) {
        ChatFragment.MessageInteractionsListener messageInteractionsListener = this.listener;
        switch (this.classId) {
            case 0:
                int i2 = TransferPointSuccessReceiveViewHolder.defaultValue;
                // The listener is used without a null check, so it must be given at construction.
                messageInteractionsListener.onViewDetailsClicked();
                return;
            default:
                int i3 = TransferPointSuccessSentViewHolder.viewType;
                messageInteractionsListener.onViewDetailsClicked();
                return;
        }
    }
}
