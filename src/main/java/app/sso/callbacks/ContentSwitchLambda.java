/*
 * Stores one of four composable calls that take a boolean and three object arguments, to be run
 * later as a (Composer, Int) function. Each constructor sets its own variant and fills the shared
 * slots. invoke casts them back: 0 shows a preferred-language dialog, 1 a loading layout, 2 a
 * wallet summary card, and any other value a message-request card. All four branches ignore the
 * invocation flags, set the lowest bit of the stored change mask, pass it through
 * updateChangedFlags and return Unit.
 */
package app.sso.callbacks;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.ChatRoomConversationsKt;
import com.lannotix.homepage.v3.model.WalletSummaryItem;
import com.lannotix.homepage.v3.ui.LoadingContentLayoutKt;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.ChangePreferredLanguageDialogKt;
import com.airbnb.lottie.LottieComposition;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared composable lambda; {@link #variant} selects which composable is invoked with the captured arguments.
 */
public final class ContentSwitchLambda implements Function2 {

    /**
     * Set by whichever constructor is used, from 0 to 3. Value 3 reaches the default branch.
     */
    public final int variant;

    /**
     * Holds a view model, refresh state, summary item or first callback, depending on the variant.
     */
    public final Object firstArg;

    /**
     * The one boolean argument. It is passed fourth in variant 0, first in variant 1, and second
     * in variants 2 and 3.
     */
    public final boolean flag;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * The change mask. For example, a stored 6 is sent as updateChangedFlags(7).
     */
    public final int changed;

    public final int defaults;

    /**
     * Variant 2. The two callbacks go into secondArg and thirdArg in the order the wallet card
     * reads them.
     */
    public ContentSwitchLambda(WalletSummaryItem walletSummaryItem, boolean flag, Function1 firstCallback, Function1 secondCallback, int changed, int defaults) {
        this.variant = 2;
        this.firstArg = walletSummaryItem;
        this.flag = flag;
        this.secondArg = firstCallback;
        this.thirdArg = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0. The text goes into thirdArg and becomes the dialog's third argument.
     */
    public ContentSwitchLambda(SsoViewModel ssoViewModel, MutableState mutableState, String text, boolean flag, int changed, int defaults) {
        this.variant = 0;
        this.firstArg = ssoViewModel;
        this.secondArg = mutableState;
        this.thirdArg = text;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 3. The text is kept in thirdArg even though it is the first call argument, and the
     * callbacks go into firstArg and secondArg.
     */
    public ContentSwitchLambda(String text, boolean flag, Function0 firstCallback, Function0 secondCallback, int changed, int defaults) {
        this.variant = 3;
        this.thirdArg = text;
        this.flag = flag;
        this.firstArg = firstCallback;
        this.secondArg = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1. The flag is the loading layout's first argument, followed by the refresh state,
     * padding and animation composition.
     */
    public ContentSwitchLambda(boolean flag, PullRefreshState pullRefreshState, PaddingValues paddingValues, LottieComposition lottieComposition, int changed, int defaults) {
        this.variant = 1;
        this.flag = flag;
        this.firstArg = pullRefreshState;
        this.secondArg = paddingValues;
        this.thirdArg = lottieComposition;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                ChangePreferredLanguageDialogKt.ChangePreferredLanguageDialog((SsoViewModel) this.firstArg, (MutableState) this.secondArg, (String) this.thirdArg, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                LoadingContentLayoutKt.LoadingContentLayout(this.flag, (PullRefreshState) this.firstArg, (PaddingValues) this.secondArg, (LottieComposition) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // The two Function1 callbacks are read from secondArg then thirdArg, the same
                // order in which the variant-2 constructor stored them.
                SpotlightKt.walletSummaryCard((WalletSummaryItem) this.firstArg, this.flag, (Function1) this.secondArg, (Function1) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Puts the slots back into call order: thirdArg as the text, then the flag, then
                // the firstArg and secondArg callbacks.
                ChatRoomConversationsKt.MessageRequestCard((String) this.thirdArg, this.flag, (Function0) this.firstArg, (Function0) this.secondArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
