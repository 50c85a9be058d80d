package app.ui.callbacks;

import com.lannotix.phoenix.pages.StoriesPageView$NAVIGATION;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument action that calls a one-argument callback with a fixed value chosen by kind. The
 * callback is untyped, so each receiver must accept whatever its kind sends.
 */
public final class SwitchCallback implements Function0<kotlin.Unit> {

    private final Function1 callback;
    private final int kind;

    public SwitchCallback(Function1 switchBoolean, int kind) {
        this.kind = kind;
        this.callback = switchBoolean;
    }

    // Passes the value chosen by kind to the callback.
    @Override
    public Unit invoke() {
        // Kinds 3 and 7 send TRUE, and kinds 0 and 4 send FALSE. Kinds 1, 2, 5, 6 and 8 send null.
        // Any other kind, negatives included, sends StoriesPageView$NAVIGATION.AUTO, which is not
        // a Boolean.
        switch (kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
            {
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 5:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(null);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(StoriesPageView$NAVIGATION.AUTO);
                return Unit.INSTANCE;
        }
    }
}
