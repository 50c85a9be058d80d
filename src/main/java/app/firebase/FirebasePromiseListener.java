/*
 * Routes a completed Play services Task to one of 27 static callbacks on the React Native Firebase
 * modules. Each callback receives the promise held here and the finished task. One listener class
 * thus covers the analytics, crashlytics and Firestore modules, with kind fixed at construction
 * choosing the target. onComplete returns right after the chosen call and does no work of its own.
 */
package app.firebase;

import com.facebook.react.bridge.Promise;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.invertase.firebase.analytics.ReactNativeFirebaseAnalyticsModule;
import io.invertase.firebase.crashlytics.ReactNativeFirebaseCrashlyticsModule;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreCollectionModule;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreDocumentModule;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreModule;
import io.invertase.firebase.firestore.ReactNativeFirebaseFirestoreTransactionModule;

public final class FirebasePromiseListener implements OnCompleteListener {
    // Selects which module callback settles the promise
    public final int kind;
    public final Promise promise;

    @Override
    public final void onComplete(Task task) {
        // Kinds 0 to 10 go to the analytics module, 11 to crashlytics, 12 and 13 to the collection
        // module, 14 to 18 to the document module, and 19 to 25 to the main Firestore module.
        switch (this.kind) {
            case 0:
                // The kind-to-callback pairing is not in any order of the callback names, so check
                // this table before reusing a number.
                ReactNativeFirebaseAnalyticsModule.j(this.promise, task);
                return;
            case 1:
                ReactNativeFirebaseAnalyticsModule.c(this.promise, task);
                return;
            case 2:
                ReactNativeFirebaseAnalyticsModule.b(this.promise, task);
                return;
            case 3:
                ReactNativeFirebaseAnalyticsModule.k(this.promise, task);
                return;
            case 4:
                ReactNativeFirebaseAnalyticsModule.h(this.promise, task);
                return;
            case 5:
                ReactNativeFirebaseAnalyticsModule.g(this.promise, task);
                return;
            case 6:
                ReactNativeFirebaseAnalyticsModule.a(this.promise, task);
                return;
            case 7:
                ReactNativeFirebaseAnalyticsModule.f(this.promise, task);
                return;
            case 8:
                ReactNativeFirebaseAnalyticsModule.i(this.promise, task);
                return;
            case 9:
                ReactNativeFirebaseAnalyticsModule.e(this.promise, task);
                return;
            case 10:
                ReactNativeFirebaseAnalyticsModule.d(this.promise, task);
                return;
            case 11:
                // Crashlytics has the single kind 11.
                ReactNativeFirebaseCrashlyticsModule.a(this.promise, task);
                return;
            case 12:
                ReactNativeFirebaseFirestoreCollectionModule.g(this.promise, task);
                return;
            case 13:
                ReactNativeFirebaseFirestoreCollectionModule.d(this.promise, task);
                return;
            case 14:
                // The document module takes five kinds, 14 through 18.
                ReactNativeFirebaseFirestoreDocumentModule.a(this.promise, task);
                return;
            case 15:
                ReactNativeFirebaseFirestoreDocumentModule.m(this.promise, task);
                return;
            case 16:
                ReactNativeFirebaseFirestoreDocumentModule.n(this.promise, task);
                return;
            case 17:
                ReactNativeFirebaseFirestoreDocumentModule.f(this.promise, task);
                return;
            case 18:
                ReactNativeFirebaseFirestoreDocumentModule.h(this.promise, task);
                return;
            case 19:
                // Kinds 19 to 25 map to seven callbacks of the main Firestore module.
                ReactNativeFirebaseFirestoreModule.f(this.promise, task);
                return;
            case 20:
                ReactNativeFirebaseFirestoreModule.a(this.promise, task);
                return;
            case 21:
                ReactNativeFirebaseFirestoreModule.d(this.promise, task);
                return;
            case 22:
                ReactNativeFirebaseFirestoreModule.h(this.promise, task);
                return;
            case 23:
                ReactNativeFirebaseFirestoreModule.b(this.promise, task);
                return;
            case 24:
                ReactNativeFirebaseFirestoreModule.c(this.promise, task);
                return;
            case 25:
                ReactNativeFirebaseFirestoreModule.g(this.promise, task);
                return;
            default:
                // Every kind above 25, and every negative kind, lands here. An unexpected kind
                // therefore raises no error and goes to the transaction module's callback, so a
                // new target needs its own case above this default.
                ReactNativeFirebaseFirestoreTransactionModule.e(this.promise, task);
        }
    }

    /**
     * Here kind is the first argument, and the promise stored is the one the chosen callback
     * receives together with the task.
     */
    public FirebasePromiseListener(int kind, Promise promise) {
        this.kind = kind;
        this.promise = promise;
    }
}
