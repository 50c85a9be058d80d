/*
 * Implements the debug-screen binding: it maps the inflated layout into a view array, keeps three
 * Boolean variables and turns their changes into visibility updates. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the instance lock and applies only the visibility groups the bits cover. The
 * constructor calls invalidateAll, so the first pass carries the 0x8 bit and refreshes every
 * group. The staging group, the dev-build group and stagingOrProdDebugText are driven separately,
 * with isProdDebug consulted only when the staging flag is false.
 */
package com.lannotix.mobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.core.ui.views.FontableEditText;
import com.lannotix.core.ui.views.FontableTextView;
import com.lannotix.mobile.R;

public class FragmentDebugBindingImpl extends FragmentDebugBinding {

    /**
     * Maps layout ids to slots 19 to 35 of the array that mapBindings fills; slots 0 to 18 hold
     * the other bound views. Each index must match the cast at the same position in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.checkInScrollView, 19);
        sViewsWithIds.put(R.id.debug_app_version, 20);
        sViewsWithIds.put(R.id.debug_environment_spinner, 21);
        sViewsWithIds.put(R.id.debug_acme_url, 22);
        sViewsWithIds.put(R.id.debug_fcm_token, 23);
        sViewsWithIds.put(R.id.debug_device_id, 24);
        sViewsWithIds.put(R.id.debug_ad_id, 25);
        sViewsWithIds.put(R.id.bigpaysdk_testing_env, 26);
        sViewsWithIds.put(R.id.debug_geo_id, 27);
        sViewsWithIds.put(R.id.debug_arrow_geo_id, 28);
        sViewsWithIds.put(R.id.settings_version, 29);
        sViewsWithIds.put(R.id.disable_face_match_label, 30);
        sViewsWithIds.put(R.id.toggle_faces_bypass, 31);
        sViewsWithIds.put(R.id.clear_all, 32);
        sViewsWithIds.put(R.id.clear_dev_mode, 33);
        sViewsWithIds.put(R.id.device_info, 34);
        sViewsWithIds.put(R.id.debug_logs, 35);
    }
    // Dirty bits: 0x1 isStagingServer, 0x2 isDevBuild, 0x4 isProdDebug, 0x8 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Kept only in this subclass, since the base constructor has no parameter for it, yet it is
     * updated together with the staging group in executeBindings.
     */
    public final TextView stagingText3;

    public FragmentDebugBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 36 slots, indices 0 through 35, which covers the highest index, 35,
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, null, sViewsWithIds));
    }
    private FragmentDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes one slot in the parameter order of the base constructor, for example
        // slot 5 becomes devBuildDivider and slot 7 devBuildSwitch. Zero local fields are passed
        // because no observable fields are watched, which matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (FontableEditText) bindings[26]
            , (ScrollView) bindings[19]
            , (View) bindings[5]
            , (TextView) bindings[32]
            , (TextView) bindings[15]
            , (TextView) bindings[33]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (FontableEditText) bindings[22]
            , (FontableEditText) bindings[25]
            , (FontableEditText) bindings[20]
            , (ImageView) bindings[28]
            , (FontableEditText) bindings[24]
            , (Spinner) bindings[21]
            , (FontableEditText) bindings[23]
            , (FontableEditText) bindings[27]
            , (FontableTextView) bindings[1]
            , (LinearLayout) bindings[2]
            , (FontableTextView) bindings[35]
            , (TextView) bindings[34]
            , (FontableTextView) bindings[30]
            , (ConstraintLayout) bindings[4]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[8]
            , (FontableTextView) bindings[6]
            , (FontableEditText) bindings[29]
            , (TextView) bindings[9]
            , (SwitchCompat) bindings[31]
            , (SwitchCompat) bindings[7]
            , (TextView) bindings[10]
            );
        // Clears the tags of every view in slots 0 to 18 after lookup, so from here on the views
        // are reached only through fields.
        this.devBuildDivider.setTag(null);
        this.stagingText15.setTag(null);
        this.stagingText14.setTag(null);
        this.stagingText13.setTag(null);
        this.stagingText16.setTag(null);
        this.stagingText17.setTag(null);
        this.alwaysVisibleText18.setTag(null);
        this.stagingHeader.setTag(null);
        this.stagingContainer.setTag(null);
        this.stagingLayout.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        // Slot 3 is cast here because it has no counterpart in the base class.
        this.stagingText3 = (TextView) bindings[3];
        this.stagingText3.setTag(null);
        this.stagingText11.setTag(null);
        this.stagingText12.setTag(null);
        this.stagingText8.setTag(null);
        this.devBuildLabel.setTag(null);
        this.stagingOrProdDebugText.setTag(null);
        this.devBuildSwitch.setTag(null);
        this.alwaysVisibleText10.setTag(null);
        // setRootTag records this binding on the root view. invalidateAll then replaces the
        // initial -1 flags with 0x8, so the first executeBindings applies every visibility group.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit lies inside every group
                // mask (0xd, 0xa, 0x9), so earlier pending bits would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 before invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The variables by the ids of the module's BR lookup: isStagingServer 26, isDevBuild 24, isProdDebug 25. */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any other id, telling the caller this binding has no such variable. A
        // non-Boolean value for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (26 == variableId) {
            setIsStagingServer((Boolean) variable);
        }
        else if (24 == variableId) {
            setIsDevBuild((Boolean) variable);
        }
        else if (25 == variableId) {
            setIsProdDebug((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsStagingServer(Boolean IsStagingServer) {
        // The value is stored before bit 0x1 is set under the lock, so an executeBindings that
        // takes the flags afterwards sees the new value. notifyPropertyChanged(26) informs
        // listeners, and requestRebind schedules the pass.
        this.mIsStagingServer = IsStagingServer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsDevBuild(Boolean IsDevBuild) {
        // Same sequence as the staging setter, with bit 0x2 and id 24.
        this.mIsDevBuild = IsDevBuild;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIsProdDebug(Boolean IsProdDebug) {
        // Same sequence, with bit 0x4 and id 25.
        this.mIsProdDebug = IsProdDebug;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false: the binding was created with zero local observable fields, so no field
        // change can reach it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Values are read after the flags are taken, so a setter that stores a value past this
        // point still leaves its bit set for a later pass.
        Boolean isStagingServer = mIsStagingServer;
        Boolean isDevBuild = mIsDevBuild;
        Boolean isProdDebug = mIsProdDebug;

        // 0xd covers isStagingServer, isProdDebug and a full rebind, the three cases in which the
        // staging value feeds stagingOrProdDebugText.
        long stagingDirty = dirtyFlags & 0xdL;
        boolean isStagingServerGetValue;
        int stagingVisibility;
        if (stagingDirty != 0L) {
            isStagingServerGetValue = ViewDataBinding.safeUnbox(isStagingServer);
            if (stagingDirty != 0L) {
                if (isStagingServerGetValue) {
                    // 0x100 records that the staging flag is false, and it is the only gate for
                    // reading isProdDebug below.
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                dirtyFlags |= isStagingServerGetValue ? 0x800L : 0x400L;
            }
            // The staging group hides only when its own bit or a full rebind is pending and the
            // flag is false. A pass caused by isProdDebug alone computes VISIBLE here but never
            // applies it, because the group is written only under 0x9.
            if ((dirtyFlags & 0x9L) != 0L && !isStagingServerGetValue) {
                stagingVisibility = View.GONE;
            } else {
                stagingVisibility = View.VISIBLE;
            }
        } else {
            // These defaults are never written to views, because every block that would use them
            // tests the same bits.
            isStagingServerGetValue = false;
            stagingVisibility = View.VISIBLE;
        }

        // 0xa is isDevBuild or a full rebind.
        long devBuildDirty = dirtyFlags & 0xaL;
        int devBuildVisibility;
        if (devBuildDirty != 0L) {
            boolean isDevBuildGetValue = ViewDataBinding.safeUnbox(isDevBuild);
            if (devBuildDirty != 0L) {
                dirtyFlags |= isDevBuildGetValue ? 0x20L : 0x10L;
            }
            // Null unboxes to false, so an unset dev-build flag hides the three dev-build views.
            if (!isDevBuildGetValue) {
                devBuildVisibility = View.GONE;
            } else {
                devBuildVisibility = View.VISIBLE;
            }
        } else {
            devBuildVisibility = View.VISIBLE;
        }

        // isProdDebug is only read when the staging server flag is off
        boolean isStagingOrProdDebug;
        // Example: isStagingServer is null, isProdDebug is TRUE and a full rebind is pending.
        // Staging unboxes to false, so 0x100 is set and isProdDebug reads true.
        // stagingOrProdDebugText becomes VISIBLE while the staging group becomes GONE.
        if ((0x100L & dirtyFlags) != 0L) {
            isStagingOrProdDebug = ViewDataBinding.safeUnbox(isProdDebug);
        } else {
            isStagingOrProdDebug = false;
        }
        long combinedDirty = dirtyFlags & 0xdL;
        int stagingOrProdDebugVisibility;
        if (combinedDirty != 0L) {
            // The outcome is staging OR prodDebug, and with staging true isProdDebug is never
            // unboxed.
            if (isStagingServerGetValue) {
                isStagingOrProdDebug = true;
            }
            if (combinedDirty != 0L) {
                dirtyFlags |= isStagingOrProdDebug ? 0x8080L : 0x4040L;
            }
            stagingOrProdDebugVisibility = isStagingOrProdDebug ? View.VISIBLE : View.GONE;
            if ((dirtyFlags & 0xdL) != 0L) {
                dirtyFlags |= 0x2000L;
            }
        } else {
            stagingOrProdDebugVisibility = View.VISIBLE;
        }

        if ((dirtyFlags & 0xaL) != 0L) {
            // devBuildDivider, devBuildLabel and devBuildSwitch always share one visibility.
            this.devBuildDivider.setVisibility(devBuildVisibility);
            this.devBuildLabel.setVisibility(devBuildVisibility);
            this.devBuildSwitch.setVisibility(devBuildVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // Twelve staging views, stagingText3 among them, share stagingVisibility.
            this.stagingText15.setVisibility(stagingVisibility);
            this.stagingText14.setVisibility(stagingVisibility);
            this.stagingText13.setVisibility(stagingVisibility);
            this.stagingText16.setVisibility(stagingVisibility);
            this.stagingText17.setVisibility(stagingVisibility);
            this.stagingHeader.setVisibility(stagingVisibility);
            this.stagingContainer.setVisibility(stagingVisibility);
            this.stagingLayout.setVisibility(stagingVisibility);
            this.stagingText3.setVisibility(stagingVisibility);
            this.stagingText11.setVisibility(stagingVisibility);
            this.stagingText12.setVisibility(stagingVisibility);
            this.stagingText8.setVisibility(stagingVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            // alwaysVisibleText18 and alwaysVisibleText10 are set VISIBLE whenever this block
            // runs, even on a pass caused by isProdDebug alone, so no variable can hide them.
            this.alwaysVisibleText18.setVisibility(View.VISIBLE);
            this.stagingOrProdDebugText.setVisibility(stagingOrProdDebugVisibility);
            this.alwaysVisibleText10.setVisibility(View.VISIBLE);
        }
    }
}
