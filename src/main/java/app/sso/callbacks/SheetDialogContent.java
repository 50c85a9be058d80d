/*
 * Replays one composable that takes a single MutableState, chosen by kind: a delete-account
 * password sheet, a delete-social-account sheet, a no-internet dialog or a private community
 * bottom sheet. invoke unboxes flags once, then passes the stored state and changed with bit 0 set
 * through updateChangedFlags. None of these callees take a defaults mask, so only changed is kept.
 */
package app.sso.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.pages.ChatCommunityListingPageKt;
import com.lannotix.sso.ui.pages.DeleteAccountEnterPasswordSheetKt;
import com.lannotix.sso.ui.pages.DeleteSocialAccountSheetKt;
import com.lannotix.sso.ui.pages.NoInternetConnectionDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetDialogContent implements Function2 {
    public final int kind;
    public final MutableState state;
    public final int changed;

    /**
     * kind 0 to 2 pick the sheets and dialog in that order; any other value shows the private
     * community bottom sheet.
     */
    public SheetDialogContent(MutableState state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0:
                DeleteAccountEnterPasswordSheetKt.DeleteAccountEnterPasswordSheet(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                DeleteSocialAccountSheetKt.DeleteSocialAccountSheet(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 2:
                NoInternetConnectionDialogKt.NoInternetConnectionDialog(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                ChatCommunityListingPageKt.ShowPrivateCommunityBottomSheet(this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
