/*
 * Runs one deferred action on a LegacyPlayerControlView, chosen by type: 0 calls f() and any other
 * value calls hide().
 */
package playerview;

import androidx.media3.ui.LegacyPlayerControlView;

public final class PlayerControlViewRunnable implements Runnable {
    public final int type;
    public final LegacyPlayerControlView view;

    public PlayerControlViewRunnable(LegacyPlayerControlView legacyPlayerControlView, int type) {
        this.type = type;
        this.view = legacyPlayerControlView;
    }

    @Override
    public final void run() {
        LegacyPlayerControlView legacyPlayerControlView = this.view;
        // Only 0 is handled specially; every other type value, negatives included, hides the
        // controls.
        switch (this.type) {
            case 0:
                int i = LegacyPlayerControlView.w0;
                legacyPlayerControlView.f();
                return;
            default:
                legacyPlayerControlView.hide();
                return;
        }
    }
}
