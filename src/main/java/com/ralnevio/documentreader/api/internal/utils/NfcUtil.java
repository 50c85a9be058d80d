/*
 * Turns NFC foreground dispatch on and off for an activity, so that IsoDep tags found while it is
 * in front are delivered back to that same activity class. It also sorts reader error codes into a
 * fixed set. setupForegroundDispatch and stopForegroundDispatch are meant to be paired around the
 * time the activity is in the foreground.
 */
package com.ralnevio.documentreader.api.internal.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.IsoDep;
import android.os.Build;

import com.ralnevio.common.utils.RegulaLog;

public abstract class NfcUtil {

    @SuppressLint("MissingPermission")
    public static void setupForegroundDispatch(final Activity activity, NfcAdapter adapter) {
        Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
        // From Android 12 a PendingIntent must state its mutability; it is mutable so the system
        // can add the tag extras to the intent it sends.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0;
        PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, flag);

        IntentFilter[] filters = new IntentFilter[1];
        // Only tags that support IsoDep match this single tech list entry.
        String[][] techList = new String[][]{new String[]{IsoDep.class.getName()}};

        filters[0] = new IntentFilter();
        filters[0].addAction(NfcAdapter.ACTION_TECH_DISCOVERED);
        filters[0].addCategory(Intent.CATEGORY_DEFAULT);
        adapter.enableForegroundDispatch(activity, pendingIntent, filters, techList);
        RegulaLog.d("NFC adapter dispatch enabled for " + IsoDep.class.getName());
    }

    @SuppressLint("MissingPermission")
    public static void stopForegroundDispatch(final Activity activity, final NfcAdapter adapter) {
        if (adapter != null) {
            adapter.disableForegroundDispatch(activity);
            RegulaLog.d("NFC adapter dispatch disabled");
        }
    }

    /**
     * True only for a fixed set of constants; 1 and any unlisted value give false.
     */
    public static boolean isRestartRfidErrorCode(int errorCode) {
        return errorCode != 1 && errorCode != -2046820352 && errorCode != -2147352572
                && (errorCode == -2147352576 || errorCode == -2147418112
                || errorCode == -2147352576 || errorCode == -2046820352
                || errorCode == -2096693248 || errorCode == Integer.MIN_VALUE);
    }
}
