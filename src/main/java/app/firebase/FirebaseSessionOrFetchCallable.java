/*
 * Keeps an untyped target and a long, and on call either sets the analytics session timeout or
 * runs a blocking remote config fetch. Kind picks both the operation and the type target is cast
 * to, so the caller must pair them correctly.
 */
package app.firebase;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import io.invertase.firebase.analytics.UniversalFirebaseAnalyticsModule;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FirebaseSessionOrFetchCallable implements Callable {
    // 0 sets the analytics session timeout, anything else fetches remote config
    public final int kind;
    public final Object target;
    public final long timeout;

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (this.kind) {
            case 0:
                // Here target must be a UniversalFirebaseAnalyticsModule or the cast throws
                // ClassCastException, and timeout is the session timeout in milliseconds.
                FirebaseAnalytics.getInstance(((UniversalFirebaseAnalyticsModule) this.target).getContext()).setSessionTimeoutDuration(this.timeout);
                return null;
            default:
                // For any other kind, target must be a FirebaseApp, and the remote config instance
                // is the one bound to that app.
                FirebaseRemoteConfig instance = FirebaseRemoteConfig.getInstance((FirebaseApp) this.target);
                long j = this.timeout;
                // -1 means fetch with the default interval
                Tasks.await(j == -1 ? instance.fetch() : instance.fetch(j));
                return null;
        }
    }

    public FirebaseSessionOrFetchCallable(Object obj, long j, int kind) {
        this.kind = kind;
        this.target = obj;
        this.timeout = j;
    }
}
