/*
 * Stand-in for the document reader SDK's reader (its sources in the tree are another version's and
 * don't compile; see README, Stand-ins), with the members the passenger-identity SDK calls, under
 * the obfuscated names that SDK was built against. The reader is a device scanner that is not
 * here: it is never ready, its initialisation reports failure and a scan reports an error.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;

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
    }
}
