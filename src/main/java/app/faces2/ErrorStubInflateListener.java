/*
 * Binds the layout that a ViewStub has just inflated to its error-screen data binding, either the
 * no-connection layout or the something-went-wrong layout. The two retry kinds also attach a
 * ButtonClickHandler to the layout's retry button, and the other two only create the binding. The
 * kind is set once at construction, and unknown values follow the something-went-wrong retry path.
 */
package app.faces2;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import app.callbacks4.ButtonClickHandler;

import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;

/**
 * Single parameterized ViewStub OnInflateListener that binds the error layouts and,
 * for the retry kinds, wires up the retry button.
 */
public final class ErrorStubInflateListener implements ViewStub.OnInflateListener {
    /**
     * Kinds 0 and 1 bind without a retry handler. Kinds 2 and 3 bind the same two layouts and also
     * wire the retry button.
     */
    private static final int NO_CONNECTION = 0;
    private static final int SOMETHING_WENT_WRONG = 1;
    private static final int NO_CONNECTION_RETRY = 2;
    private static final int SOMETHING_WENT_WRONG_RETRY = 3;

    public final int kind;

    public ErrorStubInflateListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        switch (kind) {
            case NO_CONNECTION: {
                LayoutNoConnectionBinding retryErrorViewBinding = DataBindingUtil.bind(inflated);
                return;
            }
            case SOMETHING_WENT_WRONG: {
                LayoutSomethingWentWrongBinding retryErrorViewBinding = DataBindingUtil.bind(inflated);
                return;
            }
            case NO_CONNECTION_RETRY: {
                LayoutNoConnectionBinding retryErrorViewBinding = DataBindingUtil.bind(inflated);
                // A null binding leaves the retry button without a listener and throws nothing.
                if (retryErrorViewBinding != null) {
                    // Each inflation installs a new ButtonClickHandler built with kind 2.
                    retryErrorViewBinding.retryButton.setOnClickListener(new ButtonClickHandler(2));
                }
                return;
            }
            case SOMETHING_WENT_WRONG_RETRY:
            default: {
                LayoutSomethingWentWrongBinding retryErrorViewBinding = DataBindingUtil.bind(inflated);
                if (retryErrorViewBinding != null) {
                    retryErrorViewBinding.retryButton.setOnClickListener(new ButtonClickHandler(2));
                }
                return;
            }
        }
    }
}
