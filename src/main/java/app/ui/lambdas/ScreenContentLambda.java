/*
 * Packs six arguments and two flag ints into one Function2 that, when invoked with a Composer and
 * an Integer, replays one of thirteen composable calls chosen by kind. Constructors fill the six
 * Object slots, several of them in a non-positional order, and invoke reads the slots back in the
 * order each callee needs. Cases 0 to 3, 11 and the default force bit 0 into the first flags word,
 * pass the second word unchanged and return Unit. Cases 4 to 10 hand both raw words and the
 * Integer to a helper and return its result.
 */
package app.ui.lambdas;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.material3.DrawerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavHostController;

import com.lannotix.account.ui.ExpandableMenuListKt;
import com.lannotix.chat.ui.compose.ChatLandingPageView;
import com.lannotix.homepage.v3.model.TripItem;
import com.lannotix.homepage.v3.ui.TripCardKt;
import com.lannotix.phoenix.adapters.ProductViewListener;
import com.lannotix.phoenix.adapters.ProductsViewAdapter;
import com.lannotix.phoenix.components.IconView;
import com.lannotix.phoenix.components.SegmentedProgressBarView;
import com.lannotix.phoenix.components.SegmentedProgressBarViewKt;
import com.lannotix.phoenix.models.OrderCardData;
import com.lannotix.phoenix.models.Theme;
import com.lannotix.phoenix.ui.preview.app.PreviewAppNavHostKt;
import com.lannotix.phoenix.ui.widgets.OrderCardView;
import com.lannotix.phoenix.ui.widgets.OrderCardViewKt;
import com.lannotix.phoenix.widgets.ProductsView;
import com.lannotix.sso.account.passkey.ui.PasskeyRegisteredKeysKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.UpdatePhoneNumberPageKt;
import com.lannotix.sso.ui.pages.VerifyOtpScreen;
import com.lannotix.sso.ui.pages.WebViewPageKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import kotlinx.collections.immutable.ImmutableList;
import kotlinx.coroutines.CoroutineScope;

/** Shared restart lambda for six-argument composables; {@code kind} selects the target. */
public final class ScreenContentLambda implements Function2 {
    /**
     * 0 to 11 select named cases and any other value runs the PasskeyListView default; four
     * constructors hard-code kind and the other two take it from the caller.
     */
    public final int kind;
    /**
     * Slot names do not follow the callee's parameter positions: each case reads the six slots in
     * its own order, so a new kind must fill the slots exactly as its case reads them.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object fifthArg;
    public final Object thirdArg;
    public final Object sixthArg;
    public final Object fourthArg;
    /**
     * First flags word: cases 0 to 3, 11 and the default OR in bit 0 and run it through
     * updateChangedFlags, while the other cases pass it as stored.
     */
    public final int changedFlags;
    /**
     * The second int each callee receives right after changedFlags; no case in this class alters
     * it.
     */
    public final int nextChangedFlags;

    /**
     * Stores function2 in fifthArg, function1 in thirdArg, function0 in sixthArg and function12 in
     * fourthArg, the layout cases 8 and 9 read back in constructor order; kind comes from the
     * caller.
     */
    public ScreenContentLambda(Modifier modifier, Object obj, Function2 function2, Function1 function1, Function0 function0, Function1 function12, int changedFlagsValue, int nextChangedFlagsValue, int i) {
        this.kind = i;
        this.firstArg = modifier;
        this.secondArg = obj;
        this.fifthArg = function2;
        this.thirdArg = function1;
        this.sixthArg = function0;
        this.fourthArg = function12;
        this.changedFlags = changedFlagsValue;
        this.nextChangedFlags = nextChangedFlagsValue;
    }

    /**
     * Kind 7 layout: case 7 reads the slots first, second, fourth, fifth, third, sixth, which
     * restores the constructor's parameter order.
     */
    public ScreenContentLambda(NavBackStackEntry navBackStackEntry, NavHostController navHostController, MutableState mutableState, CoroutineScope coroutineScope, Function1 function1, Function4 function4, int changedFlags, int nextChangedFlags) {
        this.kind = 7;
        this.firstArg = navBackStackEntry;
        this.secondArg = navHostController;
        this.fourthArg = mutableState;
        this.fifthArg = coroutineScope;
        this.thirdArg = function1;
        this.sixthArg = function4;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
    }

    /**
     * Kind 11 layout: the view sits in firstArg as receiver, and case 11 reads second, fourth,
     * third, fifth, sixth to restore constructor order for the rest.
     */
    public ScreenContentLambda(ChatLandingPageView chatLandingPageView, ChatLandingPageView.ItemAvatarHeaderSubTextData itemAvatarHeaderSubTextData, MutableState mutableState, Function1 function1, Function2 function2, ChatLandingPageView.ScreenType screenType, int changedFlags, int nextChangedFlags) {
        this.kind = 11;
        this.firstArg = chatLandingPageView;
        this.secondArg = itemAvatarHeaderSubTextData;
        this.fourthArg = mutableState;
        this.thirdArg = function1;
        this.fifthArg = function2;
        this.sixthArg = screenType;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
    }

    /**
     * Kind 6 layout: the trailing Function1 is stored in thirdArg.
     */
    public ScreenContentLambda(Theme theme, Modifier modifier, NavHostController navHostController, String str, DrawerState drawerState, Function1 function1, int changedFlags, int nextChangedFlags) {
        this.kind = 6;
        this.firstArg = theme;
        this.secondArg = modifier;
        this.fourthArg = navHostController;
        this.fifthArg = str;
        this.sixthArg = drawerState;
        this.thirdArg = function1;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
    }

    /**
     * Positional constructor, where slot n holds argument n; cases 1 to 5, 10 and the default read
     * the slots in this order.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int changedFlags, int nextChangedFlags, int i) {
        this.kind = i;
        this.firstArg = obj;
        this.secondArg = obj2;
        this.thirdArg = obj3;
        this.fourthArg = obj4;
        this.fifthArg = obj5;
        this.sixthArg = obj6;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
    }

    /**
     * Kind 0 layout: case 0 reads first, third, sixth, fourth, second, fifth, which yields
     * immutableList, function1, map, function12, immutableList2, function13 in constructor order.
     */
    public ScreenContentLambda(ImmutableList immutableList, Function1 function1, Map map, Function1 function12, ImmutableList immutableList2, Function1 function13, int changedFlags, int nextChangedFlags) {
        this.kind = 0;
        this.firstArg = immutableList;
        this.thirdArg = function1;
        this.sixthArg = map;
        this.fourthArg = function12;
        this.secondArg = immutableList2;
        this.fifthArg = function13;
        this.changedFlags = changedFlags;
        this.nextChangedFlags = nextChangedFlags;
    }

    /**
     * Copies the fields to locals, then one switch on kind casts the slots, makes a single call
     * and returns; casts to raw List, Map, ImmutableList and function types check neither element
     * nor parameter types.
     */
    @Override
    public final Object invoke(Object composer, Object unusedObj) {
        int changedFlagsLocal = this.changedFlags;
        int kind = this.kind;
        Object sixth = this.sixthArg;
        Object fifth = this.fifthArg;
        Object fourth = this.fourthArg;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        Object first = this.firstArg;
        Object unused = unusedObj;
        switch (kind) {
            case 0: {
                Composer composerLocal = (Composer) composer;
                ((Integer) unused).intValue();
                // A second argument that is null or not an Integer has already thrown on the cast
                // and unboxing just above.
                final int updatedChangeFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlagsLocal | 1);
                // Two flag words follow the Composer, the adjusted first word and nextChangedFlags
                // as stored, so stored values 2 and 0 arrive as updateChangedFlags(3) and 0.
                ExpandableMenuListKt.MenuList((ImmutableList) first, (Function1) third, (Map) sixth, (Function1) fourth, (ImmutableList) second, (Function1) fifth, composerLocal, updatedChangeFlags, this.nextChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composerTwo = (Composer) composer;
                ((Integer) unused).intValue();
                final int updatedChangeFlagsTwo = RecomposeScopeImplKt.updateChangedFlags(changedFlagsLocal | 1);
                UpdatePhoneNumberPageKt.UpdatePhoneNumberPage((NavHostController) first, (SsoViewModel) second, (String) third, (List) fourth, (List) fifth, (VerifyOtpScreen) sixth, composerTwo, updatedChangeFlagsTwo, this.nextChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composerThree = (Composer) composer;
                ((Integer) unused).intValue();
                final int updatedChangeFlagsThree = RecomposeScopeImplKt.updateChangedFlags(changedFlagsLocal | 1);
                // Modifier comes last here, in the sixth slot, so whoever builds kind 2 must not
                // put it first as other kinds do.
                WebViewPageKt.WebViewPage((String) first, (String) second, (NavHostController) third, (SnackbarHostState) fourth, (Function2) fifth, (Modifier) sixth, composerThree, updatedChangeFlagsThree, this.nextChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composerFour = (Composer) composer;
                ((Integer) unused).intValue();
                final int updatedChangeFlagsFour = RecomposeScopeImplKt.updateChangedFlags(changedFlagsLocal | 1);
                // fifth must be an Integer or null; an int passed through the positional
                // constructor is boxed to Integer, so this cast succeeds.
                TripCardKt.TripCard((Modifier) first, (TripItem) second, (Function1) third, (Function1) fourth, (Integer) fifth, (State) sixth, composerFour, updatedChangeFlagsFour, this.nextChangedFlags);
                return Unit.INSTANCE;
            }
            // Cases 4 to 10 neither set bit 0 nor call updateChangedFlags: both words go to the
            // helper as stored, followed by the Composer and the Integer, and the helper's return
            // value becomes invoke's result.
            case 4: {
                final int changedFlagsUpdated = changedFlagsLocal;
                final int nextChanged = this.nextChangedFlags;
                return SegmentedProgressBarViewKt.invokeBarUpdate((Modifier) first, (Color) second, (Color) third, (Shape) fourth, (SegmentedProgressBarView.State) fifth, (Float) sixth, changedFlagsUpdated, nextChanged, (Composer) composer, (Integer) unused);
            }
            case 5: {
                final int flags = changedFlagsLocal;
                final int flagsNext = this.nextChangedFlags;
                // Same argument shape as case 4 but uses the ui.components variants of
                // SegmentedProgressBarViewKt and its State, so kinds 4 and 5 are not
                // interchangeable.
                return com.lannotix.phoenix.ui.components.SegmentedProgressBarViewKt.progressBarScopeUpdate((Modifier) first, (Color) second, (Color) third, (Shape) fourth, (com.lannotix.phoenix.ui.components.SegmentedProgressBarView.State) fifth, (Float) sixth, flags, flagsNext, (Composer) composer, (Integer) unused);
            }
            case 6: {
                final int flagsMain = changedFlagsLocal;
                final int flagsNextMain = this.nextChangedFlags;
                // thirdArg goes last, after the DrawerState, because the kind 6 constructor put
                // the trailing Function1 there.
                return PreviewAppNavHostKt.previewAppNavHostUpdate((Theme) first, (Modifier) second, (NavHostController) fourth, (String) fifth, (DrawerState) sixth, (Function1) third, flagsMain, flagsNextMain, (Composer) composer, (Integer) unused);
            }
            case 7: {
                final int flagsMainSeven = changedFlagsLocal;
                final int flagsNextMainSeven = this.nextChangedFlags;
                return PreviewAppNavHostKt.previewUpdate((NavBackStackEntry) first, (NavHostController) second, (MutableState) fourth, (CoroutineScope) fifth, (Function1) third, (Function4) sixth, flagsMainSeven, flagsNextMainSeven, (Composer) composer, (Integer) unused);
            }
            case 8: {
                final int flagsMainEight = changedFlagsLocal;
                final int flagsNextMainEight = this.nextChangedFlags;
                return OrderCardViewKt.recomposeOrderCardView((Modifier) first, (OrderCardView.Model) second, (Function2) fifth, (Function1) third, (Function0) sixth, (Function1) fourth, flagsMainEight, flagsNextMainEight, (Composer) composer, (Integer) unused);
            }
            case 9: {
                final int flagsMainNine = changedFlagsLocal;
                final int flagsNextMainNine = this.nextChangedFlags;
                // Shares case 8's slot order but uses the widgets package's OrderCardViewKt and
                // reads secondArg as OrderCardData instead of OrderCardView.Model.
                return com.lannotix.phoenix.widgets.OrderCardViewKt.replayOrderCardView((Modifier) first, (OrderCardData) second, (Function2) fifth, (Function1) third, (Function0) sixth, (Function1) fourth, flagsMainNine, flagsNextMainNine, (Composer) composer, (Integer) unused);
            }
            case 10: {
                Composer composerTen = (Composer) composer;
                ((Integer) unused).intValue();
                // firstArg holds the ProductsView companion, which the static helper receives
                // explicitly ahead of the remaining five slots.
                ProductsView.Companion companionTen = (ProductsView.Companion) first;
                final int changedFlagsTen = changedFlagsLocal;
                final int nextChangedTen = this.nextChangedFlags;
                // Unlike cases 4 to 9, this case unboxes the Integer itself before passing the
                // same object on to the helper.
                return ProductsView.Companion.updateCompose(companionTen, (Modifier) second, (ProductsViewAdapter) third, (ArrayList) fourth, (ProductsView.ListOrientation) fifth, (ProductViewListener) sixth, changedFlagsTen, nextChangedTen, composerTen, (Integer) unused);
            }
            case 11: {
                Composer composerEleven = (Composer) composer;
                ((Integer) unused).intValue();
                final int pagerOffset = ChatLandingPageView.pagerOffset;
                // Case 11 goes back to forcing bit 0 and calls a member of the view in firstArg,
                // so a null view throws NullPointerException at the call.
                final int changedFlagsEleven = RecomposeScopeImplKt.updateChangedFlags(changedFlagsLocal | 1);
                ((ChatLandingPageView) first).ChatListItem((ChatLandingPageView.ItemAvatarHeaderSubTextData) second, (MutableState) fourth, (Function1) third, (Function2) fifth, (ChatLandingPageView.ScreenType) sixth, composerEleven, changedFlagsEleven, this.nextChangedFlags);
                return Unit.INSTANCE;
            }
            // Reached for every kind other than 0 to 11; the sixth slot must hold a Boolean, which
            // a boolean passed through the positional constructor becomes by boxing.
            default: {
                Composer composerDefault = (Composer) composer;
                ((Integer) unused).intValue();
                final int flagsDefault = RecomposeScopeImplKt.updateChangedFlags(changedFlagsLocal | 1);
                PasskeyRegisteredKeysKt.PasskeyListView((String) first, (String) second, (String) third, (IconView.Model) fourth, (IconView.Model) fifth, (Boolean) sixth, composerDefault, flagsDefault, this.nextChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
