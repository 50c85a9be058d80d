/*
 * Replays a composable call when Compose restarts a recompose scope. Each instance is built for
 * one call site and holds the single value that call needs. The runtime later invokes it with a
 * Composer and an Integer. invoke picks the target by switchIndex and casts the stored receiver to
 * that target's type. It then either calls the composable itself with fresh change flags, or hands
 * the stored flags and the runtime integer to a helper in the owning view file. All three fields
 * are final and set once, so every restart of one instance repeats the same call.
 */
package app.compose.ui;

import android.util.LruCache;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import coil3.compose.SingletonImageLoadersKt;

import com.lannotix.chat.ui.compose.ChatMediaMessageKt;
import com.lannotix.chat.ui.compose.CommunityDetailsView;
import com.lannotix.chat.ui.compose.ReactionPickerView;
import com.lannotix.chat.ui.compose.TravelLoungePageView;
import com.lannotix.chat.ui.dialog.ChatSendPointsDialogFragment;
import com.lannotix.homepage.v3.model.TripEventData;
import com.lannotix.homepage.v3.ui.TripCardKt;
import com.lannotix.phoenix.ui.pages.SearchableListPageView;
import com.lannotix.phoenix.ui.pages.SearchableListPageViewKt;
import com.lannotix.phoenix.ui.preview.app.PreviewAppNavHostKt;
import com.lannotix.phoenix.ui.widgets.HeaderView;
import com.lannotix.phoenix.ui.widgets.HeaderViewKt;
import com.lannotix.phoenix.ui.widgets.OrderCardView;
import com.lannotix.phoenix.ui.widgets.OrderCardViewKt;
import com.lannotix.phoenix.ui.widgets.SummaryCardView;
import com.lannotix.phoenix.ui.widgets.SummaryCardViewKt;
import com.lannotix.phoenix.widgets.AccordionView;
import com.lannotix.phoenix.widgets.AccordionViewKt;
import com.lannotix.phoenix.widgets.TimerView;
import com.lannotix.phoenix.widgets.TimerViewKt;
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2;
import com.brirazo.libs.ui.components.ButtonView$ButtonModel;
import com.brirazo.libs.ui.components.ButtonViewKt;
import com.brirazo.libs.ui.components.ListModel;
import com.brirazo.libs.ui.components.ListViewKt;
import com.brirazo.libs.ui.components.TextView$Model;
import com.brirazo.libs.ui.components.TextViewKt;
import com.brirazo.libs.ui.fragment.DashBoardFragment;
import com.brirazo.libs.ui.fragment.MobileNumberFragment;
import com.brirazo.libs.ui.fragment.PassCodeFragment;
import com.brirazo.libs.ui.fragment.ReviewDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Shared recompose callback; switchIndex selects which composable is restarted for the receiver.
public final class ComposeSwitchLambda implements Function2 {
    /**
     * Chooses the branch in invoke. Indexes 0 to 28 each map to one call; any other value,
     * negative ones included, falls to the default branch.
     */
    public final int switchIndex;
    /**
     * The one argument replayed on restart. Its runtime type must match the branch chosen by
     * switchIndex, or the cast in invoke throws ClassCastException.
     */
    public final Object receiver;
    /**
     * Compose change flags captured from the original call. They are sent again on every restart,
     * in place of flags from whatever caller triggers the restart.
     */
    public final int changed;

    /**
     * The parameter order differs from the field order, so call sites pass the receiver, then the
     * flags, then the index.
     */
    public ComposeSwitchLambda(Object receiver, int changed, int switchIndex) {
        this.switchIndex = switchIndex;
        this.receiver = receiver;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both fields are copied to locals once, so every branch reads the same pair.
        Object receiver = this.receiver;
        int changed = this.changed;
        switch (this.switchIndex) {
            // Direct branches like this one OR the stored flags with 1 before calling
            // updateChangedFlags. The lowest bit marks the call as forced, so the restarted
            // composable runs its body instead of skipping it. For example, stored flags 6 become
            // 7 before the runtime adjusts them.
            case 0: {
                TripEventData data = (TripEventData) receiver;
                // The second argument is unboxed only, which checks that it is an Integer. Its
                // value never reaches the composable; the flags come from the stored field
                // instead.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // TripEvent takes the adjusted flags as its change parameter and returns nothing,
                // so Unit.INSTANCE is returned to satisfy Function2.
                TripCardKt.TripEvent(data, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Branches 1 to 15 differ from the direct ones. They pass the raw stored flags and the
            // runtime integer through unchanged, so any forcing of the call and the returned
            // object come from the helper, not from this class.
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SearchableListPageViewKt.recomposeSearchableListPage((SearchableListPageView.Model) receiver,
                        changed, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Here the receiver is itself a Function2, the content lambda of the grid icon
                // call, and not a model object.
                return PreviewAppNavHostKt.gridIconUpdate((Function2) receiver, changed, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return HeaderViewKt.headerModelUpdate((HeaderView.Model) receiver, changed, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // Cases 4, 5 and 6 cover standard card, flight and booking details in that order.
                // The matching widgets-package cases 11, 12 and 13 run standard, booking, flight.
                // So one card type does not sit at the same offset in both groups.
                return OrderCardViewKt.recomposeStandardCardDetails((OrderCardView.StandardCard) receiver, changed,
                        composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OrderCardViewKt.recomposeFlightJourneyDetails((OrderCardView.FlightDetails) receiver, changed,
                        composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return OrderCardViewKt.recomposeBookingDetails((OrderCardView.BookingDetails) receiver, changed,
                        composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SummaryCardViewKt.compactCardView((SummaryCardView.Model) receiver, changed, composer, intValue);
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return SummaryCardViewKt.invokeCardButtonAction((SummaryCardView.Action) receiver, changed, composer,
                        intValue);
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return AccordionViewKt.rerunAccordionView((AccordionView.Model) receiver, changed, composer, intValue);
            }
            // Cases 10 to 14 use fully qualified names because the widgets package declares
            // HeaderView, OrderCardView and SummaryCardView types with the same simple names as
            // the ui.widgets ones imported above. Swapping an index from the 3 to 8 group with one
            // from 10 to 14 makes the cast fail.
            case 10: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.lannotix.phoenix.widgets.HeaderViewKt.headerViewRestart(
                        (com.lannotix.phoenix.widgets.HeaderView.Model) receiver, changed, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.lannotix.phoenix.widgets.OrderCardViewKt.replayStandardCardDetails(
                        (com.lannotix.phoenix.widgets.OrderCardView.StandardCard) receiver, changed, composer, intValue);
            }
            case 12: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.lannotix.phoenix.widgets.OrderCardViewKt.replayBookingDetails(
                        (com.lannotix.phoenix.widgets.OrderCardView.BookingDetails) receiver, changed, composer, intValue);
            }
            case 13: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.lannotix.phoenix.widgets.OrderCardViewKt.replayFlightJourneyDetails(
                        (com.lannotix.phoenix.widgets.OrderCardView.FlightDetails) receiver, changed, composer, intValue);
            }
            case 14: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                return com.lannotix.phoenix.widgets.SummaryCardViewKt.cardButtonViewAction(
                        (com.lannotix.phoenix.widgets.SummaryCardView.Action) receiver, changed, composer, intValue);
            }
            case 15: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                // This is the last pass-through branch. From index 16 on, every branch calls its
                // composable directly with forced flags.
                return TimerViewKt.timerViewScopeUpdate((TimerView.Model) receiver, changed, composer, intValue);
            }
            // Of the direct branches, 16, 18 and 22 to 24 pass the receiver to a top-level
            // composable. Cases 17, 19 to 21, 25 to 28 and the default instead call a composable
            // method on the receiver itself.
            case 16: {
                // The receiver is the factory function handed to the coil singleton image loader
                // setup.
                Function1 newLoader = (Function1) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SingletonImageLoadersKt.setSingletonImageLoaderFactory(newLoader, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                CheckInFragmentV2.Companion companion = CheckInFragmentV2.Companion;
                // The fragment itself owns the dialog composable, so the receiver is the object
                // the method is called on, not an argument.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((CheckInFragmentV2) receiver).autoCheckInDialog(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                LruCache lruCache = ChatMediaMessageKt.thumbnailCache;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Here the receiver is a String and is the composable's only argument besides the
                // composer and flags.
                ChatMediaMessageKt.LottieAnimationComposable((String) receiver, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((CommunityDetailsView) receiver).ShowLoadingState(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int defaultPageIndex = ReactionPickerView.defaultPageIndex;
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((ReactionPickerView) receiver).renderDivider(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ((TravelLoungePageView) receiver).LoaderViewTravelLounge(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // ButtonView, ListView and TextView in cases 22 to 24 each take one model, so the
                // receiver must be the model built for that exact call.
                ButtonViewKt.ButtonView((ButtonView$ButtonModel) receiver, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ListViewKt.ListView((ListModel) receiver, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                TextViewKt.TextView((TextView$Model) receiver, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ChatSendPointsDialogFragment fragment = (ChatSendPointsDialogFragment) receiver;
                fragment.ShowConfirmationButton(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Cases 26 to 28 and the default all call a method named FragmentContent, each on
                // a different fragment class. The cast decides which class's method runs, so the
                // index must match the fragment that created this lambda.
                DashBoardFragment fragment = (DashBoardFragment) receiver;
                fragment.FragmentContent(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                MobileNumberFragment fragment = (MobileNumberFragment) receiver;
                fragment.FragmentContent(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 28: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                PassCodeFragment fragment = (PassCodeFragment) receiver;
                fragment.FragmentContent(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Any switchIndex outside 0 to 28 lands here and casts the receiver to
            // ReviewDetailsFragment. A mismatched index therefore surfaces as a
            // ClassCastException, not as a silent no-op.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ReviewDetailsFragment fragment = (ReviewDetailsFragment) receiver;
                fragment.FragmentContent(composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
