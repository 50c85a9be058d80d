/*
 * Applies one of three Firebase Analytics settings from a Bundle when call runs. Each branch
 * fetches the FirebaseAnalytics instance from the module's context at call time, and every branch
 * returns null. Kind 0 treats the bundle as user properties, kind 1 as four consent flags, and any
 * other kind hands it over as default event parameters.
 */
package app.firebase;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import io.invertase.firebase.analytics.UniversalFirebaseAnalyticsModule;

import java.util.EnumMap;
import java.util.Set;
import java.util.concurrent.Callable;

public final class FirebaseAnalyticsCallable implements Callable {
    // 0 sets user properties, 1 sets consent, anything else sets default event parameters
    public final int kind;
    public final UniversalFirebaseAnalyticsModule module;
    public final Bundle bundle;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                BaseBundle baseBundle = this.bundle;
                // Each key becomes one user property, so an empty bundle sets nothing.
                Set<String> keys = baseBundle.keySet();
                FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.module.getContext());
                for (String key : keys) {
                    // Each value is cast to String, so a non-string value throws
                    // ClassCastException and leaves earlier keys already set; a null value passes
                    // the cast and removes that property.
                    instance.setUserProperty(key, (String) this.bundle.get(key));
                }
                return null;
            case 1:
                BaseBundle baseBundle2 = this.bundle;
                // getBoolean returns false for a missing key, so an absent flag is recorded as
                // DENIED; for example, a bundle holding only analytics_storage=true grants
                // analytics storage and denies the other three.
                boolean z = baseBundle2.getBoolean("analytics_storage");
                boolean z2 = baseBundle2.getBoolean("ad_storage");
                boolean z3 = baseBundle2.getBoolean("ad_user_data");
                boolean z4 = baseBundle2.getBoolean("ad_personalization");
                // All four consent types are always put in the map, so each call sets every one of
                // them together.
                EnumMap enumMap = new EnumMap(FirebaseAnalytics.ConsentType.class);
                enumMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, z ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
                enumMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, z2 ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
                enumMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, z3 ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
                enumMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, z4 ? FirebaseAnalytics.ConsentStatus.GRANTED : FirebaseAnalytics.ConsentStatus.DENIED);
                FirebaseAnalytics.getInstance(this.module.getContext()).setConsent(enumMap);
                return null;
            default:
                // The bundle is passed whole, so its keys and values become the default parameters
                // as they are.
                FirebaseAnalytics.getInstance(this.module.getContext()).setDefaultEventParameters(this.bundle);
                return null;
        }
    }

    public FirebaseAnalyticsCallable(UniversalFirebaseAnalyticsModule universalFirebaseAnalyticsModule, Bundle bundle, int kind) {
        this.kind = kind;
        this.module = universalFirebaseAnalyticsModule;
        this.bundle = bundle;
    }
}
