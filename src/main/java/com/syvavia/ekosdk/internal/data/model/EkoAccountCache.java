/*
 * Keeps the signed-in user's id, display name and metadata in a private SharedPreferences file,
 * exposing each as an rx-preferences Preference. The store is built lazily through a holder class
 * on the first call to get, so AppContext must already hold a context by then. Every getter and
 * setter goes through that one instance.
 */
package com.syvavia.ekosdk.internal.data.model;

import android.content.Context;

import com.syvavia.ekosdk.internal.util.AppContext;
import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

import org.bson.types.ObjectId;

public final class EkoAccountCache {

    private static final String MY_USER_ID_KEY = "MY_USER_ID_KEY";
    private static final String MY_DISPLAY_NAME_KEY = "MY_DISPLAY_NAME_KEY";
    private static final String MY_METADATA_KEY = "MY_METADATA_KEY";

    private static RxSharedPreferences init() {
        return RxSharedPreferences.create(AppContext.get().getSharedPreferences(
                EkoAccountCache.class.getName(), Context.MODE_PRIVATE));
    }

    public static RxSharedPreferences get() {
        return SamplePreferencesHolder.INSTANCE;
    }

    public static Preference<String> getMyUserId() {
        // While no id is stored, each call generates a new ObjectId hex string as the default, so
        // two reads before setMyAccount can differ.
        return EkoAccountCache.get().getString(MY_USER_ID_KEY, ObjectId.get().toHexString());
    }

    public static Preference<String> getMyDisplayName() {
        return EkoAccountCache.get().getString(MY_DISPLAY_NAME_KEY, "");
    }

    public static Preference<String> getMyMetadata() {
        RxSharedPreferences rxSharedPreferences = EkoAccountCache.get();
        return rxSharedPreferences.getString(MY_METADATA_KEY, "");
    }

    /**
     * Writes the two keys one after the other, not as a single atomic update.
     */
    public static void setMyAccount(String userId, String displayName) {
        getMyUserId().set(userId);
        getMyDisplayName().set(displayName);
    }

    public static void setMyMetadata(String metadata) {
        getMyMetadata().set(metadata);
    }

    static class SamplePreferencesHolder {
        private static final RxSharedPreferences INSTANCE = EkoAccountCache.init();

        private SamplePreferencesHolder() {
        }

    }
}
