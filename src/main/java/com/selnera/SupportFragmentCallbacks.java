/*
 * Reports page-ins for androidx fragments as they resume, handing the work to
 * SupportFragmentResumeTask on ThreadPoolManager's executor. A resume is reported only if the
 * fragment is not hidden, no fragment after it in its manager's list is visible, and the handler's
 * skipSupportFragment flag is unset; a set flag is cleared and consumes that resume. The whole
 * check sits inside the try, so any failure there is logged and that resume goes unreported.
 */
package com.selnera;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.datavisor.vangogh.util.LogUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;

import java.util.List;

class SupportFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final ActionToastHandler handler;

    public SupportFragmentCallbacks(ActionToastHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        super.onFragmentResumed(fm, f);
        try {

            if(f.isHidden()){
                return;
            }

            List<Fragment> fragmentList = fm.getFragments();

            // A fragment missing from the list gives index -1, which skips the visibility check,
            // so the fragment is still reported.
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


            if(handler.skipSupportFragment){
                handler.skipSupportFragment = false;
                return;
            }

            ThreadPoolManager.getInstance().executor.execute(new SupportFragmentResumeTask(this, f));
        } catch (Throwable t) {
            LogUtil.logException(t);
        }
    }
}
