/*
 * Handles clicks on an in-app native interstitial fragment. Mode 0 closes the in-app, and any
 * other mode calls either v or w on the fragment depending on its l flag. The fragment's fields
 * are read on each click, so its state at click time decides the outcome.
 */
package app.action;

import android.app.Activity;
import android.view.View;

import com.clevertap.android.sdk.gif.GifImageView;
import com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment;

public final class InterstitialClickListener implements View.OnClickListener {
    public final int mode;
    public final CTInAppNativeInterstitialFragment fragment;

    public InterstitialClickListener(CTInAppNativeInterstitialFragment cTInAppNativeInterstitialFragment, int i) {
        this.mode = i;
        this.fragment = cTInAppNativeInterstitialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Close: dismiss the in-app, release the GIF and finish the host activity
                CTInAppNativeInterstitialFragment cTInAppNativeInterstitialFragment = this.fragment;
                cTInAppNativeInterstitialFragment.didDismiss(null);
                GifImageView gifImageView = cTInAppNativeInterstitialFragment.o;
                // o may be null, in which case only the dismiss and finish steps run.
                if (gifImageView != null) {
                    gifImageView.clear();
                }
                Activity activity = cTInAppNativeInterstitialFragment.getActivity();
                // getActivity() returns null once the fragment is detached, so finishing is
                // skipped then.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                CTInAppNativeInterstitialFragment cTInAppNativeInterstitialFragment2 = this.fragment;
                if (!cTInAppNativeInterstitialFragment2.l) {
                    cTInAppNativeInterstitialFragment2.w();
                    return;
                } else {
                    cTInAppNativeInterstitialFragment2.v();
                    return;
                }
        }
    }
}
