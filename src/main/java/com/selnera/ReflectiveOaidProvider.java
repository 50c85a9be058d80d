/*
 * OaidProvider that loads a system ID implementation class by name and calls its getOAID(Context)
 * method through reflection. The constructor does the loading once, and isSupported reports
 * whether both the class and an instance were obtained. getOaid hands a non-null callback one
 * result, either the ID or "empty".
 */
package com.selnera;

import android.content.Context;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.TextUtil;

import java.lang.reflect.Method;

/**
 * 通过反射调用 com.android.id.impl.IdProviderImpl 获取OAID
 */
public class ReflectiveOaidProvider implements OaidProvider {
    public Class providerClass;
    public Object providerInstance;
    public final Context context;

    public ReflectiveOaidProvider(Context context) {
        this.context = context;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // newInstance needs an accessible no-argument constructor; any failure leaves the
            // fields null and isSupported false.
            providerInstance = providerClass.newInstance();
        } catch (Throwable e) {
            LogUtil.logException(e);
        }
    }

    @Override
    public void getOaid(IdCallback callback) {
        try {
            // If construction failed, providerClass is null, and the resulting exception sends
            // "empty" to the callback through the outer catch.
            Method m = providerClass.getMethod("getOAID", Context.class);
            String oaid = (String) m.invoke(providerInstance, context);
            if (TextUtil.isEmpty(oaid)) {
                oaid = "empty";
            }
            if (callback != null) {
                try {
                    // Callback errors are caught here so they never reach the outer catch and
                    // trigger a second, "empty" callback.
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
        }
    }

    @Override
    public boolean isSupported() {
        return (providerInstance != null && providerClass != null);
    }
}
