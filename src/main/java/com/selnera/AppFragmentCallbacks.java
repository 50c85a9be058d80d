/*
 * Reports page-ins for platform android.app fragments as they resume, handing the work to
 * AppFragmentResumeTask on ThreadPoolManager's executor. A resume is reported only if the fragment
 * is not hidden, no fragment after it in its manager's list is visible, and the handler's
 * skipAppFragment flag is unset; a set flag is cleared and consumes that resume.
 */
package com.selnera;

import android.app.Fragment;
import android.app.FragmentManager;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.util.List;

class AppFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final ActionToastHandler handler;

    public AppFragmentCallbacks(ActionToastHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment f) {
        super.onFragmentResumed(fm, f);

        if(f.isHidden()){
            return;
        }

        List<Fragment> fragmentList = fm.getFragments();

        // indexOf gives -1 for a fragment missing from the list, and then the visibility check is
        // skipped and reporting goes on.
        int index = fragmentList.indexOf(f);

        // Skip reporting when a fragment later in the list is visible.
        if(index >= 0){
            for(int i = index + 1 ; i < fragmentList.size() ; i++){
                Fragment laterFragment = fragmentList.get(i);
                if(!laterFragment.isHidden()){
                    return;
                }
            }
        }

        if(handler.skipAppFragment){
            handler.skipAppFragment = false;
            return;
        }

        try {
            ThreadPoolManager.getInstance().executor.execute(new AppFragmentResumeTask(this, f));
        } catch (Throwable t) {
            LogUtil.logException(t);
        }
    }
}
