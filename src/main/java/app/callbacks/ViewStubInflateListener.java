/*
 * Wires the retry button of an error layout after a ViewStub inflates it, with the mode choosing
 * both the binding class and which fragment's click listener handles the retry. Modes 0, 1, 3 and
 * the default bind a something-went-wrong layout, and modes 2, 4 and 6 bind a no-connection
 * layout. Each numbered mode casts the stored fragment to one concrete fragment type, so the mode
 * given at construction must match that fragment. The default branch also fills the button,
 * subtitle and title with remote strings for a voucher screen.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import app.zenlalin.ui.PointTransactionClickListener;
import app.faces2.SelfieStepClickListener;
import app.ui.lambdas.ClickActionListener;
import app.util.CommonHelpers;

import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionFragment;
import com.lannotix.core.databinding.LayoutNoConnectionBinding;
import com.lannotix.core.databinding.LayoutSomethingWentWrongBinding;
import com.lannotix.core.ui.BaseFragment;
import com.lannotix.core.ui.fregments.CoreWebViewClickListener;
import com.lannotix.core.ui.fregments.CoreWebViewFragment;
import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.faces.ui.steps.SelfieStepFragment;
import com.lannotix.faces.ui.stepsGuest.SelfieStepGuestFragment;
import com.lannotix.gift.R;
import com.lannotix.gift.voucher.VoucherFragment;
import com.lannotix.ui.menu.creditAccount.CreditAccountFragment;
import com.lannotix.wallet.fragment.WalletRecentTransactionFragment;
import com.lannotix.wallet.fragment.WalletSplashFragment;

import chat.ui.callbacks.ClickDispatcher;
import voucher.VoucherClickListener;

/**
 * Both fields are final, so one instance always takes the same branch on every onInflate call.
 */
public final class ViewStubInflateListener implements ViewStub.OnInflateListener {
    public ViewStubInflateListener(BaseFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    public final BaseFragment fragment;
    /**
     * Selects the branch in onInflate: 0 to 6 each pick a fixed fragment type and listener, and
     * any other value falls to the voucher branch.
     */
    public final int mode;

    @Override
    public final void onInflate(ViewStub stub, View inflated) {
        BaseFragment baseFragment;
        String title;
        // A mode that does not match the stored fragment's class fails its cast with
        // ClassCastException inside the inflate callback, not at construction.
        switch (mode) {
            case 0:
                LayoutSomethingWentWrongBinding bind = (LayoutSomethingWentWrongBinding) DataBindingUtil.bind(inflated);
                // DataBindingUtil.bind can return null, and this check then leaves the inflated
                // layout without a retry listener instead of failing.
                if (bind != null) {
                    bind.retryButton.setOnClickListener(new WalletRecentTransactionClickListener((WalletRecentTransactionFragment) fragment, 0));
                }
                return;
            case 1:
                LayoutSomethingWentWrongBinding bind2 = (LayoutSomethingWentWrongBinding) DataBindingUtil.bind(inflated);
                if (bind2 != null) {
                    bind2.retryButton.setOnClickListener(new ClickActionListener((WalletSplashFragment) fragment, 3));
                }
                return;
            case 2:
                CoreWebViewFragment.Companion companion = CoreWebViewFragment.Companion;
                // Cases 2, 4 and 6 bind the no-connection layout instead; both binding classes
                // expose a retryButton, which is the only view the numbered cases touch.
                LayoutNoConnectionBinding bind3 = (LayoutNoConnectionBinding) DataBindingUtil.bind(inflated);
                if (bind3 != null) {
                    bind3.retryButton.setOnClickListener(new CoreWebViewClickListener((CoreWebViewFragment) fragment, 0));
                }
                return;
            case 3:
                LayoutSomethingWentWrongBinding bind4 = (LayoutSomethingWentWrongBinding) DataBindingUtil.bind(inflated);
                if (bind4 != null) {
                    bind4.retryButton.setOnClickListener(new ClickActionListener((CreditAccountFragment) fragment, 26));
                }
                return;
            case 4:
                LayoutNoConnectionBinding bind5 = (LayoutNoConnectionBinding) DataBindingUtil.bind(inflated);
                if (bind5 != null) {
                    bind5.retryButton.setOnClickListener(new SelfieStepClickListener((SelfieStepFragment) fragment, 1));
                }
                return;
            case 5:
                LayoutSomethingWentWrongBinding bind6 = (LayoutSomethingWentWrongBinding) DataBindingUtil.bind(inflated);
                if (bind6 != null) {
                    bind6.retryButton.setOnClickListener(new PointTransactionClickListener((PointTransactionFragment) fragment, 2));
                }
                return;
            case 6:
                LayoutNoConnectionBinding bind7 = (LayoutNoConnectionBinding) DataBindingUtil.bind(inflated);
                if (bind7 != null) {
                    bind7.retryButton.setOnClickListener(new ClickDispatcher((SelfieStepGuestFragment) fragment, 17));
                }
                return;
            // Any mode outside 0 to 6 lands here, so this branch expects a VoucherFragment and is
            // the only one that also sets texts.
            default:
                LayoutSomethingWentWrongBinding bind8 = (LayoutSomethingWentWrongBinding) DataBindingUtil.bind(inflated);
                if (bind8 != null) {
                    AppCompatButton appCompatButton = bind8.retryButton;
                    String remoteString;
                    String refreshText;
                    Context context = appCompatButton.getContext();
                    // The button text uses the button's own context, while the later texts use the
                    // fragment's; when a context is null the text is set to null rather than left
                    // unchanged.
                    appCompatButton.setText(context != null ? CoreExtensionsKt.getRemoteString(context, R.string.gift_voucher_button_retry) : null);
                    baseFragment = (VoucherFragment) fragment;
                    appCompatButton.setOnClickListener(new VoucherClickListener((VoucherFragment) baseFragment, 1));
                    // getContext is read again before each string, so each text independently
                    // becomes null if the fragment has no context at that moment.
                    context = baseFragment.getContext();
                    if (context != null) {
                        remoteString = CoreExtensionsKt.getRemoteString(context, R.string.gift_voucher_text_something_went_wrong);
                    } else {
                        remoteString = null;
                    }
                    bind8.subtitleView.setText(remoteString);
                    context = baseFragment.getContext();
                    if (context != null) {
                        // remoteString is reused: after the subtitle is set it holds the first
                        // half of the title.
                        remoteString = CoreExtensionsKt.getRemoteString(context, R.string.gift_voucher_text_dont_fret_it);
                    } else {
                        remoteString = null;
                    }
                    context = baseFragment.getContext();
                    if (context != null) {
                        refreshText = CoreExtensionsKt.getRemoteString(context, R.string.gift_voucher_text_refresh_and_try);
                    } else {
                        refreshText = null;
                    }
                    // The title joins the two strings with a newline, so the don't-fret line sits
                    // above the refresh-and-try line.
                    title = CommonHelpers.INSTANCE.concat3(remoteString, "\n", refreshText);
                    bind8.titleView.setText(title);
                    return;
                }
                return;
        }
    }
}
