/*
 * Binds the set-group-details layout to five variables: four click listeners and a flag for the
 * group name field's end icon. Each setter stores its value, sets its own bit in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears those bits under the instance lock and
 * reapplies only the listeners or icon state whose bits are set. invalidateAll sets a separate bit
 * that every mask in executeBindings includes, so a full invalidation reapplies all five. Views
 * that only have ids are looked up once in the constructor and handed to the superclass.
 */
package com.lannotix.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lannotix.chat.R;
import com.lannotix.phoenix.base.FieldBase;

public class FragmentSetGroupDetailsBindingImpl extends FragmentSetGroupDetailsBinding {

    /**
     * Maps layout view ids to slots 6 to 21 of the array that mapBindings fills. Slots 0 to 5 hold
     * the root and the views that carry binding expressions, which are found through their binding
     * tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 6);
        sViewsWithIds.put(R.id.cl_photo, 7);
        sViewsWithIds.put(R.id.iv_avatar, 8);
        sViewsWithIds.put(R.id.tv_label_photo, 9);
        sViewsWithIds.put(R.id.tv_visible_to_contacts, 10);
        sViewsWithIds.put(R.id.ll_group_members, 11);
        sViewsWithIds.put(R.id.set_group_divider, 12);
        sViewsWithIds.put(R.id.tv_member_count, 13);
        sViewsWithIds.put(R.id.rv_contacts, 14);
        sViewsWithIds.put(R.id.ll_description, 15);
        sViewsWithIds.put(R.id.edit_description, 16);
        sViewsWithIds.put(R.id.tv_desc_count, 17);
        sViewsWithIds.put(R.id.ll_btn_create_groupchat, 18);
        sViewsWithIds.put(R.id.tv_btn_sub_header, 19);
        sViewsWithIds.put(R.id.btn_create_groupchat, 20);
        sViewsWithIds.put(R.id.loading_view, 21);
    }

    /**
     * Starts with every bit set, but Java runs this initializer before the constructor body, whose
     * call to invalidateAll replaces the value with 0x20 before any binding pass. It is always
     * read and written while synchronized on this.
     */
    public long mDirtyFlags = -1L;

    public FragmentSetGroupDetailsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Asks mapBindings for 22 slots because the highest index used here is 21; the includes
        // argument is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }

    private FragmentSetGroupDetailsBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are tracked, which is why
        // onFieldChange can just return false. Each slot's cast must match the view type at that
        // position in the layout, or construction fails with a ClassCastException.
        super(bindingComponent,
                root,
                0,
                (com.lannotix.phoenix.components.ButtonView) bindings[20], // create group chat btn id
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[7], // cl photo id
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (com.lannotix.phoenix.components.TextFieldView) bindings[16], // edit description id
                (com.lannotix.phoenix.components.TextFieldView) bindings[2],
                (com.lannotix.phoenix.components.AvatarView) bindings[8], // iv avatar id
                (android.widget.LinearLayout) bindings[18], // ll btn create group chat id
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[15], // ll description id
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[11], // ll group members id
                (com.airbnb.lottie.LottieAnimationView) bindings[21], // loading view id
                (com.lannotix.phoenix.components.ListView) bindings[14], // rv contacts id
                (android.view.View) bindings[12], // set group divider id
                (com.lannotix.phoenix.components.TextView) bindings[6], // text view title id
                (com.lannotix.phoenix.components.TextView) bindings[19], // tv btn sub header id
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[17], // tv desc count id
                (androidx.appcompat.widget.AppCompatTextView) bindings[9], // tv label photo id
                (com.lannotix.phoenix.components.TextView) bindings[13], // tv member count id
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (com.lannotix.phoenix.components.TextView) bindings[10] // tv visible to contacts id
        );
        // Views found by their binding tags have those tags cleared once mapped. setRootTag then
        // records this binding on the root view so it can be looked up from it.
        this.btnBack.setTag(null);
        this.groupNameField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvExpandDesc.setTag(null);
        this.tvDeletePhoto.setTag(null);
        this.tvError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses 0x20, but each mask in executeBindings (0x21, 0x22, 0x24, 0x28, 0x30)
            // contains it, so this one bit forces all five updates.
            mDirtyFlags = 0x20L;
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

    /**
     * Each setter follows the same order: store the value, OR in its own bit, notify the property
     * id that setVariable maps back to it, then schedule a rebind. The bits are 0x1 for choose
     * preset, 0x2 for the error icon, 0x4 for close, 0x8 for upload and 0x10 for delete photo. The
     * value is stored before its bit is set because executeBindings reads the fields only after
     * taking the bits.
     */
    @Override
    public void setOnChoosePresetClicked(android.view.View.OnClickListener OnChoosePresetClicked) {
        this.mChoosePresetClickListener = OnChoosePresetClicked;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setOnCloseClicked(android.view.View.OnClickListener onCloseClicked) {
        this.mCloseClickListener = onCloseClicked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setOnDeletePhotoClicked(android.view.View.OnClickListener onDeletePhotoClicked) {
        this.mDeletePhotoClickListener = onDeletePhotoClicked;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    public void setOnUploadClicked(android.view.View.OnClickListener onUploadClicked) {
        this.mUploadClickListener = onUploadClicked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setShowGroupNameErrorIcon(java.lang.Boolean showGroupNameErrorIcon) {
        this.mShowGroupNameErrorIcon = showGroupNameErrorIcon;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    /**
     * Routes generic variable ids to the typed setters and returns false for any other id. A value
     * of the wrong type throws from the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (40 == variableId) {
            setOnChoosePresetClicked((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setOnCloseClicked((android.view.View.OnClickListener) variable);
        }
        else if (45 == variableId) {
            setOnDeletePhotoClicked((android.view.View.OnClickListener) variable);
        }
        else if (62 == variableId) {
            setOnUploadClicked((android.view.View.OnClickListener) variable);
        }
        else if (68 == variableId) {
            setShowGroupNameErrorIcon((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing the bits in one locked step means a setter that runs during this
        // pass sets its bit again for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onChoosePresetClicked = mChoosePresetClickListener;
        java.lang.Boolean showGroupNameErrorIcon = mShowGroupNameErrorIcon;
        android.view.View.OnClickListener onCloseClicked = mCloseClickListener;
        android.view.View.OnClickListener onUploadClicked = mUploadClickListener;
        android.view.View.OnClickListener onDeletePhotoClicked = mDeletePhotoClickListener;
        long dirtyFlagsOnChoosePresetClickListener = (dirtyFlags & 0x21L);
        long dirtyFlagsShowGroupNameErrorIcon = (dirtyFlags & 0x22L);
        // safeUnbox turns a null Boolean into false, so a null flag hides the end icon.
        boolean shouldShowGroupNameErrorIcon = (dirtyFlagsShowGroupNameErrorIcon != 0) ? ViewDataBinding.safeUnbox(showGroupNameErrorIcon) : false;
        long dirtyFlagsOnUploadClickListener = (dirtyFlags & 0x28L);
        long dirtyFlagsOnDeletePhotoClickListener = (dirtyFlags & 0x30L);


        // Example: after only setOnCloseClicked, dirtyFlags is 0x4. 0x4 & 0x24 is nonzero while
        // the other four masks give 0, so only btnBack gets a new listener.
        if ((dirtyFlags & 0x24L) != 0) {
            this.btnBack.setOnClickListener(onCloseClicked);
        }
        if (dirtyFlagsShowGroupNameErrorIcon != 0) {
            FieldBase.showEndIcon(this.groupNameField, shouldShowGroupNameErrorIcon);
        }

        // tvExpandDesc takes the choose-preset listener and tvError takes the upload listener.
        // Each is rebound only when its own bit or the invalidate bit is set.
        if (dirtyFlagsOnChoosePresetClickListener != 0) {
            this.tvExpandDesc.setOnClickListener(onChoosePresetClicked);
        }
        if (dirtyFlagsOnDeletePhotoClickListener != 0) {
            this.tvDeletePhoto.setOnClickListener(onDeletePhotoClicked);
        }
        if (dirtyFlagsOnUploadClickListener != 0) {
            this.tvError.setOnClickListener(onUploadClicked);
        }
    }
}
