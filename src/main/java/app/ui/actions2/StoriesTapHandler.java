/*
 * Handles a tap on a stories page and moves the current page by one, based on which half of the
 * width was tapped. It reads and writes the shared page state, then reports the new page and the
 * direction to the page-changed callback. The edge callback runs only when moving forward past the
 * last item. Taps while paused are ignored completely.
 */
package app.ui.actions2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;

import com.lannotix.phoenix.pages.StoriesPageView$NAVIGATION;
import com.lannotix.phoenix.pages.StoriesPageViewKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoriesTapHandler implements Function1 {
    /**
     * The width used to split taps into left and right halves.
     */
    public final int $width;

    public final List $items;

    public final Function1 $onEdgeReached;

    public final Function2 $onPageChanged;

    public final MutableState $isPaused$delegate;

    public final MutableIntState $currentPage$delegate;

    public StoriesTapHandler(int width, List list, Function1 function1, Function2 function2, MutableState mutableState, MutableIntState mutableIntState) {
        this.$width = width;
        this.$items = list;
        this.$onEdgeReached = function1;
        this.$onPageChanged = function2;
        this.$isPaused$delegate = mutableState;
        this.$currentPage$delegate = mutableIntState;
    }

    @Override
    public final Object invoke(Object obj) {
        Offset offset = (Offset) obj;
        if (!StoriesPageViewKt._access$StoriesPageView$lambda$16(this.$isPaused$delegate)) {
            float x = Offset.getX_impl(offset.unbox_impl());
            // Integer division runs before widening to float, so a width of 301 gives a split
            // point of 150.
            float half = this.$width / 2;
            MutableIntState mutableIntState = this.$currentPage$delegate;
            StoriesPageView$NAVIGATION next;
            int i11;
            // A tap on the left half goes back, on the right half goes forward
            if (x < half) {
                next = StoriesPageView$NAVIGATION.PREVIOUS;
                // Going back is clamped at 0. A tap at page 0 leaves it at 0 without calling the
                // edge callback, but still reports PREVIOUS.
                i11 = Math.max(0, StoriesPageViewKt._access$StoriesPageView$lambda$10(mutableIntState) - 1);
            } else {
                next = StoriesPageView$NAVIGATION.NEXT;
                int nextPage = StoriesPageViewKt._access$StoriesPageView$lambda$10(mutableIntState) + 1;
                List items = this.$items;
                // With 5 items at page 4, the next page is 5, which is past index 4. The edge
                // callback gets NEXT, and the page stays at 4.
                if (nextPage > items.size() - 1) {
                    this.$onEdgeReached.invoke(next);
                }
                // The clamp uses size minus one, so an empty list sets the page to -1.
                i11 = Math.min(items.size() - 1, StoriesPageViewKt._access$StoriesPageView$lambda$10(mutableIntState) + 1);
            }
            StoriesPageViewKt._access$StoriesPageView$lambda$11(mutableIntState, i11);
            // The page is written before it is read back, so the callback receives the updated
            // page, even when clamping left it unchanged.
            Integer currentPage = StoriesPageViewKt._access$StoriesPageView$lambda$10(mutableIntState);
            this.$onPageChanged.invoke(currentPage, next);
        }
        return Unit.INSTANCE;
    }
}
