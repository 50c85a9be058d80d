package ui.listeners;

import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Listens to the events of scrolling happened around [AndroidComposeView] it is attached to.
 */
public final class ComposeViewScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    /**
     * The view that every scroll change reports to.
     */
    public final androidx.compose.ui.platform.AndroidComposeView view;

    public ComposeViewScrollListener(final AndroidComposeView view) {
        this.view = view;
    }

    @Override
    public final void onScrollChanged() {
        final androidx.compose.ui.platform.AndroidComposeView.Companion companion = AndroidComposeView.Companion;
        // Any scroll change in the tree calls o() on the view; no scroll offsets are passed along.
        view.o();
    }

}
