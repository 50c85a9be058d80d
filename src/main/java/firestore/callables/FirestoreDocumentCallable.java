/*
 * Callable that defers one of two static calls on the document module until it is invoked. Mode 0
 * calls l and any other mode calls g, both with the stored Firestore instance and map, and the
 * result is returned unchanged.
 */
package firestore.callables;

import com.facebook.react.bridge.ReadableMap;
import com.google.firebase.firestore.FirebaseFirestore;

import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreDocumentModule;

import java.util.concurrent.Callable;

public final class FirestoreDocumentCallable implements Callable {
    public final int mode;
    public final FirebaseFirestore firestore;
    /**
     * Stored by reference and read only when call runs.
     */
    public final ReadableMap map;

    public FirestoreDocumentCallable(FirebaseFirestore firestore, ReadableMap readableMap, int i) {
        this.mode=i;
        this.firestore=firestore;
        this.map=readableMap;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0:
                return ReactNativeFirebaseFirestoreDocumentModule.l(firestore, map);
            default:
                return ReactNativeFirebaseFirestoreDocumentModule.g(firestore, map);
        }
    }
}
