/*
 * Receives the result of the deep-link lookup that searchFlights starts. If the fragment still has
 * an activity, it hides the progress indicator. It then opens the returned URL in the main
 * activity's web view, or shows the no-record message when there is no usable URL and the fragment
 * is still added.
 */
package com.lannotix.fragment;

import android.text.TextUtils;

import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.DeepLinkAPICallBack;
import com.lannotix.mobile.MainActivity;
import com.lannotix.mobile.R;
import com.lannotix.util.LogHelper;

import java.util.Objects;

class NewSearchFlightFragment$11 implements DeepLinkAPICallBack.GetCallBack {
    final NewSearchFlightFragment fragment;

    NewSearchFlightFragment$11(NewSearchFlightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDeepLinkResult(ConnectionHolder.ConnResult result, String deepLinkURL) {
        // With no activity there is nothing to cast, so the whole callback is skipped and the
        // progress indicator is not touched.
        if (this.fragment.getActivity() != null) {
            ((MainActivity) Objects.requireNonNull(this.fragment.getActivity())).hideProgress();
            // A SUCCESS result whose URL is null or empty still goes to the message branch.
            if (result == ConnectionHolder.ConnResult.SUCCESS && !TextUtils.isEmpty(deepLinkURL)) {
                LogHelper.logDebug("openPWADeepLinkURL Inside deepLinkAPIDidFinished -> url : " + deepLinkURL);
                ((MainActivity) this.fragment.getActivity()).openWebView(deepLinkURL, true, false, false, false);
            } else if (this.fragment.isAdded()) {
                ((MainActivity) Objects.requireNonNull(this.fragment.getActivity())).showMessage(this.fragment.getActivity(), this.fragment.getString(R.string.NoRecord), false);
            }
        }
    }
}
