/*
 * Drives a fingerprint prompt's icon and status text from FingerprintManagerCompat callbacks and
 * reports the outcome to a Callback after a short delay. Each error or hint shows for 1600 ms
 * before resetRunnable restores the idle prompt. A success shows a recognised message and calls
 * onAuthenticated 1300 ms later. While the public selfCancelled flag is true, error callbacks
 * change nothing and onError is never called.
 */
package com.lannotix.util;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Small helper class to manage anything related to the UI.
 */
public class FingerprintUiHelper extends FingerprintManagerCompat.AuthenticationCallback {
    private final Context context;
    private final Callback callback;
    public final ImageView iconView;
    public final FingerprintManagerCompat fingerprintManager;
    private final TextView errorText;
    public boolean selfCancelled;
    public CancellationSignal cancellationSignal;
    /**
     * Constructor for {@link FingerprintUiHelper}.
     */
    public FingerprintUiHelper(Context context,
                        ImageView iconView,
                        TextView errorText,
                        Callback callback) {
        this.context = context;
        this.iconView = iconView;
        this.errorText = errorText;
        this.callback = callback;
        fingerprintManager = FingerprintManagerCompat.from(context);
    }

    /**
     * Check availability of fingerprint
     * @return status fingerprint
     */
    public final boolean isFingerprintAvailable() {
        // Needs both a sensor and at least one enrolled fingerprint; if either is missing, this
        // returns false.
        return this.fingerprintManager.isHardwareDetected() && this.fingerprintManager.hasEnrolledFingerprints();
    }

    /**
     * On failure
     */
    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {
        // An error ends the attempt, so onError runs after the message has shown for 1600 ms.
        if (!selfCancelled) {
            showError(errString);
            iconView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onError();
                }
            }, 1600L);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help hints only update the text and never reach the callback.
        showError(helpString);
    }

    /**
     * On failure
     */
    @Override
    public void onAuthenticationFailed() {
        // A non-matching read shows a retry message, scanning continues, and the callback is not
        // told.
        showError("Fingerprint not recognized. Try again");
    }

    /**
     * On fingerprint matched
     */
    @Override
    public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
        // Cancelling a pending reset keeps the idle prompt from replacing the success text during
        // the 1300 ms before onAuthenticated.
        errorText.removeCallbacks(resetRunnable);
        iconView.setImageResource(2131231112);
        errorText.setTextColor(ResourcesCompat.getColor(context.getResources(),
                2131100073, null));
        errorText.setText("Fingerprint recognized");
        iconView.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onAuthenticated();
            }
        }, 1300L);
    }

    /**
     * For showing status in dialog
     * @param error
     */
    private void showError(CharSequence error) {
        iconView.setImageResource(2131231111);
        errorText.setText(error);
        errorText.setTextColor(ResourcesCompat.getColor(context.getResources(),
                2131100099, null));
        // The previous reset is removed first, so each error gets a full 1600 ms. For example, a
        // second error 1000 ms after the first pushes the reset to 2600 ms after the first.
        errorText.removeCallbacks(resetRunnable);
        errorText.postDelayed(resetRunnable, 1600L);
    }
    private Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            errorText.setTextColor(ResourcesCompat.getColor(context.getResources(),
                    2131100099, null));
            errorText.setText("Touch sensor");
            iconView.setImageResource(2131231331);
        }
    };
    public interface Callback {
        void onAuthenticated();
        void onError();
    }

}
