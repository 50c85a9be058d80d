/*
 * A Kotlin Function1 whose index chooses how each received value is handled. Index 0 and 1 cast it
 * to a List and hand it to the fragment's showSegments, and index 0 then also calls the view
 * model's trackGAEvent. Any other index treats the value as a Resource whose status controls the
 * swipe refresh indicator.
 */
package app.boardingpass;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.postbooking.boardingPass.segments.BoardingPassSegmentsFragment;
import com.lannotix.postbooking.databinding.FragmentBoardingPassSegmentsBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardingPassSegmentsHandler implements Function1<Object, Unit> {

    @Override
    public final Unit invoke(Object value) {
        Unit result;
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                // Any index other than 0 or 1 reaches here; a value that is not a Resource fails
                // this cast with ClassCastException.
                Resource resource = (Resource)value;
                // Stop the refresh indicator once loading has finished
                if (resource.getStatus() != Resource.Status.LOADING) {
                    FragmentBoardingPassSegmentsBinding binding = this.fragment.getBinding();
                    // A null binding or a null refresh layout skips the call, so nothing happens
                    // when the fragment has no binding.
                    if (binding != null) {
                        SwipeRefreshLayout swipeRefresh = binding.swipeRefreshLayout;
                        if (swipeRefresh != null) {
                            swipeRefresh.setRefreshing(false);
                        }
                    }
                }

                result = Unit.INSTANCE;
            } else {
                List segments = (List)value;
                this.fragment.showSegments(segments);
                result = Unit.INSTANCE;
            }
        } else {
            List segments = (List)value;
            this.fragment.showSegments(segments);
            // Runs after showSegments, so the event is tracked only once the list has been passed
            // on.
            this.fragment.getViewModel().trackGAEvent();
            result = Unit.INSTANCE;
        }

        return result;
    }

    public final int index;
    public final BoardingPassSegmentsFragment fragment;

    public BoardingPassSegmentsHandler(BoardingPassSegmentsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }
}
