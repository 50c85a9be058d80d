/*
 * Forwards filter page button clicks to the page's listener: kind 0 reports close, and any other
 * kind reports reset. The listener is read at click time, so one attached later still receives
 * clicks.
 */
package app.ui.actions2;

import android.view.View;

import com.lannotix.phoenix.adapters.FilterPageListener;
import com.lannotix.phoenix.pages.FilterPageView;

public final class FilterPageClickListener implements View.OnClickListener {
    public final int kind;

    public final FilterPageView view;

    public FilterPageClickListener(FilterPageView filterPageView, int kind) {
        this.kind = kind;
        this.view = filterPageView;
    }

    @Override
    public final void onClick(View clicked) {
        if (this.kind != 0) {
            FilterPageListener filterPageListener = this.view.listener;
            // A page with no listener ignores the click instead of failing.
            if (filterPageListener != null) {
                filterPageListener.onResetButtonClicked();
            }
        } else {
            FilterPageListener filterPageListener = this.view.listener;
            if (filterPageListener != null) {
                filterPageListener.onCloseButtonClicked();
            }
        }
    }
}
