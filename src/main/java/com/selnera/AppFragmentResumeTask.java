/*
 * Reports a resumed platform fragment as a page-in from an executor thread, but only when the
 * page-in timer is enabled. The page name is the fragment's canonical class name, and the title is
 * its tag or, when the tag is empty, the title ActivityTitles gives for its host activity.
 */
package com.selnera;

import android.app.Activity;
import android.app.Fragment;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

class AppFragmentResumeTask implements Runnable {
    public final AppFragmentCallbacks callbacks;
    public final Fragment fragment;

    public AppFragmentResumeTask(AppFragmentCallbacks callbacks, Fragment fragment) {
        this.callbacks = callbacks;
        this.fragment = fragment;
    }


    @Override
    public void run() {
        try {

            if(ConfigManager.getInstance(callbacks.handler.context).isTimerEnabled("ZDEN_PageIn")){

                final String className = fragment.getClass().getCanonicalName();

                LogUtil.log("appFragmentLifecycleCallbacks " + className);


                String fragmentTag = fragment.getTag();

                // An empty tag on a detached fragment stays empty or null; reportPageIn turns a
                // null title or class name into "".
                if(StringUtil.isEmpty(fragmentTag)){

                    Activity fragmentActivity = fragment.getActivity();
                    if(fragmentActivity != null){
                        fragmentTag = ActivityTitles.getActivityTitle(fragmentActivity);
                    }
                }

                String activityTitle = fragmentTag;

                ActionToastHandler.reportPageIn(callbacks.handler, className, activityTitle);

            }

        } catch (Throwable t) {
            LogUtil.logException(t);
        }
    }
}
