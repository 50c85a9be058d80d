/*
 * Opens a fixed URI through Compose's UriHandler and then notifies a completion callback; both
 * kinds do the same two steps in the same order.
 */
package app.ui.callbacks;

import androidx.compose.ui.platform.UriHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class OpenUriAction implements Function0<kotlin.Unit> {
    private final String url;
    private final UriHandler uriHandler;

    private final Function1<? super Unit, Unit> onDone;
    private final int kind;

    public OpenUriAction(UriHandler uriHandler, String url, Function1<? super Unit, Unit> onDone, int kind) {
        this.kind = kind;
        this.uriHandler = uriHandler;
        this.url = url;
        this.onDone = onDone;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0:
                uriHandler.openUri(url);
                // The callback gets null as its argument, not Unit.INSTANCE, and runs only after
                // openUri returns; if openUri throws, the callback is skipped.
                onDone.invoke(null);
                return Unit.INSTANCE;
            default:
                uriHandler.openUri(url);
                onDone.invoke(null);
                return Unit.INSTANCE;
        }
    }
}
