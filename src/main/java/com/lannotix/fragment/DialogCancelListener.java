/*
 * Dialog button listener that cancels the dialog whose button was clicked, whichever button that
 * is.
 */
package com.lannotix.fragment;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {
  final BaseFragment fragment;

  DialogCancelListener(BaseFragment baseFragment) {
    this.fragment = baseFragment;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // cancel() dismisses the dialog and also triggers its cancel listener, if one is set.
    dialogInterface.cancel();
  }
}
