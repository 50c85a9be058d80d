/*
 * Callable that points the Firestore instance for one app name at an emulator host and port,
 * guarded by a static map keyed by app name. Every path returns null.
 */
package firestore.callables;

import io.invertase.firebase.firestore.UniversalFirebaseFirestoreCommon;
import io.invertase.firebase.firestore.UniversalFirebaseFirestoreModule;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class FirestoreEmulatorCallable implements Callable {
    public final String appName;
    public final String host;
    public final int port;

    public FirestoreEmulatorCallable(String appName, String host, int port) {
        this.appName = appName;
        this.host = host;
        this.port = port;
    }

    @Override
    public final Object call() {
        HashMap map = UniversalFirebaseFirestoreModule.d;
        String name = this.appName;
        // The emulator is configured only once per app
        if (map.get(name) == null) {
            // The marker is stored before useEmulator runs, so an exception from that call still
            // leaves the name marked.
            map.put(name, "true");
            UniversalFirebaseFirestoreCommon.a(name).useEmulator(this.host, this.port);
            return null;
        }
        return null;
    }
}
