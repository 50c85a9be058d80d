/*
 * Concrete binding for the recent-transaction details layout, which holds two included layouts and
 * a view stub. The constructor maps the tree into 24 slots, hands each view or nested binding to
 * the base class, links the includes and the stub to this binding, then marks everything dirty.
 * Invalidation, pending checks, the lifecycle owner and executeBindings are forwarded to both
 * included bindings. executeBindings also reaches the stub's binding once it exists.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lannotix.wallet.BR;
import com.lannotix.wallet.R;
import com.lannotix.wallet.WalletViewModel;

public class WalletFragmentRecentTransactionDetailsBindingImpl extends WalletFragmentRecentTransactionDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 24 matches the mapped array. setIncludes registers two layouts under slot 0, the
        // root, placing wallet_no_brirazo_history_view's binding in slot 1 and
        // wallet_layout_empty_recent_transaction's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(0, 
            new String[] {"wallet_no_brirazo_history_view", "wallet_layout_empty_recent_transaction"},
            new int[] {1, 2},
            new int[] {R.layout.wallet_no_brirazo_history_view,
                R.layout.wallet_layout_empty_recent_transaction});
        // The remaining ids take slots 3 to 23; with the root and the two includes that fills all
        // 24 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_rectangle, 3);
        sViewsWithIds.put(R.id.top_guideline, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.toolbar_top_up, 6);
        sViewsWithIds.put(R.id.space, 7);
        sViewsWithIds.put(R.id.tv_current_balance, 8);
        sViewsWithIds.put(R.id.pocket_type, 9);
        sViewsWithIds.put(R.id.tv_currency_name, 10);
        sViewsWithIds.put(R.id.tv_current_balance_number, 11);
        sViewsWithIds.put(R.id.buttons, 12);
        sViewsWithIds.put(R.id.btn_top_up, 13);
        sViewsWithIds.put(R.id.text_top_up, 14);
        sViewsWithIds.put(R.id.btn_pay, 15);
        sViewsWithIds.put(R.id.text_pay, 16);
        sViewsWithIds.put(R.id.btn_transfer, 17);
        sViewsWithIds.put(R.id.text_transfer, 18);
        sViewsWithIds.put(R.id.btn_request, 19);
        sViewsWithIds.put(R.id.text_request, 20);
        sViewsWithIds.put(R.id.refreshContainer, 21);
        sViewsWithIds.put(R.id.rv_top_up_list, 22);
        sViewsWithIds.put(R.id.stubSomethingWentWrong, 23);
    }

    public WalletFragmentRecentTransactionDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WalletFragmentRecentTransactionDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, ids 0 and 1 in onFieldChange. Casts must
        // agree with the tables above. For example, bindings[1] becomes
        // recentTransactionErrorLayout, while bindings[2] becomes recentTransactionEmptyLayout and
        // is passed first. Slot 23 is wrapped in a ViewStubProxy here.
        super(bindingComponent, root, 2
            , (View) bindings[5]
            , (AppCompatButton) bindings[15]
            , (AppCompatButton) bindings[19]
            , (AppCompatButton) bindings[13]
            , (AppCompatButton) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (AppCompatImageView) bindings[3]
            , (WalletLayoutEmptyRecentTransactionBinding) bindings[2]
            , (WalletNoBrirazoHistoryViewBinding) bindings[1]
            , (AppCompatTextView) bindings[9]
            , (SwipeRefreshLayout) bindings[21]
            , (RecyclerView) bindings[22]
            , (Space) bindings[7]
            , new ViewStubProxy((ViewStub) bindings[23])
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[18]
            , (Toolbar) bindings[6]
            , (Guideline) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (ConstraintLayout) bindings[0]
            );
        // Makes each included binding route its rebind requests through this binding, so the tree
        // rebinds from the top.
        setContainedBinding(this.recentTransactionEmptyLayout);
        setContainedBinding(this.recentTransactionErrorLayout);
        // Ties any binding later created by inflating the stub to this one.
        this.stubSomethingWentWrong.setContainingBinding(this);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is kept apart from the include bits 0x1 and 0x2. Both included bindings are
                // invalidated too, so the next pass refreshes them as well.
                mDirtyFlags = 0x8L;
        }
        recentTransactionErrorLayout.invalidateAll();
        recentTransactionEmptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either included binding still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recentTransactionErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (recentTransactionEmptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. A value of another type fails the cast with
        // ClassCastException, while null passes. Other ids return false, telling the caller the
        // variable is not part of this layout.
        switch (variableId) {
            case BR.viewModel :
                setViewModel((WalletViewModel) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WalletViewModel ViewModel) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is pushed down to both included bindings so they follow the same lifecycle as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        recentTransactionErrorLayout.setLifecycleOwner(lifecycleOwner);
        recentTransactionEmptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-layout binding and 1 the error-layout binding; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecentTransactionEmptyLayout((WalletLayoutEmptyRecentTransactionBinding) object, fieldId);
            case 1 :
                return onChangeRecentTransactionErrorLayout((WalletNoBrirazoHistoryViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecentTransactionEmptyLayout(WalletLayoutEmptyRecentTransactionBinding RecentTransactionEmptyLayout, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true; a change to a single field of the
        // included binding is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecentTransactionErrorLayout(WalletNoBrirazoHistoryViewBinding RecentTransactionErrorLayout, int fieldId) {
        // Same rule as for the empty layout, using bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they execute
            // sets a fresh bit rather than being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(recentTransactionErrorLayout);
        executeBindingsOn(recentTransactionEmptyLayout);
        // getBinding is null until the stub has been inflated, so the stub's layout only joins
        // rebinds after that.
        if (stubSomethingWentWrong.getBinding() != null) {
            executeBindingsOn(stubSomethingWentWrong.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
