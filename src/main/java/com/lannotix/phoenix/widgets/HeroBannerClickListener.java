/*
 * Routes a click to one of three static HeroBannerView handlers, passing the banner model, the
 * banner listener and the clicked view unchanged.
 */
package com.lannotix.phoenix.widgets;

import android.view.View;

// Click listener shared by the hero banner's clickable parts; the variant picks the handler.
public final class HeroBannerClickListener implements View.OnClickListener {
    public final int variant;

    public final HeroBannerView.Model model;

    public final HeroBannerListener listener;

    /**
     * Neither reference is checked here; the handler receives them as given on each click.
     */
    public HeroBannerClickListener(HeroBannerView.Model model, HeroBannerListener listener, int variant) {
        this.variant = variant;
        this.model = model;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Variant 0 goes to handleTitle2Click, 1 goes to handleDescription2ClickAlt, and every
        // other value goes to handleDescription2Click.
        switch (this.variant) {
            case 0:
                HeroBannerView.handleTitle2Click(this.model, this.listener, view);
                return;
            case 1:
                HeroBannerView.handleDescription2ClickAlt(this.model, this.listener, view);
                return;
            default:
                HeroBannerView.handleDescription2Click(this.model, this.listener, view);
                return;
        }
    }
}
