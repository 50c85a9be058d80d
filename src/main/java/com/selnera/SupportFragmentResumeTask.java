/*
 * Reports a resumed androidx fragment as a page-in from an executor thread, but only when the
 * page-in timer is enabled. The page name is the fragment's canonical class name, and the title is
 * its tag or, when the tag is empty, the title ActivityTitles gives for its host FragmentActivity;
 * reportPageIn then does the page-out and page-in step.
 */
package com.selnera;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.StringUtil;

class SupportFragmentResumeTask implements Runnable {
    public final SupportFragmentCallbacks callbacks;
    public final Fragment fragment;

    public SupportFragmentResumeTask(SupportFragmentCallbacks callbacks, Fragment fragment) {
        this.callbacks = callbacks;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {

            if(ConfigManager.getInstance(callbacks.handler.context).isTimerEnabled("ZDEN_PageIn")){
                final String className = fragment.getClass().getCanonicalName();

                LogUtil.log("supportFragmentLifecycleCallbacks " + className);

                String fragmentTag = fragment.getTag();

                // With an empty tag and no host activity, the title stays empty or null, and
                // reportPageIn reports it as "".
                if(StringUtil.isEmpty(fragmentTag)){
                    FragmentActivity fragmentActivity = fragment.getActivity();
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
