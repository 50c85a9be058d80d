/*
 * A restart lambda shared by two composables. Each constructor stores one composable's arguments
 * in generically typed fields. On invoke, those fields are cast back and passed, with the supplied
 * Composer, to either SentMessage or OrdersLandingPage. The constructor used fixes the variant,
 * and the two constructors give the same fields different roles. That pairing is what keeps the
 * casts in invoke valid.
 */
package app.chat.input;

import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.lannotix.avalon.client.AvalonClientManager;
import com.lannotix.avalon.ui.AvalonViewModel;
import com.lannotix.avalon.ui.pages.OrdersLandingPageKt;
import com.lannotix.chat.model.AbstractMessage;
import com.lannotix.chat.model.chat.emoji.EmojisData;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Variant 0 recomposes SentMessage, variant 1 recomposes OrdersLandingPage.
public final class ComposeContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 by the message constructor and 1 by the orders-page
     * constructor. invoke treats any value other than 0 as the orders page.
     */
    public final int variant;
    /**
     * Holds the AbstractMessage in variant 0 and the NavHostController in variant 1. This holds
     * because each constructor sets it together with the variant.
     */
    public final Object messageOrNavController;
    /**
     * Holds the swipe-right handler in variant 0 and the SnackbarHostState in variant 1.
     */
    public final Object snackbarHostOrCallback;
    /**
     * Holds the thumbnail-image click handler in variant 0 and the orders list in variant 1.
     */
    public final Object ordersOrCallback;
    public final Object clientManagerOrCallback;
    public final Object viewModelOrCallback;
    /**
     * Holds textToBold in variant 0 and locale in variant 1; both reach their composable as a
     * String.
     */
    public final String text;
    /**
     * Holds the reaction-list click handler in variant 0 and the region string in variant 1, so
     * invoke casts it differently per branch.
     */
    public final Object textOrCallback;
    public final int value;
    /**
     * Holds the EmojisData in variant 0 and the content lambda in variant 1.
     */
    public final Object emojisOrContent;
    public final Function1 onAction;
    public final int changed;
    public final int defaults;

    /**
     * Orders-page constructor. locale goes to text and region to textOrCallback, which matches the
     * order in which invoke passes them to OrdersLandingPage.
     */
    public ComposeContentLambda(NavHostController navHostController, SnackbarHostState snackbarHostState, List list, AvalonClientManager avalonClientManager, AvalonViewModel avalonViewModel, String locale, String region, int index, Function2 content, Function1 onAction, int changed, int defaults) {
        this.variant = 1;
        this.messageOrNavController = navHostController;
        this.snackbarHostOrCallback = snackbarHostState;
        this.ordersOrCallback = list;
        this.clientManagerOrCallback = avalonClientManager;
        this.viewModelOrCallback = avalonViewModel;
        this.text = locale;
        this.textOrCallback = region;
        this.value = index;
        this.emojisOrContent = content;
        this.onAction = onAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sent-message constructor. The handlers are spread over the shared fields, for example
     * onLongClick into onAction and onSwipeRight into snackbarHostOrCallback, and invoke reads
     * them back in SentMessage's parameter order.
     */
    public ComposeContentLambda(AbstractMessage abstractMessage, Function1 onLongClick, Function1 onSwipeRight, Function1 onThumbnailImageClick, Function1 onLinkClick, Function1 onReplyClick, Function1 onReactionListClick, int fontSize, EmojisData emojisData, String textToBold, int changed, int defaults) {
        this.variant = 0;
        this.messageOrNavController = abstractMessage;
        this.onAction = onLongClick;
        this.snackbarHostOrCallback = onSwipeRight;
        this.ordersOrCallback = onThumbnailImageClick;
        this.clientManagerOrCallback = onLinkClick;
        this.viewModelOrCallback = onReplyClick;
        this.textOrCallback = onReactionListClick;
        this.value = fontSize;
        this.emojisOrContent = emojisData;
        this.text = textToBold;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) num).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // onAction goes second here, right after the message, because it holds the
                // long-click handler.
                ChatRoomConversationsKtKt.SentMessage((AbstractMessage) this.messageOrNavController, this.onAction, (Function1) this.snackbarHostOrCallback, (Function1) this.ordersOrCallback, (Function1) this.clientManagerOrCallback, (Function1) this.viewModelOrCallback, (Function1) this.textOrCallback, this.value, (EmojisData) this.emojisOrContent, this.text, composer2, changedFlags, this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                ((Integer) num).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here onAction is passed after the content lambda, a different position from the
                // one it takes in the SentMessage call.
                OrdersLandingPageKt.OrdersLandingPage((NavHostController) this.messageOrNavController, (SnackbarHostState) this.snackbarHostOrCallback, (List) this.ordersOrCallback, (AvalonClientManager) this.clientManagerOrCallback, (AvalonViewModel) this.viewModelOrCallback, this.text, (String) this.textOrCallback, this.value, (Function2) this.emojisOrContent, this.onAction, composer3, changedFlags2, this.defaults);
                return Unit.INSTANCE;
        }
    }
}
