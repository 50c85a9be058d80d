/*
 * Runs a deferred action on a view: the stored target is cast to the view class the variant names
 * and passed to that class's static handler.
 */
package com.lannotix.phoenix.widgets;

// Single Runnable backing posted actions of several views; the variant picks the body.
public final class DeferredViewRunnable implements Runnable {
    public final int variant;

    public final Object target;

    public DeferredViewRunnable(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void run() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                CarouselsView.autoScrollTick((CarouselsView) target);
                return;
            // Any variant but 0 treats the target as a ToolTipView.
            default:
                ToolTipView.showPopup((ToolTipView) target);
                return;
        }
    }
}
