/*
 * Runs the chip-reading screen, which waits for a document chip from either the phone's own NFC
 * adapter or an external Bluetooth reader and passes the tag to RfidViewModel to read. Phone path:
 * onResume registers the adapter-state receiver and foreground dispatch, and a discovered tag
 * arrives in onNewIntent, which wraps its IsoDep in an IsoDepTag. Bluetooth path:
 * onBleServiceConnected leads through battery and MTU callbacks to startPolling, and the ATR
 * response stores a BleNfcTag and relaunches this activity single-top, so onNewIntent reads the
 * stored tag. The view model's LiveData drives the progress views, and onRfidReadingFinished
 * either schedules a retry or closes the screen. The needToStopPolling flag, shared by all these
 * paths, decides whether completeUsingBleDevice stops the external reader's polling.
 */
package com.ralnevio.documentreader.api;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.PermissionUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.ble.BleWrapperCallback;
import com.ralnevio.documentreader.api.ble.callback.BleManagerCallback;
import com.ralnevio.documentreader.api.enums.eRFID_ErrorCodes;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.helpers.DocumentReaderHelper;
import com.ralnevio.documentreader.api.internal.utils.NfcUtil;
import com.ralnevio.documentreader.api.internal.viewmodel.rfid.RfidViewModel;
import com.ralnevio.documentreader.api.internal.viewmodel.rfid.RfidViewModelFactory;
import com.ralnevio.documentreader.api.nfc.BleNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepTag;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import tasks.FinishRunnable;

/**
 * Rfid activity.
 * <p>
 * Used to read NFC.
 */
public class RfidActivity extends BTDeviceActivity {
    public static final int DEFAULT_FLAG;
    /**
     * Started by refreshStatusText and cancelled when reading finishes and in onDestroy. Each
     * refreshStatusText call that is not reading adds the alpha and translation animators to it
     * again before starting it.
     */
    public final AnimatorSet animatorSet = new AnimatorSet();
    public View logoLayout;
    public TextView logoLabel;
    public ImageView batteryImage;
    public ImageView bleStateImage;
    public NfcAdapter nfcAdapter;
    /**
     * Starts true. It is cleared when the Bluetooth reader connects, when the MTU is set and after
     * onNewIntent starts a read. It is set again on skip, on back, on a refused start and on a
     * final, non-retry finish. completeUsingBleDevice stops polling only while it is true.
     */
    public boolean needToStopPolling = true;
    public RfidViewModel viewModel;

    public RelativeLayout statusLayout;
    public TextView statusText;
    public ProgressBar rfidProgressBar;
    public TextView currentDataGroupText;
    public ImageView nfcAnimationFront;
    public ImageView nfcAnimationBack;
    public ImageView rfidStatusIndicator;
    public Button enableNfcButton;
    public ImageButton skipButton;
    public LinearLayout torchStatusLayout;

    static {
        DEFAULT_FLAG = 0x0;
    }

    /**
     * Only the NFC adapter state action is handled. On the Bluetooth path, turning phone NFC on
     * stops the external reader's polling, and turning it off restarts the MTU and polling chain
     * once Bluetooth is ready. The enable-NFC button is refreshed in every case.
     */
    public final BroadcastReceiver adapterStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (action != null && action.equals(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED)) {
                if (shouldUseBleDevice()) {
                    if (isNfcEnabled()) {
                        if (bleWrapper != null && bleWrapper.isConnected()) {
                            bleWrapper.stopPolling();
                        }
                    } else if (isBluetoothReadyForUse()) {
                        requestMtu();
                    }
                }
                updateNfcButtonVisibility();
            }
        }
    };

    /**
     * False on devices without NFC hardware, where getDefaultAdapter returns null, as well as when
     * NFC is switched off.
     */
    public final boolean isNfcEnabled() {
        return nfcAdapter != null && nfcAdapter.isEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate, so overrides the base class may reach during creation,
        // such as isAllowToStartActivity, which reads this field, see the adapter.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        super.onCreate(savedInstanceState);
        // When the base class blocks the start, no layout is inflated and every view field stays
        // null, so nothing below may run.
        if (startBlocked) {
            return;
        }
        setContentView(R.layout.reg_activity_rfid);

        // Safe orientation values 2, 3 and 4 force sensor landscape and 1 forces portrait. Any
        // other value leaves the manifest orientation unchanged.
        if (ProxyFunctionality.getSafeOrientation() == 2 ||
                ProxyFunctionality.getSafeOrientation() == 3 ||
                ProxyFunctionality.getSafeOrientation() == 4) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else if (ProxyFunctionality.getSafeOrientation() == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        skipButton = findViewById(R.id.skipRfidBtn);
        enableNfcButton = findViewById(R.id.enableNfcBtn);

        rfidProgressBar = findViewById(R.id.rfidProgress);
        torchStatusLayout = findViewById(R.id.torchStatusLl);
        batteryImage = findViewById(R.id.batteryIv);
        bleStateImage = findViewById(R.id.bleStateIv);
        if (!DocumentReader.Instance().functionality().isShowCloseButton())
            skipButton.setVisibility(View.GONE);

        statusLayout = findViewById(R.id.statusLayout);
        statusText = findViewById(R.id.rfidStatus);
        statusText.setText(DocumentReader.Instance().getRegString(this, null, R.string.strPlacePhoneOnDoc));

        currentDataGroupText = findViewById(R.id.currentRfidDgTv);
        nfcAnimationBack = findViewById(R.id.nfcAnimationBack);
        nfcAnimationFront = findViewById(R.id.nfcAnimFront);
        rfidStatusIndicator = findViewById(R.id.rfidStatusIndicator);
        logoLabel = findViewById(R.id.logoLabel);
        logoLayout = findViewById(R.id.regulaLogoLayout);
        viewModel = new ViewModelProvider(this, new RfidViewModelFactory(getApplication())).get(RfidViewModel.class);

        // Taken from the view model, which survives recreation. A recreated screen in mid-read
        // therefore does not restart the placement animation in refreshStatusText.
        isReading = Boolean.TRUE.equals(viewModel.getReadingState().getValue());

        enableNfcButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_NFC_SETTINGS);
                startActivity(intent);
            }
        });
        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RegulaLog.d("Clicked on skip button");
                needToStopPolling = true;
                completeUsingBleDevice();
                DocumentReader.Instance().notifyClientAndFinishActivity(RfidActivity.this, 3, null);
            }
        });
        if (DocumentReader.Instance().initResponse.isShowLogo()) {
            logoLayout.setVisibility(View.VISIBLE);
            logoLabel.setTextColor(getResources().getColor(R.color.blackText));
        }
        torchStatusLayout.setVisibility(View.INVISIBLE);

        // The back image is picked from the document type and text field type 1. Type 2 with "USA"
        // gets the full-passport drawable, type 2 otherwise the passport drawable, and anything
        // else the ID drawable. Results may be null, which leaves the country null.
        int mainPageType = DocumentReaderHelper.getDocumentType(DocumentReader.Instance().results);
        String docCountry = DocumentReader.Instance().results == null ? null : DocumentReader.Instance().results.getTextFieldValueByType(1);
        if (docCountry != null && mainPageType == 2 &&
                docCountry.equals("USA")) {
            nfcAnimationBack.setImageResource(R.drawable.reg_nfc_full_passport);
            // The drawable id is also stored as the view tag, because refreshStatusText reads it
            // back to choose how far the image moves.
            nfcAnimationBack.setTag(R.drawable.reg_nfc_full_passport);
        } else if (mainPageType == 2) {
            nfcAnimationBack.setImageResource(R.drawable.reg_nfc_passport);
            nfcAnimationBack.setTag(R.drawable.reg_nfc_passport);
        } else {
            nfcAnimationBack.setImageResource(R.drawable.reg_nfc_id);
            nfcAnimationBack.setTag(R.drawable.reg_nfc_id);
        }

        // Must follow the image and tag setup above, because the animation it posts reads the tag.
        updateStatusView();

        // LiveData observers are bound to this activity's lifecycle. They receive updates only
        // while it is started and are removed when it is destroyed.
        viewModel.getReadingState().observe(RfidActivity.this, new RfidStateObserver(this, 0));
        viewModel.getDataGroupState().observe(RfidActivity.this, new RfidStateObserver(this, 1));
        viewModel.getProgressState().observe(RfidActivity.this, new RfidStateObserver(this, 2));
        viewModel.getFinishReadingState().observe(RfidActivity.this, new RfidStateObserver(this, 3));
        viewModel.getRfidProcessState().observe(RfidActivity.this, new RfidProcessObserver());
        viewModel.getRfidTimeoutState().observe(RfidActivity.this, new RfidStateObserver(this, 4));
    }

    /**
     * With a supported Bluetooth reader, the torch status row showing battery and connection icons
     * is shown. The button is relabelled to disable phone NFC, and the reader image is placed
     * behind the document image. Otherwise the phone image is drawn over the document image.
     */
    public final void updateStatusView() {
        if (ProxyFunctionality.supportsBleDevice(bleWrapper)) {
            torchStatusLayout.setVisibility(View.VISIBLE);
            enableNfcButton.setText(DocumentReader.Instance().getRegString(this, null, R.string.strDisableNFC));
            nfcAnimationFront.setImageResource(R.drawable.reg_nfc_1120);
            nfcAnimationBack.bringToFront();
        } else {
            nfcAnimationFront.setImageResource(R.drawable.reg_nfc_phone);
            nfcAnimationFront.bringToFront();
        }
        refreshStatusText();
    }

    /**
     * Chooses the placement prompt for the current reader. It hides any earlier result panel and,
     * when no read is under way, starts the looping placement animation.
     */
    public final void refreshStatusText() {
        String newText = DocumentReader.Instance().getRegString(this, null,
                ProxyFunctionality.supportsBleDevice(bleWrapper) ? R.string.strPlace1120OnTheDocument :
                        R.string.strPlacePhoneOnDoc);
        // On devices matched by isWP7Device with a Bluetooth reader, the model number written in
        // the prompt text is swapped for the other one.
        if (CameraUtil.isWP7Device() && ProxyFunctionality.supportsBleDevice(bleWrapper)) {
            newText = newText.replace("1120", "1110");
        }
        statusText.setText(newText);
        statusLayout.setVisibility(View.GONE);
        if (!isReading) {
            // Posted to the view so that the heights used below are measured before the animators
            // are built.
            nfcAnimationBack.post(new Runnable() {
                @Override
                public void run() {
                    String ctr = DocumentReader.Instance().results == null ? null : DocumentReader.Instance().results.getTextFieldValueByType(1);
                    ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(nfcAnimationBack, View.ALPHA, 0f, 1f);
                    alphaAnim.setDuration(getResources().getInteger(R.integer.reg_scale_anim_time));
                    // The back image moves to the front image's height minus its own full height
                    // for the passport and ID drawables, and minus half its height for the
                    // full-passport drawable. For example, a front of 600 px and a passport image
                    // of 400 px move to 200 px, while the full passport moves to 400 px.
                    ObjectAnimator translationAnim = ObjectAnimator.ofFloat(
                            nfcAnimationBack, View.TRANSLATION_Y, nfcAnimationFront.getHeight() - (
                                    (int) nfcAnimationBack.getTag() != R.drawable.reg_nfc_passport &&
                                            (int) nfcAnimationBack.getTag() != R.drawable.reg_nfc_id ?
                                            nfcAnimationBack.getHeight() / 2 :
                                            nfcAnimationBack.getHeight()));
                    // The move repeats forever, going back and forth, until animatorSet is
                    // cancelled. With "USA" in field type 1, each pass takes 2250 ms instead of
                    // 2000 ms.
                    translationAnim.setRepeatCount(ObjectAnimator.INFINITE);
                    translationAnim.setRepeatMode(ObjectAnimator.REVERSE);
                    if (ctr != null && ctr.equals("USA")) {
                        translationAnim.setDuration(2250);
                    } else {
                        translationAnim.setDuration(2000);
                    }
                    animatorSet.playSequentially(alphaAnim, translationAnim);
                    nfcAnimationBack.setVisibility(View.VISIBLE);
                    animatorSet.start();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        RegulaLog.d("onResume");
        performCustomization();
        try {
            // Registered here and unregistered in onPause, so adapter changes are only handled
            // while the screen is in the foreground. A failed registration is only logged.
            IntentFilter nfcAdapterStateIntent = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
            registerReceiver(adapterStateReceiver, nfcAdapterStateIntent);
        } catch (Exception ex) {
            RegulaLog.e(ex);
        }
        updateNfcButtonVisibility();
    }

    /**
     * Three cases. With a supported Bluetooth reader, the button shows only while phone NFC is on.
     * On the phone path, NFC being on hides the button and, once the reader is ready and the NFC
     * permission is granted, enables foreground dispatch, while NFC being off shows the button.
     * When the Bluetooth path is configured but not yet supported, the button is left as it is.
     */
    public final void updateNfcButtonVisibility() {
        if (ProxyFunctionality.supportsBleDevice(bleWrapper)) {
            enableNfcButton.setVisibility(isNfcEnabled() ? View.VISIBLE : View.GONE);
        } else if (!shouldUseBleDevice()) {
            if (isNfcEnabled()) {
                enableNfcButton.setVisibility(View.GONE);
                if (DocumentReader.Instance().isReady() && PermissionUtil.isPermissionGranted(getApplicationContext(), Manifest.permission.NFC))
                    NfcUtil.setupForegroundDispatch(this, nfcAdapter);
            } else {
                enableNfcButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBleServiceConnected() {
        updateStatusView();

        updateNfcButtonVisibility();

        // A BleNfcTag already in the view model means a chip was detected earlier, so the base
        // class handling is used instead of restarting the connection sequence.
        if (viewModel.getNfcTag() instanceof BleNfcTag) {
            super.onBleServiceConnected();
        } else {
            if (bleWrapper != null && bleWrapper.isConnected()) {
                bleStateImage.setColorFilter(Color.GREEN);
                // If the battery was read before, onDeviceConnected is replayed to refresh the
                // icons. Otherwise a model number containing "1120" reads the battery first, and
                // onBatteryValueReceived then calls requestMtu. Every other model goes straight to
                // requestMtu.
                if (batteryValueRequested) {
                    bleCallback.onDeviceConnected(null);
                } else {
                    if (bleWrapper != null && bleWrapper.isConnected()) {
                        final String modelName = bleWrapper.getModelNumber();
                        if (modelName != null && modelName.contains("1120")) {
                            RegulaLog.d("Read battery level");
                            bleWrapper.readBatteryLevel();
                            return;
                        }
                    }
                    RegulaLog.d("Request new mtu");
                    requestMtu();
                }
            }
        }
    }

    /**
     * Does nothing while phone NFC is on, so the external reader polls only with phone NFC off.
     * The adapter receiver calls this again when NFC is switched off. bleWrapper is dereferenced
     * here without a null check, so callers must have a wrapper. Both branches end in
     * onMtuChanged, which starts polling.
     */
    public final void requestMtu() {
        if (isNfcEnabled())
            return;
        if (bleWrapper.isMtuValueMax()) {
            bleCallback.onMtuChanged(512);
        } else {
            bleWrapper.requestMaxMtu();
        }
    }

    @Override
    public BleManagerCallback getBleManagerCallbacks() {
        return bleCallback;
    }

    /**
     * Drives the external reader: connection and battery, then MTU, then polling, then the ATR
     * response, which hands the tag to the view model and delivers it to onNewIntent.
     */
    public final BleManagerCallback bleCallback = new BleWrapperCallback() {

        @Override
        public void onDeviceStopSearching() {
            RegulaLog.d("onDeviceStopSearching");
            // The help dialog appears only when the search ends without a connection.
            if (!bleWrapper.isConnected()) {
                showBTDeviceHelpDialog();
            }
        }

        @Override
        public void onDeviceConnected(final BluetoothDevice device) {
            RegulaLog.d("BLE has connected");
            // Clearing the flag keeps completeUsingBleDevice from stopping polling on a live
            // connection.
            needToStopPolling = false;
            if (helpFragment != null && helpFragment.isVisible()) {
                helpFragment.dismiss();
            }
            bleStateImage.setColorFilter(Color.GREEN);

            if (bleWrapper != null) {
                updateBatteryLevel(bleWrapper.getBatteryValue(), batteryImage);
            }
        }

        @Override
        public void onLinkLossOccurred(final BluetoothDevice device) {
            RegulaLog.d("Connection loss");
            onDeviceDisconnected(device);
        }

        @Override
        public void onDeviceDisconnected(final BluetoothDevice device) {
            showBTDeviceHelpDialog();
        }

        @Override
        public void onMtuChanged(final int mtu) {
            needToStopPolling = false;
            bleWrapper.startPolling();
        }

        @Override
        public void onReceivedATRResponse(byte[] atr) {
            // Single-top on an activity already on top delivers this intent to onNewIntent and
            // does not create a new instance. The intent has no NFC action, so onNewIntent takes
            // the branch that reads this stored tag.
            viewModel.setNfcTag(new BleNfcTag(bleWrapper));
            Intent rfidActivityIntent = new Intent(RfidActivity.this, RfidActivity.class);
            rfidActivityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(rfidActivityIntent);
        }

        @Override
        public void onParametersResponse(byte[] responseData) {
            bleWrapper.powerOn();
        }

        // When the card is absent, the tag is cast to BleNfcTag, so this callback relies on the
        // view model holding the tag set from the ATR response.
        @Override
        public void onCardStatusChanged(byte[] statusData, boolean isPresent) {
            if (isPresent) {
                bleWrapper.powerOff();
            } else {
                ((BleNfcTag) viewModel.getNfcTag()).cardAbsent();
            }
        }

        @Override
        public void onBatteryValueReceived(int batteryValue) {
            RegulaLog.d("onCharacteristicNotified battery level: " + batteryValue);
            // Also the continuation of the battery-first branch in onBleServiceConnected. It moves
            // on to the MTU step and then refreshes the battery and connection icons.
            requestMtu();
            bleCallback.onDeviceConnected(null);
        }
    };

    /**
     * Refuses to start in three cases: the external reader path without its Bluetooth API, the
     * phone path without the NFC permission, or no NFC adapter and no external reader path. A
     * refusal reports action 4 with exception code 201 and finishes the screen.
     */
    @Override
    public boolean isAllowToStartActivity() {
        if (!super.isAllowToStartActivity())
            return false;
        boolean cancelled = false;
        String message = null;

        if (nfcAdapter != null || ProxyFunctionality.usesAuthenticatorOrChameleon()) {
            if (ProxyFunctionality.usesAuthenticatorOrChameleon()) {
                if (!DocumentReader.Instance().functionality().isBTDeviceApiPresent()) {
                    message = "BTDevice API is absent. You should include BTDevice API to your project for working with external Rfid device.";
                    cancelled = true;
                }
            } else if (!PermissionUtil.isPermissionGranted(getApplicationContext(), Manifest.permission.NFC)) {
                message = "android.permission.NFC" + " permission is missing in the AndroidManifest.xml";
                cancelled = true;
            }
        } else {
            message = "Please, turn on parameter uvTorchEnable from functionality to read RFID with torch";
            cancelled = true;
        }

        if (cancelled) {
            needToStopPolling = true;
            RegulaLog.d(message);
            DocumentReader.Instance().notifyClientAndFinishActivity(RfidActivity.this,
                    4, new DocumentReaderException(201, message));
            return false;
        } else {
            return true;
        }

    }

    /**
     * Before the base class handles back, the session's tag and SyncManager's request and response
     * queues are cleared and the stop flag is set. This means completeUsingBleDevice stops
     * polling.
     */
    @Override
    public void onBackPressed() {
        needToStopPolling = true;
        DocumentReader.Instance().rfidSession.nfcTag = null;
        SyncManager syncManager = SyncManager.getInstance();
        syncManager.requests.clear();
        syncManager.responses.clear();
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        RegulaLog.d("onPause");
        // Uses the same NFC and permission conditions under which dispatch may have been enabled.
        if (isNfcEnabled() && PermissionUtil.isPermissionGranted(getApplicationContext(), Manifest.permission.NFC)) {
            NfcUtil.stopForegroundDispatch(this, nfcAdapter);
        }
        try {
            // Unregistering a receiver that was never registered throws, for example after a
            // failed registration in onResume. It is caught and logged.
            unregisterReceiver(adapterStateReceiver);
        } catch (Exception ex) {
            RegulaLog.e(ex);
        }
        if (bleWrapper != null) {
            // Removes the Bluetooth callback so reader events stop arriving at this screen while
            // it is paused.
            bleWrapper.removeCallback(bleCallback);
        }
        RegulaLog.d("OnPause: all reg_done");
    }

    @Override
    public void completeUsingBleDevice() {
        RegulaLog.d("completeUsingBleDevice: isNeedToStopPolling=" + needToStopPolling);
        // Polling is stopped only when the flag is set. A read in progress or a connected reader
        // has cleared it.
        if (bleWrapper != null && needToStopPolling) {
            RegulaLog.d("Stop polling");
            bleWrapper.stopPolling();
        }
        super.completeUsingBleDevice();
    }

    @Override
    public void performRequestFromCore(RequestResponseData requestResponseData, boolean isPairing, String hostDeviceName) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending retry and finish runnables, which hold this activity, so none run after it
        // is destroyed.
        mainHandler.removeCallbacksAndMessages(null);
        animatorSet.cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        RegulaLog.d("onNewIntent");
        final String action = intent.getAction();
        // An NFC tech-discovered intent carries a phone tag. Any other intent, such as the
        // single-top relaunch from onReceivedATRResponse, re-reads the tag already held by the
        // view model.
        boolean nfcIntent = action != null && action.equals(NfcAdapter.ACTION_TECH_DISCOVERED);
        RegulaLog.d("Intent received");
        // Notification 1 is sent for every new intent, before the action is checked.
        DocumentReader.Instance().sendRfidNotification(1, null);
        if (nfcIntent) {
            RegulaLog.d("NfcAdapter.ACTION: " + intent.getAction());
            if (intent.getAction() != null && intent.getAction().equals(NfcAdapter.ACTION_TECH_DISCOVERED)) {
                RegulaLog.d("Chip reading started!");
                final Tag nfcTag = (Tag) intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
                RegulaLog.d("nfcTag extracted from NfcAdapter.EXTRA_TAG");
                // A tag without IsoDep support, or a missing extra, is ignored and no read starts.
                if (nfcTag != null) {
                    IsoDep isoDep = IsoDep.get(nfcTag);
                    RegulaLog.d("IsoDep.get(nfcTag) successful");
                    if (isoDep != null) {
                        RegulaLog.d("Passing to fragment");
                        viewModel.readNfcTag(new IsoDepTag(isoDep), null);
                    }
                }
            }
        } else {
            viewModel.readNfcTag(viewModel.getNfcTag(), null);
        }
        // Cleared for both branches, so leaving during a read does not stop the external reader's
        // polling.
        needToStopPolling = false;
    }

    /**
     * Null results are ignored. A restart error code or an empty tag buffer leaves the screen open
     * and schedules RetryRunnable after the configured timeout. Any other code finishes the
     * screen: action 0 only for rfidResult 1, action 4 otherwise. For example, code 1 with a
     * filled buffer shows the success image and closes after 300 ms.
     */
    public void onRfidReadingFinished(DocumentReaderResults results) {
        if (results == null)
            return;
        int errorCode = results.rfidResult;
        int finishAction;
        boolean needToFinishActivity = true;
        currentDataGroupText.setVisibility(View.INVISIBLE);
        rfidProgressBar.setVisibility(View.INVISIBLE);
        animatorSet.cancel();
        // Returns the placement image to its start position after the looping animation is
        // cancelled.
        nfcAnimationBack.animate().translationX(0).translationY(0);

        if (NfcUtil.isRestartRfidErrorCode(errorCode) || SharedObject.tagBufferEmpty) {
            // Need to try to reconnect again.
            RegulaLog.d("Processing finished: failed with retry attempt");
            Bundle data = new Bundle();
            data.putInt("rfid.error.code", errorCode);
            // The error code goes in notification 2 under the "rfid.error.code" key.
            DocumentReader.Instance().sendRfidNotification(2, data);
            mainHandler.postDelayed(new RetryRunnable(this, 0), getResources().getInteger(R.integer.reg_rfid_activity_error_timeout));
            finishAction = 4;
            needToFinishActivity = false;
            // The skip button is shown even when the close button is disabled, so the user can
            // leave after a failure that is being retried.
            skipButton.setVisibility(View.VISIBLE);
        } else {
            RegulaLog.d("Processing finished: closing RFIDActivity, code: " + errorCode);

            finishAction = errorCode == 1 ? 0 : 4;
            needToStopPolling = true;
        }

        String statusMessage;
        DocumentReaderException exception = null;
        int imageId;
        // Failure text is the generic failure string followed by the translated error code. It is
        // also used as the exception message.
        if (finishAction == 4) {
            statusMessage = DocumentReader.Instance().getRegString(this, null, R.string.RFID_Error_Failed) + "\n" + eRFID_ErrorCodes.getTranslation(this, errorCode);
            exception = new DocumentReaderException(statusMessage);
            imageId = R.drawable.reg_fail;
        } else {
            statusMessage = DocumentReader.Instance().getRegString(this, null, R.string.RSDT_RFID_READING_FINISHED);
            imageId = R.drawable.reg_ok;
        }
        statusText.setText(statusMessage);
        rfidStatusIndicator.setImageResource(imageId);
        statusLayout.setVisibility(View.VISIBLE);
        statusLayout.bringToFront();

        // Post and close after 0.3 sec
        final int actionResult = finishAction;
        final DocumentReaderException finalRecognitionException = exception;
        if (needToFinishActivity) {
            mainHandler.postDelayed(new FinishRunnable(this, actionResult, finalRecognitionException, 7), 300);
        } else {
            // On the retry branch, the client is told about the failure at once, without
            // finishing, and the screen waits for RetryRunnable.
            DocumentReader.Instance().notifyClient(actionResult, finalRecognitionException);
        }
    }

    /**
     * Tints layer 2 of the progress drawable, so the progress bar's drawable must be a
     * LayerDrawable with at least three layers.
     */
    @Override
    public void performCustomization() {
        ((LayerDrawable) rfidProgressBar.getProgressDrawable()).getDrawable(2).
                setColorFilter(getResources().getColor(R.color.blackText),
                        PorterDuff.Mode.SRC);
    }

    /**
     * True only when the Bluetooth API is present, the external reader mode is configured and the
     * device is not matched by isChameleonDevice.
     */
    @Override
    public boolean shouldUseBleDevice() {
        return DocumentReader.Instance().functionality().isBTDeviceApiPresent() && ProxyFunctionality.usesAuthenticatorOrChameleon() && !CameraUtil.isChameleonDevice();
    }

    /**
     * Static so that a posted runnable can finish a given activity instance and report the action
     * and exception to the client.
     */
    public static void finishProcessing(RfidActivity activity, int actionResult, DocumentReaderException finalRecognitionException) {
        RegulaLog.d("Processing finished: finished with " + actionResult + " action, exception: " + finalRecognitionException);
        DocumentReader.Instance().notifyClientAndFinishActivity(activity, actionResult, finalRecognitionException);
    }

    /**
     * Read by refreshStatusText to skip the placement animation during a read. onCreate
     * initializes it from the view model's reading state.
     */
    public boolean isReading;
}
