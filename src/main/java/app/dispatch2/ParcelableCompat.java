/*
 * Static helpers that call Android's class-typed Bundle and Intent getters and other calls
 * introduced in API level 33, so callers must reach them only on devices at that level or above.
 * Most getters look up a fixed key and type. The typed overloads return null when the key is
 * missing, maps to null, or holds a value of another class. Results come back as Object, leaving
 * the cast to callers.
 */
package app.dispatch2;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Messenger;
import android.os.Parcelable;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.IntentSenderRequest;

import com.lannotix.sso.account.valleLia.ValleLia;

import app.callbacks4.CountryUpdateListener;

import java.io.Serializable;

public abstract class ParcelableCompat {
    public static Object getValleLia(Bundle bundle) {
        return bundle.getParcelable("valleLia", ValleLia.class);
    }

    public static Object getActivityResult(Bundle bundle, String key) {
        return bundle.getParcelable(key, ActivityResult.class);
    }

    public static Object getStreamUri(Intent intent) {
        return intent.getParcelableExtra("android.intent.extra.STREAM", Uri.class);
    }

    public static Object getProfilePictureUri(Bundle bundle) {
        return bundle.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri.class);
    }

    /**
     * Builds application-info flags from the raw bit mask 128, while the two methods below pass 0
     * to request no extra flags.
     */
    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(128L);
    }

    public static PackageManager.ComponentInfoFlags componentInfoFlags() {
        return PackageManager.ComponentInfoFlags.of(0L);
    }

    public static PackageManager.PackageInfoFlags packageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(0L);
    }

    /**
     * Looks up a content provider by a fixed authority with the given flags, and
     * resolveContentProvider returns null when no installed provider matches.
     */
    public static ProviderInfo resolveAppMarketProvider(PackageManager packageManager, PackageManager.ComponentInfoFlags componentInfoFlags) {
        return packageManager.resolveContentProvider("com.huawei.appmarket.commondata", componentInfoFlags);
    }

    /**
     * Unchecked cast. It throws ClassCastException if callback is not an OnBackInvokedCallback.
     */
    public static OnBackInvokedCallback asBackInvokedCallback(Object callback) {
        return (OnBackInvokedCallback) callback;
    }

    /**
     * Serializable.class accepts any Serializable value, so only values that are not Serializable
     * come back as null.
     */
    public static Serializable getSerializable(Bundle bundle, String key) {
        return bundle.getSerializable(key, Serializable.class);
    }

    public static Object getClientCallbackMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static Object getParcelableExtra(Intent intent, String key) {
        return intent.getParcelableExtra(key, Parcelable.class);
    }

    public static Object getDialogIntent(Bundle bundle) {
        return bundle.getParcelable("dialog.intent", PendingIntent.class);
    }

    public static Object getParcelable(Bundle bundle, String key) {
        return bundle.getParcelable(key, Parcelable.class);
    }

    public static void getFromLocation(Geocoder geocoder, double latitude, double longitude, CountryUpdateListener countryUpdateListener) {
        // Asks for at most one address, and the result is delivered later to the listener rather
        // than returned.
        geocoder.getFromLocation(latitude, longitude, 1, countryUpdateListener);
    }

    public static void registerBackInvokedCallback(OnBackInvokedDispatcher onBackInvokedDispatcher, OnBackInvokedCallback callback) {
        // Registers with priority 1000000, and the dispatcher gives the back event to
        // higher-priority callbacks before lower ones.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(1000000, callback);
    }

    public static Object getIntentSenderRequest(Intent intent) {
        return intent.getParcelableExtra("androidx.activity.result.contract.extra.INTENT_SENDER_REQUEST", IntentSenderRequest.class);
    }
}
