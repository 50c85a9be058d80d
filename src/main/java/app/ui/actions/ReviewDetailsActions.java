/*
 * Two dialog callbacks for a review details screen whose behaviour depends on the create-user
 * error in the dialog state captured at construction. For a HIGH_RISK_USER error, kind 0 opens the
 * Play Store and any other kind finishes the activity. For any other error, including null, both
 * kinds dismiss the review view model's dialog.
 */
package app.ui.actions;

import android.content.Context;

import com.brirazo.libs.models.DialogViewUiState;
import com.brirazo.libs.ui.fragment.ReviewDetailsFragment;
import com.brirazo.libs.utils.BPExtensionsKt;
import com.tallevel.litecore.models.CreateUserError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReviewDetailsActions implements Function0 {
    // selects the action run by invoke()
    public final int kind;
    public final ReviewDetailsFragment fragment;
    public final DialogViewUiState state;

    public ReviewDetailsActions(DialogViewUiState state, ReviewDetailsFragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.state.getCreateUserError() == CreateUserError.HIGH_RISK_USER) {
                    Context context = this.fragment.getContext();
                    // getContext is null when the fragment is detached, and in that case the click
                    // does nothing.
                    if (context != null) {
                        BPExtensionsKt.openGooglePlayStore(context, "com.example.wallet");
                    }
                } else {
                    this.fragment.getReviewViewModel().onDismissDialog();
                }
                return Unit.INSTANCE;
            default:
                if (this.state.getCreateUserError() == CreateUserError.HIGH_RISK_USER) {
                    this.fragment.requireActivity().finish();
                } else {
                    this.fragment.getReviewViewModel().onDismissDialog();
                }
                return Unit.INSTANCE;
        }
    }
}
