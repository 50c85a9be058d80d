/*
 * Lets a coroutine cancel a block it posted to an Android handler: dispose removes pending posts
 * of that same Runnable from the handler's queue, and does nothing once the block has already run.
 */
package app.coroutines;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerContextDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable block;

    @Override
    public final void dispose() {
        this.handlerContext.handler.removeCallbacks(this.block);
    }

    public HandlerContextDisposable(HandlerContext handlerContext, Runnable block) {
        this.handlerContext = handlerContext;
        this.block = block;
    }
}
