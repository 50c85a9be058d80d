/*
 * Re-invokes one of many composable functions when called with a Composer and an Integer, which
 * lets a single class stand in for many different composables. The stored kind picks the target,
 * and the two Object fields carry its arguments. In most cases the two int fields hold a saved
 * changed mask plus a trailing int; in cases 7, 20 and 21 they hold a plain argument plus the
 * mask. Most cases rebuild the mask with `| 1` and updateChangedFlags and return Unit. Cases 8 to
 * 19 instead pass everything on to a helper and return whatever that helper returns.
 */
package app.ui.lambdas;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.DrawerState;
import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.account.ui.SetupPasskeyBottomSheetKt;
import com.lannotix.account.ui.ShortcutListKt;
import com.lannotix.account.ui.Shortcuts$Model;
import com.lannotix.chat.ui.compose.ChatLandingPageView;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment;
import com.lannotix.chat.ui.fragment.MainChatFragmentV2;
import com.lannotix.homepage.v3.model.RecommendationItem;
import com.lannotix.homepage.v3.ui.RecommendationsKt;
import com.lannotix.phoenix.components.BottomSheetView;
import com.lannotix.phoenix.components.BottomSheetViewKt;
import com.lannotix.phoenix.components.CheckboxView;
import com.lannotix.phoenix.components.CheckboxViewKt;
import com.lannotix.phoenix.components.LoaderView;
import com.lannotix.phoenix.components.MenuFieldView;
import com.lannotix.phoenix.components.RadioButtonView;
import com.lannotix.phoenix.components.RadioButtonViewKt;
import com.lannotix.phoenix.components.SlideIndicatorView;
import com.lannotix.phoenix.components.ZoomImageView;
import com.lannotix.phoenix.pages.ContentStatePageViewKt;
import com.lannotix.phoenix.ui.preview.app.PreviewAppKt;
import com.lannotix.phoenix.ui.preview.app.PreviewAppNavHostKt;
import com.lannotix.phoenix.widgets.ContentStateView;
import com.lannotix.sso.models.FavouriteMember;
import com.lannotix.sso.models.LoginMethod;
import com.lannotix.sso.models.ShippingAddress;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.AddressBookPageKt;
import com.lannotix.sso.ui.pages.BigMemberSearchPageKt;
import com.lannotix.sso.ui.pages.DeleteAccountWithCreditPageKt;
import com.lannotix.sso.ui.pages.DeletedAccountPageKt;
import com.lannotix.sso.ui.pages.ValleLiaPageKt;
import com.brirazo.libs.ui.screens.PassCodeScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared recompose lambda class; kind selects which composable is re-invoked.
 */
public final class ComposableInvoker implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 25 have their own cases, and any other value,
     * negative ones included, runs the default ContentStatePageView call.
     */
    public final int kind;
    /**
     * In cases 0 to 6, 22 to 25 and the default, this holds the mask that gets rebuilt. In cases
     * 7, 20 and 21 it is passed as an ordinary positional int, while flags supplies the mask. In
     * cases 8 to 19 it goes to the helper unchanged.
     */
    public final int changed;
    /**
     * Each case casts this to its own type on every call. A wrong type therefore fails with
     * ClassCastException when the instance is invoked, not when it is constructed.
     */
    public final Object firstArg;
    /**
     * Cast per case just like firstArg. Cases 10, 11, 13, 14, 23 and 24 expect a Modifier here;
     * other cases expect a state, callback, model or page argument.
     */
    public final Object secondArg;
    /**
     * In cases 0 to 6, 22 to 25 and the default, this is passed unchanged as the last argument
     * after the rebuilt mask. In cases 7, 20 and 21 it becomes the mask itself.
     */
    public final int flags;

    /**
     * Always builds kind 21 (ChatOptionsItem). The int i is that composable's first positional
     * argument, and flags2 is the value later turned into its mask. For example, i=2 and flags2=0
     * call ChatOptionsItem(2, str, function0, composer, updateChangedFlags(1)).
     */
    public ComposableInvoker(int i, String str, Function0 function0, int flags2) {
        this.kind = 21;
        this.changed = i;
        this.firstArg = str;
        this.secondArg = function0;
        this.flags = flags2;
    }

    /**
     * Stores the ints as changed and flags and takes the last parameter as kind. The
     * Object–int–Object parameter order differs from the next constructor, but the fields are
     * filled the same way.
     */
    public ComposableInvoker(Object obj, int i, Object obj2, int flags2, int packedValue) {
        this.kind = packedValue;
        this.firstArg = obj;
        this.changed = i;
        this.secondArg = obj2;
        this.flags = flags2;
    }

    /**
     * Fills the same fields as the previous constructor. Only the position of the first int
     * parameter differs.
     */
    public ComposableInvoker(Object obj, Object obj2, int i, int flags2, int packedValue) {
        this.kind = packedValue;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.changed = i;
        this.flags = flags2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each branch returns, so no case falls through into the next one.
        switch (this.kind) {
            case 0: {
                // In this and similar cases p1 is unboxed only as a type check, and its value is
                // discarded. A null p1 throws NullPointerException here, and the mask comes from
                // the stored field instead.
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                // Setting the low bit before updateChangedFlags means the callee always receives a
                // mask with bit 0 set. For example, changed=6 becomes 7 before the update.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SetupPasskeyBottomSheetKt.SetupPasskeyBottomSheet((MutableState) this.firstArg, (Function0) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShortcutListKt.Shortcut((Shortcuts$Model) this.firstArg, (Function2) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddressBookPageKt.AddressItem((NavHostController) this.firstArg, (ShippingAddress) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                BigMemberSearchPageKt.BigMemberSearchPage((MutableState) this.firstArg, (SsoViewModel) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeleteAccountWithCreditPageKt.DeleteAccountWithCreditPage((NavHostController) this.firstArg, (String) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeletedAccountPageKt.DeletedAccountPage((String) this.firstArg, (LoginMethod) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ValleLiaPageKt.ValleLiaItem((NavHostController) this.firstArg, (FavouriteMember) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 7: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                // The int roles are swapped here: flags, not changed, becomes the mask after `|
                // 1`, and changed is passed as CommunityContentCard's second argument.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                RecommendationsKt.CommunityContentCard((RecommendationItem) this.firstArg, this.changed, (Function3) this.secondArg, p2, updatedFlags);
                return Unit.INSTANCE;
            }
            case 8: {
                Composer p2 = (Composer) p0;
                // Cases 8 to 19 keep the incoming Integer value and pass it to the helper along
                // with both stored ints untouched. This class applies no `| 1` or
                // updateChangedFlags in these cases.
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                return BottomSheetViewKt.recomposeBottomSheet((BottomSheetView.Model) this.firstArg, (SheetState) this.secondArg, l, r, p2, intValue);
            }
            case 9: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                return CheckboxViewKt.recomposeCheckbox((CheckboxView.Model) this.firstArg, (MutableInteractionSource) this.secondArg, l, r, p2, intValue);
            }
            case 10: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                // In cases 10, 11, 13 and 14 the companion object stored in firstArg is passed to
                // its own static helper as an explicit argument, with the Modifier in secondArg.
                LoaderView.Companion companion = (LoaderView.Companion) this.firstArg;
                int l = this.changed;
                int r = this.flags;
                return LoaderView.Companion.recomposeLoader(companion, (Modifier) this.secondArg, l, r, p2, intValue);
            }
            case 11: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                MenuFieldView.Companion companion = (MenuFieldView.Companion) this.firstArg;
                int l = this.changed;
                int r = this.flags;
                return MenuFieldView.Companion.recomposeMenuField(companion, (Modifier) this.secondArg, l, r, p2, intValue);
            }
            case 12: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                return RadioButtonViewKt.recomposeRadioButton((RadioButtonView.Model) this.firstArg, (MutableInteractionSource) this.secondArg, l, r, p2, intValue);
            }
            case 13: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                SlideIndicatorView.Companion companion = (SlideIndicatorView.Companion) this.firstArg;
                int l = this.changed;
                int r = this.flags;
                return SlideIndicatorView.Companion.recomposeSlideIndicator(companion, (Modifier) this.secondArg, l, r, p2, intValue);
            }
            case 14: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                ZoomImageView.Companion companion = (ZoomImageView.Companion) this.firstArg;
                int l = this.changed;
                int r = this.flags;
                return ZoomImageView.Companion.recomposeZoomImage(companion, (Modifier) this.secondArg, l, r, p2, intValue);
            }
            case 15: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                // Cases 15 to 17 use components whose simple names match the imports used in cases
                // 8, 9 and 12. They are fully qualified so they reach the other package's classes.
                return com.lannotix.phoenix.ui.components.BottomSheetViewKt.recomposeBottomSheet((com.lannotix.phoenix.ui.components.BottomSheetView.Model) this.firstArg, (SheetState) this.secondArg, l, r, p2, intValue);
            }
            case 16: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                return com.lannotix.phoenix.ui.components.CheckboxViewKt.recomposeCheckbox((com.lannotix.phoenix.ui.components.CheckboxView.Model) this.firstArg, (MutableInteractionSource) this.secondArg, l, r, p2, intValue);
            }
            case 17: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                return com.lannotix.phoenix.ui.components.RadioButtonViewKt.recomposeRadioButton((com.lannotix.phoenix.ui.components.RadioButtonView.Model) this.firstArg, (MutableInteractionSource) this.secondArg, l, r, p2, intValue);
            }
            case 18: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                // Here firstArg must be a MutableState and secondArg a DrawerState. Building an
                // instance with kind 18 and other types only fails when it is invoked.
                return PreviewAppKt.recomposePreviewDrawer((MutableState) this.firstArg, (DrawerState) this.secondArg, l, r, p2, intValue);
            }
            case 19: {
                Composer p2 = (Composer) p0;
                int intValue = (Integer) p1;
                int l = this.changed;
                int r = this.flags;
                // firstArg is a CoroutineScope in this case. This is the one branch where neither
                // stored Object is a model, state or UI element.
                return PreviewAppNavHostKt.recomposePreviewNavHost((CoroutineScope) this.firstArg, (Function2) this.secondArg, l, r, p2, intValue);
            }
            case 20: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int stable = ChatLandingPageView.$stable;
                // Like case 7, this uses flags for the mask and passes changed as the first
                // argument of OptionItem, which is called on the ChatLandingPageView instance in
                // firstArg.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ((ChatLandingPageView) this.firstArg).OptionItem(this.changed, (String) this.secondArg, p2, updatedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                // This is the case the first constructor builds: changed is the leading argument,
                // firstArg the String and secondArg the Function0.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatRoomConversationsKt.ChatOptionsItem(this.changed, (String) this.firstArg, (Function0) this.secondArg, p2, updatedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This is the RadioButtonView from a separate library, fully qualified so it does
                // not clash with the phoenix RadioButtonViewKt used in cases 12 and 17.
                com.brirazo.libs.ui.components.RadioButtonViewKt.RadioButtonView((com.brirazo.libs.ui.components.RadioButtonView.Model) this.firstArg, (MutableInteractionSource) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                // ConfirmationButton is an instance method, so the fragment in firstArg is the
                // receiver rather than an argument. The Modifier comes from secondArg.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((ChatSendPointsDialogFragment) this.firstArg).ConfirmationButton((Modifier) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PassCodeScreenKt.PasscodeView((Modifier) this.firstArg, (State) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                MainChatFragmentV2.Companion companion = MainChatFragmentV2.Companion;
                // showNoNetworkConnection is also an instance method, called on the
                // MainChatFragmentV2 stored in firstArg with the Function0 from secondArg.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ((MainChatFragmentV2) this.firstArg).showNoNetworkConnection((Function0) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer p2 = (Composer) p0;
                ((Integer) p1).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Any kind without its own case lands here, so a mistyped kind silently calls
                // ContentStatePageView. If firstArg is not a ContentStateView.Model, it fails with
                // ClassCastException instead.
                ContentStatePageViewKt.ContentStatePageView((ContentStateView.Model) this.firstArg, (Function0) this.secondArg, p2, updatedFlags, this.flags);
                return Unit.INSTANCE;
            }
        }
    }
}
