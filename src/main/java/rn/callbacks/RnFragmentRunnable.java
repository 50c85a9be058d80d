/*
 * Runs one of three exits from a React Native screen hosted in a fragment, picked by a code. Code
 * 0 pops the current React fragment, 1 redirects to the home page, and any other code finishes the
 * hosting activity. The first two go through the helper's shared bridge and need the fragment's
 * context. If either the context or the bridge is missing, the run does nothing.
 */
package rn.callbacks;

import android.app.Activity;
import android.content.Context;

import com.lannotix.rn.RNFragment;
import com.lannotix.rn.RNFragment$broadCastReceiver$1;
import com.lannotix.rn.RnHelper;

public final class RnFragmentRunnable implements Runnable {
    public final int action;
    public final RNFragment fragment;

    @Override // java.lang.Runnable
    public final void run() {
        // The helper singleton is read once per run but used only by codes 0 and 1.
        RnHelper rnHelper = RnHelper.instance;
        switch (this.action) {
            case 0:
                int clinit = RNFragment$broadCastReceiver$1.$r8$clinit;
                Context context = this.fragment.getContext();
                // getContext is null once the fragment is detached, so a run after detachment does
                // nothing.
                if (context != null) {
                    RnHelper.Bridge bridge = rnHelper.getBridge();
                    if (bridge != null) {
                        bridge.popCurrentReactFragment(context);
                    }
                }
                break;
            case 1:
                int clinit2 = RNFragment$broadCastReceiver$1.$r8$clinit;
                Context context2 = this.fragment.getContext();
                if (context2 != null) {
                    RnHelper.Bridge bridge2 = rnHelper.getBridge();
                    if (bridge2 != null) {
                        bridge2.redirectToHomePage(context2);
                    }
                }
                break;
            default:
                int clinit3 = RNFragment$broadCastReceiver$1.$r8$clinit;
                // This branch needs no bridge, and finishing the activity closes the whole host,
                // not only this fragment.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                break;
        }
    }

    public RnFragmentRunnable(RNFragment rNFragment, int i) {
        this.action = i;
        this.fragment = rNFragment;
    }
}
