/*
 * Packs two arguments, an int of changed flags and a selector into one Function2 that, when
 * invoked with a Composer and an Integer, replays one of thirty composable calls. The selector
 * kind picks both the callee and the types that the two stored Objects are cast to, so a wrong
 * pairing of kind and arguments only shows up as a ClassCastException at invoke time. Most cases
 * OR bit 0 into the flags, pass them through updateChangedFlags and return Unit. Cases 8 to 12
 * instead hand the raw flags and the Integer to a helper and return its result.
 */
package app.ui.lambdas;

import android.content.Context;
import android.util.LruCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.lannotix.account.ui.ChildItem;
import com.lannotix.account.ui.ExpandableMenuListKt;
import com.lannotix.account.ui.Model;
import com.lannotix.account.ui.SetupPasskeyBottomSheetKt;
import com.lannotix.account.ui.ShortcutListKt;
import com.lannotix.account.ui.StaticItem;
import com.lannotix.account.ui.UserProfileKt;
import com.lannotix.account.ui.socialprofile.PublicSocialProfilePageV2Kt;
import com.lannotix.chat.models.FeaturedItem;
import com.lannotix.chat.ui.compose.ChatMediaMessageKt;
import com.lannotix.chat.ui.compose.LandingPageRecommendationKt;
import com.lannotix.chat.ui.compose.NotificationItemList;
import com.lannotix.chat.ui.compose.PrivateCommunity;
import com.lannotix.chat.ui.compose.ReactionPickerView;
import com.lannotix.chat.ui.compose.SearchMessagesView;
import com.lannotix.phoenix.components.IconView;
import com.lannotix.phoenix.ui.AnalyticsContext;
import com.lannotix.phoenix.ui.AnalyticsKt;
import com.lannotix.phoenix.ui.preview.app.PreviewAppNavHostKt;
import com.lannotix.phoenix.widgets.DatePickerView;
import com.lannotix.phoenix.widgets.DatePickerViewKt;
import com.lannotix.phoenix.widgets.SearchBookingView;
import com.lannotix.phoenix.widgets.TravelSummaryViewKt;
import com.lannotix.sso.account.valleLia.ValleLia;
import com.lannotix.sso.account.valleLia.ValleLiaScreenInfo;
import com.lannotix.sso.account.valleLia.ui.ValleLiaDetailPageKt;
import com.lannotix.sso.account.valleLia.ui.ValleLiaPageKt;
import com.lannotix.sso.account.models.UserScreenInfo;
import com.lannotix.sso.account.ui.ProfileInfoPageKt;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.compontents.MenuItemKt;
import com.lannotix.sso.ui.pages.PersonalInfoPageKt;
import com.brirazo.libs.models.DialogViewUiState;
import com.brirazo.libs.models.RequestOtpData;
import com.brirazo.libs.ui.fragment.MobileNumberFragment;
import com.brirazo.libs.ui.fragment.OtpFragment;
import com.brirazo.libs.ui.fragment.PassCodeFragment;
import com.brirazo.libs.ui.fragment.RecoveryCodeFragment;
import com.brirazo.libs.ui.fragment.ReviewDetailsFragment;
import com.brirazo.libs.ui.screens.UpgradeScreenKt;

import java.util.List;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Shared restart lambda for two-argument composables; {@code kind} selects the target. */
public final class DispatchingComposableLambda implements Function2 {
    /**
     * Values 0 to 28 pick a named case; any other value, including a negative one, falls to the
     * default, which calls UpgradeScreen with both stored arguments as Function0.
     */
    public final int kind;
    /**
     * Held as Object and typed only by kind, e.g. a ChildItem for 0 or a Modifier for 1; in cases
     * 17 to 20 and 22 to 28 it is the receiver whose member is called.
     */
    public final Object firstArg;
    /**
     * Either the callee's second parameter or, when firstArg is the receiver, its only parameter;
     * a null passes the cast and is only rejected if the callee rejects it.
     */
    public final Object secondArg;
    /**
     * Fixed at construction, so every invoke derives the callee's flags from the same value.
     */
    public final int changedFlags;

    /**
     * General constructor: the caller supplies kind and must supply arguments whose types match
     * what that kind casts them to in invoke.
     */
    public DispatchingComposableLambda(Object firstArg, Object secondArg, int changedFlags, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changedFlags = changedFlags;
    }

    /**
     * Fixed to kind 9 and stores its arguments crosswise, with the Function2 in firstArg and the
     * Function1 in secondArg, which is how case 9 casts them back.
     */
    public DispatchingComposableLambda(Function1 function1, Function2 function2, int changedFlags) {
        this.kind = 9;
        this.secondArg = function1;
        this.firstArg = function2;
        this.changedFlags = changedFlags;
    }

    /**
     * Copies the fields to locals, then a single switch on kind makes one call and returns, so no
     * case falls through to the next.
     */
    @Override
    public final Object invoke(Object composer, Object unusedFlags) {
        Object firstArg = this.firstArg;
        Object secondArg = this.secondArg;
        int changedFlags = this.changedFlags;
        int kind = this.kind;
        Composer composer1 = (Composer) composer;
        // This cast runs before the switch, so a second argument that is not an Integer fails here
        // whatever the kind.
        Integer intUnused = (Integer) unusedFlags;
        switch (kind) {
            case  0:
                // This is only a null check: getClass throws on null but, unlike intValue in the
                // other cases, does not unbox the Integer.
                intUnused.getClass();
                // Bit 0 is ORed in before updateChangedFlags runs, so stored flags of 4 enter it
                // as 5.
                final int changedForDelegate2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExpandableMenuListKt.ExpandableChildMenu((ChildItem)  firstArg, (Function1)  secondArg, composer1, changedForDelegate2);
                return Unit.INSTANCE;
            case  1:
                // Unboxing throws NullPointerException on a null Integer, so this line and each
                // later intValue line reject null.
                intUnused.intValue();
                final int changedForDelegate3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ExpandableMenuListKt.StaticMenu((Modifier)  firstArg, (StaticItem)  secondArg, composer1, changedForDelegate3);
                return Unit.INSTANCE;
            case  2:
                intUnused.intValue();
                final int changedForDelegate4 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SetupPasskeyBottomSheetKt.PasskeyListItem((String)  firstArg, (String)  secondArg, composer1, changedForDelegate4);
                return Unit.INSTANCE;
            case  3:
                intUnused.intValue();
                final int changedForDelegate5 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The casts are to raw types, so neither the list's element type nor the
                // callback's parameter types are checked here.
                ShortcutListKt.ShortcutList((List)  firstArg, (Function2)  secondArg, composer1, changedForDelegate5);
                return Unit.INSTANCE;
            case  4:
                intUnused.intValue();
                final int changedForDelegate6 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UserProfileKt.UserDetails((Model)  firstArg, (Function0)  secondArg, composer1, changedForDelegate6);
                return Unit.INSTANCE;
            case  5:
                intUnused.intValue();
                final int changedForDelegate7 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                MenuItemKt.MenuItem((List)  firstArg, (SsoViewModel)  secondArg, composer1, changedForDelegate7);
                return Unit.INSTANCE;
            case  6:
                intUnused.intValue();
                final int changedForDelegate8 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                PublicSocialProfilePageV2Kt.ActionItem((String)  firstArg, (Function0)  secondArg, composer1, changedForDelegate8);
                return Unit.INSTANCE;
            case  7:
                intUnused.intValue();
                final int changedForDelegate9 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // secondArg must be a MutableState, not merely a State, for this cast to succeed.
                PersonalInfoPageKt.GenderSelection((List)  firstArg, (MutableState)  secondArg, composer1, changedForDelegate9);
                return Unit.INSTANCE;
            case  8:
                // Cases 8 to 12 unbox the Integer into a local and give the stored flags to the
                // helper unmodified, without bit 0 added here.
                final int changedForDelegate10 = intUnused;
                final Function2 contentLambda = (Function2)  secondArg;
                // Returns the helper's result instead of Unit.INSTANCE, so the value seen by the
                // caller of invoke depends on that helper.
                return AnalyticsKt.restartProvideAnalytics((AnalyticsContext)  firstArg, contentLambda, changedFlags, composer1, changedForDelegate10);
            case  9:
                final int changedForDelegate11 = intUnused;
                // Building kind 9 through the general constructor instead requires the Function2
                // to be passed first.
                final Function2 contentLambda2 = (Function2)  firstArg;
                return PreviewAppNavHostKt.localeIconUpdate((Function1)  secondArg, contentLambda2, changedFlags, composer1, changedForDelegate11);
            case  10:
                final int changedForDelegate12 = intUnused;
                // The List cast is raw, so a List of any element type gets through to
                // MonthHeader2.
                final DatePickerView.CalendarMonth month = (DatePickerView.CalendarMonth)  secondArg;
                return DatePickerViewKt.MonthHeader2((List)  firstArg, month, changedFlags, composer1, changedForDelegate12);
            case  11:
                final int changedForDelegate13 = intUnused;
                // firstArg is the SearchBookingView instance, and the static helper receives it
                // explicitly as its first parameter.
                return SearchBookingView.composeSearchButton((SearchBookingView)  firstArg, (SearchBookingView. Model)  secondArg, changedFlags, composer1, changedForDelegate13);
            case  12:
                final int changedForDelegate14 = intUnused;
                final IconView.Model model = (IconView.Model)  secondArg;
                return TravelSummaryViewKt.invokeCarrierLogo((List)  firstArg, model, changedFlags, composer1, changedForDelegate14);
            case  13:
                intUnused.intValue();
                final int changedForDelegate15 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Cases 13 onward return to the pattern of cases 1 to 7: unbox the Integer, force
                // bit 0, make the call and return Unit.
                ValleLiaDetailPageKt.ValleLiaGenderSelection((ValleLiaScreenInfo)  firstArg, (Function1)  secondArg, composer1, changedForDelegate15);
                return Unit.INSTANCE;
            case  14:
                intUnused.intValue();
                final int changedForDelegate16 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ValleLiaPageKt.ValleLiaItem((ValleLia)  firstArg, (Function1)  secondArg, composer1, changedForDelegate16);
                return Unit.INSTANCE;
            case  15:
                intUnused.intValue();
                final LruCache thumbnailCache = ChatMediaMessageKt.thumbnailCache;
                final int changedForDelegate17 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // The Triple cast is raw, so its three component types are not checked here; the
                // String cast accepts null.
                ChatMediaMessageKt.LoadStickerComposable((Triple)  firstArg, (String)  secondArg, composer1, changedForDelegate17);
                return Unit.INSTANCE;
            case  16:
                intUnused.intValue();
                final List landingSections = LandingPageRecommendationKt.landingSections;
                final int changedForDelegate18 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                LandingPageRecommendationKt.RecommendationItemRow((FeaturedItem)  firstArg, (Function1)  secondArg, composer1, changedForDelegate18);
                return Unit.INSTANCE;
            case  17:
                intUnused.intValue();
                final int artistsPerPage = NotificationItemList.artistsPerPage;
                // Member call: a null firstArg throws NullPointerException at the call itself,
                // before the callee runs.
                final int changedForDelegate19 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((NotificationItemList)  firstArg).NotificationListContent((Context)  secondArg, composer1, changedForDelegate19);
                return Unit.INSTANCE;
            case  18:
                intUnused.intValue();
                final int changedForDelegate20 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((PrivateCommunity)  firstArg).PrivateCommunityContent((Function0)  secondArg, composer1, changedForDelegate20);
                return Unit.INSTANCE;
            case  19:
                intUnused.intValue();
                final int defaultPageIndex = ReactionPickerView.defaultPageIndex;
                final int changedForDelegate21 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ReactionPickerView)  firstArg).showApiError((Context)  secondArg, composer1, changedForDelegate21);
                return Unit.INSTANCE;
            case  20:
                intUnused.intValue();
                final int changedForDelegate22 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((SearchMessagesView)  firstArg).ShowApiError((Function0)  secondArg, composer1, changedForDelegate22);
                return Unit.INSTANCE;
            case  21:
                intUnused.intValue();
                final int changedForDelegate23 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // Differs from the GenderSelection of case 7, since this one takes a
                // UserScreenInfo and a Function1 instead of a List and a MutableState.
                ProfileInfoPageKt.GenderSelection((UserScreenInfo)  firstArg, (Function1)  secondArg, composer1, changedForDelegate23);
                return Unit.INSTANCE;
            // Cases 22 and 23 share MobileNumberFragment as receiver, and kind alone decides
            // whether secondArg is read as RequestOtpData or DialogViewUiState.
            case  22:
                intUnused.intValue();
                final int changedForDelegate24 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((MobileNumberFragment)  firstArg).handleOtpUiState((RequestOtpData)  secondArg, composer1, changedForDelegate24);
                return Unit.INSTANCE;
            case  23:
                intUnused.intValue();
                final int changedForDelegate25 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((MobileNumberFragment)  firstArg).showAlertDialog((DialogViewUiState)  secondArg, composer1, changedForDelegate25);
                return Unit.INSTANCE;
            // Cases 24 to 27 all pass a DialogViewUiState and differ only in receiver class, so a
            // mismatched kind fails at the receiver cast.
            case  24:
                intUnused.intValue();
                final int changedForDelegate26 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((OtpFragment)  firstArg).HandleAlertDialog((DialogViewUiState)  secondArg, composer1, changedForDelegate26);
                return Unit.INSTANCE;
            case  25:
                intUnused.intValue();
                final int changedForDelegate27 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((PassCodeFragment)  firstArg).handleAlertDialog((DialogViewUiState)  secondArg, composer1, changedForDelegate27);
                return Unit.INSTANCE;
            case  26:
                intUnused.intValue();
                final int changedForDelegate28 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((RecoveryCodeFragment)  firstArg).handleAlertDialog((DialogViewUiState)  secondArg, composer1, changedForDelegate28);
                return Unit.INSTANCE;
            case  27:
                intUnused.intValue();
                final int changedForDelegate29 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ReviewDetailsFragment)  firstArg).HandleAlertDialog((DialogViewUiState)  secondArg, composer1, changedForDelegate29);
                return Unit.INSTANCE;
            // Same receiver as case 27 but with a State as parameter, so the two
            // ReviewDetailsFragment kinds are not interchangeable.
            case  28:
                intUnused.intValue();
                final int changedForDelegate30 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                ((ReviewDetailsFragment)  firstArg).ShowUserDetails((State)  secondArg, composer1, changedForDelegate30);
                return Unit.INSTANCE;
            // Catch-all for every kind above 28 and every negative kind, where both stored Objects
            // must be Function0 callbacks.
            default:
                intUnused.intValue();
                final int changedForDelegate31 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                UpgradeScreenKt.UpgradeScreen((Function0)  firstArg, (Function0)  secondArg, composer1, changedForDelegate31);
                return Unit.INSTANCE;
        }
    }
}
