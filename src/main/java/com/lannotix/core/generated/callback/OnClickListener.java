/*
 * Wraps a view click into a call on the stored Listener, passing the fixed source id with the
 * clicked view so one listener can serve many views.
 */
package com.lannotix.core.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {

    public final Listener mListener;
    /**
     * Sent back with every click so the listener can tell which view fired.
     */
    public final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View v) {
        mListener._internalCallbackOnClick(mSourceId, v);
    }

    public interface Listener {
        void _internalCallbackOnClick(
            int sourceId,
            android.view.View callbackArg
        );
    }
}
