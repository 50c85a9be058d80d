/*
 * Shows a profile's travel document number and booking reference in two text views. Each setter
 * stores its value and calls invalidateAll, which marks the binding dirty and requests a rebind.
 * executeBindings later clears the mark and copies both values into the views. The dirty flag is
 * read and written under the binding's lock, so hasPendingBindings and executeBindings agree on
 * it.
 */
package com.lannotix.faces.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.lannotix.faces.R;
import com.lannotix.faces.TravelDocsInfo;

/**
 * Binding of layout_solle_bex_info, included in fragment_step_verification: the travel document's
 * number and the booking (PNR) the profile is associated with.
 */
public class LayoutSolleBexInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDocumentNo;

  @NonNull
  public final TextView tvPnrRecord;

  @Nullable
  private TravelDocsInfo mSolleBexInfo;

  @Nullable
  private String mPnrRecord;

  /**
   * Starts true, so the first executeBindings writes the views even if no setter has run yet.
   */
  private boolean mDirty = true;

  public LayoutSolleBexInfoBinding(@Nullable Object bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    tvDocumentNo = root.findViewById(R.id.tv_document_no);
    tvPnrRecord = root.findViewById(R.id.tv_pnr_record);
    setRootTag(root);
    invalidateAll();
  }

  @Nullable
  public TravelDocsInfo getSolleBexInfo() {
    return mSolleBexInfo;
  }

  public void setSolleBexInfo(@Nullable TravelDocsInfo solleBexInfo) {
    mSolleBexInfo = solleBexInfo;
    invalidateAll();
  }

  @Nullable
  public String getPnrRecord() {
    return mPnrRecord;
  }

  public void setPnrRecord(@Nullable String pnrRecord) {
    mPnrRecord = pnrRecord;
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirty = true;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirty;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id. The two values can be set only through their setters, not by
    // variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirty = false;
    }
    // A null info object passes null to setText, which leaves the document number empty instead of
    // failing.
    tvDocumentNo.setText(mSolleBexInfo == null ? null : mSolleBexInfo.getDocumentNo());
    tvPnrRecord.setText(mPnrRecord);
  }
}
