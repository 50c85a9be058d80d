/*
 * Toggles an ad row's visibility. Index 0 makes both the holder's view and its ad logo VISIBLE;
 * any other index sets both to GONE, which also removes them from layout. Either way invoke
 * returns Unit.INSTANCE, and the holder is fixed at construction.
 */
package chat.ui.handlers;

import android.view.View;

import com.lannotix.chat.ui.epoxy.AdsView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdsVisibilityAction implements Function0 {
    public final int index;
    public final AdsView.AdsViewBindHolder holder;

    public AdsVisibilityAction(
            final AdsView.AdsViewBindHolder adsViewBindHolder,
            final int index) {
        this.index=index;
        this.holder=adsViewBindHolder;
    }

    @Override
    public final Object invoke() {
        final AdsView.AdsViewBindHolder holder;
        switch (this.index){
            case 0 :
                holder = this.holder;
                holder.getView().setVisibility(View.VISIBLE);
                holder.getAdLogo().setVisibility(View.VISIBLE);
                break;
            default:
                holder = this.holder;
                holder.getView().setVisibility(View.GONE);
                holder.getAdLogo().setVisibility(View.GONE);
                break;
        }
        return Unit.INSTANCE;

    }
}
