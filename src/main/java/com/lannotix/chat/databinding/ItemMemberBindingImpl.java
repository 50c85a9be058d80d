/*
 * Binds one Member to a member row, showing the member's name in nameText and showing or hiding
 * the operator label from the member's operator flag. setMember stores the member, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2. A later executeBindings pass takes
 * a snapshot of the bits, clears them under the lock, and writes both views if either bit was set.
 * The dirty-flag field, guarded by synchronizing on the binding, is the only state the setters and
 * the binding pass share.
 */
package com.lannotix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lannotix.chat.R;
import com.lannotix.chat.model.members.Member;

public class ItemMemberBindingImpl extends ItemMemberBinding {

    /**
     * Maps view ids to fixed indices in the six-slot array that mapBindings fills, so the
     * constructor can cast bindings[3], [4] and [5] to the image frame, the avatar and the corner
     * views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flImage, 3);
        sViewsWithIds.put(R.id.image_view_avatar, 4);
        sViewsWithIds.put(R.id.iv_corner, 5);
    }

    public final AppCompatTextView moperatorLabel;

    public ItemMemberBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Six is the array size, one slot for each index 0 through 5 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The operator label sits at index 2 and is held in this class rather than in the base
        // binding.
        this.moperatorLabel = (AppCompatTextView) bindings[2];
        this.moperatorLabel.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass writes both views even before any member is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending member bit is replaced, but 0x2 alone
            // still passes the 0x3 test in executeBindings and nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 32 is accepted. Any other id returns false so the caller knows nothing
        // was applied, and a non-Member value throws ClassCastException at the cast.
        if (32 == variableId) {
            setMember((Member) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMember(Member Member) {
        this.member = Member;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of id 32 are told of the change, and requestRebind schedules executeBindings
        // instead of running it now.
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock means a setter racing with this pass leaves
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Member member = this.member;
        Boolean memberOperator = null;
        String memberName = null;
        int operatorLabelVisibility = 0;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null member skips both reads, so the name stays null and the flag stays null.
            // Example: member null gives cleared name text and, after safeUnbox yields false, a
            // GONE label.
            if (member != null) {
                // read member.operator
                memberOperator = member.isOperator();
                // read member.name
                memberName = member.getName();
            }
            // safeUnbox turns a null Boolean into false instead of throwing.
            boolean isOperator = ViewDataBinding.safeUnbox(memberOperator);
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= isOperator ? 0x8L : 0x4L;
            }
            // the operator label is hidden (GONE) for non-operators
            if (!isOperator) {
                operatorLabelVisibility = 8;
            }
        }
        // Example: after setMember alone dirtyFlags is 0x1, and 0x1 & 0x3 = 0x1 is nonzero, so
        // both views are written.
        if ((dirtyFlags & 0x3L) != 0) {
            moperatorLabel.setVisibility(operatorLabelVisibility);
            TextViewBindingAdapter.setText(this.nameText, memberName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): member
        flag 1 (0x2L): null
    flag mapping end*/
}
