/*
 * Click handler that opens the redeem widget on the fragment for the item it was created with.
 * Both switch branches do the same thing: a non-null item is passed to openRedeemWidget.
 */
package app.teltezo.listeners;

import android.view.View;

import com.lannotix.teltezo.model.WidgetRedeemItem;
import com.lannotix.teltezo.ui.RedeemPassFragment;

public final class RedeemItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * May be null, in which case each click is ignored rather than failing.
     */
    public final WidgetRedeemItem item;
    public final RedeemPassFragment fragment;

    public RedeemItemClickListener(WidgetRedeemItem item, RedeemPassFragment fragment, int mode) {
        this.mode=mode;
        this.item=item;
        this.fragment=fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                WidgetRedeemItem redeemItem = this.item;
                if (redeemItem != null) {
                    this.fragment.openRedeemWidget(redeemItem);
                    return;
                }
                return;
            default:
                WidgetRedeemItem redeemItem2 = this.item;
                if (redeemItem2 != null) {
                    this.fragment.openRedeemWidget(redeemItem2);
                    return;
                }
                return;
        }
    }
}
