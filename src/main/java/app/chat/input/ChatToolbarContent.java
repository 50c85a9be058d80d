/*
 * Re-invokes ChatCustomToolbar with the fourteen toolbar values captured at construction, so the
 * Compose runtime can redraw the toolbar with the same inputs. The constructor only stores the
 * arguments, and invoke adjusts the two flag words and forwards everything in constructor order,
 * with the composer placed before the flags.
 */
package app.chat.input;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.lannotix.chat.ui.compose.ChatCustomToolbarKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatToolbarContent implements Function2<Composer, Integer, Unit> {

    public final String title;
    public final String subtitle;
    public final String avatarUrl;
    public final String searchHint;
    public final boolean showBack;
    public final Function0<Unit> onBack;
    public final Function0<Unit> onInfo;
    /**
     * onSearch and onSelect are raw Function1 values, so their argument type is not checked here.
     */
    public final Function1 onSearch;
    public final Function0<Unit> onMore;
    public final Function1 onSelect;
    public final boolean showMenu;
    /**
     * items is the caller's list reference, stored without copying, so later changes to that list
     * show up when invoke runs.
     */
    public final List items;
    public final boolean showBadge;
    public final Function0<Unit> onClose;
    public final int flagsFirst;
    public final int flagsSecond;

    public ChatToolbarContent(String title, String subtitle, String avatarUrl, String searchHint, boolean showBack, Function0<Unit> onBack, Function0<Unit> onInfo, Function1 onSearch, Function0<Unit> onMore, Function1 onSelect, boolean showMenu, List items, boolean showBadge, Function0<Unit> onClose, int flags1, int flags2) {
        this.title = title;
        this.subtitle = subtitle;
        this.avatarUrl = avatarUrl;
        this.searchHint = searchHint;
        this.showBack = showBack;
        this.onBack = onBack;
        this.onInfo = onInfo;
        this.onSearch = onSearch;
        this.onMore = onMore;
        this.onSelect = onSelect;
        this.showMenu = showMenu;
        this.items = items;
        this.showBadge = showBadge;
        this.onClose = onClose;
        this.flagsFirst = flags1;
        this.flagsSecond = flags2;
    }

    /**
     * flagsFirst gets its lowest bit set and flagsSecond does not; for stored flags 8 and 2, the
     * calls are updateChangedFlags(9) and updateChangedFlags(2).
     */
    public Unit invoke(Composer composer, Integer num) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(flagsFirst | 1);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(flagsSecond);
        ChatCustomToolbarKt.ChatCustomToolbar(title, subtitle, avatarUrl, searchHint, showBack, onBack, onInfo, onSearch, onMore, onSelect, showMenu, items, showBadge, onClose, composer, changed, changed1);
        return Unit.INSTANCE;
    }
}
