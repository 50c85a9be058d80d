/*
 * Binds the form's data and click listeners to its views using a bitmask of pending changes.
 * Construction maps the inflated layout into a 21-slot array, casts the slots into the parent's
 * view fields and schedules a full bind. Each setter, and each change of the observed
 * nickname-status LiveData, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the mask under the lock and updates only the views whose bit, or the
 * full-bind bit 0x80, is set. The bits are 0x1 nickname status, 0x2 nickname model, 0x4 bio model,
 * 0x8 save, 0x10 close, 0x20 upload and 0x40 delete-photo listener.
 */
package com.lannotix.account.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.lannotix.account.R;
import com.lannotix.phoenix.components.TextFieldView;

public class FragmentAccountEditSocialProfileBindingImpl extends FragmentAccountEditSocialProfileBinding {

    /**
     * Maps the layout ids of views that carry no binding expression to their slots, 7 through 20.
     * Slots 0 to 6 hold the root and the six views that do have expressions, and those are found
     * through their tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_view_title, 7);
        sViewsWithIds.put(R.id.ivLengthRequirement, 8);
        sViewsWithIds.put(R.id.tvLengthRequirement, 9);
        sViewsWithIds.put(R.id.ivCheckValidCharacters, 10);
        sViewsWithIds.put(R.id.tvCheckValidCharacters, 11);
        sViewsWithIds.put(R.id.cl_dob, 12);
        sViewsWithIds.put(R.id.tv_date, 13);
        sViewsWithIds.put(R.id.tv_edit_dob, 14);
        sViewsWithIds.put(R.id.cl_visible_to_contacts, 15);
        sViewsWithIds.put(R.id.tv_visible_to_contacts, 16);
        sViewsWithIds.put(R.id.dobinfo, 17);
        sViewsWithIds.put(R.id.toggle_show_birth, 18);
        sViewsWithIds.put(R.id.iv_avatar, 19);
        sViewsWithIds.put(R.id.tv_label_photo, 20);
    }

    public FragmentAccountEditSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is one more than the highest slot index, 20; the null means this layout has no
        // includes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
    }
    private FragmentAccountEditSocialProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which setNicknameStatus uses for the
        // LiveData. The casts must follow the parent constructor's parameter order; for example,
        // slot 6 becomes saveButton and slot 12 the TextInputLayout.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.lannotix.phoenix.components.AvatarView) bindings[17]
            , (com.lannotix.phoenix.components.TextFieldView) bindings[3]
            , (com.lannotix.phoenix.components.TextFieldView) bindings[2]
            , (com.lannotix.phoenix.components.AvatarView) bindings[19]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (com.lannotix.phoenix.components.TextView) bindings[7]
            , (com.lannotix.phoenix.components.SwitchView) bindings[18]
            , (com.lannotix.phoenix.components.TextView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.lannotix.phoenix.components.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (com.lannotix.phoenix.components.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.lannotix.phoenix.components.TextView) bindings[16]
            );
        // Clears the binding tags that mapBindings used to locate these views, together with the
        // root's tag at slot 0.
        this.saveButton.setTag(null);
        this.closeButton.setTag(null);
        this.bioField.setTag(null);
        this.nicknameField.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.deletePhotoButton.setTag(null);
        this.uploadButton.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come after all view fields are assigned, because the bind it schedules dereferences
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // numeric ids of the layout's binding variables
        if (40 == variableId) {
            setNickname((TextFieldView.Model) variable);
        }
        else if (6 == variableId) {
            setBio((TextFieldView.Model) variable);
        }
        else if (65 == variableId) {
            setOnSaveProfileClicked((android.view.View.OnClickListener) variable);
        }
        else if (46 == variableId) {
            setOnCloseClicked((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setNicknameStatus((androidx.lifecycle.LiveData<com.lannotix.chat.model.nickname.NicknameFormStatus>) variable);
        }
        else if (69 == variableId) {
            setOnUploadClicked((android.view.View.OnClickListener) variable);
        }
        else if (51 == variableId) {
            setOnDeletePhotoClicked((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNickname(TextFieldView.Model Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            // Sets bit 0x2, then notifies listeners of property 40 and schedules a rebind. The
            // other plain setters follow the same order, each with its own bit and id.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setBio(TextFieldView.Model Bio) {
        this.mBio = Bio;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setOnSaveProfileClicked(android.view.View.OnClickListener OnSaveProfileClicked) {
        this.mOnSaveProfileClicked = OnSaveProfileClicked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setOnCloseClicked(android.view.View.OnClickListener OnCloseClicked) {
        this.mOnCloseClicked = OnCloseClicked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setNicknameStatus(androidx.lifecycle.LiveData<com.lannotix.chat.model.nickname.NicknameFormStatus> NicknameStatus) {
        // Moves the observation in local field 0 from the previous LiveData to this one, so later
        // value changes arrive through onFieldChange. Data binding observes LiveData only once a
        // lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, NicknameStatus);
        this.mNicknameStatus = NicknameStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setOnUploadClicked(android.view.View.OnClickListener OnUploadClicked) {
        this.mOnUploadClicked = OnUploadClicked;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    @Override
    public void setOnDeletePhotoClicked(android.view.View.OnClickListener OnDeletePhotoClicked) {
        this.mOnDeletePhotoClicked = OnDeletePhotoClicked;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNicknameStatus((androidx.lifecycle.LiveData<com.lannotix.chat.model.nickname.NicknameFormStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNicknameStatus(androidx.lifecycle.LiveData<com.lannotix.chat.model.nickname.NicknameFormStatus> NicknameStatus, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the mask under the lock means a setter that runs during this pass
        // sets a fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on local copies, so every view in this pass sees one consistent value for each
        // field.
        com.lannotix.phoenix.components.TextFieldView.Model nickname = mNickname;
        com.lannotix.phoenix.components.TextFieldView.Model bio = mBio;
        android.view.View.OnClickListener onSaveProfileClicked = mOnSaveProfileClicked;
        android.view.View.OnClickListener onCloseClicked = mOnCloseClicked;
        androidx.lifecycle.LiveData<com.lannotix.chat.model.nickname.NicknameFormStatus> nicknameStatus = mNicknameStatus;
        android.view.View.OnClickListener onUploadClicked = mOnUploadClicked;
        android.view.View.OnClickListener onDeletePhotoClicked = mOnDeletePhotoClicked;

        // These defaults apply when a model or the status is null: no hint, no error, end icon
        // hidden and save disabled.
        java.lang.String nicknameOnErrorNicknameStatusErrorMessageCom = null;
        java.lang.String nicknameHint = null;
        com.lannotix.chat.model.nickname.NicknameFormStatus nicknameStatusValue = null;
        boolean nicknameStatusShouldShowTickMark = false;
        java.lang.String bioError = null;
        java.lang.String bioHint = null;
        boolean bioShowEndIcon = false;

        if ((dirtyFlags & 0x82L) != 0) {
            if ((nickname) != (null)) {
                nicknameHint = nickname.getHint();
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            if ((bio) != (null)) {
                bioHint = bio.getHint();
                bioShowEndIcon = bio.getShowEndIcon();
                bioError = bio.getError();
            }
        }
        // Example: a status whose shouldShowTickMark() is true and whose error message is null
        // enables saveButton, shows the nickname end icon and clears the nickname error.
        // getErrorMessage receives the root view's Context.
        if ((dirtyFlags & 0x81L) != 0) {
            if ((nicknameStatus) != (null)) {
                nicknameStatusValue = nicknameStatus.getValue();
            }
            if ((nicknameStatusValue) != (null)) {
                nicknameOnErrorNicknameStatusErrorMessageCom = nicknameStatusValue.getErrorMessage(getRoot().getContext());
                nicknameStatusShouldShowTickMark = nicknameStatusValue.shouldShowTickMark();
            }
        }
        // Uses the same 0x81 test as the block above, so the views receive these values only in a
        // pass where they were computed.
        if ((dirtyFlags & 0x81L) != 0) {
            this.saveButton.setEnabled(nicknameStatusShouldShowTickMark);
            com.lannotix.phoenix.base.FieldBase.setTextInputLayoutError(this.nicknameField, nicknameOnErrorNicknameStatusErrorMessageCom);
            com.lannotix.phoenix.base.FieldBase.showEndIcon(this.nicknameField, nicknameStatusShouldShowTickMark);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.saveButton.setOnClickListener(onSaveProfileClicked);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.closeButton.setOnClickListener(onCloseClicked);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            com.lannotix.phoenix.base.FieldBase.setTextInputLayoutError(this.bioField, bioError);
            com.lannotix.phoenix.base.FieldBase.setHint(this.bioField, bioHint);
            com.lannotix.phoenix.base.FieldBase.showEndIcon(this.bioField, bioShowEndIcon);
        }
        // The nickname model contributes only its hint; unlike bio, the nickname's error and end
        // icon come from the status LiveData.
        if ((dirtyFlags & 0x82L) != 0) {
            com.lannotix.phoenix.base.FieldBase.setHint(this.nicknameField, nicknameHint);
        }
        // 0xc0 is the delete-photo bit 0x40 plus the full-bind bit; 0xa0 below does the same for
        // upload with 0x20.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.deletePhotoButton.setOnClickListener(onDeletePhotoClicked);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.uploadButton.setOnClickListener(onUploadClicked);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
