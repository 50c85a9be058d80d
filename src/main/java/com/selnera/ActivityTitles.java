/*
 * Resolves a display title for an Activity from the first non-empty of its action bar title,
 * window title and package-manager label. getActivityTitle runs that fallback chain and hands the
 * action bar step to getActionBarTitle. getActionBarTitle tries the platform action bar first and,
 * only when none exists, reads the AppCompat support action bar by reflection. Both methods catch
 * every Throwable and return null instead of throwing.
 */
package com.selnera;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Method;

public abstract class ActivityTitles {

    public static String getActivityTitle(Activity activity) {
        if (activity == null) {
            return null;
        }
        try {
            String title = null;

            String ptitle = getActionBarTitle(activity); // ActionBar
            if (!TextUtils.isEmpty(ptitle)) {
                title = ptitle;
            }

            if (TextUtils.isEmpty(title)) {
                // If getTitle returns null, toString throws and the catch returns null, so the
                // package-manager label is then never consulted.
                title = activity.getTitle().toString();
            }

            if (TextUtils.isEmpty(title)) {
                // Last fallback is the activity's label from the package manager; a failed lookup
                // is caught and yields null.
                PackageManager packageManager = activity.getPackageManager();
                if (packageManager != null) {
                    PackageItemInfo activityInfo =
                            packageManager.getActivityInfo(activity.getComponentName(), 0);
                    if (!TextUtils.isEmpty(activityInfo.loadLabel(packageManager))) {
                        title = activityInfo.loadLabel(packageManager).toString();
                    }
                }
            }
            return title;
        } catch (Throwable th) {
            return null;
        }
    }

    public static String getActionBarTitle(Activity activity) {
        String title = null;
        try {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                // A platform action bar with an empty title ends in a null result here, without
                // trying the support action bar.
                if (!TextUtils.isEmpty(actionBar.getTitle())) {
                    title = actionBar.getTitle().toString();
                    return title;
                }
            } else {
                // reading a static field fails when AppCompatActivity is not available
                Class<?> supportActivityCls = null;
                try {
                    supportActivityCls = AppCompatActivity.class;
                } catch (Throwable ignored) {
                }
                if (supportActivityCls == null) {
                    try {
                            supportActivityCls = AppCompatActivity.class;
                    } catch (Throwable ignored) {
                    }
                }
                if (supportActivityCls != null) {
                    // Reflection calls the public getSupportActionBar and getTitle methods, which
                    // getMethod also finds when they are inherited.
                    if (supportActivityCls.isInstance(activity)) {
                        Class<?> activityCls = activity.getClass();
                        Method getSupportActionBar = activityCls.getMethod("getSupportActionBar");
                        Object actionBar1 = getSupportActionBar.invoke(activity);
                        if (actionBar1 != null) {
                            Method getTitle = actionBar1.getClass().getMethod("getTitle");
                            CharSequence title1 = (CharSequence) getTitle.invoke(actionBar1);
                            // Only null is rejected here, so an empty string can be returned;
                            // getActivityTitle then treats it as missing and moves on to the
                            // window title.
                            if (title1 != null) {
                                title = title1.toString();
                                return title;
                            }
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }

        return title;
    }
}
