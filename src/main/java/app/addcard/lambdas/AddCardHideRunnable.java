/*
 * Hides the error card of an add-card fragment when run, reading the fragment's view binding at
 * run time rather than when the runnable is built.
 */
package app.addcard.lambdas;

import androidx.cardview.widget.CardView;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.mobile.databinding.FragmentAddCardBinding;
import com.lannotix.ui.menu.AddCardFragment;

public final class AddCardHideRunnable implements Runnable {

    /**
     * Chooses the branch in run; any value other than 0 goes to the default branch.
     */
    public final int kind;
    public final AddCardFragment fragment;

    public AddCardHideRunnable(AddCardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Kind 0 and every other kind take the same steps. The binding and its errorCard are each
        // checked for null, so a run after the view has gone does nothing.
        switch (kind) {
            case 0:
                {
                    FragmentAddCardBinding binding = fragment.getBinding();
                    if (binding != null) {
                        CardView errorCard = binding.errorCard;
                        if (errorCard != null) {
                            CoreExtensionsKt.hide(errorCard);
                        }
                    }
                    return;
                }
            default:
                {
                    FragmentAddCardBinding binding = fragment.getBinding();
                    if (binding != null) {
                        CardView errorCard = binding.errorCard;
                        if (errorCard != null) {
                            CoreExtensionsKt.hide(errorCard);
                        }
                    }
                    return;
                }
        }
    }
}
