/*
 * Runs the click actions of an account-link screen as a Kotlin no-argument callback, and the kind
 * chosen at construction decides which branch invoke() takes. Every branch reads the fragment's
 * navigation arguments when it is called, mostly the action type. It then navigates with the
 * view's NavController, opens an email app, or ends the host activity with a result. invoke()
 * always returns Unit.
 */
package app.ui.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.ui.platform.ComposeView;
import androidx.navigation.ViewKt;

import com.brirazo.libs.BrirazoLiteManager;
import com.brirazo.libs.ui.fragment.AccountLinkFragment;
import com.brirazo.libs.ui.fragment.AccountLinkFragmentDirections;
import com.tallevel.litecore.models.PreLoginState;
import com.tallevel.litecore.models.WalletType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountLinkActions implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final AccountLinkFragment fragment;
    public final ComposeView view;

    /**
     * The fragment supplies the navigation arguments and the activity, and the view is used only
     * to find the NavController.
     */
    public AccountLinkActions(AccountLinkFragment fragment, ComposeView view, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        final ComposeView view = this.view;
        final AccountLinkFragment fragment = this.fragment;
        // Kind 0 tests the action type against three values in order and falls back to closing the
        // screen, while every other kind reacts only to ResetPassCode. For example, ResetPassCode
        // under kind 0 opens the support email, but under kind 1 it navigates to the recovery code
        // screen.
        switch (this.kind) {
            case 0:
                final String actionType = fragment.getNavArgs().getActionType();
                if (actionType != null) {
                    final PreLoginState state = PreLoginState.AVAILABLE;
                    // Each break inside these if blocks leaves the whole switch, so at most one
                    // branch of kind 0 runs.
                    if (actionType.equals("SET_NEW_PASSCODE")) {
                        ViewKt.findNavController(view).navigate(AccountLinkFragmentDirections.Companion.actionAccountLinkFragmentToRecoveryCodeFragment(String.valueOf(fragment.getNavArgs().getMobileNumber())));
                        break;
                    }
                }
                final String actionType2 = fragment.getNavArgs().getActionType();
                if (actionType2 != null && actionType2.equals("ResetPassCode")) {
                    // The recipient comes from the lite wallet's support info, and an
                    // ACTION_SENDTO intent with a mailto URI limits the choice to email apps and
                    // fills in the subject.
                    final String supportEmail = BrirazoLiteManager.INSTANCE.getSupportInfo(WalletType.LITE).getEmail();
                    final Intent intent = new Intent("android.intent.action.SENDTO");
                    intent.setData(Uri.parse("mailto:" + supportEmail));
                    intent.putExtra("android.intent.extra.SUBJECT", "Request for Assistance - Account Blocked");
                    try {
                        fragment.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app on the device handles mailto links.
                    }
                    break;
                }
                final String actionType3 = fragment.getNavArgs().getActionType();
                if (actionType3 != null && actionType3.equals("SetNewPasscode")) {
                    // This branch passes both the recovery code and the mobile number on to the
                    // passcode screen.
                    ViewKt.findNavController(view).navigate(AccountLinkFragmentDirections.Companion.actionAccountLinkFragmentToPassCodeFragment(fragment.getNavArgs().getRecoveryCode(), String.valueOf(fragment.getNavArgs().getMobileNumber())));
                    break;
                }
                // This is reached with a null or unmatched action type: the activity returns
                // RESULT_OK (-1) with clearSignupScreen set to true and then finishes.
                final Intent resultIntent = new Intent();
                resultIntent.putExtra("clearSignupScreen", true);
                fragment.requireActivity().setResult(-1, resultIntent);
                fragment.requireActivity().finish();
                break;
            default:
                final String actionType4 = fragment.getNavArgs().getActionType();
                if (actionType4 != null && actionType4.equals("ResetPassCode")) {
                    ViewKt.findNavController(view).navigate(AccountLinkFragmentDirections.Companion.actionAccountLinkFragmentToRecoveryCodeFragment(String.valueOf(fragment.getNavArgs().getMobileNumber())));
                    break;
                }
                // Any other action type does nothing under this kind.
                break;
        }
        return Unit.INSTANCE;
    }

}
