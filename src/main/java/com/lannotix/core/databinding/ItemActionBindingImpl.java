/*
 * Concrete binding that turns one ActionModel into the item's on-screen state. setAction stores
 * the model, marks dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the object's lock. When either bit is set, it
 * reads the model's strings and flags and applies text, color, visibility and enabled, clickable
 * and focusable state to the six views.
 */
package com.lannotix.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class ItemActionBindingImpl extends ItemActionBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemActionBindingImpl(DataBindingComponent _bindingComponent, @NonNull View _root) {
    // Six slots, the root and five bound views; with null for the id table, mapBindings places
    // views only by the binding tags the layout gives them.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 6, null, null));
  }

  private ItemActionBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] _bindings) {
    // Slot order differs from parameter order: slot 3 is description, 1 startIcon, 5 endIcon, 4
    // term and 2 name.
    super(_bindingComponent, _root, 0
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) _bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) _bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) _bindings[2]
        );
    // Each bound view's lookup tag is cleared once the view has been placed.
    this.description.setTag(null);
    this.endIcon.setTag(null);
    // The root is kept in its own field because executeBindings sets its enabled, clickable and
    // focusable state.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) _bindings[0];
    this.mboundView0.setTag(null);
    this.startIcon.setTag(null);
    this.term.setTag(null);
    this.name.setTag(null);
    setRootTag(_root);
    // Sets bit 0x2 so a first pass runs even if setAction is never called; with mAction null, that
    // pass shows empty texts, hides the end icon and leaves the row disabled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces any pending bits rather than adding to them; 0x2 alone is enough because
      // executeBindings tests the 0x3 mask.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout's one variable is its action; no BR id names it in this build, so the value's
    // type tells it.
    if (variable instanceof com.lannotix.core.ui.fregments.ActionModel) {
      setAction((com.lannotix.core.ui.fregments.ActionModel) variable);
      return true;
    }
    // Reached for null, which fails instanceof, or for any other type; mAction keeps its previous
    // value.
    return false;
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
  public void setAction(com.lannotix.core.ui.fregments.ActionModel Action) {
    this.mAction = Action;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property id 1 to this binding's listeners, then schedules the rebind that applies
    // the new model.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
        }
  }


  @Override
  public void executeBindings() {
    // Copying and clearing in one locked step means a setAction arriving during this pass sets a
    // fresh bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String actionTerm = null;
    boolean actionEndIconEnabled = false;
    boolean actionIsEnabled = false;
    java.lang.String actionName = null;
    java.lang.String actionDesc = null;
    boolean actionTermEmpty = false;
    com.lannotix.core.ui.fregments.ActionModel action = mAction;
    int actionEndIconEnabledViewVISIBLEViewGONE = 0;
    boolean actionDescEmpty = false;
    int actionTermEmptyViewGONEViewVISIBLE = 0;
    int actionDescEmptyViewGONEViewVISIBLE = 0;
    int descriptionColor = 0;
    int termColor = 0;
    int nameColor = 0;

    // Either bit triggers the whole update; no view is refreshed on its own.
    if ((dirtyFlags & 0x3L) != 0) {

                if (action != null) {
                    // read action.term
                    actionTerm = action.getTerm();
                    // read action.endIconEnabled
                    actionEndIconEnabled = action.isEndIconEnabled();
                    // read action.desc
                    actionDesc = action.getDesc();
                    // read action.isEnabled
                    actionIsEnabled = action.isEnabled();
                    // read action.name
                    actionName = action.getName();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionEndIconEnabled) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionIsEnabled) {
                        dirtyFlags |= 0x2280L;
                }
                else {
                        dirtyFlags |= 0x1140L;
                }
            }

                // A null term counts as not empty, so its view stays visible; an empty term hides
                // it, for example "" gives isEmpty true and View.GONE.
                if (actionTerm != null) {
                    // read action.term.isEmpty()
                    actionTermEmpty = actionTerm.isEmpty();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionTermEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read action.endIconEnabled ? View.VISIBLE : View.GONE
                actionEndIconEnabledViewVISIBLEViewGONE = ((actionEndIconEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read action.isEnabled ? @color/black : @color/color_C5C9D0
                descriptionColor = ((actionIsEnabled) ? (ViewDataBinding.getColorFromResource(description, com.lannotix.core.R.color.black)) : (ViewDataBinding.getColorFromResource(description, com.lannotix.core.R.color.color_C5C9D0)));
                // Each text view resolves its color against its own context: black when the action
                // is enabled, color_C5C9D0 when it is not.
                termColor = ((actionIsEnabled) ? (ViewDataBinding.getColorFromResource(term, com.lannotix.core.R.color.black)) : (ViewDataBinding.getColorFromResource(term, com.lannotix.core.R.color.color_C5C9D0)));
                nameColor = ((actionIsEnabled) ? (ViewDataBinding.getColorFromResource(name, com.lannotix.core.R.color.black)) : (ViewDataBinding.getColorFromResource(name, com.lannotix.core.R.color.color_C5C9D0)));

                // Same rule as the term: a null description stays visible, an empty one is hidden.
                if (actionDesc != null) {
                    // read action.desc.isEmpty()
                    actionDescEmpty = actionDesc.isEmpty();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionDescEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read action.term.isEmpty() ? View.GONE : View.VISIBLE
                actionTermEmptyViewGONEViewVISIBLE = ((actionTermEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read action.desc.isEmpty() ? View.GONE : View.VISIBLE
                actionDescEmptyViewGONEViewVISIBLE = ((actionDescEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, actionDesc);
            this.description.setTextColor(descriptionColor);
            // The enabled flag reaches every view except endIcon, whose visibility follows
            // endIconEnabled instead.
            this.description.setEnabled(actionIsEnabled);
            this.description.setVisibility(actionDescEmptyViewGONEViewVISIBLE);
            this.startIcon.setEnabled(actionIsEnabled);
            this.endIcon.setVisibility(actionEndIconEnabledViewVISIBLEViewGONE);
            // A disabled action also makes the whole row non-clickable and non-focusable, not just
            // differently colored.
            this.mboundView0.setEnabled(actionIsEnabled);
            this.mboundView0.setClickable(actionIsEnabled);
            this.mboundView0.setFocusable(actionIsEnabled);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.term, actionTerm);
            this.term.setTextColor(termColor);
            this.term.setEnabled(actionIsEnabled);
            this.term.setVisibility(actionTermEmptyViewGONEViewVISIBLE);
            // The name gets no visibility change here, so it keeps whatever the layout sets, even
            // when null or empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, actionName);
            this.name.setTextColor(nameColor);
            this.name.setEnabled(actionIsEnabled);
    }
  }

  // 0x1: action changed, 0x2: full rebind requested
  public long mDirtyFlags = 0xffffffffffffffffL;
}
