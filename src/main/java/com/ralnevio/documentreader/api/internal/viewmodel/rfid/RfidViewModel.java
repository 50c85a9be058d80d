/*
 * Holds the observable state of one RFID chip read and the timer that reports a timeout. The
 * constructor passes the localization callback's value, if one is set, to LogMessageBuilder and
 * then arms the timeout. readNfcTag empties the handler's queue, marks reading as started and
 * hands the tag to DocumentReader.readRFID with a completion handler built around this model.
 * clearState blanks five of the six LiveData fields and re-arms the timer, and onCleared drops
 * whatever is still queued.
 */
package com.ralnevio.documentreader.api.internal.viewmodel.rfid;

import shared.LogMessageBuilder;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.ralnevio.documentreader.api.DocumentReader;
import com.ralnevio.documentreader.api.completions.IRfidReaderRequest;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

public class RfidViewModel extends AndroidViewModel {
    public final MutableLiveData<String> dataGroupState;
    public final MutableLiveData<Integer> progressState;
    public final MutableLiveData<Boolean> readingState;
    public final MutableLiveData<RfidProcessState> rfidProcessState;
    public final MutableLiveData<DocumentReaderResults> finishReadingState;
    public final MutableLiveData<Void> rfidTimeoutState;

    public final Handler handler;

    @Nullable
    public IUniversalNfcTag nfcTag;

    public RfidViewModel(@NonNull Application application) {
        super(application);
        dataGroupState = new MutableLiveData<>();
        progressState = new MutableLiveData<>();
        readingState = new MutableLiveData<>();
        rfidProcessState = new MutableLiveData<>();
        finishReadingState = new MutableLiveData<>();
        rfidTimeoutState = new MutableLiveData<>();
        // Bound to the main looper, so the timeout runnable runs on the main thread and every
        // queued callback can be dropped with one call.
        handler = new Handler(Looper.getMainLooper());


        if (DocumentReader.Instance().getLocalizationCallback() != null) {
            LogMessageBuilder.setLocalization(DocumentReader.Instance().getLocalizationCallback().get());
        }

        // The timeout counts from creation until readNfcTag or onCleared empties the handler's
        // queue.
        scheduleTimeout();
    }

    // Signals the RFID timeout after the configured number of seconds
    public final void scheduleTimeout() {
        final Integer timeout = DocumentReader.Instance().functionality().getRfidTimeout();

        // A null, zero or negative timeout arms no timer at all.
        if (timeout != null && timeout > 0) {
            Runnable myRunnable = new Runnable() {
                @Override
                public void run() {
                    // The Void payload is always null, so observers react to the update itself.
                    rfidTimeoutState.postValue(null);
                }
            };

            // Converts seconds to milliseconds: a timeout of 20 gives a delay of 20000.
            handler.postDelayed(myRunnable, timeout * 1000);
        }
    }

    public void clearState() {
        dataGroupState.setValue(null);
        progressState.setValue(null);
        readingState.setValue(null);
        rfidProcessState.setValue(null);
        finishReadingState.setValue(null);

        // rfidTimeoutState is not reset here, and each call queues another runnable alongside any
        // that are still pending.
        scheduleTimeout();
    }

    @Override
    public void onCleared() {
        super.onCleared();

        handler.removeCallbacksAndMessages(null);
    }

    public void readNfcTag(IUniversalNfcTag universalNfcTag, IRfidReaderRequest request) {
        // Cancels the pending timeout so it cannot fire while the chip is being read.
        handler.removeCallbacksAndMessages(null);

        readingState.setValue(true);
        DocumentReader.Instance().readRFID(universalNfcTag, new rfidreader.RfidCompletionHandler(this), request);
    }

    public MutableLiveData<String> getDataGroupState() {
        return this.dataGroupState;
    }

    public MutableLiveData<DocumentReaderResults> getFinishReadingState() {
        return this.finishReadingState;
    }

    @Nullable
    public IUniversalNfcTag getNfcTag() {
        return this.nfcTag;
    }

    public MutableLiveData<Integer> getProgressState() {
        return this.progressState;
    }

    public MutableLiveData<Boolean> getReadingState() {
        return this.readingState;
    }

    public MutableLiveData<RfidProcessState> getRfidProcessState() {
        return this.rfidProcessState;
    }

    public MutableLiveData<Void> getRfidTimeoutState() {
        return this.rfidTimeoutState;
    }

    public void setNfcTag(@Nullable IUniversalNfcTag nfcTag) {
        this.nfcTag = nfcTag;
    }
}
