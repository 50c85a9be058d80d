/*
 * Carries a skip-silence flag to each listener a ListenerSet dispatches to, casting that listener
 * to Player.Listener and forwarding the captured value.
 */
package app.callbacks7;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SkipSilenceEnabledEvent implements ListenerSet.Event {
    public final boolean enabled;

    public SkipSilenceEnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener) listener).onSkipSilenceEnabledChanged(this.enabled);
    }
}
