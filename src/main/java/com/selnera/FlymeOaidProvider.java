/*
 * Reads an OAID from a content provider. isSupported checks that the provider authority resolves.
 * fetchOaid queries it and passes the value to the callback, or "empty" when there is none or the
 * query fails. The cursor is closed on each path where one was opened.
 */
package com.selnera;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.datavisor.vangogh.util.ExceptionLogger;
import com.datavisor.vangogh.util.StringUtil;

public class FlymeOaidProvider implements OaidProvider {
    public final Context context;

    @Override
    public void fetchOaid(IdCallback idCallback) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.meizu.flyme.openidsdk/");
            // "oaid" is passed as the selection argument, and the result is read from the first
            // row's "value" column.
            cursor = context.getContentResolver().query(uri, null, null, new String[]{"oaid"}, null);
            String string = (cursor == null || !cursor.moveToFirst()) ? "" : cursor.getString(cursor.getColumnIndex("value"));
            // A missing or empty value is reported as "empty", so the callback never receives an
            // empty string here.
            if (StringUtil.isEmpty(string)) {
                string = "empty";
            }
            if (idCallback != null) {
                try {
                    // Callback errors are caught here so they don't reach the outer catch and
                    // cause a second callback with "empty".
                    idCallback.onIdReceived(string);
                } catch (Throwable th) {
                    ExceptionLogger.log(th);
                }
            }
            // With no cursor there is nothing to close; otherwise control falls through to the
            // close at the end.
            if (cursor == null) {
                return;
            }
        } catch (Throwable th) {
            try {
                ExceptionLogger.log(th);
                if (idCallback != null) {
                    try {
                        idCallback.onIdReceived("empty");
                    } catch (Throwable callbackError) {
                        ExceptionLogger.log(callbackError);
                    }
                }
            } catch (Throwable logError) {
                // This runs only if logging itself throws. Because rethrowing skips the final
                // close, the cursor is closed here first.
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Throwable closeError) {
                        ExceptionLogger.log(closeError);
                    }
                }
                throw logError;
            }
            if (cursor == null) {
                return;
            }
        }
        try {
            cursor.close();
        } catch (Throwable th) {
            ExceptionLogger.log(th);
        }
    }

    @Override
    public boolean isSupported() {
        try {
            // Flag 0 asks for no extra provider details; a null result means no provider matches
            // the authority.
            return context.getPackageManager().resolveContentProvider("com.meizu.flyme.openidsdk", 0) != null;
        } catch (Throwable th) {
            ExceptionLogger.log(th);
            return false;
        }
    }

    public FlymeOaidProvider(Context context) {
        this.context = context;
    }
}
