/*
 * Click handler for a plan-passes row that reports which link was tapped to the adapter's
 * listener, identified by the passes' slug. Mode 0 reports terms and conditions and any other mode
 * reports the FAQ. The listener and passes are fixed at construction, while the slug is read at
 * click time.
 */
package teltezo.planpasses;

import android.view.View;

import com.lannotix.teltezo.model.ActiveUnlimitedPasses;
import com.lannotix.teltezo.ui.adapters.PlanPassesListAdapter;
import com.lannotix.teltezo.ui.adapters.PlanPassesViewHolder;

public final class PlanPassesClickListener implements View.OnClickListener {
    public final int mode;
    public final PlanPassesListAdapter.PlanPassesListAdapterListener listener;
    public final ActiveUnlimitedPasses passes;

    public PlanPassesClickListener(PlanPassesListAdapter.PlanPassesListAdapterListener planPassesListAdapterListener, ActiveUnlimitedPasses activeUnlimitedPasses, int mode) {
        this.mode=mode;
        this.listener=planPassesListAdapterListener;
        this.passes=activeUnlimitedPasses;
    }

    @Override
    public final void onClick(View view) {
        PlanPassesListAdapter.PlanPassesListAdapterListener listener = this.listener;
        ActiveUnlimitedPasses passes = this.passes;
        switch (this.mode) {
            case 0:
                int defaultIndex = PlanPassesViewHolder.DEFAULT_INDEX;
                // Both listener and passes must be non-null, because they are dereferenced
                // directly with no check.
                listener.onTermsAndConditionClicked(passes.getSlug());
                return;
            default:
                int defaultIndex2 = PlanPassesViewHolder.DEFAULT_INDEX;
                listener.onFaqClicked(passes.getSlug());
                return;
        }
    }
}
