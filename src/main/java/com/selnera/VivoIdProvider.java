/*
 * OaidProvider that reads the ID from a system content provider query instead of binding a
 * service. isSupported reads a system property through DataDecoder and accepts only the value "1".
 * getOaid queries the provider URI, takes the value column of the first row, and closes the cursor
 * on every path. The callback receives the ID, or "empty" for no row, a blank value or any
 * failure.
 */
package com.selnera;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.TextUtil;

/**
 * vivo的OAID
 * 查询结果存储在了provider里面，通过provider查询才能获取oaid，无需使用sdk
 * 需判断手机是否支持：系统属性返回1时，通过provider获取oaid
 */
public class VivoIdProvider implements OaidProvider {
    public final Context context;

    public VivoIdProvider(Context context) {
        this.context = context;
    }

    @Override
    public void getOaid(IdCallback callback) {
        Cursor cursor = null;
        try {
            Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/" + "OAID");
            // A null projection, selection and sort order ask for all columns of whatever the
            // provider returns for this URI.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
            String oaid = "";
            // Only the first row is read; with a null cursor or no rows, oaid stays "" and becomes
            // "empty" below.
            if (cursor != null && cursor.moveToFirst()) {
                oaid = cursor.getString(cursor.getColumnIndex("value"));
            }
            if (TextUtil.isEmpty(oaid)) {
                oaid = "empty";
            }
            if (callback != null) {
                try {
                    callback.onResult(oaid);
                } catch (Throwable e) {
                    LogUtil.logException(e);
                }
            }
        } catch (Throwable e) {
            LogUtil.logException(e);
            if (callback != null) {
                try {
                    callback.onResult("empty");
                } catch (Throwable e1) {
                    LogUtil.logException(e1);
                }
            }
        } finally {
            // Closing in finally releases the cursor on both the success and the failure path, and
            // a failed close is only logged.
            if (cursor != null)
                try {
                    cursor.close();
                } catch (Throwable e) {
                    LogUtil.logException(e);
                }
        }
    }

    @Override
    public boolean isSupported() {
        try {
            String ro = DataDecoder.getSystemProperty("persist.sys.identifierid.supported");
            // A null or empty property, or any value other than "1", counts as unsupported.
            return TextUtil.isNotEmpty(ro) && ro.equals("1");
        } catch (Throwable e) {
            LogUtil.logException(e);
            return false;
        }
    }
}
