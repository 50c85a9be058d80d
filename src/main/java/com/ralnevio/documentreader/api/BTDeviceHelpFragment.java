/*
 * Full-screen dialog listing which Bluetooth prerequisites the user still has to meet.
 * onCreateView inflates the layout, sets localized texts from DocumentReader and wires three
 * action buttons and the skip button to StateActionTask with indices 0 to 3; updatedUI then hides
 * each action button whose condition (Bluetooth on, location service on, scan or fine-location
 * permission granted) is already met. The host activity becomes the dismiss listener in onAttach,
 * is notified from onDismiss and released in onDetach. onStart and onResume make the window fill
 * the screen and hide the system bars.
 */
package com.ralnevio.documentreader.api;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import util.LogMessageBuilder;

import com.ralnevio.common.utils.PermissionUtil;
import com.ralnevio.documentreader.api.internal.permission.BluetoothSettingsHelper;

/**
 * Bluetooth information panel fragment
 * Help for the users to understand what help needed to prepare bluetooth device
 */
public class BTDeviceHelpFragment extends DialogFragment {
    /**
     * The three buttons are assigned in onCreateView and updatedUI dereferences them, so updatedUI
     * must not reach them before the view exists.
     */
    public Button enableBluetoothButton;
    public Button permissionButton;
    public DialogInterface.OnDismissListener dismissListener;
    public Button enableLocationButton;

    public BTDeviceHelpFragment(){
    }
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            dismissListener = (DialogInterface.OnDismissListener) activity;
        }
        if (DocumentReader.Instance().getLocalizationCallback() != null) {
            LogMessageBuilder.applyLocalization(DocumentReader.Instance().getLocalizationCallback().get());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is created, so the full-screen theme applies to
        // it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.help_bt_device_fragment, container);

        TextView instructionText = view.findViewById(R.id.instructionTxt);

        TextView batteryLevelText = view.findViewById(R.id.bleEnableTxt);
        TextView devicePhoneText = view.findViewById(R.id.torchOnPhoneTxt);
        TextView torchOnText = view.findViewById(R.id.torchOnTxt);

        enableBluetoothButton = view.findViewById(R.id.enableBtBtn);
        enableBluetoothButton.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strEnableBluetooth));
        enableBluetoothButton.setOnClickListener(new StateActionTask(this, 0));

        permissionButton = view.findViewById(R.id.permissionBtn);
        permissionButton.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strAllowUsingBluetooth));
        permissionButton.setOnClickListener(new StateActionTask(this, 1));

        enableLocationButton = view.findViewById(R.id.enableLocationBtn);
        enableLocationButton.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strEnableLocation));
        enableLocationButton.setOnClickListener(new StateActionTask(this, 2));
        // Called only after all three buttons are assigned, since it sets each one's visibility.
        updatedUI();

        ImageButton skipHelpDialogButton = view.findViewById(R.id.skipHelpBtn);
        skipHelpDialogButton.setOnClickListener(new StateActionTask(this, 3));

        instructionText.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strMakeSure));

        batteryLevelText.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strBluetoothEnabled));
        showBullet(batteryLevelText);

        devicePhoneText.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strAuthenticatorAttached));
        showBullet(devicePhoneText);

        torchOnText.setText(DocumentReader.Instance().getRegString(view.getContext(), null, R.string.strAuthenticatorTurnedOn));
        showBullet(torchOnText);
        return view;
    }

    /**
     * Wraps the current text and applies the bullet span over its first character, so the text
     * must be non-empty or setSpan fails; the context is read during onCreateView, while the
     * fragment is attached.
     */
    public void showBullet(TextView textView){
        BulletSpanWithRadius bulletSpan = new BulletSpanWithRadius(
                10, 20, getContext().getResources().getColor(R.color.reg_purple));
        SpannableStringBuilder ssb = new SpannableStringBuilder(textView.getText());
        ssb.setSpan(bulletSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(ssb);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the fragment no longer holds the activity after detaching.
        dismissListener = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Forwards the dismissal to the host, which for BTDeviceActivity re-hides the navigation
        // and status bars.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        View dialogLayout = getView();
        if (dialogLayout == null) return;
        // Re-applied on every resume because the system can show the bars again while the dialog
        // is in the background.
        dialogLayout.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onStart() {
        super.onStart();

        // safety check
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the window exists only
        // once the dialog is created, so sizing happens here in onStart.
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }

    public void updatedUI() {
        // Returns early when detached because the setting and permission checks need an Activity;
        // this lets BTDeviceActivity call it whenever the fragment reports being visible.
        if(getActivity() == null){
            return;
        }
        enableBluetoothButton.setVisibility(BluetoothSettingsHelper.isBluetoothEnabled(getActivity())
                ? View.GONE : View.VISIBLE);
        enableLocationButton.setVisibility(BluetoothSettingsHelper.isLocationServiceEnabled(getActivity())
                ? View.GONE : View.VISIBLE);

        // From API level S onward the permission button tracks BLUETOOTH_SCAN; on earlier levels
        // it tracks ACCESS_FINE_LOCATION.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S){
            permissionButton.setVisibility(PermissionUtil.isPermissionGranted(getActivity(),
                    Manifest.permission.BLUETOOTH_SCAN)? View.GONE : View.VISIBLE);
        } else{
            permissionButton.setVisibility(PermissionUtil.isPermissionGranted(getActivity(),
                    Manifest.permission.ACCESS_FINE_LOCATION)? View.GONE : View.VISIBLE);
        }
    }
}
