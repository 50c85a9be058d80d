/*
 * Click handler for the point transaction screen, chosen by classId: 0 leaves the screen through
 * the back-press helper, 1 navigates to the expiry points destination through the fragment's nav
 * controller, and any other value asks the recent transaction adapter to refresh.
 */
package app.zenlalin.ui;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionFragment;
import com.lannotix.bigrewards.zenlaLinHistory.PointTransactionFragmentDirections;
import com.lannotix.core.utils.CoreExtensionsKt;

public final class PointTransactionClickListener implements View.OnClickListener {
    public final int classId;
    public final PointTransactionFragment fragment;

    public PointTransactionClickListener(PointTransactionFragment pointTransactionFragment, int classId) {
        this.classId = classId;
        this.fragment = pointTransactionFragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.classId) {
            case 0:
                CoreExtensionsKt.onBackPressed(this.fragment);
                return;
            case 1:
                // findNavController requires the fragment to sit inside a navigation host;
                // otherwise it throws.
                FragmentKt.findNavController(this.fragment)
                        .navigate(PointTransactionFragmentDirections.Companion.actionToExpiryPointsFragment());
                return;
            default:
                this.fragment.getRecentTransactionAdapter().refresh();
                return;
        }
    }
}
