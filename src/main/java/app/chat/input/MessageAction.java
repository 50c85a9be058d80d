/*
 * Adapts a one-argument callback into a no-argument action that delivers a message. Variants 2 and
 * 11 pass the result of getParentMessage; every other variant passes the stored message itself. In
 * both cases invoke returns Unit. The variant is fixed at construction, so a given instance
 * delivers the same kind of value on every call.
 */
package app.chat.input;

import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.model.chat.cls.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes a message (or its parent message for some variants) to a callback.
public final class MessageAction implements Function0<Object> {
    /**
     * Only 2 and 11 change the behaviour. Any other value, including negatives and values above
     * 11, delivers the message unchanged.
     */
    public final int variant;
    public final Function1 callback;
    /**
     * getParentMessage is called inside invoke rather than in the constructor. Variants 2 and 11
     * therefore see the parent as it is when the action fires.
     */
    public final AbstractMessage message;

    public MessageAction(Function1 callback, AbstractMessage message, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 2:
                // The result of getParentMessage goes to the callback without a null check, so a
                // callback used with these variants must handle whatever value comes back.
                Message parentMessage = this.message.getParentMessage();
                this.callback.invoke(parentMessage);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
            case 11:
                Message parentMessage2 = this.message.getParentMessage();
                this.callback.invoke(parentMessage2);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.message);
                return Unit.INSTANCE;
        }
    }
}
