/*
 * Concrete binding for the feedback home layout. The public constructor scans the inflated tree
 * once for the 27 ids in its table, and the private constructor casts the resulting slots into the
 * parent's typed fields, then resets the root's tag and schedules a first bind. No variables or
 * observed fields exist, so the binding cycle only raises and clears a single dirty bit.
 */
package com.lannotix.inappfeedback.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotix.inappfeedback.R;
import com.airbnb.lottie.LottieAnimationView;

public class FragmentFeedbackHomeBindingImpl extends FragmentFeedbackHomeBinding {

  /**
   * Id-to-slot table for mapBindings; slot 0 is reserved for the root, so the ids run from 1 to
   * 27.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.container_main, 4);
    sViewsWithIds.put(R.id.tv_question_experience, 5);
    sViewsWithIds.put(R.id.animation_angry, 6);
    sViewsWithIds.put(R.id.animation_sad, 7);
    sViewsWithIds.put(R.id.animation_okay, 8);
    sViewsWithIds.put(R.id.animation_happy, 9);
    sViewsWithIds.put(R.id.animation_love, 10);
    sViewsWithIds.put(R.id.tv_very_dissatisfied, 11);
    sViewsWithIds.put(R.id.tv_very_satisfied, 12);
    sViewsWithIds.put(R.id.container_options, 13);
    sViewsWithIds.put(R.id.container_poor_experience, 14);
    sViewsWithIds.put(R.id.tv_question_care_to_tell, 15);
    sViewsWithIds.put(R.id.rv_detractor, 16);
    sViewsWithIds.put(R.id.container_feedback_message, 17);
    sViewsWithIds.put(R.id.tv_question_lacking, 18);
    sViewsWithIds.put(R.id.tv_tell_more, 19);
    sViewsWithIds.put(R.id.et_feedback_message, 20);
    sViewsWithIds.put(R.id.tv_feedback_error, 21);
    sViewsWithIds.put(R.id.ivSS, 22);
    sViewsWithIds.put(R.id.ivCrossButton, 23);
    sViewsWithIds.put(R.id.btnAddAttachment, 24);
    sViewsWithIds.put(R.id.tvSsAttachText, 25);
    sViewsWithIds.put(R.id.barrier, 26);
    sViewsWithIds.put(R.id.btn_submit, 27);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending even before invalidateAll
   * runs.
   */
  public long mDirtyFlags = -1;

  public FragmentFeedbackHomeBindingImpl(DataBindingComponent bindings, @NonNull View root) {
    // 28 slots: the root plus the 27 ids in the table.
    this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 28, null, sViewsWithIds));
  }

  private FragmentFeedbackHomeBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponent) {
    // Each cast reads the slot its id was given in the table, passed in the parent's parameter
    // order; for example, angryAnimation comes from slot 6 (animation_angry) and scrollView from
    // slot 0, the root.
    super(bindings, root, 0
        , (LottieAnimationView) bindingComponent[6]
        , (LottieAnimationView) bindingComponent[9]
        , (LottieAnimationView) bindingComponent[10]
        , (LottieAnimationView) bindingComponent[8]
        , (LottieAnimationView) bindingComponent[7]
        , (Barrier) bindingComponent[26]
        , (AppCompatTextView) bindingComponent[24]
        , (AppCompatImageView) bindingComponent[2]
        , (Button) bindingComponent[27]
        , (ConstraintLayout) bindingComponent[17]
        , (ConstraintLayout) bindingComponent[4]
        , (ConstraintLayout) bindingComponent[13]
        , (ConstraintLayout) bindingComponent[14]
        , (AppCompatEditText) bindingComponent[20]
        , (AppCompatImageView) bindingComponent[23]
        , (AppCompatImageView) bindingComponent[22]
        , (View) bindingComponent[3]
        , (NestedScrollView) bindingComponent[0]
        , (RecyclerView) bindingComponent[16]
        , (AppCompatTextView) bindingComponent[21]
        , (AppCompatTextView) bindingComponent[15]
        , (AppCompatTextView) bindingComponent[5]
        , (AppCompatTextView) bindingComponent[18]
        , (AppCompatCheckedTextView) bindingComponent[25]
        , (AppCompatTextView) bindingComponent[19]
        , (AppCompatTextView) bindingComponent[1]
        , (AppCompatTextView) bindingComponent[11]
        , (AppCompatTextView) bindingComponent[12]
    );
    // Clears the root's plain view tag once mapping is done; setRootTag then links this binding to
    // the root under its own key.
    this.scrollView.setTag(null);
    setRootTag(root);
    // Schedules the first bind; since executeBindings does no view work, this only clears the
    // flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag bit this binding uses.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flags under the same lock that invalidateAll and executeBindings use when they
    // write them.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observables are registered (the local field count is 0), so no field change ever triggers
    // a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    // No views depend on variables, so binding only clears the flags, which ends the pending
    // state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
