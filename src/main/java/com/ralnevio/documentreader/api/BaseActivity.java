/*
 * Base activity that refuses to start unless DocumentReader reports it is ready, notifying the
 * client with an error and finishing otherwise, and then applies the client's localization. It
 * extends the parent's broadcast actions with two class-name actions and dispatches them: the
 * ParamsCustomization action calls performCustomization, and the UniversalDataTransceiver action
 * unpacks a request, a sync flag and a hash from the intent extras and passes them to
 * performRequestFromCore on a new thread.
 */
package com.ralnevio.documentreader.api;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import util.LogMessageBuilder;

import com.ralnevio.common.VideoRecordingActivity;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.ParamsCustomization;

import java.util.HashSet;
import java.util.Set;

/**
 * Activity provides callback methods for the user.
 */
abstract class BaseActivity extends VideoRecordingActivity {
    /**
     * Set when onCreate finishes the activity because the reader was not ready; subclasses can
     * check it to skip their own setup.
     */
    public boolean startBlocked = false;

    public BaseActivity() {}

    @Override
    @CallSuper
    public Set<String> getBroadcastActions() {
        // Copies the parent's set into a new HashSet so adding the two actions leaves the parent's
        // set unchanged.
        Set<String> broadcastActions = new HashSet<>(super.getBroadcastActions());
        broadcastActions.add(ParamsCustomization.class.getCanonicalName());
        broadcastActions.add(UniversalDataTransceiver.class.getCanonicalName());
        return broadcastActions;
    }

    public abstract void performCustomization();

    public abstract void performRequestFromCore(RequestResponseData requestResponseData, boolean syncMode, String hashValue);

    public boolean isAllowToStartActivity() {
        if (!DocumentReader.Instance().isReady()) {
            // Refreshes online processing, logs, then reports code 4 with error code 1 and
            // finishes the activity.
            ProxyFunctionality.refreshOnlineProcessing();
            RegulaLog.e("Document reader is not ready");
            DocumentReader.Instance().notifyClientAndFinishActivity(this, 4,
                    new DocumentReaderException(1,
                            "Initialization has not performed yet, or it passed with an error"));
            return false;
        }
        return true;
    }

    @Override
    @CallSuper
    @SuppressLint("SourceLockedOrientationActivity")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate, so the localization step below and any subclass code
        // after super.onCreate still run; startBlocked is how subclasses see that the start was
        // refused.
        if(!isAllowToStartActivity()) {
            RegulaLog.e("Don't allow to start activity");
            startBlocked = true;
            finish();
        }

        if (DocumentReader.Instance().getLocalizationCallback() != null) {
            LogMessageBuilder.applyLocalization(DocumentReader.Instance().getLocalizationCallback().get());
        }
    }

    @Override
    @CallSuper
    public void performBroadcast(Intent broadcastIntent) {
        super.performBroadcast(broadcastIntent);
        if (broadcastIntent == null) return;
        String action = broadcastIntent.getAction();
        // Actions are compared with the canonical class names, the same strings added in
        // getBroadcastActions.
        if (action.equals(ParamsCustomization.class.getCanonicalName())) {
            performCustomization();

        } else if (action.equals(UniversalDataTransceiver.class.getCanonicalName())) {

            RequestResponseData requestDataObject = (RequestResponseData) broadcastIntent.getSerializableExtra("UDT_ExtraParam");
            boolean forCallSync = broadcastIntent.getBooleanExtra("UDT_ExtraParam_Sync", false);
            String hashValueReceived = broadcastIntent.getStringExtra("UDT_ExtraParam_Hash");
            // Each broadcast gets its own thread, so performRequestFromCore runs off the main
            // thread and several requests may run at once; implementations must not touch views
            // directly.
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    performRequestFromCore(requestDataObject, forCallSync, hashValueReceived);
                }
            });

            thread.start();
        }
    }
}
