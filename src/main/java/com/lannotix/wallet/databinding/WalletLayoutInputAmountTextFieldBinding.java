/*
 * Abstract binding for an amount input layout. It exposes the amount field and holds two
 * variables: a LiveData of Resource<TopUpModel> named form, and a WalletViewModel. The concrete
 * subclass implements the two setters so that each also updates observation and schedules a
 * rebind. The getters return whatever the setters last stored.
 */
package com.lannotix.wallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.lannotix.core.mvvm.Resource;
import com.lannotix.core.ui.FormTextField;
import com.lannotix.wallet.WalletViewModel;
import com.lannotix.wallet.data.TopUpModel;

public abstract class WalletLayoutInputAmountTextFieldBinding extends ViewDataBinding {
  @NonNull
  public final FormTextField amountField;

  /**
   * Written by setForm. It may be null until a form is set.
   */
  public MutableLiveData<Resource<TopUpModel>> mForm;

  /**
   * Written by setViewModel. Its top-up LiveData is what the subclass observes.
   */
  public WalletViewModel mViewModel;

  public WalletLayoutInputAmountTextFieldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FormTextField amountField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountField = amountField;
  }

  public abstract void setForm(@Nullable MutableLiveData<Resource<TopUpModel>> form);

  public abstract void setViewModel(@Nullable WalletViewModel viewModel);

  @Nullable
  public MutableLiveData<Resource<TopUpModel>> getForm() {
    return mForm;
  }

  @Nullable
  public WalletViewModel getViewModel() {
    return mViewModel;
  }
}
