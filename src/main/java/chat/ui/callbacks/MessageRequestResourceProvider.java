/*
 * Supplies resources for the decline action on the message-requests screen when asked. Code 0
 * returns the decline label string, code 1 the decline background colour, and any other code the
 * default background colour. Colours come back boxed as Integer because the function's result type
 * is Object.
 */
package chat.ui.callbacks;

import androidx.core.content.ContextCompat;

import com.lannotix.chat.R;
import com.lannotix.chat.ui.fragment.MessageRequestFragment;

import kotlin.jvm.functions.Function0;

public final class MessageRequestResourceProvider implements Function0 {
    public final int action;
    public final MessageRequestFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MessageRequestFragment messageRequestFragment = this.fragment;
        switch (this.action) {
            case 0:
                return messageRequestFragment.getString(R.string.request_decline);
            case 1:
                // requireContext throws if the fragment is not attached, so this must only be
                // invoked while it is.
                return Integer.valueOf(ContextCompat.getColor(messageRequestFragment.requireContext(), R.color.decline_background_color));
            default:
                return Integer.valueOf(ContextCompat.getColor(messageRequestFragment.requireContext(), R.color.default_bg));
        }
    }

    public MessageRequestResourceProvider(MessageRequestFragment messageRequestFragment, int action) {
        this.action = action;
        this.fragment = messageRequestFragment;
    }
}
