/*
 * Runnable that plays one of two confetti animations on a stored product card binding: the flight
 * animation for classId 0 and the price animation otherwise. This lets the animation be posted and
 * run later.
 */
package com.lannotix.phoenix.widgets;

import com.lannotix.phoenix.databinding.PhoenixViewProductCardBinding;

public final class ProductCardRunnable implements Runnable {
    // Selects which confetti animation this instance plays.
    public final int classId;
    public final PhoenixViewProductCardBinding binding;

    public ProductCardRunnable(PhoenixViewProductCardBinding phoenixViewProductCardBinding, int i) {
        this.classId = i;
        this.binding = phoenixViewProductCardBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The choice is fixed at construction, so every run call replays the same animation on the
        // same binding.
        switch (this.classId) {
            case 0:
                ProductCardView.playConfettiFlight(this.binding);
                return;
            default:
                ProductCardView.playConfettiPrice(this.binding);
                return;
        }
    }
}
