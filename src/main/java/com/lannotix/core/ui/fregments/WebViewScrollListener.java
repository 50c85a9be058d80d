/*
 * Turns swipe-to-refresh on only while the view is scrolled to the very top, and checks again on
 * every scroll change.
 */
package com.lannotix.core.ui.fregments;

import android.view.View;

public final class WebViewScrollListener implements View.OnScrollChangeListener {
    public final CoreWebViewFragment fragment;

    public WebViewScrollListener(CoreWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Horizontal scroll is ignored, so only a scrollY of zero counts as the top.
        final boolean isTop = scrollY == 0;
        fragment.enableDisableSwipeRefresh(isTop);
    }
}
