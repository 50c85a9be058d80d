/*
 * Abstract data binding base for a header row with a title, an extra label, an action icon and a
 * more-click listener. Callers pass values through the abstract setters, and the generated
 * subclass keeps them in the public fields here and applies them to the four views on the next
 * binding pass.
 */
package com.lannotix.chat.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemHeaderMoreBinding extends ViewDataBinding {
  //region View binding scope variables
  public abstract void setExtraLabel(@Nullable String extraLabel);

  @Nullable
  public String extraLabel;
  /**
   * setTitle stores its argument in extraLabelText, which the subclass writes to extraLabelView;
   * it does not touch primaryText or secondaryText.
   */
  public abstract void setTitle(@Nullable String extraLabelText);

  @Nullable
  public String extraLabelText;

  public abstract void setOnMoreClicked(@Nullable android.view.View.OnClickListener moreClickListener);

  @Nullable
  public android.view.View.OnClickListener moreClickListener;

  public abstract void setActionIcon(@Nullable Drawable actionIcon);

  @Nullable
  public Drawable actionIcon;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView extraLabelView;
  @NonNull
  public final FrameLayout ctaLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView primaryText;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView secondaryText;
  //endregion

  public ItemHeaderMoreBinding(Object dataBindingComponent, View root, int localFieldCount
  , androidx.appcompat.widget.AppCompatTextView primaryText
  , androidx.appcompat.widget.AppCompatTextView secondaryText
  , FrameLayout ctaLayout
  , androidx.appcompat.widget.AppCompatTextView extraLabelView
  ) {
    super(dataBindingComponent, root, localFieldCount);

    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.ctaLayout = ctaLayout;
    this.extraLabelView = extraLabelView;
  }
}
