/*
 * Receives each observed value, casts it to Boolean and unboxes it, discarding the result.
 */
package app.actions;

import androidx.lifecycle.Observer;

public final class BooleanObserver implements Observer {
    @Override
    public final void onChanged(Object value) {
        ((Boolean) value).booleanValue();
    }
}
