/*
 * On each invoke, returns a value computed from the held list. Variants 0, 1 and 2 return the
 * list's current size boxed as an Integer, and any other variant returns the classifier of the
 * first element, read as a KType.
 */
package app.compose.ui;

import com.lannotix.chat.ui.compose.ReactionPickerView;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class ListSizeSupplier implements Function0 {
    public final int variant;
    public final ArrayList items;

    public ListSizeSupplier(int variant, ArrayList items) {
        this.variant = variant;
        this.items = items;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int size;
        // size() is read at call time, so items added to or removed from the list after
        // construction show up in the next result.
        switch (this.variant) {
            case 0:
                size = this.items.size();
                return Integer.valueOf(size);
            case 1: {
                int defaultIndex = ReactionPickerView.defaultPageIndex;
                size = this.items.size();
                return Integer.valueOf(size);
            }
            case 2: {
                int defaultIndex = ReactionPickerView.defaultPageIndex;
                size = this.items.size();
                return Integer.valueOf(size);
            }
            default:
                // The list must be non-empty and must start with a KType. An empty list makes
                // get(0) throw IndexOutOfBoundsException, and any other element type fails the
                // cast.
                ArrayList types = this.items;
                KType type = (KType) types.get(0);
                return type.getClassifier();
        }
    }
}
