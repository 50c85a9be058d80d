/*
 * Lazily creates one shared check-digit engine, a DefaultCheckDigitUtil, through double-checked
 * locking, and declares what it offers: syncing a script, loading a script and checking a payload.
 */
package my.com.elnefen.SSMobileAndroidUtilEngine.common;

import android.content.Context;

import my.com.elnefen.SSMobileAndroidUtilEngine.common.internal.DefaultCheckDigitUtil;

public abstract class CheckDigitUtil {


    /**
     * Volatile, so a thread passing the outer null check sees a fully built object.
     */
    private static volatile CheckDigitUtil instance;


    public static CheckDigitUtil getInstance()
    {
        if (instance == null) {

            synchronized (CheckDigitUtil.class) {
                if (instance == null) {
                    instance = new DefaultCheckDigitUtil();
                }
            }

        }

        return instance;
    }



    public abstract void syncCheckDigitScript(Context context, CheckDigitUtilListener listener);

    public abstract void loadJS(Context context, CheckDigitUtilListener listener, String script);

    public abstract CheckDigitResponse check(String payload);

}
