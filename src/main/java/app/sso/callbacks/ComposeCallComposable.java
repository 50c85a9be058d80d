/*
 * Stores up to seven untyped arguments plus the changed and defaults masks. When invoked with a
 * Composer and an Integer, it calls one of nine composables with those arguments cast back to the
 * types they need. The constructors only fill the slots, and several fill them out of parameter
 * order, so the slot a value lands in must match the cast that invoke applies for that variant.
 * Variants 0 to 2 and the default branch call their composable directly, with the changed mask's
 * lowest bit set, and return Unit. Variants 3 to 7 pass the raw masks and the Integer to a
 * recompose helper and return its result.
 */
package app.sso.callbacks;

import android.content.Context;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.lannotix.chat.ui.compose.NotificationItemList;
import com.lannotix.homepage.v3.model.WalletSummaryItem;
import com.lannotix.phoenix.adapters.LabelsViewAdapter;
import com.lannotix.phoenix.components.DateTimeFieldViewKt;
import com.lannotix.phoenix.components.IconView;
import com.lannotix.phoenix.widgets.DatePickerView;
import com.lannotix.phoenix.widgets.DatePickerViewKt;
import com.lannotix.phoenix.widgets.ExpandableListItem;
import com.lannotix.phoenix.widgets.ExpandableTextListView;
import com.lannotix.phoenix.widgets.ExpandableTextListViewAdapter;
import com.lannotix.phoenix.widgets.LabelsView;
import com.lannotix.phoenix.widgets.SummaryCardView;
import com.lannotix.sso.models.ShippingAddress;
import com.lannotix.sso.ui.SsoViewModel;
import com.lannotix.sso.ui.pages.AddressDetailPageKt;
import com.lannotix.sso.ui.pages.VerifyAccountForChangeEmailDialogKt;
import com.lannotix.wallet.v3.WalletHomeScreenKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;

public final class ComposeCallComposable implements Function2 {
    public final int changed;
    public final int defaults;
    // Selects which composable this callback recomposes; the arguments are stored untyped.
    public final int variant;
    /**
     * The type each slot holds depends on the variant. A value of the wrong type is only caught
     * when invoke casts it, which throws ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;

    /**
     * Variant 2. The state goes into seventh and the third callback into sixth, which is the order
     * case 2 reads them back. The card therefore gets modifier, style, item, both callbacks, state
     * and third callback in the order passed here.
     */
    public ComposeCallComposable(Modifier modifier, SummaryCardView.Style style, WalletSummaryItem item, Function1 firstCallback, Function1 secondCallback, MutableState state, Function1 thirdCallback, int changed, int defaults) {
        this.variant = 2;
        this.first = modifier;
        this.second = style;
        this.third = item;
        this.fourth = firstCallback;
        this.fifth = secondCallback;
        this.seventh = state;
        this.sixth = thirdCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * The caller supplies the variant, and the slot layout fits cases 3 and 4. icon is typed
     * Object because those cases cast it to two different IconView.Model classes. The first state
     * lands in seventh and thirdText in fifth, which is the order those cases read them.
     */
    public ComposeCallComposable(Modifier modifier, String text, Object icon, String secondText, MutableState state, String thirdText, MutableState secondState, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = modifier;
        this.second = text;
        this.third = icon;
        this.fourth = secondText;
        this.seventh = state;
        this.fifth = thirdText;
        this.sixth = secondState;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1. The state sits in seventh, and the four strings fill third to sixth in the order
     * passed, which is how case 1 hands them on.
     */
    public ComposeCallComposable(NavHostController navHostController, SsoViewModel ssoViewModel, MutableState state, String firstText, String secondText, String thirdText, String fourthText, int changed, int defaults) {
        this.variant = 1;
        this.first = navHostController;
        this.second = ssoViewModel;
        this.seventh = state;
        this.third = firstText;
        this.fourth = secondText;
        this.fifth = thirdText;
        this.sixth = fourthText;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 8 is reached through the default branch. Items go to fourth and the first action to
     * third, and invoke reads them back the same crossed way. NotificationList therefore receives
     * context, items, first action, first callback, second action and second callback.
     */
    public ComposeCallComposable(NotificationItemList notificationItemList, Context context, List items, Function0 firstAction, Function1 firstCallback, Function0 secondAction, Function1 secondCallback, int changed, int defaults) {
        this.variant = 8;
        this.first = notificationItemList;
        this.second = context;
        this.fourth = items;
        this.third = firstAction;
        this.fifth = firstCallback;
        this.sixth = secondAction;
        this.seventh = secondCallback;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 6. The list goes to fourth and the two items to fifth and sixth. Case 6 passes fifth
     * and sixth ahead of fourth, which restores the parameter order used here.
     */
    public ComposeCallComposable(ExpandableTextListView.Companion companion, Modifier modifier, ExpandableTextListViewAdapter adapter, ExpandableListItem firstItem, ExpandableListItem secondItem, List items, HashMap map, int changed, int defaults) {
        this.variant = 6;
        this.first = companion;
        this.second = modifier;
        this.third = adapter;
        this.fifth = firstItem;
        this.sixth = secondItem;
        this.fourth = items;
        this.seventh = map;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fills each slot from the parameter in the same position. Cases 0, 5 and 7 have no
     * constructor of their own, so their values must already be in the slot order their casts
     * expect. For case 0, for example, the ShippingAddress goes in sixth and the MutableState in
     * seventh.
     */
    public ComposeCallComposable(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed, int defaults, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                ((Integer) p2).intValue();
                AddressDetailPageKt.AddressDetailPage((NavHostController) this.first, (SsoViewModel) this.second, (SnackbarHostState) this.third, (List) this.fourth, (List) this.fifth, (ShippingAddress) this.sixth, (MutableState) this.seventh, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 1:
                ((Integer) p2).intValue();
                VerifyAccountForChangeEmailDialogKt.VerifyAccountForChangeEmailDialog((NavHostController) this.first, (SsoViewModel) this.second, (MutableState) this.seventh, (String) this.third, (String) this.fourth, (String) this.fifth, (String) this.sixth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 2:
                ((Integer) p2).intValue();
                WalletHomeScreenKt.WalletBriraZoSummaryCard((Modifier) this.first, (SummaryCardView.Style) this.second, (WalletSummaryItem) this.third, (Function1) this.fourth, (Function1) this.fifth, (MutableState) this.seventh, (Function1) this.sixth, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            case 3:
                // The helper receives changed and defaults unmodified, along with the Composer and
                // the unboxed p2. Whatever it returns becomes invoke's result.
                int intValue = ((Integer) p2).intValue();
                return DateTimeFieldViewKt.recomposeDateTimeFieldView((Modifier) this.first, (String) this.second, (IconView.Model) this.third, (String) this.fourth, (MutableState) this.seventh, (String) this.fifth, (MutableState) this.sixth, this.changed, this.defaults, (Composer) p1, intValue);
            case 4:
                int intValue2 = ((Integer) p2).intValue();
                // Same slots as case 3, but cast to the other package's DateTimeFieldViewKt and
                // IconView.Model types. A case 3 model given variant 4 fails at the cast.
                return com.lannotix.phoenix.ui.components.DateTimeFieldViewKt.recomposeDateTimeFieldView((Modifier) this.first, (String) this.second, (com.lannotix.phoenix.ui.components.IconView.Model) this.third, (String) this.fourth, (MutableState) this.seventh, (String) this.fifth, (MutableState) this.sixth, this.changed, this.defaults, (Composer) p1, intValue2);
            case 5:
                int intValue3 = ((Integer) p2).intValue();
                // Here sixth holds the colours and seventh the callback.
                return DatePickerViewKt.recomposeCalendarDay((DatePickerView.CalendarDay) this.first, (LocalDate) this.second, (DatePickerView.DateSelection) this.third, (Map) this.fourth, (LocalDate) this.fifth, (DatePickerView.Colors) this.sixth, (Function1) this.seventh, this.changed, this.defaults, (Composer) p1, intValue3);
            case 6:
                int intValue4 = ((Integer) p2).intValue();
                return ExpandableTextListView.Companion.recomposeExpandableTextList((ExpandableTextListView.Companion) this.first, (Modifier) this.second, (ExpandableTextListViewAdapter) this.third, (ExpandableListItem) this.fifth, (ExpandableListItem) this.sixth, (List) this.fourth, (HashMap) this.seventh, this.changed, this.defaults, (Composer) p1, intValue4);
            case 7:
                int intValue5 = ((Integer) p2).intValue();
                // sixth and seventh are cast to Float, so boxed Double or Integer values throw at
                // the cast.
                return LabelsView.Companion.recomposeLabelsView((LabelsView.Companion) this.first, (Modifier) this.second, (LabelsViewAdapter) this.third, (List) this.fourth, (LabelsView.ListOrientation) this.fifth, (Float) this.sixth, (Float) this.seventh, this.changed, this.defaults, (Composer) p1, intValue5);
            default:
                ((Integer) p2).intValue();
                ((NotificationItemList) this.first).NotificationList((Context) this.second, (List) this.fourth, (Function0) this.third, (Function1) this.fifth, (Function0) this.sixth, (Function1) this.seventh, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
