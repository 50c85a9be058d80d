/*
 * Stores the arguments of one of two composable calls and replays that call when invoked with a
 * Composer. The profile-card constructor sets kind 0 and the search-bar constructor sets kind 1.
 * invoke switches on kind, casts the shared fields back to that call's parameter types and returns
 * Unit. Both branches derive their changed flags from the captured word in the same way.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.account.ui.Model;
import com.lannotix.account.ui.UserProfileKt;
import com.lannotix.chat.models.SearchedMessageItem;
import com.lannotix.chat.ui.compose.ChatRoomConversationsKtKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * first through fourth are loosely typed so that both layouts can share them: the profile card
 * keeps Function0 callbacks there, and the search bar keeps two Lists and two Function2 values.
 */
public final class ComposeOverlayLambda implements Function2 {

    public final int kind;
    public final Object content;
    public final boolean flag;
    public final Function0 callback;
    public final Object first;
    public final Object second;
    public final Function third;
    public final Function fourth;
    public final int changedFlags;

    public ComposeOverlayLambda(Model content, boolean flag, Function0 callback, Function0 first, Function0 second, Function0 third, Function0 fourth, int changedFlags) {
        this.kind = 0;
        this.content = content;
        this.flag = flag;
        this.callback = callback;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets kind 1 and stores the Lists in first and second and the Function2 values in third and
     * fourth, which the default branch casts back.
     */
    public ComposeOverlayLambda(SearchedMessageItem content, List first, List second, Function2 third, Function2 fourth, Function0 callback, boolean flag, int changedFlags) {
        this.kind = 1;
        this.content = content;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.callback = callback;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The runtime's int is unboxed and ignored; only the stored changedFlags reach the
                // call.
                // Bit 0 is set so the restarted card runs its body instead of being skipped.
                UserProfileKt.UserProfileCard((Model) content, flag, callback, (Function0) first, (Function0) second, (Function0) third, (Function0) fourth, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 renders the search overlay bar, with the same bit-0 flag step
            // as the card; flag is passed after the callback.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ChatRoomConversationsKtKt.SearchOverlayBottomBar((SearchedMessageItem) content, (List) first, (List) second, (Function2) third, (Function2) fourth, callback, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
