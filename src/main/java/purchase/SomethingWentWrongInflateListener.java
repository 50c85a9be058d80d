/*
 * Wires the retry button of the something-went-wrong layout once its ViewStub inflates, handing
 * the boarding pass fragment and the two captured strings to an ActionGameClickListener with kind
 * 0.
 */
package purchase;

import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;

import com.lannotix.postbooking.boardingPass.boardingpass.BoardingPassFragmentV2;
import com.lannotix.postbooking.databinding.LayoutSomethingWentWrongSkylineBinding;

public final class SomethingWentWrongInflateListener implements ViewStub.OnInflateListener {

    private final BoardingPassFragmentV2 fragment;
    private final String messageText;
    private final String detailText;

    public SomethingWentWrongInflateListener(BoardingPassFragmentV2 fragment, String messageText, String detailText) {
        this.fragment = fragment;
        this.messageText = messageText;
        this.detailText = detailText;
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        BoardingPassFragmentV2.Companion companion = BoardingPassFragmentV2.Companion;
        LayoutSomethingWentWrongSkylineBinding binding = DataBindingUtil.bind(inflated);
        // When bind yields null no listener is set, and the retry button gets no click handler. A
        // ViewStub inflates only once, so this runs at most once per stub.
        if (binding != null) {
            binding.retryButton.setOnClickListener(new ActionGameClickListener(this.fragment, 0,
                    messageText,
                    detailText));
        }
    }
}
