/*
 * Binds a MutableLiveData<ContactModel> to the contact screen by turning four Boolean flags of the
 * current ContactModel into VISIBLE or GONE on five views. setContact and change notifications
 * from the observed LiveData raise dirty bit 0x1, and invalidateAll raises bit 0x2. Each of these
 * paths requests a rebind. executeBindings then takes and clears the dirty bits under the lock and
 * reapplies every visibility when either bit is set. Local field slot 0 holds the LiveData
 * observer, which is why the parent receives a local field count of 1.
 */
package com.lannotix.wallet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.wallet.R;
import com.lannotix.wallet.data.ContactModel;

public class WalletFragmentContactBindingImpl extends WalletFragmentContactBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Indexes 6 to 13 come from view IDs. Indexes 0 to 5 are not listed here; they are the views
    // whose tags the constructor clears, and mapBindings is asked for 14 slots to cover indexes 0
    // to 13.
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.btn_back, 7);
    sViewsWithIds.put(R.id.iv_no_permission, 8);
    sViewsWithIds.put(R.id.tv_no_access, 9);
    sViewsWithIds.put(R.id.tv_no_access_msg, 10);
    sViewsWithIds.put(R.id.tvAllowAccess, 11);
    sViewsWithIds.put(R.id.text_title, 12);
    sViewsWithIds.put(R.id.rv_recent_contact, 13);
  }

  public WalletFragmentContactBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }
  private WalletFragmentContactBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[13]
        , (android.widget.EditText) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        );
    // The tags of the bound views are cleared once mapping is done, and setRootTag then records
    // this binding on the root.
    this.ivRefresh.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    this.contactPermissionLayout.setTag(null);
    this.recentContactLayout.setTag(null);
    this.rvContact.setTag(null);
    this.searchBox.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit. executeBindings masks with 0x3, so either this bit or the
        // contact bit triggers a full visibility pass.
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
    // 9 is the variable id for contact, matching notifyPropertyChanged(9) in setContact. Any other
    // id returns false as not handled.
    if (9 == variableId) {
      setContact((MutableLiveData<ContactModel>) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setContact(@Nullable MutableLiveData<ContactModel> Contact) {
    // Slot 0 stops observing the previous LiveData and starts observing the new one, so later
    // value changes reach onFieldChange with localFieldId 0.
    updateLiveDataRegistration(0, (MutableLiveData<ContactModel>) Contact);
    this.mContact = Contact;
    synchronized(this) {
      // Bit 0x1 marks contact dirty. The lock keeps this update from interleaving with
      // executeBindings swapping the flags out.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 is registered, so every other localFieldId reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeContact((MutableLiveData<ContactModel>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeContact(MutableLiveData<ContactModel> contact, int fieldId) {
    // field id 0 means every property of the observed value changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Returning true tells the base class that a rebind is needed.
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed under one lock. A change that arrives during this pass
      // therefore sets fresh bits for another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableLiveData<ContactModel> contact = mContact;
    ContactModel contactValue = null;
    int contactListVisibleInt6 = 0;
    int contactPermissionVisibleInt2 = 0;
    boolean contactPermissionVisible2 = false;
    Boolean contactListVisible5 = null;
    Boolean contactPermissionVisible3 = null;
    boolean recentContactListVisible4 = false;
    boolean refreshBtnVisible1 = false;
    boolean contactListVisible6 = false;
    int recentContactListVisibleInt5 = 0;
    Boolean recentContactListVisibleValue = null;
    int refreshBtnVisibleInt1 = 0;
    Boolean refreshBtnVisibleValue = null;

    // The mask 0x3 covers both the contact bit 0x1 and the invalidate-all bit 0x2.
    if ((dirtyFlags & 0x3L) != 0) {

      if (contact != null) {
        // read contact.getValue()
        contactValue = contact.getValue();
      }


      if ((dirtyFlags & 0x3L) != 0) {
        if (contactValue != null) {
          // read contact.getValue().getRefreshBtnVisible()
          refreshBtnVisibleValue = contactValue.getRefreshBtnVisible();
          // read contact.getValue().getContactPermissionVisible()
          contactPermissionVisible3 = contactValue.getContactPermissionVisible();
          // read contact.getValue().getRecentContactListVisible()
          recentContactListVisibleValue = contactValue.getRecentContactListVisible();
          // read contact.getValue().getContactListVisible()
          contactListVisible5 = contactValue.getContactListVisible();
        }


        // safeUnbox turns a null Boolean into false. A null LiveData, a null value or a null flag
        // therefore hides the view; for example, a null refreshBtnVisible gives false and then
        // View.GONE for ivRefresh.
        refreshBtnVisible1 = ViewDataBinding.safeUnbox(refreshBtnVisibleValue);
        contactPermissionVisible2 = ViewDataBinding.safeUnbox(contactPermissionVisible3);
        recentContactListVisible4 = ViewDataBinding.safeUnbox(recentContactListVisibleValue);
        contactListVisible6 = ViewDataBinding.safeUnbox(contactListVisible5);
        if((dirtyFlags & 0x3L) != 0) {
          // Each flag sets one of a pair of bits in the local copy, as listed in the flag mapping
          // below. For example, 0x20 is set for a visible refresh button and 0x10 for a hidden
          // one.
          if(refreshBtnVisible1) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(contactPermissionVisible2) {
                dirtyFlags |= 0x8L;
          }
          else {
                dirtyFlags |= 0x4L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(recentContactListVisible4) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(contactListVisible6) {
                dirtyFlags |= 0x200L;
          }
          else {
                dirtyFlags |= 0x100L;
          }
        }


        // read contact.getValue().getRefreshBtnVisible() ? View.VISIBLE : View.GONE
        refreshBtnVisibleInt1 = ((refreshBtnVisible1) ? (View.VISIBLE) : (View.GONE));
        // read contact.getValue().getContactPermissionVisible() ? View.VISIBLE : View.GONE
        contactPermissionVisibleInt2 = ((contactPermissionVisible2) ? (View.VISIBLE) : (View.GONE));
        // read contact.getValue().getRecentContactListVisible() ? View.VISIBLE : View.GONE
        recentContactListVisibleInt5 = ((recentContactListVisible4) ? (View.VISIBLE) : (View.GONE));
        // read contact.getValue().getContactListVisible() ? View.VISIBLE : View.GONE
        contactListVisibleInt6 = ((contactListVisible6) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // All five views are set together. searchBox shares rvContact's value, so the contact list and
    // its search box show and hide as one.
    if ((dirtyFlags & 0x3L) != 0) {

      this.ivRefresh.setVisibility(refreshBtnVisibleInt1);
      this.contactPermissionLayout.setVisibility(contactPermissionVisibleInt2);
      this.recentContactLayout.setVisibility(recentContactListVisibleInt5);
      this.rvContact.setVisibility(contactListVisibleInt6);
      this.searchBox.setVisibility(contactListVisibleInt6);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): contact
      flag 1 (0x2L): null
      flag 2 (0x4L): contact.getValue().getContactPermissionVisible() ? View.VISIBLE : View.GONE
      flag 3 (0x8L): contact.getValue().getContactPermissionVisible() ? View.VISIBLE : View.GONE
      flag 4 (0x10L): contact.getValue().getRefreshBtnVisible() ? View.VISIBLE : View.GONE
      flag 5 (0x20L): contact.getValue().getRefreshBtnVisible() ? View.VISIBLE : View.GONE
      flag 6 (0x40L): contact.getValue().getRecentContactListVisible() ? View.VISIBLE : View.GONE
      flag 7 (0x80L): contact.getValue().getRecentContactListVisible() ? View.VISIBLE : View.GONE
      flag 8 (0x100L): contact.getValue().getContactListVisible() ? View.VISIBLE : View.GONE
      flag 9 (0x200L): contact.getValue().getContactListVisible() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
