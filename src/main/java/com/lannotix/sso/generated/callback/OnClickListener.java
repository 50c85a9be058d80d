/*
 * Bridges a platform View click to a Listener: onClick forwards the clicked view together with the
 * id fixed at construction, so one Listener can serve several views and tell them apart by that
 * id.
 */
package com.lannotix.sso.generated.callback;

/**
 * Listener stub implementation for a callback.
 */
public final class OnClickListener implements android.view.View.OnClickListener{
    public final Listener mListener;
    public final int mCallbackId;
    public OnClickListener(Listener listener, int callbackId) {
        mListener = listener;
        mCallbackId = callbackId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mCallbackId, callbackArg_0);
    }
    public interface Listener {
        public void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
