/*
 * Stores one of many composable calls as a (Composer, Int) function, using five object slots and
 * two ints. Constructors fill the slots and the variant, and invoke casts the slots back in the
 * order the chosen composable expects. There are two call styles. Variants 1 to 10 pass firstInt,
 * secondInt and the caller's flag int to a helper and return its result. Variants 0, 11 to 14 and
 * the default branch ignore the flags, send a stored mask with its lowest bit set through
 * updateChangedFlags, and return Unit.
 */
package app.sso.callbacks;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import androidx.navigation.NavHostController;

import com.lannotix.CustomAdsManager;
import com.lannotix.avalon.models.Order;
import com.lannotix.avalon.ui.pages.OrdersPageKt;
import com.lannotix.chat.models.MuteDurationList;
import com.lannotix.chat.ui.dialog.MuteNotificationDurationsFragmentKt;
import com.lannotix.core.AdCache;
import com.lannotix.core.model.NativeAdsBanner;
import com.lannotix.core.utils.prefrences.IPreferenceHelper;
import com.lannotix.phoenix.adapters.ChatWallpaperViewAdapter;
import com.lannotix.phoenix.adapters.CountriesViewAdapter;
import com.lannotix.phoenix.adapters.ProductCardsViewAdapter;
import com.lannotix.phoenix.adapters.ProductCardsViewListener;
import com.lannotix.phoenix.adapters.RecommendedContentViewAdapter;
import com.lannotix.phoenix.base.Orientation;
import com.lannotix.phoenix.components.ChipGroupViewKt;
import com.lannotix.phoenix.components.DividerView;
import com.lannotix.phoenix.components.IconView;
import com.lannotix.phoenix.ui.components.CheckboxGroupViewKt;
import com.lannotix.phoenix.ui.pages.StoriesPageViewKt;
import com.lannotix.phoenix.ui.preview.app.PreviewAppKt;
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView;
import com.lannotix.phoenix.widgets.ChatWallpapersView;
import com.lannotix.phoenix.widgets.CountriesView;
import com.lannotix.phoenix.widgets.ProductCardsView;
import com.lannotix.phoenix.widgets.ProductView;
import com.lannotix.phoenix.widgets.RecommendedContentView;
import com.lannotix.phoenix.widgets.TimelineViewKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.VerifyAccountForChangePhoneDialogKt;
import com.lannotix.ui.ChildMenuScreenKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Shared composable lambda; {@link #variant} selects which composable is invoked with the captured arguments.
 */
public final class PageSwitchLambda implements Function2 {

    /**
     * Values 0 to 14 have their own cases. Any other value renders the stories page in the default
     * branch.
     */
    public final int variant;

    /**
     * The type depends on the variant. For example, it is a NavHostController in 0, a Modifier in
     * 1 to 3, 10 and the default branch, a view companion in 5 to 9, and the ads manager in 14.
     */
    public final Object firstArg;

    public final Object secondArg;

    public final Object thirdArg;

    /**
     * In variants 0, 11 to 13 and the default branch this is the change mask. In 14 it is the
     * position. In 1 to 10 it goes unchanged to the helper.
     */
    public final int firstInt;

    public final Object fourthArg;

    public final Object fifthArg;

    /**
     * The defaults mask in the Unit-returning branches, except in variant 14, where it holds the
     * change mask.
     */
    public final int secondInt;

    /**
     * Variant 14. The position goes into firstInt and the change mask into secondInt, the reverse
     * of the other Unit branches, because the ad banner call takes no defaults mask.
     */
    public PageSwitchLambda(CustomAdsManager customAdsManager, NativeAdsBanner nativeAdsBanner, AdCache adCache, int position, LazyStaggeredGridState lazyStaggeredGridState, IPreferenceHelper preferenceHelper, int changed) {
        this.variant = 14;
        this.firstArg = customAdsManager;
        this.secondArg = nativeAdsBanner;
        this.thirdArg = adCache;
        this.firstInt = position;
        this.fourthArg = lazyStaggeredGridState;
        this.fifthArg = preferenceHelper;
        this.secondInt = changed;
    }

    /**
     * Variant 12. The strings go into fourthArg and fifthArg and the callbacks into secondArg and
     * thirdArg, matching the casts in that branch.
     */
    public PageSwitchLambda(MuteDurationList muteDurationList, String firstText, String secondText, Function0 firstCallback, Function1 secondCallback, int changed, int defaults) {
        this.variant = 12;
        this.firstArg = muteDurationList;
        this.fourthArg = firstText;
        this.fifthArg = secondText;
        this.secondArg = firstCallback;
        this.thirdArg = secondCallback;
        this.firstInt = changed;
        this.secondInt = defaults;
    }

    /**
     * Fills the slots in call order. This matches the branches that read firstArg to fifthArg in
     * sequence, such as 1 to 10 and the default branch.
     */
    public PageSwitchLambda(Object first, Object second, Object third, Object fourth, Object fifth, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.fourthArg = fourth;
        this.fifthArg = fifth;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    /**
     * The text goes into fourthArg and the two functions into thirdArg and fifthArg. This layout
     * matches variants 11 and 13, where invoke reads fourthArg as the second call argument.
     */
    public PageSwitchLambda(Object first, String text, Object second, Function firstFunction, Function secondFunction, int firstInt, int secondInt, int variant) {
        this.variant = variant;
        this.firstArg = first;
        this.fourthArg = text;
        this.secondArg = second;
        this.thirdArg = firstFunction;
        this.fifthArg = secondFunction;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // The flags are not used. A mask of 8 in firstInt is sent as
                // updateChangedFlags(9), and secondInt is the defaults mask.
                VerifyAccountForChangePhoneDialogKt.VerifyAccountForChangePhoneDialog((NavHostController) this.firstArg, (SsoViewModel) this.secondArg, (MutableState) this.thirdArg, (String) this.fourthArg, (String) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The helper receives both stored ints and the caller's flag int, and its return
                // value is passed back unchanged.
                return ChipGroupViewKt.recomposeChipGroupView((Modifier) this.firstArg, (List) this.secondArg, (Orientation) this.thirdArg, (Dp) this.fourthArg, (Dp) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Same as variant 1 but with the ui.base Orientation type. Storing the other
                // Orientation class here throws ClassCastException.
                return CheckboxGroupViewKt.recomposeCheckboxGroupView((Modifier) this.firstArg, (List) this.secondArg, (com.lannotix.phoenix.ui.base.Orientation) this.thirdArg, (Dp) this.fourthArg, (Dp) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The third slot is the story list, the fourth a Function2 and the fifth a
                // Function1, passed with both ints and the flags.
                return StoriesPageViewKt.recomposeStoriesPageView((Modifier) this.firstArg, (SegmentedProgressBarGroupView.Model) this.secondArg, (List) this.thirdArg, (Function2) this.fourthArg, (Function1) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Forwards two Function0 callbacks, a coroutine scope, a drawer state and a
                // Function1 to the top app bar helper.
                return PreviewAppKt.forwardMainTopAppBar((Function0) this.firstArg, (Function0) this.secondArg, (CoroutineScope) this.thirdArg, (DrawerState) this.fourthArg, (Function1) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The companion helpers in variants 5 to 9 take the stored companion explicitly as
                // their first argument.
                return ChatWallpapersView.Companion.invokeCompose((ChatWallpapersView.Companion) this.firstArg, (Modifier) this.secondArg, (ChatWallpaperViewAdapter) this.thirdArg, (List) this.fourthArg, (Float) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                return CountriesView.Companion.invokeCompose((CountriesView.Companion) this.firstArg, (Modifier) this.secondArg, (CountriesViewAdapter) this.thirdArg, (List) this.fourthArg, (Float) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // Variants 7 and 9 cast the list slot to ArrayList, so a list of another class
                // fails here.
                return ProductCardsView.Companion.invokeCompose((ProductCardsView.Companion) this.firstArg, (Modifier) this.secondArg, (ProductCardsViewAdapter) this.thirdArg, (ArrayList) this.fourthArg, (ProductCardsViewListener) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                return ProductView.Companion.composeScoped((ProductView.Companion) this.firstArg, (Modifier) this.secondArg, (ProductView.ProductDataItem) this.thirdArg, (Function0) this.fourthArg, (Function0) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 9: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                return RecommendedContentView.Companion.invokeCompose((RecommendedContentView.Companion) this.firstArg, (Modifier) this.secondArg, (RecommendedContentViewAdapter) this.thirdArg, (ArrayList) this.fourthArg, (ProductCardsViewListener) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 10: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) flagsObject).intValue();
                // The icon and divider models come before two Function2 slots, followed by both
                // ints and the flags.
                return TimelineViewKt.invokeTimelineView((Modifier) this.firstArg, (IconView.Model) this.secondArg, (DividerView.Model) this.thirdArg, (Function2) this.fourthArg, (Function2) this.fifthArg, this.firstInt, this.secondInt, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reads the slots in the order firstArg, fourthArg, secondArg, thirdArg, fifthArg.
                // secondArg is cast to a boxed Boolean, so it must hold a Boolean object.
                ChildMenuScreenKt.ChildMenuScreen((List) this.firstArg, (String) this.fourthArg, (Boolean) this.secondArg, (Function2) this.thirdArg, (Function0) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reads the slots exactly as the variant-12 constructor stored them: the list, the
                // two strings, then the Function0 and Function1.
                MuteNotificationDurationsFragmentKt.MuteNotificationBottomSheet((MuteDurationList) this.firstArg, (String) this.fourthArg, (String) this.fifthArg, (Function0) this.secondArg, (Function1) this.thirdArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Reads an Order, the text from fourthArg, then a Function2 and two Function1
                // callbacks.
                OrdersPageKt.View((Order) this.firstArg, (String) this.fourthArg, (Function2) this.secondArg, (Function1) this.thirdArg, (Function1) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
            // Calls a method on the stored ads manager. firstInt is passed as the position, and
            // only one mask is sent: secondInt with its lowest bit set.
            case 14: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                ((CustomAdsManager) this.firstArg).StaggeredGridNativeAdBannerView((NativeAdsBanner) this.secondArg, (AdCache) this.thirdArg, this.firstInt, (LazyStaggeredGridState) this.fourthArg, (IPreferenceHelper) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.secondInt | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).intValue();
                // Uses the pages and widgets package types, unlike variant 3, which casts to the
                // ui package types.
                com.lannotix.phoenix.pages.StoriesPageViewKt.StoriesPageView((Modifier) this.firstArg, (com.lannotix.phoenix.widgets.SegmentedProgressBarGroupView.Model) this.secondArg, (List) this.thirdArg, (Function2) this.fourthArg, (Function1) this.fifthArg, composer, RecomposeScopeImplKt.updateChangedFlags(this.firstInt | 1), this.secondInt);
                return Unit.INSTANCE;
            }
        }
    }
}
