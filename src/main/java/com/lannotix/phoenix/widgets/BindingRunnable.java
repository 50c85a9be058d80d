/*
 * Defers a binding update as a Runnable, where the index decides how the stored binding and
 * payload are cast: as an action button discount bind or as a product card price animation.
 */
package com.lannotix.phoenix.widgets;

import androidx.viewbinding.ViewBinding;

import com.lannotix.phoenix.databinding.PhoenixActionButtonViewBinding;
import com.lannotix.phoenix.databinding.PhoenixViewProductCardBinding;

public final class BindingRunnable implements Runnable {
    public final int index;
    public final ViewBinding binding;
    public final Object payload;

    public BindingRunnable(ViewBinding binding, Object payload, int index) {
        this.index = index;
        this.binding = binding;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The casts happen only when run() executes, so a binding or payload of the wrong class
        // for the chosen index throws ClassCastException here rather than at construction.
        switch (this.index) {
            case 0:
                ActionButtonView.bindDiscount((PhoenixActionButtonViewBinding) this.binding, (ActionButtonView.Model) this.payload);
                return;
            default:
                ProductCardView.animatePriceChange((PhoenixViewProductCardBinding) this.binding, (ProductCardItem) this.payload);
                return;
        }
    }
}
