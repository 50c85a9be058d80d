/*
 * When the pooling container releases the view, disposes the composition of the wrapped
 * AbstractComposeView, so the composition is torn down together with the view's release.
 */
package ui.listeners;

import androidx.compose.ui.platform.AbstractComposeView;
import androidx.customview.poolingcontainer.PoolingContainerListener;

public final class ComposePoolingContainerListener implements PoolingContainerListener {

    public final androidx.compose.ui.platform.AbstractComposeView view;

    public ComposePoolingContainerListener(final AbstractComposeView view) {
        this.view = view;
    }

    @Override
    public final void onRelease() {
        this.view.disposeComposition();
    }

}
