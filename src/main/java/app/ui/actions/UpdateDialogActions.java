/*
 * Button callbacks for an app update dialog: kind 0 handles a forced update and any other kind
 * handles an optional one. Each notifies the SDK bridge when one is registered.
 */
package app.ui.actions;

import android.content.Intent;

import com.brirazo.libs.BrirazoLiteManager;
import com.brirazo.libs.BrirazoLiteSdkBridge;
import com.brirazo.libs.ui.fragment.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UpdateDialogActions implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final BaseFragment fragment;

    public UpdateDialogActions(final BaseFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        final BaseFragment fragment = this.fragment;
        switch (this.kind) {
            default:
                // The optional path hides the dialog and writes false to the showOptionalUpdate
                // extra of the activity's intent before reporting the click.
                fragment.getShowAppUpdateDialog().setValue(false);
                final Intent intent = fragment.requireActivity().getIntent();
                if (intent != null) {
                    intent.putExtra("showOptionalUpdate", false);
                }
                final BrirazoLiteSdkBridge brirazoLiteSdkBridge = BrirazoLiteManager.INSTANCE.getBrirazoLiteSdkBridge();
                // Returns Unit only when a bridge was present, and with no bridge this path
                // returns null.
                Unit result = null;
                if (brirazoLiteSdkBridge != null) {
                    brirazoLiteSdkBridge.onOptionalUpdateButtonClick();
                    result = Unit.INSTANCE;
                }
                return result;
            case 0:
                final BrirazoLiteSdkBridge brirazoLiteSdkBridge2 = BrirazoLiteManager.INSTANCE.getBrirazoLiteSdkBridge();
                if (brirazoLiteSdkBridge2 != null) {
                    brirazoLiteSdkBridge2.onForceUpdateButtonClick();
                }
                // The forced path finishes the activity whether or not a bridge exists.
                fragment.requireActivity().finish();
                return Unit.INSTANCE;
        }
    }
}
