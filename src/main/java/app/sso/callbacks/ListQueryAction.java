/*
 * Wraps a list and, when invoked, returns one value derived from it, chosen by the variant. The
 * value is its size, whether it is non-empty, a trimmed sublist, or the classifier of its first
 * element read as a KType.
 */
package app.sso.callbacks;

import com.lannotix.chat.ui.fragment.MainChatFragmentV2;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListQueryAction implements Function0 {
    // Selects which value is derived from the list.
    public final int variant;
    public final List items;

    public ListQueryAction(List items, int variant) {
        this.variant = variant;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Cases 0, 3 and 4 all return the size. Cases 3 and 4 first read
                // MainChatFragmentV2.Companion, which initializes that class if it has not been
                // initialized yet.
                return Integer.valueOf(this.items.size());
            case 1:
                return Boolean.valueOf(!this.items.isEmpty());
            case 2:
                // Drops an empty leading segment (unless it is the only one) and an empty trailing segment.
                List list = this.items;
                // Examples: ["", "a", ""] gives subList(1, 2), which is ["a"]. ["", ""] gives
                // subList(1, 1), which is empty, and [""] gives subList(0, 0), also empty.
                // Elements must be CharSequences. The result is a view backed by items.
                return list.isEmpty() ? CollectionsKt.emptyList() : list.subList(((CharSequence) CollectionsKt.first(list)).length() == 0 && list.size() > 1 ? 1 : 0, ((CharSequence) CollectionsKt.last(list)).length() == 0 ? CollectionsKt.getLastIndex(list) : CollectionsKt.getLastIndex(list) + 1);
            case 3:
                MainChatFragmentV2.Companion companion = MainChatFragmentV2.Companion;
                return Integer.valueOf(this.items.size());
            case 4:
                MainChatFragmentV2.Companion companion2 = MainChatFragmentV2.Companion;
                return Integer.valueOf(this.items.size());
            case 5:
                // The first element must be a KType. On an empty list, get(0) throws.
                return ((KType) this.items.get(0)).getClassifier();
            default:
                return ((KType) this.items.get(0)).getClassifier();
        }
    }
}
