/*
 * Packs three behaviours into one Function2, chosen by a kind that each constructor sets. Kinds 0
 * and 1 read invoke's arguments as a Composer and a boxed mask, then re-run a composable with the
 * captured values. Kind 2 reads them as an order card model and action. It forwards the action to
 * AvalonViewModel.handleMMBActions and then reports it to AvalonAnalytics. The Object fields carry
 * different types per kind, so every read in invoke casts to whatever its constructor stored.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.ui.ChatSettings$ChatSetting;
import com.lannotix.account.ui.ChatSettingsKt;
import com.lannotix.avalon.AvalonAnalytics;
import com.lannotix.avalon.models.CheckInAction;
import com.lannotix.avalon.models.LandingPageStrings;
import com.lannotix.avalon.models.Order;
import com.lannotix.avalon.ui.AvalonNavigation;
import com.lannotix.avalon.ui.AvalonViewModel;
import com.lannotix.avalon.ui.pages.OrdersLandingPageKt;
import com.lannotix.phoenix.ui.models.Link;
import com.lannotix.phoenix.ui.widgets.OrderCardView;
import com.lannotix.wallet.data.WalletCardUIState;
import com.lannotix.wallet.data.WalletPageData;
import com.lannotix.wallet.v3.WalletHomeScreenKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lambda family: re-invokes {@code ShowChatSetting} or {@code WalletHomeScreen}, or handles an
 * order card action and tracks it.
 */
public final class ScreenContent implements Function2 {
    public final int kind; // 0=settings, 1=wallet, 2=orders
    /**
     * Typed as Object because each constructor stores a different type here. Using a field with a
     * kind other than the one its constructor set throws ClassCastException at the cast.
     */
    public final Object primary;
    public final Object secondary;
    public final Object onClickB;
    public final Object onClickC;
    public final Object onClickD;
    public final Object onClickE;
    public final Object onChangeC;
    public final Object onChangeD;
    /**
     * For kinds 0 and 1, this is the change mask fed to updateChangedFlags. For kind 2, it is a
     * position in the orders list.
     */
    public final int index;

    public ScreenContent(ChatSettings$ChatSetting setting, Function0 secondary, Function0 onClickB, Function0 onClickC, Function0 onClickD, Function0 onClickE, Function1 onChangeC, Function1 onChangeD, int index) {
        kind = 0;
        primary = setting;
        this.secondary = secondary;
        this.onClickB = onClickB;
        this.onClickC = onClickC;
        this.onClickD = onClickD;
        this.onClickE = onClickE;
        this.onChangeC = onChangeC;
        this.onChangeD = onChangeD;
        this.index = index;
    }

    /**
     * The changed argument is stored as index and later used to pick an element of orders.
     * Strings, the check-in action and the strings bundle land in the onClick and onChange fields.
     */
    public ScreenContent(AvalonViewModel viewModel, List orders, int changed, AvalonNavigation move, String urgent, String location, CheckInAction checkin, LandingPageStrings strings, MutableState expanded) {
        kind = 2;
        primary = viewModel;
        secondary = orders;
        index = changed;
        onClickB = move;
        onClickC = urgent;
        onClickD = location;
        onClickE = checkin;
        onChangeC = strings;
        onChangeD = expanded;
    }

    /**
     * Stores the card state in onClickD, and invoke passes it back as the second WalletHomeScreen
     * argument.
     */
    public ScreenContent(WalletPageData pageData, WalletCardUIState cardState, Function0 secondary, Function1 onChangeC, Function1 onChangeD, Function0 onClickB, Function1 onClickE, Function0 onClickC, int index) {
        kind = 1;
        primary = pageData;
        onClickD = cardState;
        this.secondary = secondary;
        this.onChangeC = onChangeC;
        this.onChangeD = onChangeD;
        this.onClickB = onClickB;
        this.onClickE = onClickE;
        this.onClickC = onClickC;
        this.index = index;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (kind) {
            case 0: {
                Composer composer0 = (Composer) $composer;
                ((Integer) $changed).intValue();
                // The incoming mask is unboxed and discarded. The stored index with bit 0 set is
                // what goes through updateChangedFlags.
                int composerChanged0 = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                ChatSettingsKt.ShowChatSetting(
                        (ChatSettings$ChatSetting) primary,
                        (Function0) secondary,
                        (Function0) onClickB,
                        (Function0) onClickC,
                        (Function0) onClickD,
                        (Function0) onClickE,
                        (Function1) onChangeC,
                        (Function1) onChangeD,
                        composer0, composerChanged0);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer1 = (Composer) $composer;
                ((Integer) $changed).intValue();
                int composerChanged1 = RecomposeScopeImplKt.updateChangedFlags(index | 1);
                WalletHomeScreenKt.WalletHomeScreen(
                        (WalletPageData) primary,
                        (WalletCardUIState) onClickD,
                        (Function0) secondary,
                        (Function1) onChangeC,
                        (Function1) onChangeD,
                        (Function0) onClickB,
                        (Function1) onClickE,
                        (Function0) onClickC,
                        composer1, composerChanged1);
                return Unit.INSTANCE;
            }
            default: {
                // Here the two arguments are an OrderCardView.Model and an OrderCardView.Action,
                // not a composer and mask, and either may be null.
                OrderCardView.Model model = (OrderCardView.Model) $composer;
                OrderCardView.Action action = (OrderCardView.Action) $changed;
                String actionType;
                // A null action or null type becomes the empty string, while a missing link or
                // text stays null.
                if (action == null || (actionType = action.getType()) == null) {
                    actionType = "";
                }
                Link link = action == null ? null : action.getLink();
                String actionLink = link == null ? null : link.getMobile();
                String str = action == null ? null : action.getText();
                List ordersList = (List) secondary;
                // A direct get, so an index outside the list throws IndexOutOfBoundsException
                // before the action is handled. The selected-time lookup below tolerates a bad
                // position instead.
                Order.FulfillmentTime fulfillmentTime = (Order.FulfillmentTime) ordersList.get(index);
                // The error text comes from the captured LandingPageStrings and goes to
                // handleMMBActions with the other arguments.
                String errorMessage = ((LandingPageStrings) onChangeC).getActionErrorMessage();

                ((AvalonViewModel) primary).handleMMBActions(
                        model, actionType, actionLink, str, fulfillmentTime,
                        (AvalonNavigation) onClickB, (String) onClickC, (String) onClickD,
                        (CheckInAction) onClickE, errorMessage);

                // Tracking runs only after handleMMBActions returns, so if that call throws,
                // nothing is tracked.
                AvalonAnalytics analytics = AvalonAnalytics.INSTANCE;
                String actionText = action != null ? action.getText() : null;
                OrderCardView.OrderType orderType = model != null ? model.getOrderType() : null;
                String orderTypeName = orderType != null ? orderType.name() : null;
                String orderStatus;
                if (model == null || (orderStatus = model.getOrderStatus()) == null) {
                    orderStatus = "";
                }
                Object orderObject = model != null ? model.getOrderObject() : null;
                // Only an Order instance supplies a booking id. Any other order object, or a null
                // model, gives the empty string.
                Order order = orderObject instanceof Order ? (Order) orderObject : null;
                String bookingId;
                if (order == null || (bookingId = order.getBookingId()) == null) {
                    bookingId = "";
                }
                // Reads a position from the captured MutableState through an OrdersLandingPageKt
                // accessor and fetches it with getOrNull. For example, position 5 in a
                // three-element list gives a null time, and selectedName becomes the empty string.
                Order.FulfillmentTime selectedTime = (Order.FulfillmentTime) CollectionsKt.getOrNull(ordersList,
                        OrdersLandingPageKt._access$OrdersLandingPage$lambda$7((MutableState) onChangeD));
                String selectedName;
                if (selectedTime == null || (selectedName = selectedTime.name()) == null) {
                    selectedName = "";
                }
                // Action text and order type name may be null here, while status, booking id and
                // selected name are empty strings at worst.
                analytics.trackOrdersActionClicked(actionText, orderTypeName, orderStatus, bookingId, selectedName);
                return Unit.INSTANCE;
            }
        }
    }
}
