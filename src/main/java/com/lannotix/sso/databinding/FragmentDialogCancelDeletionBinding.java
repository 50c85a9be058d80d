/*
 * Gives typed access to the cancel-deletion dialog's views: two buttons, the root constraint
 * layout and the description text. The static inflate methods build the view tree from
 * fragment_dialog_cancel_deletion through the data-binding library, which returns the concrete
 * binding for that layout. The constructor only stores the view references it is handed.
 */
package com.lannotix.sso.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


public abstract class FragmentDialogCancelDeletionBinding extends ViewDataBinding {
    public final Button btnNo;

    public final Button btnYes;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView tvDescription;

    public FragmentDialogCancelDeletionBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Button btnNo, Button btnYes, CardView card,
            ConstraintLayout rootLayout, AppCompatTextView tvDescription,
            AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.rootLayout = rootLayout;
        this.tvDescription = tvDescription;
    }

    @NonNull
    public static FragmentDialogCancelDeletionBinding inflate(@NonNull LayoutInflater inflater) {
        // Takes whatever default binding component DataBindingUtil holds and delegates to the
        // two-argument overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDialogCancelDeletionBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // the caller must add it to a container itself.
        return ViewDataBinding.<FragmentDialogCancelDeletionBinding>inflateInternal(inflater, com.lannotix.sso.R.layout.fragment_dialog_cancel_deletion, null, false, component);
    }
}
