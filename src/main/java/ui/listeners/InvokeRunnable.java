/*
 * Lets a Function0 be used where a Runnable is needed: run invokes the callback once and discards
 * its result. index is fixed at construction, and every branch, default included, calls the same
 * callback. Indices 3, 4 and any value outside 0 to 4 first read MascotLoaderPageView.$stable.
 */
package ui.listeners;

import androidx.compose.ui.viewinterop.AndroidViewHolder;

import com.lannotix.phoenix.pages.MascotLoaderPageView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Utility Runnable that invokes the wrapped callback.
 */
public final class InvokeRunnable implements Runnable {
    public final int index;
    public final Function0 callback;

    public InvokeRunnable(final Function0 callback,final int index) {
        this.index = index;
        this.callback = callback;
    }
    @Override
    public final void run() {
       // Copied to a local once, so every branch calls the same captured callback.
       final Function0 callback = this.callback;
       switch (index) {
           case 0: {
               callback.invoke();
               return;
           }
           case 1: {
               callback.invoke();
               return;
           }
           case 2: {
               callback.invoke();
               return;
           }
           case 3: {
               final int stable = MascotLoaderPageView.$stable;
               callback.invoke();
               return;
           }
           case 4: {
               final int stable = MascotLoaderPageView.$stable;
               callback.invoke();
               return;
           }
           default: {
               final int stable = MascotLoaderPageView.$stable;
               callback.invoke();
               return;
           }
       }
    }

}
