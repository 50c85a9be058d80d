/*
 * Retained fragment that drives RFID reading through DocumentReader.readRfid. It relays progress
 * and status to the host activity through NfcReadingCallbacks. It tracks the names of files read,
 * the current progress text and the last raw status. If the final result arrives while the
 * fragment is detached, the status is stored and delivered on the next attach.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.ralnevio.documentreader.api.enums.eRFID_DataFile_Type;
import com.ralnevio.documentreader.api.nfc.EmptyTag;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepUniversalWrapper;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.ArrayList;
import java.util.List;

public class RfidFragment extends Fragment {
    public List<String> readFiles;

    public String progressText;
    public int lastStatus = 0;
    public boolean reading;

    /**
     * resumePending and pendingResult carry a final status that arrived while no callbacks were
     * attached.
     */
    private boolean resumePending;
    private int pendingResult;

    private Context appContext;

    private NfcReadingCallbacks callbacks;

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps the pending result and reading
        // state alive while the activity is recreated.
        setRetainInstance(true);
    }

    
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onAttach( Context context) {
        super.onAttach(context);
        this.appContext = context.getApplicationContext();
        // The host activity must implement NfcReadingCallbacks, or this cast throws
        // ClassCastException.
        callbacks = (NfcReadingCallbacks) getActivity();
        // A stored final status is delivered once, and reading is cleared only at this point.
        if (resumePending && callbacks != null) {
            resumePending = false;
            callbacks.onStatus(pendingResult);
            reading = false;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callbacks = null;
    }
    public IUniversalNfcTag nfcTag;

    public final void startReading( IUniversalNfcTag tag ) {
        readFiles = new ArrayList<>();
        reading = true;
        // The session gets the argument, or the stored nfcTag when the argument is null.
        DocumentReader.getInstance().rfidSession.tag = tag == null ? nfcTag : tag;
        // The check is on the argument, so a null argument reaches readRfid as an EmptyTag even
        // though the session holds nfcTag.
        if (!( tag instanceof IsoDepUniversalWrapper)) tag = new EmptyTag();
        IUniversalNfcTag nfcTag = tag;
        DocumentReader.getInstance().readRfid(nfcTag, new DocumentReader.DocumentReaderCompletion() {
            
            @Override
            public final void onCompletion( int action,  DocumentReaderResults results,  String error) {
                int status;
                RfidFragment context;
                SyncManager manager;
                // Action 5 carries per-file progress, and action 3 reports status -1 without
                // clearing reading. Action 2 resets the session tag and the sync caches. Action 1
                // does the same reset, clears progressText and then delivers or stores the final
                // status.
                switch (action) {
                    case 5: {
                        // Progress notifications without an rfidResult are ignored.
                        if (results == null || results.rfidResult == null) return;
                        int fileType = results.rfidResult.fileType;
                        status = results.rfidResult.status;

                        handleResult(fileType, status);
                        break;
                    }
                    case 3: {
                        if (callbacks != null)
                            callbacks.onStatus(-1);

                        break;
                    }
                    case 2: {
                        DocumentReader.getInstance().rfidSession.tag = null;
                        RfidFragment.this.nfcTag = null;
                        manager = SyncManager.getInstance();
                        manager.pendingItems.clear();
                        manager.cachedItems.clear();
                        break;
                    }
                    case 1: {
                        DocumentReader.getInstance().rfidSession.tag = null;
                        RfidFragment.this.nfcTag = null;
                        manager = SyncManager.getInstance();
                        manager.pendingItems.clear();
                        manager.cachedItems.clear();
                        RfidFragment.this.progressText = null;
                        // With callbacks the status is delivered and reading ends. Otherwise it is
                        // stored and reading stays true until onAttach.
                        if (callbacks != null) {
                            status = results != null ? results.status : -1;
                            callbacks.onStatus(status);
                            RfidFragment.this.reading = false;
                            break;
                        }
                        context = RfidFragment.this;
                        status = results != null ? results.status : -1;
                        context.pendingResult = status;
                        RfidFragment.this.resumePending = true;
                        break;
                    }
                }
            }
        }, new DocumentReader.RfidReaderRequest() {
            
            @Override
            public final String transform(String access) {
                // Access data passes through the host's transform, or unchanged while detached.
                if (callbacks != null)
                    access = callbacks.transform(access);

                return access;
            }
        });
    }
    

    public final void handleResult( int fileType,  int status) {
        // The low 16 bits give the file type. For example, fileType 196610 gives simpleType 2, and
        // its high half equals 196608.
        int simpleType = fileType & 65535;
        // Clears the low four bits, so status 19 becomes 16.
        int maskedStatus = status & -16;
        // The raw, unmasked status is kept.
        lastStatus = status;
        // Status 0 starts a file and sets the "reading" text. A later non-zero status marks that
        // file as read and clears the text. A non-zero status with no text set adds nothing.
        if ((fileType & -65536) == 196608) {
            if (status == 0) {
                progressText = String.format(appContext.getString(R.string.strReadingRFIDDG), eRFID_DataFile_Type.getFileName(appContext, simpleType));
            } else if(progressText != null) {
                readFiles.add(eRFID_DataFile_Type.getFileName(appContext, simpleType));
                progressText = null;
            }
        }
        // Hosts receive only the masked status.
        if (callbacks != null)
            callbacks.onProgress(maskedStatus);

    }

    /**
     * The host activity implements this to transform access data and to receive final status and
     * progress codes.
     */
    interface NfcReadingCallbacks {
        String transform(String access);
        void onStatus(int status);
        void onProgress(int status);
    }
}
