/*
 * Dialog that asks for a fingerprint and reports the outcome through DialogCallback. onCreateView
 * wires the two buttons and builds a FingerprintUiHelper around the icon and status text, passing
 * this fragment as the helper's Callback. onResume starts authentication through the helper's
 * manager and onPause cancels it, so the sensor is listened to only while the dialog is resumed.
 * onAuthenticated and onError both dismiss the dialog. onSuccess is sent only after
 * authentication, and onCancel only from the second button.
 */
package com.lannotix.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.lannotix.sso.R;
import com.lannotix.util.FingerprintUiHelper;
import com.lannotix.util.LogHelper;

@TargetApi(23)
public class FingerprintDialogFragment extends DialogFragment implements FingerprintUiHelper.Callback {

    private Button cancelButton;
    private Button secondDialogButton;
    private View container;
    /**
     * Set only by newInstance; with null, both success and cancel still dismiss the dialog but
     * report nothing.
     */
    private DialogCallback callback;
    private FingerprintManagerCompat.CryptoObject cryptoObject;
    private FingerprintUiHelper uiHelper;
    /**
     * Defaults to NEWFINGERPRINT_ENROLLED unless the caller sets it.
     */
    public FingerprintDialogFragment.STAGE stage = STAGE.NEWFINGERPRINT_ENROLLED;

    public enum STAGE {
        NEWFINGERPRINT_ENROLLED, LOGIN_WITH_FINGERPRINT
    }

    public static FingerprintDialogFragment newInstance(DialogCallback callbackLocal) {
        FingerprintDialogFragment fragment = new FingerprintDialogFragment();
        fragment.callback = callbackLocal;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps callback and cryptoObject, which are not saved to the
        // arguments, across configuration changes.
        setRetainInstance(true);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().setTitle("Fingerprint Authentication");
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        cancelButton = v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dismisses without calling the callback, unlike the second button, which
                // reports onCancel first.
                dismiss();
            }
        });

        secondDialogButton = v.findViewById(com.lannotix.mobile.R.id.second_dialog_button);
        secondDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogHelper.log("FingerprintDialogFragment on cancel");
                if (callback != null) {
                    callback.onCancel();
                }
                FingerprintDialogFragment.this.dismiss();
            }
        });
        this.container = v.findViewById(com.lannotix.mobile.R.id.fingerprint_container);

        FragmentActivity activity = getActivity();
        getActivity().getSystemService(FingerprintManagerCompat.class);
        ImageView icon = v.findViewById(com.lannotix.mobile.R.id.fingerprint_icon);
        TextView errorTextView = v.findViewById(com.lannotix.mobile.R.id.fingerprint_status);
        // onResume and onPause dereference uiHelper, so they depend on this assignment in
        // onCreateView.
        uiHelper = new FingerprintUiHelper(activity, icon, errorTextView, this);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        FingerprintUiHelper helper = uiHelper;
        FingerprintManagerCompat.CryptoObject crypto = this.cryptoObject;
        // start listening for a fingerprint when the hardware is usable
        if (helper.isFingerprintAvailable()) {
            // A new signal is made on each resume, because onPause cancels the previous one and
            // clears it.
            helper.cancellationSignal = new CancellationSignal();
            // The flag is reset so that it is true only after onPause cancels this session.
            helper.selfCancelled = false;
            // Flags are 0 and the handler is null; the helper receives the authentication results
            // as the callback.
            helper.fingerprintManager.authenticate(crypto, 0, helper.cancellationSignal, helper, null);
            helper.iconView.setImageResource(2131231331);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        FingerprintUiHelper helper = uiHelper;
        // stop listening while the dialog is not in front
        if (helper.cancellationSignal != null) {
            helper.selfCancelled = true;
            helper.cancellationSignal.cancel();
            helper.cancellationSignal = null;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public interface DialogCallback {
        void onSuccess();

        void onCancel();
    }

    @Override
    public void onAuthenticated() {
        // The callback is notified before dismiss, and a null callback just dismisses the dialog.
        if (callback != null) {
            callback.onSuccess();
        }
        dismiss();
    }

    @Override
    public void onError() {
        LogHelper.log("This is error on fingerprint dialog fragment");
        dismiss();
    }
}
