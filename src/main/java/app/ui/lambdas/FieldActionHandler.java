/*
 * Pairs a MutableState with a one-argument callback behind an int selector. invoke reads or
 * changes the state as kind dictates, then hands a value to the callback and returns Unit. The
 * state's value must match the branch: a Number for kind 0, a Boolean for kinds 2 and 3, a
 * TextFieldValue for kinds 4 and 5. Any other type makes the cast throw ClassCastException.
 */
package app.ui.lambdas;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Lambda family that captures a state and a callback; {@code kind} selects how the state is
 * read or updated before the callback is invoked.
 */
public final class FieldActionHandler implements Function0 {

    public final int kind;
    public final MutableState state;
    public final Function1 callback;

    // The two constructors differ only in parameter order.
    public FieldActionHandler(MutableState state, Function1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public FieldActionHandler(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                float value = ((Number) state.getValue()).floatValue();
                // Below 0.5 resets to zero and reports zero. For example, 0.3 sets the state to
                // 0.0 and calls callback(0.0), while 0.5 or 0.8 leaves the state alone and skips
                // the callback.
                if (value < 0.5f) {
                    state.setValue(0.0F);
                    Float dismissed = 0.0f;
                    callback.invoke(dismissed);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Writes false before notifying, so the callback already sees the cleared state.
                Boolean off = Boolean.FALSE;
                state.setValue(off);
                callback.invoke(off);
                return Unit.INSTANCE;
            }
            case 2: {
                // Flips the flag and then sends a fixed tag string rather than the new value. Kind
                // 3 does the same with a different tag.
                boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                callback.invoke("flipcard|ACTION_WIDGET_REWARDS");
                return Unit.INSTANCE;
            }
            case 3: {
                boolean current = (Boolean) state.getValue();
                state.setValue(!current);
                callback.invoke("flipcard|ACTION_WIDGET_BRIRAZO");
                return Unit.INSTANCE;
            }
            case 4: {
                // Passes only the plain text, so selection and composition details of the field
                // value are dropped.
                String text = ((TextFieldValue) state.getValue()).getText();
                callback.invoke(text);
                return Unit.INSTANCE;
            }
            case 5: {
                String text = ((TextFieldValue) state.getValue()).getText();
                callback.invoke(text);
                return Unit.INSTANCE;
            }
            // Any other kind forwards the current value unchanged, whatever its type, so a null
            // state value reaches the callback as null.
            default: {
                Object value = state.getValue();
                callback.invoke(value);
                return Unit.INSTANCE;
            }
        }
    }
}
