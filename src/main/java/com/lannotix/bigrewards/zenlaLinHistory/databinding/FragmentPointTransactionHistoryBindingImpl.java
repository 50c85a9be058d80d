/*
 * Concrete binding for the transaction history fragment that has no variables of its own but owns
 * the included no_transaction_layout binding and the something-went-wrong stub. Its one observed
 * local field, id 0, is the included binding; a whole-object change there sets dirty bit 0x1,
 * while invalidateAll uses bit 0x2. Invalidation, pending checks and the lifecycle owner are
 * passed down to the included binding. executeBindings clears its own flags, runs the included
 * binding, and then runs the stub's binding if the stub has been inflated.
 */
package com.lannotix.bigrewards.zenlaLinHistory.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.lannotix.bigrewards.zenlaLinHistory.BR;
import com.lannotix.bigrewards.zenlaLinHistory.R;

public class FragmentPointTransactionHistoryBindingImpl extends FragmentPointTransactionHistoryBinding {

    /**
     * Twenty-one slots in all. The ConstraintLayout in slot 1 holds the include, and the binding of
     * no_transaction_layout goes into slot 2.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each slot number here must equal the index the private constructor reads for that view; slot
     * 19 is read as a ViewStub and wrapped in a ViewStubProxy.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"no_transaction_layout"},
            new int[] {2},
            new int[] {R.layout.no_transaction_layout});
        // Slot 0 is the root, slot 1 the include parent and slot 2 the included binding, so the
        // ids take slots 3 to 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_rectangle, 3);
        sViewsWithIds.put(R.id.top_guideline, 4);
        sViewsWithIds.put(R.id.bottom_view, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.toolBarTitle, 7);
        sViewsWithIds.put(R.id.tv_big_points_balance, 8);
        sViewsWithIds.put(R.id.big_points_balance, 9);
        sViewsWithIds.put(R.id.tv_pts, 10);
        sViewsWithIds.put(R.id.refresh, 11);
        sViewsWithIds.put(R.id.rv_transaction, 12);
        sViewsWithIds.put(R.id.cv_expiry, 13);
        sViewsWithIds.put(R.id.expiry_layout, 14);
        sViewsWithIds.put(R.id.imageView2, 15);
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.tv_exp_date, 17);
        sViewsWithIds.put(R.id.tv_view_more, 18);
        sViewsWithIds.put(R.id.layout_something_went_wrong, 19);
        sViewsWithIds.put(R.id.tv_amt_thb, 20);
    }

    public FragmentPointTransactionHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the array size needed for slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentPointTransactionHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case in onFieldChange
        // for the included binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , new ViewStubProxy((android.view.ViewStub) bindings[19])
            , (com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            );
        // Links the proxy to this binding; executeBindings later reaches the stub's binding
        // through the same proxy.
        this.layoutSomethingWentWrong.setContainingBinding(this);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Makes the included binding a contained child, so its rebind requests go through this
        // binding rather than being scheduled on their own.
        setContainedBinding(this.layoutNoTransaction);
        // rootLayout is slot 0, the root itself; its layout tag is cleared, and setRootTag then
        // attaches this binding to it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 belongs to changes of the included binding, so a full invalidation uses
                // 0x2; the included binding is invalidated as well before the rebind is requested.
                mDirtyFlags = 0x2L;
        }
        layoutNoTransaction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (layoutNoTransaction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe under one lifecycle.
        layoutNoTransaction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any local field id other than 0 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutNoTransaction((com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutNoTransaction(com.lannotix.bigrewards.zenlaLinHistory.databinding.NoTransactionLayoutBinding LayoutNoTransaction, int fieldId) {
        // Only BR._all, a change of the whole included binding, sets bit 0x1 and returns true to
        // ask for a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs after this binding's flags are cleared. The stub's binding is run only when
        // getBinding is non-null, that is, after the stub has been inflated.
        ViewDataBinding.executeBindingsOn(layoutNoTransaction);
            if(this.layoutSomethingWentWrong.getBinding() != null) ViewDataBinding.executeBindingsOn(this.layoutSomethingWentWrong.getBinding());
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
