/*
 * Runs one of three navigation actions for an SSO fragment, chosen by the kind code. Each action
 * goes through the SSO bridge held on the profile-info companion. Nothing happens if the fragment
 * is detached, so it has no context or activity, or if no bridge has been registered. Kind 0 and
 * any kind other than 1 navigate to the main fragment. Kind 1 opens the chat activity.
 */
package app.sso.callbacks2;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lannotix.sso.SSOFragment;
import com.lannotix.sso.account.view.ProfileInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SSOFragmentActions implements Function0 {
    public final int kind;

    public final SSOFragment this$0;

    public SSOFragmentActions(SSOFragment sSOFragment, int kind) {
        this.kind = kind;
        this.this$0 = sSOFragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.this$0;
        // Only 0 and 1 are matched. Any other kind behaves exactly like 0.
        switch (this.kind) {
            case 0:
                {
                    int requestCode = SSOFragment.requestCode;
                    // A fragment not attached to a host returns no context, so the navigation is
                    // skipped instead of failing.
                    Context context = fragment.getContext();
                    if (context != null) {
                        ProfileInfoFragment.SSOBridge ssoBridge = ProfileInfoFragment.Companion.getSsoBridge();
                        if (ssoBridge != null) {
                            ssoBridge.navigateToMainFragment(context);
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int requestCode = SSOFragment.requestCode;
                    // The chat screen is opened from the activity rather than the plain context,
                    // so this branch requires the fragment to be attached to an activity.
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        ProfileInfoFragment.SSOBridge ssoBridge = ProfileInfoFragment.Companion.getSsoBridge();
                        if (ssoBridge != null) {
                            // Both extra arguments are passed as empty strings.
                            ssoBridge.openAvaChatActivity(activity, "", "");
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    int requestCode = SSOFragment.requestCode;
                    Context context = fragment.getContext();
                    if (context != null) {
                        ProfileInfoFragment.SSOBridge ssoBridge = ProfileInfoFragment.Companion.getSsoBridge();
                        if (ssoBridge != null) {
                            ssoBridge.navigateToMainFragment(context);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
