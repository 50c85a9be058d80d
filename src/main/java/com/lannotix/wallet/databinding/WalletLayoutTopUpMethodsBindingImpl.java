/*
 * Binds one top-up method layout by mapping an icon, a text view and a radio button to slots 1 to
 * 3, with the root at slot 0. It passes them to the base class as clRoot, ivTopUp, rbTopUp and
 * tvPaymentMethods. The constructor then clears the root tag through clRoot, registers the root
 * and calls invalidateAll. Dirty flags under this object's lock link invalidateAll,
 * hasPendingBindings and executeBindings, and no view takes a value from a variable.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lannotix.wallet.R;
import com.lannotix.wallet.WalletViewModel;

public class WalletLayoutTopUpMethodsBindingImpl extends WalletLayoutTopUpMethodsBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_up, 1);
        sViewsWithIds.put(R.id.tv_payment_methods, 2);
        // The radio button is slot 3 but is the third view argument, so the constructor reads
        // bindings[3] before bindings[2].
        sViewsWithIds.put(R.id.rb_top_up, 3);
    }

    public WalletLayoutTopUpMethodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WalletLayoutTopUpMethodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root and becomes clRoot, which lets the tag be cleared through the
        // field below.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatRadioButton) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 marks one pending pass; executeBindings sets it back to 0.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 83 returns true; any other id returns false.
        if (83 == variableId) {
            setViewModel((WalletViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable WalletViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
