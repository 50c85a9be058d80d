/*
 * Turns an Android view click into a call on a Listener, passing an int position fixed when this
 * adapter is built, so one Listener can serve many views.
 */
package com.lannotix.mobile.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public interface Listener {
        public void onPositionClick(int position);
    }

    final Listener listener;

    final int position;

    public OnClickListener(Listener listener, int position) {
        this.listener = listener;
        this.position = position;
    }
    @Override
    public final void onClick(android.view.View callbackArg_0) {
        // The clicked view is not used; only the stored position reaches the listener.
        listener.onPositionClick(position);
    }
}
