/*
 * On a tap, logs a Home faces event labelled Register Now, then asks the adapter's callback to
 * handle registration through onRegisterClicked.
 */
package com.lannotix.adapter;

import android.view.View;

import com.lannotix.holder.GTMHolder;

class HomeRegisterClickListener implements View.OnClickListener {
  final HomeAdapter adapter;

  HomeRegisterClickListener(HomeAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void onClick(View v) {
    GTMHolder.trackEvent(adapter.context, adapter.preferences, "Home", "faces", "tap", "Register Now");
    adapter.callback.onRegisterClicked();
  }
}
