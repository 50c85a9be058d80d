package ui.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Listens to the events pertaining to layout changes happening
 * around [AndroidComposeView] it is attached to.
 */
public final class ComposeViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The view every global layout pass reports to; one listener serves a single view.
     */
    public final androidx.compose.ui.platform.AndroidComposeView view;
    public ComposeViewGlobalLayoutListener(final AndroidComposeView view) {
        this.view = view;
    }
    @Override
    public final void onGlobalLayout() {
        final androidx.compose.ui.platform.AndroidComposeView.Companion companion= AndroidComposeView.Companion;
        // Each layout pass calls the view's o() with no arguments, and this listener keeps no
        // state between calls.
        view.o();
    }

}
