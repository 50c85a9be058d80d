/*
 * Wraps a one-argument string callback as a no-argument function, so a caller can fire it later
 * with the text captured at construction.
 */
package app.chat.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/*
 * Mode 0 passes the text or an empty string; mode 1 passes the text only when it is not null.
 * */
public final class CallbackInvoker implements Function0<Unit> {

    /**
     * Only the constructor that runs sets this: callback-first gives 0 and text-first gives 1, so
     * no other value can arise.
     */
    public final int mode;
    public final String text;
    public final Function1<String, Unit> callback;

    public CallbackInvoker(Function1<? super String, Unit> onClick, String text) {
        this.mode = 0;
        this.callback = (Function1<String, Unit>) onClick;
        this.text = text;
    }

    public CallbackInvoker(String text, Function1<? super String, Unit> onClick) {
        this.mode = 1;
        this.text = text;
        this.callback = (Function1<String, Unit>) onClick;
    }

    /**
     * When text is null, mode 0 calls the callback with an empty string and mode 1 skips the call;
     * both return Unit.
     */
    public Unit invoke() {
        switch (mode) {
            case 0: {
                String current = this.text;
                String value = "";
                if (current != null) {
                    value = current;
                }
                this.callback.invoke(value);
                return Unit.INSTANCE;
            }
            default: {
                String current = this.text;
                if (current != null) {
                    this.callback.invoke(current);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
