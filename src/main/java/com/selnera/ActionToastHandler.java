/*
 * Tracks whether the app is in the foreground and which page the user is on, using activity
 * lifecycle events and, through the two fragment callback objects it creates, fragment resumes.
 * Started and stopped calls adjust activityCount. The first start from zero reports an app start,
 * later starts from zero report a return to the foreground, and a stop that brings the count to
 * zero reports a move to the background. Each reported activity resume, and each fragment page-in
 * passed to reportPageIn, closes the previous page with a page-out carrying its duration and opens
 * a new page-in, keeping that state in the PageSession singleton. Event building runs on
 * ThreadPoolManager's executor, so PageSession is touched from executor threads while the counters
 * and skip flags change on the callback thread.
 */
package com.selnera;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Map;

import org.json.JSONObject;

public class ActionToastHandler implements Application.ActivityLifecycleCallbacks {
    public final Context context;
    /**
     * True until the first onActivityStarted, which uses it to resync activityCount with
     * getActivityCount once.
     */
    public boolean firstRun = true;
    /**
     * Set once an app start has been reported or assumed; while true, a start from a zero count is
     * handled as a return to the foreground instead of a fresh start.
     */
    public boolean startReported;
    /**
     * Started-but-not-stopped activities as counted here; onActivityStopped clamps it into 1..2
     * before decrementing, so after any stop it is 0 or 1.
     */
    public int activityCount;
    /**
     * These three flags are set on a return to the foreground so the next activity resume and the
     * next fragment resume of each kind are not reported as new pages; each is cleared by the
     * handler that consumes it, or by a start while other activities are already started.
     */
    public boolean skipResume = false;
    public boolean skipSupportFragment = false;
    public boolean skipAppFragment = false;

    /**
     * The same two callback instances are registered on every activity's fragment managers and
     * removed again in onActivityDestroyed.
     */
    public final FragmentManager.FragmentLifecycleCallbacks supportFragmentCallbacks;
    public final android.app.FragmentManager.FragmentLifecycleCallbacks appFragmentCallbacks;

    public ActionToastHandler(Context context) {
        new WeakReference<>(null);
        this.context = context;
        skipResume = false;
        skipSupportFragment = false;
        skipAppFragment = false;
        firstRun = true;
        // If ActivityThread already holds activities, one is assumed started and the app start
        // assumed reported, so a later stop can bring the count to zero and the next start counts
        // as a return to the foreground; a failed lookup returns 0 and takes the other branch.
        if(getActivityCount()!= 0) {
            LogUtil.log("DVZDActivityLifeCycleCallback construct 111111");
            activityCount = 1;
            startReported = true;
        }else{
            LogUtil.log("DVZDActivityLifeCycleCallback construct 222222");
            activityCount = 0;
            startReported = false;
        }
        supportFragmentCallbacks = new SupportFragmentCallbacks(this);
        appFragmentCallbacks = new AppFragmentCallbacks(this);

    }

    /**
     * Registers the fragment callbacks with recursive set to true, so nested child fragments also
     * report; a FragmentActivity gets both the androidx support manager and the platform manager,
     * any other activity only the platform one.
     */
    public void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        try {
            new WeakReference<>(activity);
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                FragmentManager fragmentManagerSupport = ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManagerSupport != null) {
                    fragmentManagerSupport.registerFragmentLifecycleCallbacks(supportFragmentCallbacks, true);
                }
                android.app.FragmentManager fragmentManagerApp = ((FragmentActivity) activity).getFragmentManager();
                if(fragmentManagerApp != null){
                    fragmentManagerApp.registerFragmentLifecycleCallbacks(appFragmentCallbacks, true);
                }
            } else {
                android.app.FragmentManager fragmentManagerApp = activity.getFragmentManager();
                if(fragmentManagerApp != null){
                    fragmentManagerApp.registerFragmentLifecycleCallbacks(appFragmentCallbacks, true);
                }
            }
            // A new TouchTracker is built for each created activity and bound to it through
            // setTouchListener.
            TouchTracker tracker = new TouchTracker(context);
            tracker.setTouchListener(activity);
        } catch (Throwable t) {
            // Failures are logged and swallowed so the callback never throws into the host app.
            LogUtil.logException(t);
        }

    }

    /**
     * Pauses are ignored; a page's duration runs from its page-in to the next page-in or to the
     * stop that sends the app to the background.
     */
    public void onActivityPaused(@NonNull Activity activity) {
    }

    public void onActivityResumed(@NonNull Activity innerActivity) {
        try {
            new WeakReference<>(innerActivity);
            // The flag is consumed by exactly one resume, the one following a return to the
            // foreground, so the page shown before backgrounding continues instead of a new page
            // starting.
            if(skipResume){
                skipResume = false;
                return;
            }
            // The anonymous Runnable holds the resumed activity until it runs on the executor,
            // where PageSession is read and written.
            ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                public void run() {
                    Activity capturedActivity = innerActivity;
                    try {

                        // Nothing is reported unless the page-in timer is enabled; the page-out
                        // additionally needs its own timer.
                        if(ConfigManager.getInstance(context).isTimerEnabled("ZDEN_PageIn")){

                            if(PageSession.getInstance().currentPageData != null) {
                                // Duration is the time since "pd" plus the "sum" kept from earlier
                                // foreground stretches; a missing "pd" defaults to now, giving
                                // about zero. Example: pd 10000, sum 3000, now 15000 gives md
                                // 8000.
                                long md = System.currentTimeMillis() - PageSession.getInstance().currentPageData.optLong("pd", System.currentTimeMillis());
                                md += PageSession.getInstance().currentPageData.optLong("sum", 0L);
                                String pin = PageSession.getInstance().currentPageData.optString("pin", "0");

                                if(ConfigManager.getInstance(context).isTimerEnabled("ZDEN_PageOut")) {
                                    JSONObject pdMsg = new JSONObject();
                                    pdMsg.put("pd", "" + md);
                                    pdMsg.put("pin", pin);
                                    //track pageout
                                    LogUtil.log("EVENTCODE_PAGEOUT   PD: " + md + " IN:  " + pin);
                                    AutoTracker.getInstance().track((byte) 3, (byte) 1, "", pdMsg, null, null, context);
                                }
                            }

                            // The previous page's name, title and sequence number are read before
                            // being overwritten, so the page-in can carry them as ppn, ppt and
                            // pin.
                            String onePagePN = PageSession.getInstance().pageName;
                            String onePagePT = PageSession.getInstance().pageTitle;
                            int nnnn = PageSession.getInstance().pageInCount;


                            String className = capturedActivity.getClass().getCanonicalName();
                            // getCanonicalName returns null for anonymous and local classes, so an
                            // empty name is reported for them.
                            if(className == null) className = "";

                            String activityTitle = ActivityTitles.getActivityTitle(capturedActivity);
                            if(activityTitle == null){
                                activityTitle = "";
                            }

                            LogUtil.log("onActivityResumed, Title:" + activityTitle+"   classsName: "+ className);

                            JSONObject object = new JSONObject();
                            object.put("pn", className);
                            object.put("pt",activityTitle);

                            object.put("ppn",onePagePN);
                            object.put("ppt",onePagePT);
                            object.put("pin",""+nnnn);

                            LogUtil.log("EVENTCODE_PAGEIN , PN:" + className + "  PT:" + activityTitle + " PPN: " + onePagePN + "  PPT: " + onePagePT + " IN: " + nnnn);
                            // The new page record starts with pd at now and sum 0 and keeps this
                            // page-in's sequence number, so the matching page-out reports the same
                            // pin.
                            PageSession.getInstance().currentPageData = new JSONObject();
                            PageSession.getInstance().currentPageData.put("pin",""+nnnn);
                            PageSession.getInstance().currentPageData.put("pd",System.currentTimeMillis());
                            PageSession.getInstance().currentPageData.put("sum",0L);

                            PageSession.getInstance().pageName = className;
                            PageSession.getInstance().pageTitle = activityTitle;
                            // The count is incremented after being recorded, so the first page-in
                            // carries pin "0", the second "1".
                            PageSession.getInstance().pageInCount ++;

                            //track pagein
                            AutoTracker.getInstance().track((byte) 2, (byte) 1, "", object, null,null ,context);

                        }
                    } catch (Throwable t) {
                        LogUtil.logException(t);
                    }

                }
            });
        } catch (Throwable t) {
            LogUtil.logException(t);
        }

    }

    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    /**
     * Removes the same callback instances from the managers chosen exactly as in
     * onActivityCreated.
     */
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            if (activity instanceof androidx.fragment.app.FragmentActivity) {
                FragmentManager fragmentManagerSupport =  ((FragmentActivity) activity).getSupportFragmentManager();
                if (fragmentManagerSupport != null) {
                    fragmentManagerSupport.unregisterFragmentLifecycleCallbacks(supportFragmentCallbacks);
                }
                android.app.FragmentManager fragmentManagerApp = ((FragmentActivity) activity).getFragmentManager();
                if(fragmentManagerApp != null){
                    fragmentManagerApp.unregisterFragmentLifecycleCallbacks(appFragmentCallbacks);
                }
            } else {
                android.app.FragmentManager fragmentManagerApp = activity.getFragmentManager();
                if(fragmentManagerApp != null){
                    fragmentManagerApp.unregisterFragmentLifecycleCallbacks(appFragmentCallbacks);
                }
            }

        } catch (Throwable t) {
            LogUtil.logException(t);
        }

    }

    public void onActivityStarted(@NonNull final Activity activity) {
        try {
            // On the first start only, more than one activity in ActivityThread means activities
            // existed before this handler counted them, so the count is reset to one and the start
            // treated as already reported.
            if (firstRun) {
                if (getActivityCount() > 1) {
                    LogUtil.log("in bFirstRunInActivityStarted");
                    activityCount = 1;
                    startReported = true;
                }

                firstRun = false;
            }

            // A start from zero brings the app to the foreground: a fresh start if none has been
            // reported, otherwise a return from the background.
            if (activityCount == 0) {
                if (!startReported) {

                    // The flag is set before the task is queued, so a second start from zero never
                    // reports another app start.
                    startReported = true;
                    ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                        public void run() {
                            try {

                                if(ConfigManager.getInstance(context).isTimerEnabled("ZDEN_AppStart")){
                                    //startApp event
                                    JSONObject object = new JSONObject();
                                    LogUtil.log("EVENTCODE_APPSTART");
                                    AutoTracker.getInstance().track((byte) 1, (byte) 1, "", object, null,null ,context);
                                }

                            } catch (Throwable t) {

                            }

                        }
                    });
                    LogUtil.log("App Start");
                } else {
                    // On a return the next resumes are suppressed, and the open page's "pd" is
                    // moved to now so background time is left out of its duration; the earlier
                    // foreground time is already in "sum" from onActivityStopped.
                    skipResume = true;
                    skipSupportFragment = true;
                    skipAppFragment = true;
                    ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                        public void run() {
                            try {
                                if(PageSession.getInstance().currentPageData != null) {
                                    PageSession.getInstance().currentPageData.put("pd", System.currentTimeMillis());
                                }

                                if(ConfigManager.getInstance(context).isTimerEnabled("ZDEN_GoFront")){
                                    //gotofront
                                    JSONObject object = new JSONObject();
                                    object.put("pn",PageSession.getInstance().pageName);
                                    object.put("pt",PageSession.getInstance().pageTitle);
                                    LogUtil.log("EVENTCODE_GOTOFRONT" + ": " + "PN: " + PageSession.getInstance().pageName + " PT: " + PageSession.getInstance().pageTitle);
                                    AutoTracker.getInstance().track((byte) 5, (byte) 1, "", object, null,null ,context);
                                }

                            } catch (Throwable t) {
                            }

                        }
                    });
                    LogUtil.log("App back to front");
                }
            } else {
                // A start while other activities are already started clears any unconsumed skip
                // flags, so they apply only to the activity that brought the app forward.
                skipResume = false;
                skipSupportFragment = false;
                skipAppFragment = false;
            }

            this.activityCount++;
            LogUtil.log("onActivityStarted activityCount: " + activityCount);
        } catch (Throwable t) {
            LogUtil.logException(t);
        }

    }

    public void onActivityStopped(@NonNull Activity activity) {
        try {
            // Clamping keeps the count from going negative or staying above one, so unmatched
            // stops still let the app reach zero. Example: count 0 becomes 1 then 0 and reports
            // going to the background; count 5 becomes 2 then 1.
            if (activityCount <= 0) {
                activityCount = 1;
                startReported = true;
            } else if (activityCount > 2) {
                activityCount = 2;
                startReported = true;
            }

            activityCount--;
            LogUtil.log("onActivityStopped activityCount: " + activityCount);
            // At zero no started activity remains: the open page's foreground time is folded into
            // "sum" and a go-back event is reported if its timer is enabled. Example: pd 10000,
            // sum 0, stop at 14000 stores sum 4000.
            if (activityCount == 0) {
                ThreadPoolManager.getInstance().executor.execute(new Runnable() {
                    public void run() {
                        try {
                            if(PageSession.getInstance().currentPageData != null) {
                                long delta = System.currentTimeMillis() - PageSession.getInstance().currentPageData.optLong("pd", System.currentTimeMillis());
                                long durationSum = PageSession.getInstance().currentPageData.optLong("sum", 0L) + delta;

                                PageSession.getInstance().currentPageData.put("sum", durationSum);
                            }


                            if(ConfigManager.getInstance(context).isTimerEnabled("ZDEN_GoBack")) {
                                //go to back
                                JSONObject object = new JSONObject();
                                object.put("pn", PageSession.getInstance().pageName);
                                object.put("pt", PageSession.getInstance().pageTitle);
                                LogUtil.log("EVENTCODE_GOTOBACK" + ": " + " PN: " + PageSession.getInstance().pageName + " PT: " + PageSession.getInstance().pageTitle);
                                AutoTracker.getInstance().track((byte) 4, (byte) 1, "", object, null, null, context);
                            }
                        } catch (Throwable t) {
                            LogUtil.logException(t);
                        }

                    }
                });
                LogUtil.log("App goto back");
            }

        } catch (Throwable t) {
            LogUtil.logException(t);
        }

    }

    // Number of activities held by ActivityThread, read through reflection.
    public static int getActivityCount() {
        // Reads the private mActivities map of the current ActivityThread; any failure, such as
        // the field being absent or inaccessible, is logged and yields 0.
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
            mActivitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) mActivitiesField.get(activityThread);
            return activities.size();
        } catch (Throwable t) {
            LogUtil.logException(t);
        }
        return 0;
    }


    /**
     * Fragment counterpart of the page step in onActivityResumed, using a caller-supplied class
     * name and title; it runs on the caller's thread and checks only the page-out timer, since its
     * callers check the page-in timer.
     */
    public static void reportPageIn(ActionToastHandler handler, String originClassName, String originActivityTitle) {

        try{
            String className = originClassName == null ? "" : originClassName;

            // Resumes of these named library fragment classes are ignored and leave PageSession
            // unchanged.
            if(className.equals("com.bumptech.glide.manager.SupportRequestManagerFragment")) return;
            if(className.equals("androidx.lifecycle.ReportFragment")) return;
            if(className.equals("androidx.lifecycle.ReportFragment")) return;

            String activityTitle = originActivityTitle == null ? "" : originActivityTitle;


            if(PageSession.getInstance().currentPageData != null) {
                // Same duration formula as in onActivityResumed: time since "pd" plus the stored
                // "sum".
                long md = System.currentTimeMillis() - PageSession.getInstance().currentPageData.optLong("pd", System.currentTimeMillis());
                md += PageSession.getInstance().currentPageData.optLong("sum", 0L);
                String pin = PageSession.getInstance().currentPageData.optString("pin", "0");

                if(ConfigManager.getInstance(handler.context).isTimerEnabled("ZDEN_PageOut")) {
                    JSONObject pdMsg = new JSONObject();
                    pdMsg.put("pd", "" + md);
                    pdMsg.put("pin", pin);
                    //track pageout
                    LogUtil.log("EVENTCODE_PAGEOUT   PD: " + md + " IN:  " + pin);
                    AutoTracker.getInstance().track((byte) 3, (byte) 1, "", pdMsg, null, null, handler.context);
                }
            }

            String onePagePN = PageSession.getInstance().pageName;
            String onePagePT = PageSession.getInstance().pageTitle;
            int nnnn = PageSession.getInstance().pageInCount;

            LogUtil.log("onFragmentResumed, Title:" + activityTitle+"   classsName: "+ className);

            JSONObject object = new JSONObject();
            object.put("pn", className);
            object.put("pt",activityTitle);

            object.put("ppn",onePagePN);
            object.put("ppt",onePagePT);
            object.put("pin",""+nnnn);

            LogUtil.log("EVENTCODE_PAGEIN , PN:" + className + "  PT:" + activityTitle + " PPN: " + onePagePN + "  PPT: " + onePagePT + " IN: " + nnnn);
            // Replacing the record closes the previous page, so every page-out is sent at most
            // once per page record.
            PageSession.getInstance().currentPageData = new JSONObject();
            PageSession.getInstance().currentPageData.put("pin",""+nnnn);
            PageSession.getInstance().currentPageData.put("pd",System.currentTimeMillis());
            PageSession.getInstance().currentPageData.put("sum",0L);

            PageSession.getInstance().pageName = className;
            PageSession.getInstance().pageTitle = activityTitle;
            PageSession.getInstance().pageInCount ++;

            //track pagein
            AutoTracker.getInstance().track((byte) 2, (byte) 1, "", object, null,null ,handler.context);
        }catch(Throwable t){
            LogUtil.logException(t);
        }
    }

}
