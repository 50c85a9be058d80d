/*
 * Three no-argument callbacks for the recovery code screen, chosen by kind: go back, open customer
 * support in a web view, or dismiss the login view model's dialog. All of them return Unit.
 */
package app.ui.actions;

import android.content.Context;

import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.brirazo.libs.BrirazoLiteManager;
import com.brirazo.libs.R;
import com.brirazo.libs.ui.fragment.RecoveryCodeFragment;
import com.brirazo.libs.ui.fragment.RecoveryCodeFragmentDirections;
import com.tallevel.litecore.models.WalletType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RecoveryCodeActions implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final RecoveryCodeFragment fragment;

    public RecoveryCodeActions(RecoveryCodeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit result = Unit.INSTANCE;
        RecoveryCodeFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The boolean result of popBackStack is ignored, so nothing happens when the back
                // stack is empty.
                FragmentKt.findNavController(fragment).popBackStack();
                break;
            case 1:
                NavController navController = FragmentKt.findNavController(fragment);
                RecoveryCodeFragmentDirections.Companion companion = RecoveryCodeFragmentDirections.Companion;
                String link = BrirazoLiteManager.INSTANCE.getSupportInfo(WalletType.LITE).getLink();
                Context context = fragment.getContext();
                // Opens the web view destination with the lite wallet's support link, a true flag
                // and a title read from resources. When the fragment has no context, the title is
                // null.
                navController.navigate(companion.actionRecoveryCodeFragmentToWebViewFragment(link, true, context != null ? context.getString(R.string.brirazo_customer_support) : null));
                break;
            default:
                fragment.getLoginViewModel$mobile().onDismissDialog();
                break;
        }
        return result;
    }
}
