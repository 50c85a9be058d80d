/*
 * Stand-in for the document reader SDK's reader (its sources in the tree are another version's and
 * don't compile; see README, Stand-ins), with the members the passenger-identity SDK calls, under
 * the obfuscated names that SDK was built against, and the members the mobile ID SDK calls, under
 * the plain names it was built against. The reader is a device scanner that is not here: it is
 * never ready, its initialisation reports failure and a scan or chip read reports an error.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.nfc.tech.IsoDep;

import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;

import java.util.ArrayList;
import java.util.List;

import com.ralnevio.documentreader.api.results.DocumentReaderResults;

public final class DocumentReader {
    private static final String NOT_AVAILABLE = "No document reader is available";
    private static DocumentReader instance;

    private final ProcessParam processParam = new ProcessParam();
    private final ParamsCustomization customization = new ParamsCustomization();
    private final Functionality functionality = new Functionality();
    private final RfidScenario rfidScenario = new RfidScenario();

    /** The context of the last initialisation. */
    public Context ı;
    /** The pending chip read's completion. */
    public DocumentReaderCompletion Ι;
    public boolean ɩ;
    public boolean ǃ;
    /** Initialised; never true here. */
    public boolean ȷ;
    /** Chip reading available; never true here. */
    public boolean г;
    /** A chip read is running. */
    public boolean Ӏ;

    public static DocumentReader ı() {
        if (instance == null) {
            instance = new DocumentReader();
        }
        return instance;
    }

    /** The processing parameters. */
    public ProcessParam ɩ() {
        return processParam;
    }

    /** The scanner's customization. */
    public ParamsCustomization ι() {
        return customization;
    }

    /** The functionality settings. */
    public Functionality Ι() {
        return functionality;
    }

    /** The chip reading scenario. */
    public RfidScenario І() {
        return rfidScenario;
    }

    /** Whether the reader is ready: never here. */
    public boolean Ɩ() {
        return false;
    }

    /** Initialises the reader with its licence: reports that no reader is available. */
    public void Ι(Context context, byte[] license, DocumentReaderInitCompletion completion) {
        ı = context;
        completion.ı(false, NOT_AVAILABLE);
    }

    /** Shows the scanner: reports an error (action 3), as there is no document to read. */
    public void ι(DocumentReaderCompletion completion) {
        completion.ɩ(3, null, NOT_AVAILABLE);
    }

    /** Downloads or updates the named database: reports failure, as there is no reader to hold it. */
    public void runAutoUpdate(Context context, String databaseId, DocumentReaderPrepareCompletion completion) {
        ı = context;
        completion.onPrepareCompleted(false, NOT_AVAILABLE);
    }

    public interface DocumentReaderPrepareCompletion {
        void onPrepareCompleted(boolean success, String error);
    }

    public interface DocumentReaderCompletion {
        void ɩ(int action, DocumentReaderResults results, String error);
    }

    public interface DocumentReaderInitCompletion {
        void ı(boolean success, String error);
    }

    public static final class ProcessParam {
        /** The scenario. */
        public String ɩ;
        /** Multi-page processing. */
        public boolean ǃ;
        public String dateFormat;
        public Double timeout;
        public Double timeoutFromFirstDetect;
        public Double timeoutFromFirstDocType;

        public String getScenario() {
            return ɩ;
        }

        public void setScenario(String scenario) {
            ɩ = scenario;
        }

        public boolean getMultipageProcessing() {
            return ǃ;
        }

        public void setMultipageProcessing(boolean multipageProcessing) {
            ǃ = multipageProcessing;
        }
    }

    public static final class Functionality {
        public boolean ı;
        public boolean ɩ;
        public int ǃ;
    }

    public static final class RfidScenario {
        /** The MRZ as chip access key. */
        public String Ι;
        /** The card access number as chip access key. */
        public String ɩ;
        /** Which key: 1 the MRZ, 2 the card access number. */
        public int ǃ;
        private boolean passiveAuth;

        public void setMrz(String mrz) {
            Ι = mrz;
        }

        public void setPassword(String cardAccessNumber) {
            ɩ = cardAccessNumber;
        }

        public void setPacePasswordType(int type) {
            ǃ = type;
        }

        public void setPassiveAuth(boolean passiveAuth) {
            this.passiveAuth = passiveAuth;
        }

        public boolean isPassiveAuth() {
            return passiveAuth;
        }
    }

    // The same reader under the plain names the mobile ID SDK (com.tallenix) calls.

    /** Action of a scan or chip read that ended in an error. */
    private static final int ACTION_ERROR = 4;

    private final com.ralnevio.documentreader.api.params.Functionality plainFunctionality =
            new com.ralnevio.documentreader.api.params.Functionality();
    private final com.ralnevio.documentreader.api.params.ParamsCustomization plainCustomization =
            new com.ralnevio.documentreader.api.params.ParamsCustomization();
    private final List<PKDCertificate> pkdCertificates = new ArrayList<>();

    public static DocumentReader Instance() {
        return ı();
    }

    public boolean isReady() {
        return Ɩ();
    }

    /** Whether chip reading can be used: never here. */
    public boolean isRFIDAvailableForUse() {
        return г;
    }

    public ProcessParam processParams() {
        return processParam;
    }

    public com.ralnevio.documentreader.api.params.ParamsCustomization customization() {
        return plainCustomization;
    }

    public com.ralnevio.documentreader.api.params.Functionality functionality() {
        return plainFunctionality;
    }

    public RfidScenario rfidScenario() {
        return rfidScenario;
    }

    /** Initialises the reader with its licence: reports that no reader is available. */
    public void initializeReader(Context context, DocReaderConfig config, IDocumentReaderInitCompletion completion) {
        ı = context;
        completion.onInitCompleted(false, new DocumentReaderException(NOT_AVAILABLE));
    }

    /** Keeps the certificates for chip authentication. */
    public void addPKDCertificates(List<PKDCertificate> certificates) {
        pkdCertificates.addAll(certificates);
    }

    /** Downloads or updates the named database: reports failure, as there is no reader to hold it. */
    public void runAutoUpdate(Context context, String databaseId, IDocumentReaderPrepareCompletion completion) {
        ı = context;
        completion.onPrepareCompleted(false, new DocumentReaderException(NOT_AVAILABLE));
    }

    /** Removes the downloaded database: there is none here. */
    public boolean removeDatabase(Context context) {
        return false;
    }

    /** Shows the scanner: reports an error, as there is no document to read. */
    public void showScanner(Context context, IDocumentReaderCompletion completion) {
        completion.onCompleted(ACTION_ERROR, null, new DocumentReaderException(NOT_AVAILABLE));
    }

    /** Closes the scanner: none is shown here. */
    public void stopScanner(Context context) {
    }

    /** Reads the chip on the tag: reports an error, as there is no reader. */
    public void readRFID(IsoDep tag, IDocumentReaderCompletion completion) {
        completion.onCompleted(ACTION_ERROR, null, new DocumentReaderException(NOT_AVAILABLE));
    }
}
