/*
 * Handles the two answers of a combine-account dialog. invoke passes a Boolean choice to the
 * navigation's combine-account callback, if one is set, and then writes false into the shared
 * dialog state. The variant picks the answer: 0 sends false and any other value sends true.
 */
package app.sso.callbacks;

import androidx.compose.runtime.MutableState;

import com.lannotix.sso.ui.SsoNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CombineAccountAction implements Function0 {

    /**
     * Chooses the answer that is sent. 0 gives false and every other value gives true.
     */
    public final int variant;

    public final SsoNavigation navigation;

    public final MutableState dialogState;

    public CombineAccountAction(SsoNavigation ssoNavigation, MutableState mutableState, int variant) {
        this.variant = variant;
        this.navigation = ssoNavigation;
        this.dialogState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The callback can be absent. When it is null the choice is dropped, but the
                // dialog still closes.
                Function1<Boolean, Unit> onCombineAccountDialogClicked = this.navigation.getOnCombineAccountDialogClicked();
                if (onCombineAccountDialogClicked != null) {
                    onCombineAccountDialogClicked.invoke(Boolean.FALSE);
                }
                // This runs after the callback in both branches, so the dialog closes whether or
                // not a callback is registered.
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Function1<Boolean, Unit> onCombineAccountDialogClicked2 = this.navigation.getOnCombineAccountDialogClicked();
                if (onCombineAccountDialogClicked2 != null) {
                    onCombineAccountDialogClicked2.invoke(Boolean.TRUE);
                }
                this.dialogState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
