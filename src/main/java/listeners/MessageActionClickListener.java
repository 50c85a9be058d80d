/*
 * Forwards taps on chat message actions to the fragment's message interaction listener, with the
 * int action choosing which call is made. The two constructors take the same three values in
 * different orders and set the same fields. Actions 0 and 1 both report a reaction tap, action 2
 * asks for a private conversation, and every other value, including negatives, opens the message's
 * parent. The listener and message are used without null checks, so both must be set.
 */
package listeners;

import android.view.View;

import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.model.chat.cls.Message;
import com.lannotix.chat.ui.fragment.ChatFragment;

/**
 * Click listener for chat message actions; {@code action} selects reaction, private conversation
 * or parent message handling.
 */
public final class MessageActionClickListener implements View.OnClickListener {
    public final int action;
    public final AbstractMessage message;
    public final ChatFragment.MessageInteractionsListener messageInteractionsListener;

    /**
     * Takes the listener first and the message second; the other constructor swaps these two but
     * has the same effect.
     */
    public MessageActionClickListener(ChatFragment.MessageInteractionsListener messageInteractionsListener, AbstractMessage abstractMessage, int action) {
        this.action = action;
        this.message = abstractMessage;
        this.messageInteractionsListener = messageInteractionsListener;
    }

    public MessageActionClickListener(AbstractMessage abstractMessage, ChatFragment.MessageInteractionsListener messageInteractionsListener, int action) {
        this.action = action;
        this.message = abstractMessage;
        this.messageInteractionsListener = messageInteractionsListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        ChatFragment.MessageInteractionsListener listener = this.messageInteractionsListener;
        AbstractMessage message = this.message;
        switch (this.action) {
            case 0:
                // Cases 0 and 1 behave identically, so either value gives a reaction click.
                listener.onReactionClick(message);
                return;
            case 1:
                listener.onReactionClick(message);
                return;
            case 2:
                listener.onCreatePrivateConversation(message);
                return;
            case 3: {
                // Cases 3, 4, 5 and default run the same code: a message without a parent is
                // ignored, and otherwise the listener receives the parent Message rather than the
                // tapped message.
                Message parentMessage = message.getParentMessage();
                if (parentMessage != null) {
                    listener.onParentMessageClick(parentMessage);
                }
                return;
            }
            case 4: {
                Message parentMessage = message.getParentMessage();
                if (parentMessage != null) {
                    listener.onParentMessageClick(parentMessage);
                }
                return;
            }
            case 5: {
                Message parentMessage = message.getParentMessage();
                if (parentMessage != null) {
                    listener.onParentMessageClick(parentMessage);
                }
                return;
            }
            default: {
                Message parentMessage = message.getParentMessage();
                if (parentMessage != null) {
                    listener.onParentMessageClick(parentMessage);
                }
                return;
            }
        }
    }
}
