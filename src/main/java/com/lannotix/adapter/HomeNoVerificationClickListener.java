/*
 * On a tap, logs a Home faces event labelled No Verification, then starts face authentication with
 * the stored faceUserStatus, using 10 when that preference is absent.
 */
package com.lannotix.adapter;

import android.view.View;

import com.lannotix.holder.GTMHolder;
import com.lannotix.mobile.MainActivity;

class HomeNoVerificationClickListener implements View.OnClickListener {
  final HomeAdapter adapter;

  HomeNoVerificationClickListener(HomeAdapter adapter) {
    this.adapter = adapter;
  }
  @Override
  public void onClick(View v) {
    GTMHolder.trackEvent(adapter.context, adapter.preferences, "Home", "faces", "tap", "No Verification");
    MainActivity.faceHelper.startFaceAuth(adapter.preferences.getInt("faceUserStatus", 10));
  }
}
