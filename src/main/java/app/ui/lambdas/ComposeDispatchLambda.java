/*
 * Holds a selector, three untyped argument slots and two flag words, and on each invoke casts the
 * slots back to the types one composable expects and calls it with the Composer the runtime
 * supplies. Kinds 0 to 4 discard the runtime int, set bit 0 of the stored changed flags, pass them
 * through updateChangedFlags, call the page or view, and return Unit. Kinds 5 to 28, and any other
 * value, hand the runtime int, both stored flag words and the Composer to a companion or
 * file-level helper and return whatever it returns. The constructor used decides which slot each
 * value lands in, so it must match the layout the chosen case reads. All fields are final, so
 * every invoke on one instance reads the same values.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.account.ui.Subscriptions$Model;
import com.lannotix.account.ui.SubscriptionsKt;
import com.lannotix.homepage.v3.model.TNPLObject;
import com.lannotix.homepage.v3.ui.SpotlightKt;
import com.lannotix.phoenix.components.AvatarWithBadgesView;
import com.lannotix.phoenix.components.ChipsView;
import com.lannotix.phoenix.components.DateFieldView;
import com.lannotix.phoenix.components.FavouriteData;
import com.lannotix.phoenix.components.FavouriteView;
import com.lannotix.phoenix.components.FlightTabView;
import com.lannotix.phoenix.components.GoogleWalletButtonView;
import com.lannotix.phoenix.models.FeatureDiscovery;
import com.lannotix.phoenix.models.Group;
import com.lannotix.phoenix.ui.pages.StoriesPageView;
import com.lannotix.phoenix.ui.pages.StoriesPageViewKt;
import com.lannotix.phoenix.ui.preview.app.SettingsKt;
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView;
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupViewKt;
import com.lannotix.phoenix.ui.widgets.SummaryCardView;
import com.lannotix.phoenix.ui.widgets.SummaryCardViewKt;
import com.lannotix.phoenix.widgets.ActionButtonView;
import com.lannotix.phoenix.widgets.BoardingPassV2View;
import com.lannotix.phoenix.widgets.BookingInformationView;
import com.lannotix.phoenix.widgets.CardsCarouselView;
import com.lannotix.phoenix.widgets.ChatWallpaperView;
import com.lannotix.phoenix.widgets.CountryView;
import com.lannotix.phoenix.widgets.DatePickerViewKt;
import com.lannotix.phoenix.widgets.EmptyStateView;
import com.lannotix.phoenix.widgets.EpisodeView;
import com.lannotix.phoenix.widgets.ExpandableListItem;
import com.lannotix.phoenix.widgets.ExpandableTextItemView;
import com.lannotix.phoenix.widgets.FacesNFCTutorialView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryBannerView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryGroupView;
import com.lannotix.phoenix.widgets.FeatureDiscoveryHeaderView;
import com.lannotix.sso.models.LoginMethod;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.DeleteAccountTermsPageKt;
import com.lannotix.sso.ui.pages.DeleteAccountWithoutCreditPageKt;
import com.lannotix.sso.ui.pages.UpdateEmailPageKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Recompose callback that re-invokes one of several composables, selected by kind.
public final class ComposeDispatchLambda implements Function2 {
    /**
     * Branch selector read once per invoke; 0 to 28 pick a named case, and every other value,
     * negative ones included, falls to the default branch and renders the feature-discovery
     * header.
     */
    public final int kind;
    /**
     * Usually a Modifier, but a NavHostController in kinds 1 to 3, the page model in kinds 11 and
     * 13, and a Function1 in kind 12; it is cast only inside invoke, so a wrong type shows up
     * there as a ClassCastException rather than at construction.
     */
    public final Object firstArg;
    /**
     * Carries the Companion receiver in the companion-based kinds, and otherwise the second value
     * the target takes, such as a String, the SsoViewModel or a callback.
     */
    public final Object secondArg;
    /**
     * The model, data object, style or callback that the target receives as its last content
     * parameter.
     */
    public final Object thirdArg;
    /**
     * Changed-parameter bits captured when the scope was first composed; kinds 0 to 4 OR in bit 0
     * before use, while the later kinds forward this word unchanged to their helper.
     */
    public final int changedFlags;
    /**
     * Default-parameter bitmask, forwarded unchanged in every branch.
     */
    public final int defaultFlags;

    /**
     * Parameter order differs from field order: the second argument lands in firstArg and the
     * fourth in secondArg. For kind 1, for example, callers pass the NavHostController as first,
     * the String as second and the LoginMethod as third. This is the only constructor that accepts
     * an untyped first value, so kinds whose firstArg is not a Modifier, such as 12 and 13, must
     * be built with it.
     */
    public ComposeDispatchLambda(int changed, Object first, int defaults, Object second, int kind, Object third) {
        this.kind = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Fixes kind 11 and stores onEvent in secondArg and content in thirdArg. Case 11 reads back
     * that crossed layout, so content still reaches updateStoriesPageViewModel ahead of onEvent.
     */
    public ComposeDispatchLambda(StoriesPageView.Model model, Function2 content, Function1 onEvent, int changed, int defaults) {
        this.kind = 11;
        this.firstArg = model;
        this.thirdArg = content;
        this.secondArg = onEvent;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    /**
     * Stores the typed Modifier in firstArg and takes kind last. This matches the companion-based
     * kinds, where secondArg holds the Companion receiver and thirdArg holds the model or data.
     */
    public ComposeDispatchLambda(Object second, Modifier modifier, Object third, int changed, int defaults, int kind) {
        this.kind = kind;
        this.secondArg = second;
        this.firstArg = modifier;
        this.thirdArg = third;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
        case 0: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            Subscriptions$Model model = (Subscriptions$Model) secondArg;
            Function2 content = (Function2) thirdArg;
            int changed = changedFlags;
            // OR-ing in 1 sets the lowest bit of the captured flags, so 6 becomes 7 and 7 stays 7;
            // the runtime's updateChangedFlags then adjusts that word before it is passed as the
            // target's changed argument.
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // The Modifier in firstArg goes first, followed by the model and the content lambda;
            // the target's own result is dropped and Unit is returned.
            SubscriptionsKt.Subscription((Modifier) firstArg, model, content, composer, updatedFlags, defaultFlags);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        case 1: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            String text = (String) secondArg;
            LoginMethod loginMethod = (LoginMethod) thirdArg;
            int changed = changedFlags;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Same flag handling as kind 0, but the first parameter is the NavHostController,
            // followed by a String and a LoginMethod.
            DeleteAccountTermsPageKt.DeleteAccountTermsPage((NavHostController) firstArg, text, loginMethod, composer, updatedFlags, defaultFlags);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        case 2: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            String firstText = (String) secondArg;
            String secondText = (String) thirdArg;
            int changed = changedFlags;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Two Strings follow the controller, and the page receives them in slot order:
            // secondArg, then thirdArg.
            DeleteAccountWithoutCreditPageKt.DeleteAccountWithoutCreditPage((NavHostController) firstArg, firstText, secondText, composer, updatedFlags, defaultFlags);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        case 3: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            SsoViewModel ssoViewModel = (SsoViewModel) secondArg;
            String text = (String) thirdArg;
            int changed = changedFlags;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // The view model sits between the controller and the text here, so secondArg must hold
            // the SsoViewModel and thirdArg the String.
            UpdateEmailPageKt.UpdateEmailPage((NavHostController) firstArg, ssoViewModel, text, composer, updatedFlags, defaultFlags);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        case 4: {
            Composer composer = (Composer) obj;
            ((Integer) obj2).intValue();
            Modifier modifier = (Modifier) firstArg;
            TNPLObject tnplObject = (TNPLObject) secondArg;
            Function1 action = (Function1) thirdArg;
            int changed = changedFlags;
            int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
            // Last kind that returns Unit itself; the TNPLObject from secondArg and the Function1
            // from thirdArg follow the Modifier.
            SpotlightKt.BriraZoExtendedView(modifier, tnplObject, action, composer, updatedFlags, defaultFlags);
            Unit unit = Unit.INSTANCE;
            return unit;
        }
        case 5: {
            Composer composer = (Composer) obj;
            // From this kind on, the runtime int is kept and passed to the helper together with
            // both stored flag words, so the helper, not this class, works out the final flags.
            int intValue = ((Integer) obj2).intValue();
            AvatarWithBadgesView.Companion companion = (AvatarWithBadgesView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            AvatarWithBadgesView.Model model = (AvatarWithBadgesView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Returns the helper's result rather than Unit.INSTANCE; the argument order is
            // Companion, Modifier, model, changed, defaults, Composer, runtime int, and every
            // companion-based kind below repeats it.
            return AvatarWithBadgesView.Companion.invokeCompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 6: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            ChipsView.Companion companion = (ChipsView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            ChipsView.Model model = (ChipsView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Same slot layout as kind 5: Companion in secondArg, Modifier in firstArg, Model in
            // thirdArg.
            return ChipsView.Companion.recomposeLambda(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 7: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            DateFieldView.Companion companion = (DateFieldView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            DateFieldView.Model model = (DateFieldView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Same layout; only the Companion and Model types differ.
            return DateFieldView.Companion.composeRecompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 8: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            FavouriteView.Companion companion = (FavouriteView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            FavouriteData favouriteData = (FavouriteData) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds a FavouriteData object instead of a nested Model type.
            return FavouriteView.Companion.invokeCompose(companion, modifier, favouriteData, changed, defaults, composer, intValue);
        }
        case 9: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            FlightTabView.Companion companion = (FlightTabView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            FlightTabView.FlightTabData flightTabData = (FlightTabView.FlightTabData) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds the nested FlightTabData type.
            return FlightTabView.Companion.invokeCompose(companion, modifier, flightTabData, changed, defaults, composer, intValue);
        }
        case 10: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            GoogleWalletButtonView.Companion companion = (GoogleWalletButtonView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            GoogleWalletButtonView.STYLE style = (GoogleWalletButtonView.STYLE) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds a STYLE value rather than a model, so this view is configured by the
            // style alone.
            return GoogleWalletButtonView.Companion.composeRelay(companion, modifier, style, changed, defaults, composer, intValue);
        }
        case 11: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            StoriesPageView.Model model = (StoriesPageView.Model) firstArg;
            Function2 content = (Function2) thirdArg;
            Function1 onEvent = (Function1) secondArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Reads the crossed slots set by the kind-11 constructor: the model from firstArg,
            // content from thirdArg and onEvent from secondArg, passing content before onEvent.
            return StoriesPageViewKt.updateStoriesPageViewModel(model, content, onEvent, changed, defaults, composer, intValue);
        }
        case 12: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            Function1 firstAction = (Function1) firstArg;
            Function1 secondAction = (Function1) secondArg;
            NavHostController navHostController = (NavHostController) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // No Modifier here. firstArg and secondArg are both Function1 and thirdArg is the
            // NavHostController, so the two actions reach the helper in slot order.
            return SettingsKt.reinvokeSettingsPage(firstAction, secondAction, navHostController, changed, defaults, composer, intValue);
        }
        case 13: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            SegmentedProgressBarGroupView.Model model = (SegmentedProgressBarGroupView.Model) firstArg;
            Function1 onSegment = (Function1) secondArg;
            Function0 onFinish = (Function0) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // The model is in firstArg, followed by a Function1 and then a Function0; as in kind
            // 12, firstArg is not a Modifier.
            return SegmentedProgressBarGroupViewKt.recomposeSegmentedProgressBarGroupView(model, onSegment, onFinish, changed, defaults, composer, intValue);
        }
        case 14: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            SummaryCardView.Model model = (SummaryCardView.Model) secondArg;
            Modifier modifier = (Modifier) firstArg;
            Function1 action = (Function1) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // The model comes from secondArg but is passed ahead of the Modifier, the reverse of
            // the companion kinds' order.
            return SummaryCardViewKt.summaryCard(model, modifier, action, changed, defaults, composer, intValue);
        }
        case 15: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            SummaryCardView.Detail detail = (SummaryCardView.Detail) secondArg;
            Modifier modifier = (Modifier) firstArg;
            SummaryCardView.Style style = (SummaryCardView.Style) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Same slot layout as kind 14, with a Detail in place of the model and a Style in
            // place of the action.
            return SummaryCardViewKt.summaryDetailView(detail, modifier, style, changed, defaults, composer, intValue);
        }
        case 16: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            ActionButtonView.Companion companion = (ActionButtonView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            ActionButtonView.Model model = (ActionButtonView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Companion layout again, with ActionButtonView's own Model type.
            return ActionButtonView.Companion.recomposeCompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 17: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            BoardingPassV2View.Companion companion = (BoardingPassV2View.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            BoardingPassV2View.BoardingPassData boardingPassData = (BoardingPassV2View.BoardingPassData) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds the nested BoardingPassData type.
            return BoardingPassV2View.Companion.invokeCompose(companion, modifier, boardingPassData, changed, defaults, composer, intValue);
        }
        case 18: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            BookingInformationView.Companion companion = (BookingInformationView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            BookingInformationView.Model model = (BookingInformationView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Companion layout with BookingInformationView's Model.
            return BookingInformationView.Companion.invokeCompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 19: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            CardsCarouselView.Companion companion = (CardsCarouselView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            CardsCarouselView.Model model = (CardsCarouselView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Companion layout with CardsCarouselView's Model.
            return CardsCarouselView.Companion.recomposeCompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 20: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            ChatWallpaperView.Companion companion = (ChatWallpaperView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            ChatWallpaperView.Model model = (ChatWallpaperView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Companion layout with ChatWallpaperView's Model.
            return ChatWallpaperView.Companion.invokeCompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 21: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            CountryView.Companion companion = (CountryView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            CountryView.Model model = (CountryView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Companion layout with CountryView's Model.
            return CountryView.Companion.recompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 22: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            Function0 firstAction = (Function0) secondArg;
            Function0 secondAction = (Function0) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // No Companion receiver here. firstArg is cast to Modifier inline, and the two
            // Function0 callbacks follow in slot order, secondArg then thirdArg.
            return DatePickerViewKt.CalendarBottom2((Modifier) firstArg, firstAction, secondAction, changed, defaults, composer, intValue);
        }
        case 23: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            EmptyStateView.Companion companion = (EmptyStateView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            EmptyStateView.EmptyStateData emptyStateData = (EmptyStateView.EmptyStateData) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds the nested EmptyStateData type.
            return EmptyStateView.Companion.recompose(companion, modifier, emptyStateData, changed, defaults, composer, intValue);
        }
        case 24: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            EpisodeView.Companion companion = (EpisodeView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            EpisodeView.Model model = (EpisodeView.Model) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Companion layout with EpisodeView's Model.
            return EpisodeView.Companion.recompose(companion, modifier, model, changed, defaults, composer, intValue);
        }
        case 25: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            ExpandableTextItemView.Companion companion = (ExpandableTextItemView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            ExpandableListItem expandableListItem = (ExpandableListItem) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds a top-level ExpandableListItem instead of a nested type.
            return ExpandableTextItemView.Companion.recompose(companion, modifier, expandableListItem, changed, defaults, composer, intValue);
        }
        case 26: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            FacesNFCTutorialView.Companion companion = (FacesNFCTutorialView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            FacesNFCTutorialView.ScreenTitles screenTitles = (FacesNFCTutorialView.ScreenTitles) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds the nested ScreenTitles type.
            return FacesNFCTutorialView.Companion.composeTrampoline(companion, modifier, screenTitles, changed, defaults, composer, intValue);
        }
        case 27: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            FeatureDiscoveryBannerView.Companion companion = (FeatureDiscoveryBannerView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            FeatureDiscovery featureDiscovery = (FeatureDiscovery) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // Kind 27 and the default branch both take a FeatureDiscovery in thirdArg but send it
            // to different companions, so the kind alone decides between banner and header.
            return FeatureDiscoveryBannerView.Companion.composeTrampoline(companion, modifier, featureDiscovery, changed, defaults, composer, intValue);
        }
        case 28: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            FeatureDiscoveryGroupView.Companion companion = (FeatureDiscoveryGroupView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            Group group = (Group) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            // thirdArg holds a Group rather than a FeatureDiscovery.
            return FeatureDiscoveryGroupView.Companion.composeRestart(companion, modifier, group, changed, defaults, composer, intValue);
        }
        // Catches every kind outside 0 to 28, so an unexpected selector still renders the header,
        // and it fails with a ClassCastException only if the slots do not match.
        default: {
            Composer composer = (Composer) obj;
            int intValue = ((Integer) obj2).intValue();
            FeatureDiscoveryHeaderView.Companion companion = (FeatureDiscoveryHeaderView.Companion) secondArg;
            Modifier modifier = (Modifier) firstArg;
            FeatureDiscovery featureDiscovery = (FeatureDiscovery) thirdArg;
            int changed = changedFlags;
            int defaults = defaultFlags;
            return FeatureDiscoveryHeaderView.Companion.composeRestart(companion, modifier, featureDiscovery, changed, defaults, composer, intValue);
        }
        }
    }
}
