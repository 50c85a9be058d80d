package app.ui.common;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.faces.ui.SplashFragment;

/**
 * Binds the retry button of whichever error layout a ViewStub inflates in SplashFragment.
 */
public final class SplashInflateListener implements ViewStub.OnInflateListener {
    // selects which error layout this listener binds
    public final int kind;
    public final SplashFragment fragment;

    public SplashInflateListener(SplashFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onInflate(final ViewStub viewStub, final View view) {
        // The kinds are crossed. Kind 0 binds the something-went-wrong layout and hands
        // FacesProfileClickListener kind 1. Every other kind binds the no-connection layout and hands it
        // kind 0.
        switch (this.kind) {
            case 0:
                final LayoutSomethingWentWrongBinding bind = (LayoutSomethingWentWrongBinding) DataBindingUtil.bind(view);
                // bind returns null when the inflated view has no data binding, and then no retry
                // listener is set.
                if (bind != null) {
                    bind.retryButton.setOnClickListener(new FacesProfileClickListener(this.fragment, 1));
                }
                break;
            default:
                final LayoutNoConnectionBinding bind2 = (LayoutNoConnectionBinding) DataBindingUtil.bind(view);
                if (bind2 != null) {
                    bind2.retryButton.setOnClickListener(new FacesProfileClickListener(this.fragment, 0));
                }
                break;
        }
    }
}
