/*
 * Defers one of many composable calls to a later invoke: constructors store up to four Object
 * arguments, two ints and a case id, and invoke, given a Composer and a boxed Integer, casts the
 * stored values back and makes the call that $caseId picks. Cases 0 to 6, 20 and the default
 * rebuild changed flags from a stored int and return Unit, while cases 7 to 19 pass both stored
 * ints and the unboxed Integer to a helper and return whatever it returns. Several constructors
 * store arguments out of parameter order, so each case's casts depend on the slot layout its
 * constructor chose.
 */
package app.ui.lambdas;

import android.graphics.drawable.Drawable;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.account.ui.ChatSettingsKt;
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayoutKt;
import com.lannotix.chat.ui.pullrefresh.PullToRefreshLayoutState;
import com.lannotix.core.AdCache;
import com.lannotix.core.CoreAdsManager;
import com.lannotix.core.model.NativeAdsBanner;
import com.lannotix.homepage.v3.model.UpcomingOrderUiState;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.phoenix.adapter.FeatureDiscoveryAdapter;
import com.lannotix.phoenix.adapters.BoardingPassPassengerAdapter;
import com.lannotix.phoenix.adapters.BoardingPassSegmentsAdapter;
import com.lannotix.phoenix.adapters.CarouselsViewPagerAdapter;
import com.lannotix.phoenix.adapters.EpisodeListAdapter;
import com.lannotix.phoenix.components.DateTimeFieldView;
import com.lannotix.phoenix.components.DateTimeFieldViewKt;
import com.lannotix.phoenix.models.FeatureDiscovery;
import com.lannotix.phoenix.models.Voucher;
import com.lannotix.phoenix.models.VoucherHeader;
import com.lannotix.phoenix.pages.StoriesPageView$Model;
import com.lannotix.phoenix.ui.pages.OnboardingPageViewKt;
import com.lannotix.phoenix.ui.pages.StoriesPageView;
import com.lannotix.phoenix.ui.preview.app.PreviewAppKt;
import com.lannotix.phoenix.widgets.BoardingPassPassengerView;
import com.lannotix.phoenix.widgets.BoardingPassPassengersView;
import com.lannotix.phoenix.widgets.BoardingPassSegmentView;
import com.lannotix.phoenix.widgets.BoardingPassSegmentsView;
import com.lannotix.phoenix.widgets.CarouselsView;
import com.lannotix.phoenix.widgets.EpisodesListView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryListView;
import com.lannotix.phoenix.widgets.VoucherHeaderView;
import com.lannotix.phoenix.widgets.VoucherView;
import com.lannotix.sso.models.FavouriteMember;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.ValleLiaDetailPageKt;
import com.lannotix.sso.ui.pages.ResetPasswordPageKt;
import com.lannotix.wallet.v3.BrirazoSignUpScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function2 {
    /**
     * Holds the changed bits for most cases, but in cases 0 and 1 it is an ordinary int argument
     * of the target call, passed as SettingItemRow's first and setStaggeredGridNativeAdBanner's
     * third argument.
     */
    public final int $$changed;
    /**
     * The int passed last in cases 2 to 6, 20 and the default, and as the sixth value to the
     * helpers of cases 7 to 19; in cases 0 and 1 it is instead the source of the changed flags.
     */
    public final int $$default;
    /**
     * Untyped argument slots; the type each slot must hold depends on the case, and invoke casts
     * without checks, so a mismatch surfaces as ClassCastException only when invoke runs.
     */
    public final Object $arg0;
    public final Object $arg1;
    public final Object $arg2;
    public final Object $arg3;
    // Selects which composable call this instance forwards to.
    public final int $caseId;

    /**
     * The only constructor that yields ids 3, 5, 7 to 19 or any id outside 0 to 20; used with one
     * of the fixed ids, the caller must follow the slot layout that case's branch casts, which for
     * cases 2, 4, 6 and 20 differs from parameter order.
     */
    public ComposeContentLambda(Object arg0, Object arg1, Object arg2, Object arg3, int $changed, int $default, int caseId) {
        this.$caseId = caseId;
        this.$arg0 = arg0;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
        this.$arg3 = arg3;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    /**
     * Case 0 keeps parameter order: the three strings go to $arg0 to $arg2 and the callback to
     * $arg3.
     */
    public ComposeContentLambda(int $changed, String arg0, String arg1, String arg2, Function0 arg3, int $default) {
        this.$caseId = 0;
        this.$$changed = $changed;
        this.$arg0 = arg0;
        this.$arg1 = arg1;
        this.$arg2 = arg2;
        this.$arg3 = arg3;
        this.$$default = $default;
    }

    /**
     * Case 1 stores the ads manager in $arg0 as the receiver of the later call, and the int named
     * $changed becomes an ordinary argument rather than flags.
     */
    public ComposeContentLambda(CoreAdsManager $this, NativeAdsBanner $adBanner, AdCache $adCache, int $changed, LazyStaggeredGridState $state, int $default) {
        this.$caseId = 1;
        this.$arg0 = $this;
        this.$arg1 = $adBanner;
        this.$arg2 = $adCache;
        this.$$changed = $changed;
        this.$arg3 = $state;
        this.$$default = $default;
    }

    /**
     * Case 2 shifts the slots: receiver in $arg1, modifier in $arg2, the string in $arg0 and the
     * keyword list in $arg3.
     */
    public ComposeContentLambda(CoreAdsManager $this, Modifier $modifier, String $convType2, List $typedKeywords, int $changed, int $default) {
        this.$caseId = 2;
        this.$arg1 = $this;
        this.$arg2 = $modifier;
        this.$arg0 = $convType2;
        this.$arg3 = $typedKeywords;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    /**
     * Case 4 moves the token to $arg0 and shifts the rest up one slot; built with (nav, snack, vm,
     * "abc") it holds "abc" in $arg0 yet still calls ResetPasswordPage(nav, snack, vm, "abc").
     */
    public ComposeContentLambda(NavHostController $navController, SnackbarHostState $snackState, SsoViewModel $ssoViewModel, String $token, int $changed, int $default) {
        this.$caseId = 4;
        this.$arg1 = $navController;
        this.$arg2 = $snackState;
        this.$arg3 = $ssoViewModel;
        this.$arg0 = $token;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    /**
     * Case 6 stores $showToast in $arg3 although it is the second argument of BrirazoSignUpScreen;
     * the other two callbacks sit in $arg1 and $arg2.
     */
    public ComposeContentLambda(Boolean $isSuccessFlow, Function0 $showToast, Function0 $setPlaceSelectionFlag, Function0 $bsvm, int $changed, int $default) {
        this.$caseId = 6;
        this.$arg0 = $isSuccessFlow;
        this.$arg3 = $showToast;
        this.$arg1 = $setPlaceSelectionFlag;
        this.$arg2 = $bsvm;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    /**
     * Case 20 stores $onRefresh in $arg3 and $content in $arg2, the reverse of their parameter
     * order; invoke swaps them back for PullToRefreshLayout.
     */
    public ComposeContentLambda(Modifier $modifier, PullToRefreshLayoutState $state, Function0 $onRefresh, Function2 $content, int $changed, int $default) {
        this.$caseId = 20;
        this.$arg0 = $modifier;
        this.$arg1 = $state;
        this.$arg3 = $onRefresh;
        this.$arg2 = $content;
        this.$$changed = $changed;
        this.$$default = $default;
    }

    /**
     * Every branch casts the first argument to Composer and unboxes the Integer, so a wrong type
     * or a null Integer throws before any composable runs; the Integer's value is used only by
     * cases 7 to 19, the other branches take their flags from the stored ints alone.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int $changed1;
        int $changed2;
        int $changed3;
        int $changed12;
        int $changed13;
        int $changed14;
        int $changed15;
        int $changed110;
        int $changed112;
        // Ids outside 0 to 20, negative ones included, fall to the default branch instead of
        // failing here.
        switch (this.$caseId) {
            case 0:
                Composer $composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Changed flags come from $$default with the lowest bit set, the force bit in
                // Compose's changed-flag scheme; for example a stored 4 becomes 5 before
                // updateChangedFlags.
                $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                ChatSettingsKt.SettingItemRow(this.$$changed, (String) this.$arg0, (String) this.$arg1, (String) this.$arg2, (Function0) this.$arg3, $composer, $changed1);
                return Unit.INSTANCE;
            case 1:
                Composer $composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // As in case 0, $$default supplies the flags and is not passed on, while $$changed
                // goes in as the call's third argument.
                $changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
                ((CoreAdsManager) this.$arg0).setStaggeredGridNativeAdBanner((NativeAdsBanner) this.$arg1, (AdCache) this.$arg2, this.$$changed, (LazyStaggeredGridState) this.$arg3, $composer2, $changed2);
                return Unit.INSTANCE;
            case 2:
                Composer $composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Here and in cases 3 to 6, 20 and the default, flags come from $$changed and
                // $$default is forwarded as the final argument.
                $changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ((CoreAdsManager) this.$arg1).setAdsBanner((Modifier) this.$arg2, (String) this.$arg0, (List) this.$arg3, $composer3, $changed3, this.$$default);
                return Unit.INSTANCE;
            case 3:
                Composer $composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $changed12 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Case 3 reads the view model from $arg1 and the snackbar state from $arg2, the
                // opposite of case 4, so the two cases cannot share a slot layout despite similar
                // arguments.
                ValleLiaDetailPageKt.ValleLiaDetailPage((NavHostController) this.$arg0, (SsoViewModel) this.$arg1, (SnackbarHostState) this.$arg2, (FavouriteMember) this.$arg3, $composer4, $changed12, this.$$default);
                return Unit.INSTANCE;
            case 4:
                Composer $composer5 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $changed13 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ResetPasswordPageKt.ResetPasswordPage((NavHostController) this.$arg1, (SnackbarHostState) this.$arg2, (SsoViewModel) this.$arg3, (String) this.$arg0, $composer5, $changed13, this.$$default);
                return Unit.INSTANCE;
            case 5:
                Composer $composer6 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $changed14 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // Case 5 has no dedicated constructor, so its slots follow call order: modifier,
                // order state, a Function2 and a Function1.
                SpotlightKt.UpcomingWidget((Modifier) this.$arg0, (UpcomingOrderUiState) this.$arg1, (Function2) this.$arg2, (Function1) this.$arg3, $composer6, $changed14, this.$$default);
                return Unit.INSTANCE;
            case 6:
                Composer $composer7 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $changed15 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // The Boolean in $arg0 is cast directly, so a stored null reaches
                // BrirazoSignUpScreen as null rather than failing here.
                BrirazoSignUpScreenKt.BrirazoSignUpScreen((Boolean) this.$arg0, (Function0) this.$arg3, (Function0) this.$arg1, (Function0) this.$arg2, $composer7, $changed15, this.$$default);
                return Unit.INSTANCE;
            case 7:
                Composer $composer8 = (Composer) composerArg;
                // Cases 7 to 19 return the helper's result rather than Unit, passing both stored
                // ints and then the composer and the unboxed Integer.
                return DateTimeFieldViewKt.renderDateFieldContent((DateTimeFieldView.PickerType) this.$arg0, (DateTimeFieldView.DateTimeFieldModel) this.$arg1, (MutableState) this.$arg2, (MutableState) this.$arg3, this.$$changed, this.$$default, $composer8, ((Integer) changedArg).intValue());
            case 8:
                Composer $composer9 = (Composer) composerArg;
                // Case 8 uses types and a helper from the ui.components package that share simple
                // names with case 7's, so arguments built for one fail the other's casts.
                return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.showDateFieldContent((com.lannotix.phoenix.ui.components.DateTimeFieldView.PickerType) this.$arg0, (com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel) this.$arg1, (MutableState) this.$arg2, (MutableState) this.$arg3, this.$$changed, this.$$default, $composer9, ((Integer) changedArg).intValue());
            case 9:
                // Case 9 casts the composer inline; it targets the ui.pages onboarding helper, not
                // the pages one used by the default branch.
                return OnboardingPageViewKt.recomposeOnboardingPage((List) this.$arg0, (StoriesPageView.Model) this.$arg1, (Function3) this.$arg2, (Function3) this.$arg3, this.$$changed, this.$$default, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 10:
                Composer $composer10 = (Composer) composerArg;
                return PreviewAppKt.forwardMain((SnapshotStateList) this.$arg0, (NavHostController) this.$arg1, (DrawerState) this.$arg2, (Function1) this.$arg3, this.$$changed, this.$$default, $composer10, ((Integer) changedArg).intValue());
            case 11:
                Composer $composer11 = (Composer) composerArg;
                // Cases 11 to 19 pass $arg0 as a companion object to a static-style helper, so
                // $arg0 must hold that exact companion.
                return BoardingPassPassengerView.Companion.recompose((BoardingPassPassengerView.Companion) this.$arg0, (Modifier) this.$arg1, (Drawable) this.$arg2, (BoardingPassPassengerView.Model) this.$arg3, this.$$changed, this.$$default, $composer11, ((Integer) changedArg).intValue());
            case 12:
                Composer $composer12 = (Composer) composerArg;
                return BoardingPassPassengersView.Companion.recompose((BoardingPassPassengersView.Companion) this.$arg0, (Modifier) this.$arg1, (BoardingPassPassengerAdapter) this.$arg2, (List) this.$arg3, this.$$changed, this.$$default, $composer12, ((Integer) changedArg).intValue());
            case 13:
                Composer $composer13 = (Composer) composerArg;
                return BoardingPassSegmentView.Companion.invokeCompose((BoardingPassSegmentView.Companion) this.$arg0, (Modifier) this.$arg1, (Drawable) this.$arg2, (BoardingPassSegmentView.Model) this.$arg3, this.$$changed, this.$$default, $composer13, ((Integer) changedArg).intValue());
            case 14:
                Composer $composer14 = (Composer) composerArg;
                return BoardingPassSegmentsView.Companion.recompose((BoardingPassSegmentsView.Companion) this.$arg0, (Modifier) this.$arg1, (BoardingPassSegmentsAdapter) this.$arg2, (List) this.$arg3, this.$$changed, this.$$default, $composer14, ((Integer) changedArg).intValue());
            case 15:
                Composer $composer15 = (Composer) composerArg;
                return CarouselsView.Companion.composeStatic((CarouselsView.Companion) this.$arg0, (Modifier) this.$arg1, (CarouselsViewPagerAdapter) this.$arg2, (CarouselsView.Model) this.$arg3, this.$$changed, this.$$default, $composer15, ((Integer) changedArg).intValue());
            case 16:
                Composer $composer16 = (Composer) composerArg;
                return EpisodesListView.Companion.invokeCompose((EpisodesListView.Companion) this.$arg0, (Modifier) this.$arg1, (EpisodeListAdapter) this.$arg2, (EpisodesListView.Model) this.$arg3, this.$$changed, this.$$default, $composer16, ((Integer) changedArg).intValue());
            case 17:
                Composer $composer17 = (Composer) composerArg;
                return FeatureDiscoveryListView.Companion.recompose((FeatureDiscoveryListView.Companion) this.$arg0, (Modifier) this.$arg1, (FeatureDiscoveryAdapter) this.$arg2, (FeatureDiscovery) this.$arg3, this.$$changed, this.$$default, $composer17, ((Integer) changedArg).intValue());
            case 18:
                Composer $composer18 = (Composer) composerArg;
                return VoucherHeaderView.Companion.composeWithUpdate((VoucherHeaderView.Companion) this.$arg0, (Modifier) this.$arg1, (VoucherHeader) this.$arg2, (Function1) this.$arg3, this.$$changed, this.$$default, $composer18, ((Integer) changedArg).intValue());
            case 19:
                Composer $composer19 = (Composer) composerArg;
                return VoucherView.Companion.recompose((VoucherView.Companion) this.$arg0, (Modifier) this.$arg1, (Voucher) this.$arg2, (Function0) this.$arg3, this.$$changed, this.$$default, $composer19, ((Integer) changedArg).intValue());
            case 20:
                Composer $composer20 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Flags again come from $$changed; the callback and content slots are swapped back
                // into PullToRefreshLayout's parameter order.
                $changed112 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PullToRefreshLayoutKt.PullToRefreshLayout((Modifier) this.$arg0, (PullToRefreshLayoutState) this.$arg1, (Function0) this.$arg3, (Function2) this.$arg2, $composer20, $changed112, this.$$default);
                return Unit.INSTANCE;
            default:
                // Reached by any id not matched above; its arguments follow call order and must
                // match the pages package's StoriesPageView$Model, not the Model of case 9.
                Composer $composer21 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                $changed110 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                com.lannotix.phoenix.pages.OnboardingPageViewKt.OnboardingPageView((List) this.$arg0, (StoriesPageView$Model) this.$arg1, (Function3) this.$arg2, (Function3) this.$arg3, $composer21, $changed110, this.$$default);
                return Unit.INSTANCE;
        }
    }
}
